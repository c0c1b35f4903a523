/*
 * Turns a JSON share message into a ShareModel. Each known field is read with optString, so a
 * missing key becomes an empty string, and is copied onto the model. The type field then decides
 * the result. An empty type shows a toast and returns null. "jijcloud" sets share type 1 and
 * returns the model. Any other value shows a toast naming the type and returns null. Malformed
 * JSON prints the stack trace and returns null without a toast.
 */
package com.evlaro.android.utils;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.share.ShareModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareUtil {
    public static ShareModel getShareModel(String message){

        try {
            JSONObject object = new JSONObject(message);
            //图片地址
            String src = object.optString("src");
            //链接地址
            String url = object.optString("url");
            //标题
            String title = object.optString("title");
            //内容
            String content = object.optString("content");
            //分享类型
            String type = object.optString("type");
            //额外参数
            String extra = object.optString("extra");
            
            //详情页面对应的页面类型,人选页，题库，人才库之类的页面
            String pageType = object.optString("pageType");
            //对应问卷人选对应的uid
            String questionnaireUid = object.optString("questionnaireUid");
            //公司ID
            String companyId = object.optString("companyId");
            //细分业务类型：社区的文章、动态；人选、简历
            String shareClassType = object.optString("shareClassType");

            //简历ID
            String resumeId = object.optString("resumeId");

            String candidateName = object.optString("candidateName");

            // The model is filled before the type is checked, but it is returned only when the
            // type matches.
            ShareModel shareModel = new ShareModel();
            shareModel.setTitle(title);
            shareModel.setText(content);
            shareModel.setImageUrl(src);
            shareModel.setUrl(url);
            shareModel.setExtras(extra);

            shareModel.setPageType(pageType);
            shareModel.setQuestionnaireUid(questionnaireUid);
            shareModel.setCompanyId(companyId);
            shareModel.setShareClassType(shareClassType);

            shareModel.setResumeId(resumeId);
            shareModel.setCandidateName(candidateName);

            // An absent "type" key also lands here, because optString gives "".
            if (TextUtils.isEmpty(type)){
                ToastUtils.show("分享类型为空!");
                return null;
            }

           // Trimming lets " jijcloud " match, but the comparison is case-sensitive, so "JIJCLOUD"
           // is rejected.
           if (type.trim().equals("jijcloud")){
               shareModel.setShareType(1);
               return shareModel;
            }else {
               // After the toast, control falls through to the final return null.
               ToastUtils.show("分享类型不支持:"+type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
}
