/*
 * Declares only a nested row-click callback interface; the outer class itself has no members or
 * state.
 */
package com.evlaro.android.ui.adapter;

/**
 * 消息页的条目点击回调（MessageFragment 实现它打开系统通知列表）
 */
public class MessagesAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
