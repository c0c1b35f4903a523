/*
 * Interfaces for the company newspaper: loading the newspaper list and marking a newspaper as
 * read, both with string parameters and each with its own View success callback.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyNewspaperBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * from:企业报纸
 */

public interface CompanyNewspaperContract {
        interface Model {
            Observable<BaseBean<CompanyNewspaperBean>> getNewspaperList(HashMap<String, String> params);

            /**
             * The result body is typed Object, and newspaperHasReadSuccess carries no data.
             */
            Observable<BaseBean<Object>> newspaperHasRead(HashMap<String, String> params);
        }

        interface View extends BaseView {
            void getNewspaperListSuccess(CompanyNewspaperBean list);

            void newspaperHasReadSuccess();
        }

        interface Presenter {
            void getNewspaperList(HashMap<String, String> params);

            void newspaperHasRead(HashMap<String, String> params);
        }
}
