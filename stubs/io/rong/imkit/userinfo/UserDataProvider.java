/*
 * Stand-in for the RongCloud IM SDK (not served): UserDataProvider, the app's sources of user and group info.
 */
package io.rong.imkit.userinfo;

import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public final class UserDataProvider {

    private UserDataProvider() {
    }

    public interface UserInfoProvider {
        /** The user's info, or null when it will come later through refreshUserInfoCache. */
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        /** The group's info, or null when it will come later through refreshGroupInfoCache. */
        Group getGroupInfo(String groupId);
    }
}
