/*
 * Uploads a list of UploadFilesBean entries to Alibaba Cloud OSS one after another, and writes
 * each entry's progress, state and OSS path back into the bean. getInstance builds one shared
 * MyOSSClient. Its credential provider fetches temporary STS credentials from the app server by a
 * blocking form POST whenever the SDK asks for them. uploadFiles starts the file at a given
 * position, then calls itself for the next position from inside that file's success or failure
 * callback, so a batch has one file in flight at a time. The caller's complete, successful and
 * failed lists fill as files finish, and uploadComplete fires after the last position.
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
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.ResponseEvent;
import com.evlaro.android.bean.UploadFilesBean;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.enums.OSSUploadStateEnum;
import com.evlaro.android.enums.OssFileSuffixEnum;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 阿里云OSS上传功能
 *
 * 逐个上传文件，并在各个UploadFilesBean中记录上传状态和OSSPath
 */
public class ALiOSSClientUtilPlus {

    private static final String TAG = ALiOSSClientUtilPlus.class.getSimpleName();

    /**
     * Credentials from the latest successful token fetch. They start empty and are kept across
     * fetches, so a failed fetch leaves the earlier values in place.
     */
    private static String ak = "";
    private static String endpoint = "https://oss-cn-shenzhen.aliyuncs.com";
    private static String expiration = "";

    private static String sk = "";

    private static String token = "";
    private static ClientConfiguration conf;

    /**
     * Shared client built once by iniTOSSUtil; every upload made through this class uses it.
     */
    private static MyOSSClient oss;
    public static ALiOSSClientUtilPlus aLiOSSClientUtilRewrite;

    /**
     * On first use, the instance is created and iniTOSSUtil runs inside the class lock, so the
     * static client is built before this method first returns the instance.
     */
    public static ALiOSSClientUtilPlus getInstance() {
        if (aLiOSSClientUtilRewrite == null) {
            synchronized (ALiOSSClientUtilPlus.class) {
                if (aLiOSSClientUtilRewrite == null) {
                    aLiOSSClientUtilRewrite = new ALiOSSClientUtilPlus();
                    aLiOSSClientUtilRewrite.iniTOSSUtil();
                }
            }
        }

        return aLiOSSClientUtilRewrite;
    }

    /**
     * 初始化阿里云OSS服务
     */
    private void iniTOSSUtil() {

        // 通过服务端下发的STS临时凭证初始化OSSClient
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                // The OSS SDK calls this when it needs credentials. execute() makes the HTTP call
                // synchronously, so the calling thread blocks until the server answers or the
                // request fails.
                try {
                    OkHttpClient client = RetrofitUtil.provideOkhttpClient(MyApplication.getContext(), RetrofitUtil.provideInterceptor());
                    HashMap<String, String> params = new HashMap<String, String>();
                    // The form body carries only the entries that TokenManager.addTokens returns
                    // for an empty parameter map.
                    HashMap<String, String> header = TokenManager.addTokens(params);

                    FormBody.Builder formBodybuilder = new FormBody.Builder();
                    // 设置Post参数，只包含token数据
                    for (String key : header.keySet()) {
                        formBodybuilder.add(key, header.get(key));
                    }

                    FormBody formBody = formBodybuilder.build();
                    Request request = new Request.Builder()
                            .url(Constant.BASE_URL + "app/companyDiskFile/getOssTokenForApp")
                            .post(formBody)
                            .build();
                    Response execute = client.newCall(request).execute();
                    String jsonText = execute.body().string();
                    ResponseEvent responseEvent = JsonUtils.jsonToObjectForFastJson(jsonText, ResponseEvent.class);
                    // The four static fields are overwritten only when the response parses and
                    // reports success. Any exception along the way is printed and swallowed.
                    if (null != responseEvent && responseEvent.success) {
                        AliTokenBean aliTokenBean = JsonUtils.jsonToObjectForFastJson(responseEvent.getBody(), AliTokenBean.class);
                        ak = aliTokenBean.getAk();
                        sk = aliTokenBean.getSk();
                        token = aliTokenBean.getAccessToken();
                        expiration = aliTokenBean.getExpiration();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning null while any value is empty gives the SDK no credentials. If the
                // very first fetch fails, all four are still empty and null is returned. After one
                // success, a later failed fetch returns the older values.
                if (ak.isEmpty() || sk.isEmpty() || token.isEmpty() || expiration.isEmpty()) {
                    return null;
                }
                return new OSSFederationToken(ak, sk, token, expiration);
            }
        };

        // These limits apply to every request of the shared client. The cap of 5 concurrent
        // requests does not parallelise a batch, because uploadFiles starts each file only after
        // the previous one finishes.
        conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        oss = new MyOSSClient(MyApplication.getInstance(), endpoint, credentialProvider, conf);
    }

