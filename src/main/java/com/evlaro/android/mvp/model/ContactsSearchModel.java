/*
 * Runs a contact search by passing the query map unchanged to ApiService.fastSearchUserV2. It
 * returns the matches as a List inside BaseBean, with no fields and no local filtering.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.SearchResultBean;
import com.evlaro.android.mvp.contract.ContactsSearchContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class ContactsSearchModel implements ContactsSearchContract.Model {
    @Override
    public Observable<BaseBean<List<SearchResultBean>>> getSearchResult(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).fastSearchUserV2(map);
    }
}
