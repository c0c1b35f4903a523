/*
 * Defines the roles for a member detail screen covering seven requests: company UI configuration,
 * the user's office permissions, the member's details, deleting or adding a friend, a friend work
 * circle lookup and a company watermark. Every Model call emits a BaseBean wrapper. The View
 * callbacks are typed with the inner value: a list for UI configuration and permissions, and a
 * bean for most others. findFriendWorkCircleSuccess takes no argument because its Model result is
 * typed Object.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.AddFriendsBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.PermissionsBean;
import com.evlaro.android.bean.PersonDetailBean;
import com.evlaro.android.bean.UIConfigBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.bean.message.DeleteFriendBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface DepartmentMemberDetailContract {
    /**
     * @des View层接口
     */
    public interface View extends BaseView{
        void getCompanyUIConfigSuccess(List<UIConfigBean> response);

        void getUserOfficePermissionsSuccess(List<PermissionsBean> response);

        void getMemberDetailSuccess(PersonDetailBean response);

        void deleteFriendSuccess(DeleteFriendBean response);

        void findFriendWorkCircleSuccess();

        void AddFriendsSuccess(AddFriendsBean response);

        void getWatermarkByCompanyIdSuccess(WatermarkBean response);
    }

    /**
     * @des Presenter层接口
     */
    public interface Presenter {
        void getCompanyUIConfig(HashMap<String,String> map);

        void getUserOfficePermissions(HashMap<String,String> map);

        void getMemberDetail(HashMap<String,String> map);

        void deleteFriend(HashMap<String,String> map);

        void findFriendWorkCircle(HashMap<String,String> map);

        /**
         * Has the same two parameters as the Model's AddFriends, a string parameter map and a
         * resource String, unlike the other Presenter methods here, which take only the map.
         */
        void addFriends(HashMap<String, String> stringStringHashMap, String resource);

        void getWatermarkByCompanyId(HashMap<String, String> map);
    }

    /**
     * @des Model层接口
     */
    public interface Model {
        Observable<BaseBean<List<UIConfigBean>>> getCompanyUIConfig(HashMap<String,String> map);

        Observable<BaseBean<List<PermissionsBean>>> getUserOfficePermissions(HashMap<String,String> map);

        Observable<BaseBean<PersonDetailBean>> getMemberDetail(HashMap<String,String> map);

        Observable<BaseBean<DeleteFriendBean>> deleteFriend(HashMap<String,String> map);

        Observable<BaseBean<Object>> findFriendWorkCircle(HashMap<String,String> map);

        Observable<BaseBean<AddFriendsBean>> AddFriends(HashMap<String, String> stringStringHashMap, String resource);

        Observable<BaseBean<WatermarkBean>> getWatermarkByCompanyId(HashMap<String,String> map);
    }
}
