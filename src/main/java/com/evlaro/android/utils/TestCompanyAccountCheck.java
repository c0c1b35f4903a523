/*
 * Reports whether the logged-in user's company is flagged as a test company, using the profile
 * from UserDataUtil.
 */
package com.evlaro.android.utils;

import com.evlaro.android.bean.PersonaInfoBean;

/**
 * Describe: 检查当前账号是否为测试公司账号
 */
public class TestCompanyAccountCheck {

    /**
     * 检查当前账号所属公司是不是测试公司账号
     */
    public static boolean isTestCompanyAccountCheck(){
        PersonaInfoBean personaInfoBean= UserDataUtil.getPersonaInfoBean();
        // A missing profile, or a profile without a company, counts as not a test account, so the
        // method returns false instead of throwing.
        if (personaInfoBean==null){
            return false;
        }
        if (personaInfoBean.getCompany()==null){
            return false;
        }
        //testCompany值为1，就是测试公司，否则不是测试公司账号
        if (1 ==personaInfoBean.getCompany().getTestCompany()){
            return true;
        }else {
            return false;
        }
    }
}
