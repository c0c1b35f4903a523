/*
 * Runs a 60-second countdown on a TextView. RunTimer starts a java.util.Timer whose task
 * decrements time on the timer thread and posts a message. The Handler then updates the view on
 * the thread it was created on. While time is above zero, the view is disabled and shows the
 * seconds left. At zero the timer is cancelled and the saved text and enabled state are restored.
 */
package com.evlaro.android.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class TimeUtil {
    private TextView btnSure;

    private Timer timer;
    /**
     * Seconds remaining, shared between the timer thread and the Handler.
     */
    private int time = 60;
    private String btnText;


    /***
     *
     * 传入两个参数 按钮对象和按钮文字
     * @param btnSure
     * @param btnText
     */
    public TimeUtil(TextView btnSure, String btnText) {
        this.btnSure = btnSure;
        this.btnText = btnText;
    }


    /**
     * 执行定时器
     */
    public void RunTimer() {
        // Reset so every run counts down from 60 again.
        time = 60;
        timer = new Timer();
        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                time--;
                Message message = handler.obtainMessage();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // The first tick comes after 100 ms and the rest every 1000 ms. The first tick shows
        // "59s", the display counts down to "1s", and the text is restored on the tick where time
        // reaches 0, about 59.1 seconds after the start.
        timer.schedule(task, (long)100, (long)1000);
    }


    /**
     * A Handler built without a Looper binds to the constructing thread's Looper. The instance
     * must therefore be created on the main thread for these view updates to run there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            int cmd = msg.what;
            // Only what == 1 is handled, which is the only value the timer task sends.
            if (cmd == 1) {
                if (time > 0) {
                    btnSure.setEnabled(false);
                    btnSure.setText(time +"s");
                    btnSure.setTextSize(14f);
                } else {
                    timer.cancel();
                    btnSure.setText(btnText);
                    btnSure.setEnabled(true);
                    btnSure.setTextSize(14f);
                }
            };
        };
    };
}
