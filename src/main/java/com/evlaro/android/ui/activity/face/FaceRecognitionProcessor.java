/*
 * Runs one face capture through a three-step asynchronous chain: fetch an OSS upload token, upload
 * the local image to the token's bucket, then send the picture URL to the compare or the enroll
 * endpoint depending on FaceFlowConstants.isClockIn. Each step starts from the previous step's
 * success callback, so the order is fixed and any failure ends the chain. The outcome reaches the
 * caller's Callback through the main-looper Handler, either as onError or as a ProcessResult
 * holding the resolved status and the uploaded URL. User id, company id and name are read from
 * UserDataUtil each time they are needed.
 */
package com.evlaro.android.ui.activity.face;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.FaceRecognitionResultBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.utils.ALiOSSClientUtil;
import com.evlaro.android.utils.EnvUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

final class FaceRecognitionProcessor {
    /**
     * Every outcome is posted through this main-looper Handler, so Callback methods run on the
     * main thread even when the OSS upload callback arrives on another thread. They also always
     * run on a later loop turn, even for the early validation failure in process.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final FaceRecognitionRepository repository = new FaceRecognitionRepository();

    /**
     * Starts the chain and returns at once, reporting later through callback. recognitionType
     * selects both the storage folder and the endpoint. checkProjectId may be null or empty, in
     * which case no shouldId is sent.
     */
    void process(String capturedImagePath, int recognitionType, String checkProjectId, Callback callback) {
        // A null or empty path fails before any network call is made.
        if (capturedImagePath == null || capturedImagePath.length() == 0) {
            dispatchError(callback);
            return;
        }
        // The token request carries only what TokenManager.addTokens puts into an empty map.
        HashMap<String, String> tokenParams = TokenManager.addTokens(new HashMap<>());
        repository.getFaceOssToken(tokenParams)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<AliTokenBean>>() {
                    @Override public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(BaseBean<AliTokenBean> baseBean) {
                        if (baseBean == null) { dispatchError(callback); return; }
                        AliTokenBean token = baseBean.getBody();
                        // A missing body, bucket name or prefix ends the chain, because the upload
                        // target and the later picture URL both need them.
                        if (token == null || token.getBucketName() == null || token.getPrefix() == null) {
                            dispatchError(callback);
                            return;
                        }
                        uploadFaceImage(capturedImagePath, recognitionType, checkProjectId, token, callback);
                    }

                    @Override public void onError(Throwable e) { dispatchError(callback); }
                    @Override public void onComplete() { }
                });
    }

    private void uploadFaceImage(String capturedImagePath,
                                 int recognitionType,
                                 String checkProjectId,
                                 AliTokenBean token,
                                 Callback callback) {
        // The OSS utility is handed the token before the upload. The key is built once here so
        // that the success handler reuses the same key for the URL.
        ALiOSSClientUtil.iniTOSSUtil2(token);
        String objectKey = buildObjectKey(recognitionType, getUserId());
        ALiOSSClientUtil.asyncPutObjectFromLocation(token.getBucketName(), objectKey, capturedImagePath,
                new ALiOSSClientUtil.IOSSCallBack() {
                    @Override
                    public void success(PutObjectRequest request, PutObjectResult result) {
                        // The URL joins the token's prefix and the object key with a slash; for
                        // example, prefix "P" and key "E/face-enroll/x.jpg" give
                        // "P/E/face-enroll/x.jpg".
                        String facePicUrl = token.getPrefix() + "/" + objectKey;
                        // Clock-in captures go to the compare endpoint; every other type is
                        // enrolled.
                        if (FaceFlowConstants.isClockIn(recognitionType)) {
                            requestCompareFace(facePicUrl, checkProjectId, callback);
                        } else {
                            requestEnrollFace(facePicUrl, checkProjectId, callback);
                        }
                    }

                    @Override
                    public void error(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // Client and service failures are not told apart; both end as onError.
                        dispatchError(callback);
                    }

                    @Override
                    public void updateProgress(PutObjectRequest request, long currentSize, long totalSize) { }
                });
    }

    private void requestEnrollFace(String facePicUrl, String checkProjectId, Callback callback) {
        HashMap<String, String> params = buildFaceParams(facePicUrl, checkProjectId);
        // Only enrollment sends userName, which is empty when no persona or name is stored.
        params.put("userName", getUserName());
        repository.enrollFace(TokenManager.addTokens(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<FaceRecognitionResultBean>>() {
                    @Override public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(BaseBean<FaceRecognitionResultBean> response) {
                        if (response == null) { dispatchError(callback); return; }
                        // The resolver turns the response into a status, and the URL is passed
                        // along so the caller also gets the uploaded picture.
                        FaceRecognitionResultStatusResolver.Result result =
                                FaceRecognitionResultStatusResolver.resolveEnrollResult(response);
                        dispatchCompleted(callback, new ProcessResult(result, facePicUrl));
                    }

                    @Override public void onError(Throwable e) { dispatchError(callback); }
                    @Override public void onComplete() { }
                });
    }

    private void requestCompareFace(String facePicUrl, String checkProjectId, Callback callback) {
        repository.compareFace(TokenManager.addTokens(buildFaceParams(facePicUrl, checkProjectId)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<FaceRecognitionResultBean>>() {
                    @Override public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(BaseBean<FaceRecognitionResultBean> response) {
                        if (response == null) { dispatchError(callback); return; }
                        FaceRecognitionResultStatusResolver.Result result =
                                FaceRecognitionResultStatusResolver.resolveCompareResult(response);
                        dispatchCompleted(callback, new ProcessResult(result, facePicUrl));
                    }

                    @Override public void onError(Throwable e) { dispatchError(callback); }
                    @Override public void onComplete() { }
                });
    }

    /**
     * Builds the params shared by both endpoints. Missing user data becomes "unknown_user" for
     * userId and an empty string for companyId, so those keys are always present.
     */
    private HashMap<String, String> buildFaceParams(String facePicUrl, String checkProjectId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserId());
        params.put("companyId", getCompanyId());
        params.put("facePicUrl", facePicUrl);
        // shouldId is left out for a null or empty project id.
        if (checkProjectId != null && checkProjectId.length() > 0) {
            params.put("shouldId", checkProjectId);
        }
        return params;
    }

    /**
     * Each call yields a distinct key by combining a date folder, the current millis and a
     * dash-free 32-character UUID. For example, user "u1" on a clock-in gives
     * "<env>/face-clock/<yyyyMMdd>/u1_<millis>_<uuid>.jpg".
     */
    private String buildObjectKey(int recognitionType, String userId) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        String envPrefix = EnvUtils.currentEnvPrefix();
        String unique = UUID.randomUUID().toString().replace("-", "");
        if (FaceFlowConstants.isClockIn(recognitionType)) {
            return envPrefix + "/face-clock/" + timeStamp + "/" + userId + "_" + System.currentTimeMillis() + "_" + unique + ".jpg";
        }
        return envPrefix + "/face-enroll/" + timeStamp + "/" + userId + "_" + System.currentTimeMillis() + "_" + unique + ".jpg";
    }

    /**
     * Falls back to "unknown_user" so that the object key and params never contain null.
     */
    private String getUserId() {
        PersonaInfoBean persona = UserDataUtil.getPersonaInfoBean();
        return (persona != null && persona.getId() != null && persona.getId().length() != 0)
                ? persona.getId() : "unknown_user";
    }

    /**
     * Prefers the nested company's id, then companyId, then an empty string; for example, a
     * company id of "c1" and a companyId of "c2" yield "c1".
     */
    private String getCompanyId() {
        PersonaInfoBean persona = UserDataUtil.getPersonaInfoBean();
        if (persona == null) return "";
        if (persona.getCompany() != null && persona.getCompany().getId() != null) return persona.getCompany().getId();
        return persona.getCompanyId() != null ? persona.getCompanyId() : "";
    }

    private String getUserName() {
        PersonaInfoBean persona = UserDataUtil.getPersonaInfoBean();
        return (persona != null && persona.getName() != null) ? persona.getName() : "";
    }

    private void dispatchCompleted(Callback callback, ProcessResult result) {
        mainHandler.post(() -> callback.onCompleted(result));
    }

    private void dispatchError(Callback callback) {
        mainHandler.post(callback::onError);
    }

    /**
     * Both methods are invoked on the main thread through mainHandler.
     */
    interface Callback {
        void onCompleted(ProcessResult result);
        void onError();
    }

    /**
     * Built only after a server response has arrived. statusResult comes from the resolver, and
     * facePicUrl is the URL that was sent.
     */
    static final class ProcessResult {
        final FaceRecognitionResultStatusResolver.Result statusResult;
        final String facePicUrl;

        ProcessResult(FaceRecognitionResultStatusResolver.Result statusResult, String facePicUrl) {
            this.statusResult = statusResult;
            this.facePicUrl = facePicUrl;
        }
    }
}
