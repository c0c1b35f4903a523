/*
 * Stand-in for the RongCloud IM SDK (not served): RongExtension, the conversation screen's input bar: the box
 * (in the ConstraintLayout R.id.cl_input), a voice/keyboard toggle with the press-to-talk button
 * R.id.press_to_speech_btn, the send button and the "+" board of plugins from the extension config. A plugin's
 * activity result comes back to it through startActivityForPluginResult.
 */
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.evlaro.android.R;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.feature.mention.IExtensionEventWatcher;
import io.rong.imkit.feature.mention.RongMentionManager;
import io.rong.imkit.manager.AudioRecordManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

public class RongExtension extends LinearLayout {

    private final Fragment fragment;
    private final Conversation.ConversationType type;
    private final String targetId;
    private final EditText input;
    private final GridLayout board;
    private final List<IPluginModule> plugins;

    public RongExtension(Fragment fragment, Conversation.ConversationType type, String targetId) {
        super(fragment.requireContext());
        this.fragment = fragment;
        this.type = type;
        this.targetId = targetId;
        Context ctx = getContext();
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFF5F5F5);

        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(6), dp(6), dp(6), dp(6));
        Button voice = new Button(ctx);
        voice.setText("语音");
        input = new EditText(ctx);
        input.setMaxLines(4);
        input.setBackgroundColor(Color.WHITE);
        input.setPadding(dp(8), dp(8), dp(8), dp(8));
        TextView speak = new TextView(ctx);
        speak.setId(R.id.press_to_speech_btn);
        speak.setGravity(Gravity.CENTER);
        speak.setText(R.string.rc_voice_press_to_input);
        speak.setBackground(ContextCompat.getDrawable(ctx, R.drawable.rc_ext_voice_idle_button));
        speak.setVisibility(GONE);
        Button plus = new Button(ctx);
        plus.setText("+");
        Button send = new Button(ctx);
        send.setText("发送");
        row.addView(voice, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        row.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(speak, new LayoutParams(0, dp(40), 1f));
        row.addView(plus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        row.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        ConstraintLayout bar = new ConstraintLayout(ctx);
        bar.setId(R.id.cl_input);
        ConstraintLayout.LayoutParams rowParams = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        rowParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        rowParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        rowParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        bar.addView(row, rowParams);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        board = new GridLayout(ctx);
        board.setColumnCount(4);
        board.setVisibility(GONE);
        addView(board, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        plugins = RongExtensionManager.getInstance().getExtensionConfig().getPluginModules(type, targetId);
        for (int i = 0; i < plugins.size(); i++) board.addView(pluginCell(plugins.get(i), i));

        voice.setOnClickListener(v -> {
            boolean toVoice = input.getVisibility() == VISIBLE;
            input.setVisibility(toVoice ? GONE : VISIBLE);
            speak.setVisibility(toVoice ? VISIBLE : GONE);
            voice.setText(toVoice ? "键盘" : "语音");
        });
        speak.setOnTouchListener(this::onSpeakTouch);
        plus.setOnClickListener(v -> board.setVisibility(board.getVisibility() == VISIBLE ? GONE : VISIBLE));
        send.setOnClickListener(v -> send());
        RongMentionManager.getInstance().attach(input, type, targetId);
    }

    public EditText getInputEditText() {
        return input;
    }

    public Conversation.ConversationType getConversationType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    /** Starts the activity for the plugin; its result goes to the plugin's onActivityResult with requestCode. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        int index = plugins.indexOf(plugin);
        if (index < 0) {
            Log.e("RongExtension", "plugin not on the board: " + plugin);
            return;
        }
        // Request codes above 255 are cut to their low eight bits here, unlike IMKit, which throws
        // IllegalArgumentException. For example, requestCode 300 from the plugin at index 1 is
        // sent as (2 << 8) + 44 = 556, and the plugin gets 44 back.
        fragment.startActivityForResult(intent, ((index + 1) << 8) + (requestCode & 0xff));
    }

    /** Hands a result started by startActivityForPluginResult to its plugin; false when it is not one. */
    public boolean onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 8) - 1;
        if (index < 0 || index >= plugins.size()) return false;
        plugins.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        return true;
    }

    private View pluginCell(IPluginModule plugin, int index) {
        Context ctx = getContext();
        LinearLayout cell = new LinearLayout(ctx);
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(dp(8), dp(8), dp(8), dp(8));
        ImageView icon = new ImageView(ctx);
        icon.setImageDrawable(plugin.obtainDrawable(ctx));
        TextView title = new TextView(ctx);
        title.setText(plugin.obtainTitle(ctx));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        cell.addView(icon, new LayoutParams(dp(48), dp(48)));
        cell.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        cell.setOnClickListener(v -> {
            board.setVisibility(GONE);
            plugin.onClick(fragment, this, index);
        });
        return cell;
    }

    private boolean onSpeakTouch(View v, MotionEvent event) {
        TextView speak = (TextView) v;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AudioRecordManager.getInstance().startRecord(v.getRootView(), type, targetId);
            speak.setText(R.string.rc_voice_release_to_send);
            speak.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rc_ext_voice_touched_button));
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            AudioRecordManager.getInstance().stopRecord();
            speak.setText(R.string.rc_voice_press_to_input);
            speak.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rc_ext_voice_idle_button));
        }
        return true;
    }

    private void send() {
        String text = input.getText().toString();
        if (text.trim().isEmpty()) {
            input.setText("");
            return;
        }
        Message message = Message.obtain(targetId, type, TextMessage.obtain(text));
        RongMentionManager.getInstance().onSendToggleClick(message, input);
        for (IExtensionEventWatcher watcher : RongExtensionManager.getInstance().getExtensionEventWatcher()) {
            watcher.onSendToggleClick(message);
        }
        input.setText("");
        IMCenter.getInstance().sendMessage(message, null, null, null);
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
