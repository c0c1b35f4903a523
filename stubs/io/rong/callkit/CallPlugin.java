/*
 * Stand-in for the RongCloud IM SDK (not served): CallPlugin, what AudioPlugin and VideoPlugin share; not a
 * class of the real SDK. Calls are a service this stand-in does not provide: the entry says the call is
 * unavailable.
 */
package io.rong.callkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;

abstract class CallPlugin implements IPluginModule {

    private final int icon;
    private final String title;

    CallPlugin(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, icon);
    }

    @Override
    public String obtainTitle(Context context) {
        return title;
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        Toast.makeText(currentFragment.requireContext(), title + "不可用", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
