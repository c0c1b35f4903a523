/*
 * Stand-in for the RongCloud IM SDK (not served): RongUserInfoManager, the kit's cache of user and group info.
 * A miss asks the app's provider once; what the provider answers, or the app later puts in with refresh*,
 * is kept and reported to the observers on the main looper. The cache belongs to the signed-in IM user
 * and is emptied when another user connects; it is kept in memory only, so a new application (process)
 * starts without it and without the observers of the earlier one.
 */
package io.rong.imkit.userinfo;

import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongUserInfoManager {

    public interface UserDataObserver {
        void onUserUpdate(UserInfo userInfo);

        void onGroupUpdate(Group group);

        void onGroupUserInfoUpdate(GroupUserInfo groupUserInfo);
    }

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private UserDataProvider.UserInfoProvider userInfoProvider;
    private UserDataProvider.GroupInfoProvider groupInfoProvider;
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private final Set<String> asked = new HashSet<>();
    private final List<UserDataObserver> observers = new CopyOnWriteArrayList<>();
    private String owner;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    /**
     * The isCacheUserInfo flag here, like isCacheGroupInfo in the group setter, is ignored: this
     * stub keeps every answer the provider gives in memory, whereas the kit caches the info only
     * when the flag is true.
     */
    public void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        this.userInfoProvider = provider;
    }

    public void setGroupInfoProvider(UserDataProvider.GroupInfoProvider provider, boolean isCacheGroupInfo) {
        this.groupInfoProvider = provider;
    }

    public void addUserDataObserver(UserDataObserver observer) {
        observers.add(observer);
    }

    public void removeUserDataObserver(UserDataObserver observer) {
        observers.remove(observer);
    }

    public UserInfo getUserInfo(String userId) {
        if (userId == null) return null;
        UserDataProvider.UserInfoProvider provider;
        synchronized (this) {
            checkOwner();
            UserInfo u = users.get(userId);
            if (u != null || userInfoProvider == null || !asked.add("u:" + userId)) return u;
            provider = userInfoProvider;
        }
        UserInfo u = provider.getUserInfo(userId);
        if (u != null) {
            synchronized (this) {
                users.put(userId, u);
            }
        }
        return u;
    }

    public Group getGroupInfo(String groupId) {
        if (groupId == null) return null;
        UserDataProvider.GroupInfoProvider provider;
        synchronized (this) {
            checkOwner();
            Group g = groups.get(groupId);
            if (g != null || groupInfoProvider == null || !asked.add("g:" + groupId)) return g;
            provider = groupInfoProvider;
        }
        Group g = provider.getGroupInfo(groupId);
        if (g != null) {
            synchronized (this) {
                groups.put(groupId, g);
            }
        }
        return g;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null) return;
        synchronized (this) {
            checkOwner();
            users.put(userInfo.getUserId(), userInfo);
        }
        main(() -> {
            for (UserDataObserver o : observers) o.onUserUpdate(userInfo);
        });
    }

    public void refreshGroupInfoCache(Group group) {
        if (group == null) return;
        synchronized (this) {
            checkOwner();
            groups.put(group.getId(), group);
        }
        main(() -> {
            for (UserDataObserver o : observers) o.onGroupUpdate(group);
        });
    }

    /** Empties the cache and drops the observers, as in a new application (IMCenter.init). */
    public synchronized void clear() {
        users.clear();
        groups.clear();
        asked.clear();
        observers.clear();
        owner = null;
    }

    private void checkOwner() {
        String current = RongIMClient.getInstance().getCurrentUserId();
        if (current != null && !Objects.equals(current, owner)) {
            users.clear();
            groups.clear();
            asked.clear();
            owner = current;
        }
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
