/*
 * Uploads a list of local file paths to Alibaba Cloud OSS one at a time, and reports all resulting
 * OSS paths together once every file has succeeded. The singleton setup, STS credential fetch and
 * client settings match ALiOSSClientUtilPlus, but use this class's own static fields and client.
 * uploadFiles treats a list of strings as a queue. Each success removes the head local path,
 * appends the new OSS path, and calls uploadFiles again with the rotated list until the head is an
 * OSS path. The first failure ends the batch with a single message.
 */
package com.evlaro.android.utils;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.ResponseEvent;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.enums.OssFileSuffixEnum;

import java.util.ArrayList;
import java.util.Arrays;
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
 */
public class ALiOSSClientUtilRewrite {

    private static final String TAG = ALiOSSClientUtilRewrite.class.getSimpleName();

    /**
     * Latest fetched credentials, kept across fetches; they stay empty until the first successful
     * fetch.
     */
    private static String ak = "";
    private static String endpoint = "https://oss-cn-shenzhen.aliyuncs.com";
    private static String expiration = "";

    private static String sk = "";

    private static String token = "";
    private static ClientConfiguration conf;

    private static MyOSSClient oss;
    public static ALiOSSClientUtilRewrite aLiOSSClientUtilRewrite;

    /**
     * On first use, the instance is built and iniTOSSUtil runs inside the class lock before the
     * instance is returned.
     */
    public static ALiOSSClientUtilRewrite getInstance() {
        if (aLiOSSClientUtilRewrite == null) {
            synchronized (ALiOSSClientUtilRewrite.class) {
                if (aLiOSSClientUtilRewrite == null) {
                    aLiOSSClientUtilRewrite = new ALiOSSClientUtilRewrite();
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
                // Blocking call made when the SDK requests credentials. A failed or unsuccessful
                // response leaves the previous values in place. While any value is empty, the
                // provider returns null.
                try {
                    OkHttpClient client = RetrofitUtil.provideOkhttpClient(MyApplication.getContext(), RetrofitUtil.provideInterceptor());
                    HashMap<String, String> params = new HashMap<String, String>();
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
                if (ak.isEmpty() || sk.isEmpty() || token.isEmpty() || expiration.isEmpty()) {
                    return null;
                }
                return new OSSFederationToken(ak, sk, token, expiration);
            }
        };

        // Timeouts, concurrency cap and retry count apply to each request of this class's shared
        // client.
        conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        oss = new MyOSSClient(MyApplication.getInstance(), endpoint, credentialProvider, conf);
    }

    /**
     * 对外接口： 依次上传路径集合中的文件
     *
     * @param listener          上传完成接口
     */

    public void uploadFiles(final MultiUploadFileListener listener,
                            final AliTokenBean aliTokenBean,
                            final OssFileSuffixEnum ossFileSuffixEnum,
                            String... uri) {
        // 上传成功的文件从头部移除，其OSS路径追加到尾部
        final List<String> fileStrings = new ArrayList<>(Arrays.asList(uri));
        // uri must contain at least one entry, since uri[0] is read directly. The callbacks mutate
        // the list copy, and each recursive call builds a fresh copy from the rotated array.
        uploadFile(new ALiOSSClientUtilRewrite.UploadFileListener() {
            @Override
            public void uploadProgress(String p, long currentSize, long totalSize) {
                listener.uploadProgress(p, currentSize, totalSize);
            }

            @Override
            public void uploadSuccess(String ossPath) {
                // Rotation trace for [a, b, c]: after a succeeds the list is [b, c, Pa]. Its head
                // has no prefix, so b uploads next. After c the list is [Pa, Pb, Pc], and the OSS
                // paths come back in the original order.
                fileStrings.remove(0);
                fileStrings.add(ossPath);
                // The batch counts as done when the head contains the token's prefix, which relies
                // on no local path containing that prefix text.
                if (fileStrings.get(0).indexOf(aliTokenBean.getPrefix()) > -1) { // 已经批上传完毕
                    listener.uploadSuccess(fileStrings);
                } else { // 还没批上传完毕
                    uploadFiles(listener, aliTokenBean, ossFileSuffixEnum, fileStrings.toArray(new String[fileStrings.size()]));
                }
            }

            @Override
            public void uploadFailed(String message) {
                // A failure does not go on to the remaining paths, and OSS paths already produced
                // in this batch are not passed to the listener.
                listener.uploadFailed(message);
            }
        }, aliTokenBean, ossFileSuffixEnum, uri[0]);
    }

    /**
     * 上传本地文件
     *
     * @param listener          上传完成接口
     * @param ossTokenBean      OSS Token
     * @param ossFileSuffixEnum OSS文件key的前缀
     * @param fileUri           上传文件路径
     */
    private void uploadFile(final UploadFileListener listener, final AliTokenBean ossTokenBean, final OssFileSuffixEnum ossFileSuffixEnum, final String fileUri) {

        // 生成即将上传的OSS文件对象的key（文件在OSS上的路径）
        String suffix = ossFileSuffixEnum.getSuffix(); // key的前缀
        // The key is the enum's prefix, the current milliseconds, an underscore, a random UUID and
        // the file's extension, so repeated uploads of one path get distinct keys.
        String key = suffix + new Date().getTime() + "_" + UUID.randomUUID().toString() + "." + FileUtils.getExtensionName(fileUri);

        // 构造上传请求
        final PutObjectRequest put = new PutObjectRequest(ossTokenBean.getBucketName(), key, fileUri);

        // 异步上传时可以设置进度回调
        put.setProgressCallback((request, currentSize, totalSize) -> {
            // Progress carries the local path stored in the request, not the OSS key, and raw byte
            // counts rather than a percentage.
            listener.uploadProgress(request.getUploadFilePath(), currentSize, totalSize);
            LogUtils.e(TAG, "PutObjectcurrentSize: " + currentSize + " totalSize: " + totalSize);
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, final PutObjectResult result) {
                // The OSS path put into the queue is the token's prefix, a slash and the key. The
                // listener runs before the logging, so the next upload in the batch is started
                // first.
                String path = ossTokenBean.getPrefix() + "/" + key;
                listener.uploadSuccess(path);
                LogUtils.e(TAG, "PutObject" + "UploadSuccess" + path);
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // The listener always receives the same fixed message. Client and service
                // exception details go only to the log, and either exception may be null.
                listener.uploadFailed("上传失败");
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
         *
         * @param uri         上传文件路径
         * @param currentSize 当前上传量
         * @param totalSize   总上传量
         */
        void uploadProgress(String uri, long currentSize, long totalSize);

        /**
         * 上传成功
         *
         * @param ossPath 在OSS云端的路径
         */
        void uploadSuccess(String ossPath);

        /**
         * 上传失败
         *
         * @param message 失败信息
         */
        void uploadFailed(String message);

    }

    /**
     * 多文件上传接口
     */
    public interface MultiUploadFileListener {
        /**
         * 上传进度
         *
         * @param uri         上传文件路径
         * @param currentSize 当前上传量
         * @param totalSize   总上传量
         */
        void uploadProgress(String uri, long currentSize, long totalSize);

        /**
         * 上传成功
         *
         * @param ossPaths 所有上传文件的OSS云端路径
         */
        void uploadSuccess(List<String> ossPaths);

        /**
         * 上传失败
         *
         * @param message 失败信息
         */
        void uploadFailed(String message);
    }
}
