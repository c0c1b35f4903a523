/*
 * Stand-in for the RongCloud IM SDK (not served): AudioRecordManager, the press-to-talk recorder. Recording is a
 * device this stand-in does not drive: a press says so and nothing is recorded or sent.
 */
package io.rong.imkit.manager;

import android.view.View;
import android.widget.Toast;

import io.rong.imlib.model.Conversation;

public class AudioRecordManager {

    private static final AudioRecordManager INSTANCE = new AudioRecordManager();

    public static AudioRecordManager getInstance() {
        return INSTANCE;
    }

    public void startRecord(View rootView, Conversation.ConversationType type, String targetId) {
        Toast.makeText(rootView.getContext(), "录音不可用", Toast.LENGTH_SHORT).show();
    }

    public void willCancelRecord() {
    }

    public void continueRecord() {
    }

    public void stopRecord() {
    }
}
