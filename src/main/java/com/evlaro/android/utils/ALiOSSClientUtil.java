/*
 * Uploads local files to Alibaba Cloud OSS through one MyOSSClient held in a static field.
 * ensureClient builds the client lazily with a credential provider that fetches temporary keys
 * from the app's own server. iniTOSSUtil2 instead replaces the client with keys the caller already
 * holds. Both paths use the same timeouts, concurrency and retry limits.
 * asyncPutObjectFromLocationWithTask makes sure a client exists, starts an asynchronous put, and
 * passes progress, success and failure to the caller's IOSSCallBack, returning the task at once.
 */
package com.evlaro.android.utils;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.ResponseEvent;
import com.evlaro.android.constant.Constant;

import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ALiOSSClientUtil {
    private static final String TAG = ALiOSSClientUtil.class.getSimpleName();
    private static final String endpoint = "https://oss-cn-shenzhen.aliyuncs.com";
    /**
     * These four credential values persist between fetches; a fetch that fails or is not marked
     * success leaves the previous values in place, and the provider returns those again.
     */
    private static String ak = "";
    private static String expiration = "";
    private static String sk = "";
    private static String token = "";
    /**
     * Stays null until ensureClient or iniTOSSUtil2 builds it; iniTOSSUtil2 also replaces one that
     * already exists.
     */
    private static MyOSSClient oss; //阿里云上传
    private static ClientConfiguration conf;

    /**
     * Builds the client only on the first call, and later calls do nothing.
     */
    public static void ensureClient() {
        // The outer test skips locking once a client exists. The inner test stops two threads that
        // both saw null from building it twice.
        if (oss == null) {
            synchronized (ALiOSSClientUtil.class) {
                if (oss == null) {
                    iniTOSSUtil();
                }
            }
        }
    }

    //初始化方法
    private static void iniTOSSUtil() {
        // The SDK calls this provider when it needs credentials, and execute makes the request
        // synchronous, so the calling thread waits for the server.
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                // 从业务服务器获取token和用户名信息。
                try {
                    OkHttpClient httpClient = RetrofitUtil.provideOkhttpClient(MyApplication.getContext(), RetrofitUtil.provideInterceptor());
                    HashMap<String, String> bodyMap = new HashMap<>();
                    // The body carries only the fields TokenManager adds, each sent as a form
                    // field.
                    HashMap<String, String> map = TokenManager.addTokens(bodyMap);
                    FormBody.Builder builder = new FormBody.Builder();
                    for (String key : map.keySet()) {
                        builder.add(key, map.get(key));
                    }
                    FormBody body = builder.build();
                    Response response = httpClient.newCall(new Request.Builder().url(Constant.BASE_URL + "app/companyDiskFile/getOssTokenForApp").post(body).build()).execute();
                    String jsonText = response.body().string();
                    ResponseEvent responseEvent = JsonUtils.jsonToObjectForFastJson(jsonText, ResponseEvent.class);
                    // Only a response marked success updates the keys; a thrown exception is
                    // printed and the old values are kept.
                    if (responseEvent != null && responseEvent.success) {
                        AliTokenBean aliTokenBean = JsonUtils.jsonToObjectForFastJson(responseEvent.getBody(), AliTokenBean.class);
                        ak = aliTokenBean.getAk();
                        sk = aliTokenBean.getSk();
                        token = aliTokenBean.getAccessToken();
                        expiration = aliTokenBean.getExpiration();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If any of the four values has never been filled, null is returned and the SDK
                // gets no credentials for that request.
                if (ak.isEmpty() || sk.isEmpty() || token.isEmpty() || expiration.isEmpty()) {
                    return null;
                }
                return new OSSFederationToken(ak, sk, token, expiration);
            }
        };
        conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，默认15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，默认15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，默认5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，默认2次
        oss = new MyOSSClient(MyApplication.getInstance(), endpoint, credentialProvider, conf);
    }

    //初始化方法
    public static void iniTOSSUtil2(AliTokenBean aliTokenBean) {
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                // The bean is read on every call, so later changes to that same object are picked
                // up.
                return new OSSFederationToken(aliTokenBean.getAk(), aliTokenBean.getSk(), aliTokenBean.getAccessToken(), aliTokenBean.getExpiration());
            }
        };
        conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，默认15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，默认15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，默认5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，默认2次
        oss = new MyOSSClient(MyApplication.getInstance(), endpoint, credentialProvider, conf);
    }

    //异步上传
    public static void asyncPutObjectFromLocation(String bucket, String objectKey, String fileUri, final IOSSCallBack callBack) {
        // The returned task is discarded, so callers of this variant can only follow the upload
        // through the callback.
        asyncPutObjectFromLocationWithTask(bucket, objectKey, fileUri, callBack);
    }

    /**
     * 异步上传
     *
     * @param objectKey oss文件的名称根据时间戳使用拼接的方式可以避免重复上传的文件被覆盖
     * @param fileUri   文件地址
     */
    public static OSSAsyncTask asyncPutObjectFromLocationWithTask(String bucket, String objectKey, String fileUri, final IOSSCallBack callBack) {
        // After this oss is non-null; a client set earlier by iniTOSSUtil2 is used as it is.
        ensureClient();
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, fileUri);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Every SDK progress event is passed to the caller before it is logged.
                callBack.updateProgress(request, currentSize, totalSize);
                LogUtils.e(TAG, "PutObjectcurrentSize: " + currentSize + " totalSize: " + totalSize);
            }

        });

        @SuppressWarnings("unchecked")
        OSSAsyncTask task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(final PutObjectRequest request, final PutObjectResult result) {
                LogUtils.e(TAG, "PutObjectUploadSuccess");
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
                callBack.success(request, result);
            }

            @Override
            public void onFailure(final PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    LogUtils.e(TAG, "onFailure" + clientExcepion.getMessage());
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.e(TAG, "onFailure服务异常");
                    LogUtils.e(TAG, "ErrorCode" + serviceException.getErrorCode());
                    LogUtils.e(TAG, "RequestId" + serviceException.getRequestId());
                    LogUtils.e(TAG, "HostId" + serviceException.getHostId());
                    LogUtils.e(TAG, "RawMessage" + serviceException.getRawMessage());
                }
                // error is always called after the logging; either exception may be null, so
                // callers must check both.
                callBack.error(request, clientExcepion, serviceException);
            }
        });

        // Returned as soon as the upload starts, before any callback has run.
        return task;
    }

    //oss状态接口
    public interface IOSSCallBack {

        void success(PutObjectRequest request, PutObjectResult result);

        void updateProgress(PutObjectRequest request, long currentSize, long totalSize);

        void error(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException);
    }

}