    /**
     * 对外接口： 依次上传集合中的文件
     *
     * @param listener           上传完成接口
     * @param filesBeans         待上传的文件集合
     * @param completeFilesBeans 已处理完（成功或失败）的文件集合
     * @param position           当前上传文件在filesBeans中的位置
     */
    public void uploadFiles(final MultiUploadFileListener listener,
                            final AliTokenBean aliTokenBean,
                            final OssFileSuffixEnum ossFileSuffixEnum,
                            final List<UploadFilesBean> filesBeans,
                            final List<UploadFilesBean> completeFilesBeans,
                            final List<UploadFilesBean> successfulFilesBeans,
                            final List<UploadFilesBean> failureFilesBeans,
                            final int position) {
        // position must be a valid index of filesBeans, since get(position) is read directly; an
        // empty list throws here. The three result lists belong to the caller and are appended to,
        // not copied.
        uploadFile(new ALiOSSClientUtilPlus.UploadFileListener() {
            @Override
            public void uploadProgress(UploadFilesBean fileBean, long currentSize, long totalSize) {
                listener.singleUploadProgress(fileBean, currentSize, totalSize);
            }

            @Override
            public void uploadSuccess(UploadFilesBean fileBean) {
                listener.singleUploadSuccess(fileBean);
                successfulFilesBeans.add(fileBean);
                completeFilesBeans.add(fileBean);
                // Trace for three files: positions 0 and 1 recurse to the next position. At
                // position 2 (size 3 minus 1), uploadComplete receives all three lists.
                if (position == filesBeans.size() - 1) { // 已经批上传完毕
                    listener.uploadComplete(completeFilesBeans, successfulFilesBeans, failureFilesBeans);
                } else { // 还没批上传完毕
                    uploadFiles(listener, aliTokenBean, ossFileSuffixEnum, filesBeans, completeFilesBeans, successfulFilesBeans, failureFilesBeans, position + 1);
                }
            }

            @Override
            public void uploadFailed(UploadFilesBean fileBean) {
                // A failed file does not stop the batch. It goes into the failure and complete
                // lists, the listener gets a null error code, and the next position starts just as
                // after a success.
                listener.singleUploadFailed(fileBean, null);
                failureFilesBeans.add(fileBean);
                completeFilesBeans.add(fileBean);
                if (position == filesBeans.size() - 1) { // 已经批上传完毕
                    listener.uploadComplete(completeFilesBeans, successfulFilesBeans, failureFilesBeans);
                } else { // 还没批上传完毕
                    uploadFiles(listener, aliTokenBean, ossFileSuffixEnum, filesBeans, completeFilesBeans, successfulFilesBeans, failureFilesBeans, position + 1);
                }
            }
        }, aliTokenBean, ossFileSuffixEnum, filesBeans.get(position));
    }

    /**
     * 上传本地文件
     *
     * @param listener          上传完成接口
     * @param ossTokenBean      OSS Token
     * @param ossFileSuffixEnum OSS文件key的前缀
     * @param filesBean         上传文件对象
     */
    private void uploadFile(final UploadFileListener listener,
                            final AliTokenBean ossTokenBean,
                            final OssFileSuffixEnum ossFileSuffixEnum,
                            final UploadFilesBean filesBean) {

        String path = filesBean.getOriginalPath(); // 本地文件地址

        // 生成即将上传的OSS文件对象的key（文件在OSS上的路径）
        String suffix = ossFileSuffixEnum.getSuffix(); // key的前缀
        // The key is the enum's prefix, the current time in milliseconds, an underscore, a random
        // UUID, a dot and the local file's extension, so repeated uploads of one file get distinct
        // keys. A path ending in .jpg gives a key ending in _<uuid>.jpg.
        String key = suffix + new Date().getTime() + "_" + UUID.randomUUID().toString() + "." + FileUtils.getExtensionName(path);

        // 构造上传请求
        final PutObjectRequest put = new PutObjectRequest(ossTokenBean.getBucketName(), key, path);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                long a = currentSize;
                long b = totalSize;
                // Integer percentage, truncated: 512 of 2048 bytes gives 51200 / 2048 = 25. The
                // product is computed in long, so large byte counts do not overflow int.
                int updateProgress = new Long(a * 100 / b).intValue();
                filesBean.setUpdateProgress(updateProgress);
                // The bean is marked UPLOADING on every progress tick before the listener is
                // called, so the listener reads the updated bean.
                filesBean.setUpdateState(OSSUploadStateEnum.UPLOADING);
                listener.uploadProgress(filesBean, currentSize, totalSize);
                LogUtils.e(TAG, "PutObjectcurrentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, final PutObjectResult result) {
                // The stored OSS path is the token's prefix, a slash and the generated key. State
                // is set to SUCCESS before uploadSuccess, so the batch logic and the outer
                // listener see the final state.
                String path = ossTokenBean.getPrefix() + "/" + key;
                filesBean.setOSSPath(path);
                filesBean.setUpdateState(OSSUploadStateEnum.SUCCESS);
                listener.uploadSuccess(filesBean);

                Log.e(TAG, "onSuccess: " + "PutObject " + "UploadSuccess" + path + "\n" +
                        "ETag" + result.getETag() + "\n" +
                        "RequestId" + result.getRequestId());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // The bean is marked FAIL and the listener notified before the exceptions are
                // logged. Either exception may be null, so each is checked on its own.
                filesBean.setUpdateState(OSSUploadStateEnum.FAIL);
                listener.uploadFailed(filesBean);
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
            }
        });
    }

    /**
     * 单文件上传接口
     */
    public interface UploadFileListener {
        /**
         * 上传进度
         */
        void uploadProgress(UploadFilesBean fileBean, long currentSize, long totalSize);

        /**
         * 上传成功
         */
        void uploadSuccess(UploadFilesBean fileBean);

        /**
         * 上传失败
         */
        void uploadFailed(UploadFilesBean fileBean);

    }

    /**
     * 多文件上传接口
     */
    public interface MultiUploadFileListener {
        /**
         * 上传进度
         */
        void singleUploadProgress(UploadFilesBean fileBean, long currentSize, long totalSize);

        /**
         * 单文件上传成功
         */
        void singleUploadSuccess(UploadFilesBean fileBean);

        /**
         * 单文件上传失败
         */
        void singleUploadFailed(UploadFilesBean fileBean, String errorCode);

        /**
         * 上传完成
         */
        void uploadComplete(List<UploadFilesBean> completeFileBeans, List<UploadFilesBean> successfulFileBeans, List<UploadFilesBean> failureFilesBeans);
    }
}
