/*
 * Stand-in for the RongCloud IM SDK (not served): KitListFragment, the base of the kit's two list screens
 * (ConversationFragment, ConversationListFragment); not a class of the real SDK. While started it reloads on
 * every client change and redraws when user, group or group member info changes.
 */
package io.rong.imkit;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public abstract class KitListFragment extends Fragment {

    private final Runnable onChange = this::load;
    private final RongUserInfoManager.UserDataObserver infoObserver = new RongUserInfoManager.UserDataObserver() {
        @Override
        public void onUserUpdate(UserInfo userInfo) {
            adapter().notifyDataSetChanged();
        }

        @Override
        public void onGroupUpdate(Group group) {
            adapter().notifyDataSetChanged();
        }

        @Override
        public void onGroupUserInfoUpdate(GroupUserInfo groupUserInfo) {
            adapter().notifyDataSetChanged();
        }
    };

    /** The list's adapter, redrawn when user or group info changes. */
    protected abstract RecyclerView.Adapter<?> adapter();

    /** Reads the list from the client again. */
    protected abstract void load();

    @Override
    public void onStart() {
        super.onStart();
        RongIMClient.addChangeObserver(onChange);
        RongUserInfoManager.getInstance().addUserDataObserver(infoObserver);
        load();
    }

    @Override
    public void onStop() {
        RongIMClient.removeChangeObserver(onChange);
        RongUserInfoManager.getInstance().removeUserDataObserver(infoObserver);
        super.onStop();
    }

    protected int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** A portrait view, grey until its picture loads. */
    protected static ImageView portrait(Context ctx) {
        ImageView v = new ImageView(ctx);
        v.setScaleType(ImageView.ScaleType.CENTER_CROP);
        v.setBackgroundColor(0xFFDDDDDD);
        return v;
    }
}
