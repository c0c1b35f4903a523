/*
 * Builds Retrofit instances and typed service proxies for two base URLs, both on the same OkHttp
 * client setup. getService and getTrainService call getRetrofit or getTrainRetrofit, and each of
 * those builds a new OkHttpClient through provideOkhttpClient with a fresh logging interceptor
 * from provideInterceptor. Every client shares one 10 MB disk cache held in sCache, adds device
 * and app headers to each request, and uses 60-second timeouts. Responses are parsed with Gson,
 * and RxJava2 calls are subscribed on the io scheduler.
 */
package com.evlaro.android.utils;

import android.content.Context;
import android.os.Build;

import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.constant.Constant;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {

    private static final String TAG = "RetrofitUtil";

    /**
     * Created once and reused, so every client built here writes to the "http" cache directory
     * through a single Cache object.
     */
    private static Cache sCache;

    /**
     * Each call builds a new Retrofit and OkHttpClient, so callers that keep the result avoid
     * repeating that work.
     */
    public static Retrofit getRetrofit(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .client(provideOkhttpClient(MyApplication.getContext(),provideInterceptor()))
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
        return  retrofit;
    }

    public static Retrofit getTrainRetrofit(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.BASE_TRAIN_URL)
                .client(provideOkhttpClient(MyApplication.getContext(),provideInterceptor()))
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
        return  retrofit;
    }

    /**
     * 创建OkhttpClient
     */
    public static OkHttpClient provideOkhttpClient(Context application, MyHttpLoggingInterceptor myHttpLoggingInterceptor) {
        File httpCacheDirectory = new File(application.getCacheDir(), "http");
        Cache cache;
        // Locking on the class means that even if two threads build clients at the same moment,
        // only one Cache is created. Its size, 10 * 1024 * 1024, is 10,485,760 bytes.
        synchronized (RetrofitUtil.class) {
            if (sCache == null) {
                sCache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);
            }
            cache = sCache;
        }

        // OkHttp runs application interceptors in the order they are added. The logging
        // interceptor therefore sees each request before the header interceptor below adds its
        // headers.
        return new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(myHttpLoggingInterceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> {   //添加请求头拦截器
                    Request original = chain.request();

                        // header() replaces any existing value with the same name. Copying the
                        // method and body leaves the request otherwise unchanged.
                        Request request = original.newBuilder()
                            .header("model", Build.BRAND)//请求头参数手机品牌
                            .header("systemVersion", Build.VERSION.RELEASE)//请求头参数操作系统版本
                            .header("systemName", Build.MODEL)//请求头参数设备型号
                            .header("version","2.6.6")//请求头参数app版本名
                            .header("versionCode","266")//请求头参数app版本code
                            .header("Accept","*/*")//统一头部，为了匹配媒体类型
                            .method(original.method(), original.body())
                            .build();
                        LogUtils.e("okhttp数据拦截：请求头拦截","provideOkHttpClient: "+request.headers());
                    return chain.proceed(request);
                })
                .build();
    }

    /**
     * 创建日志拦截器
     */
    public static MyHttpLoggingInterceptor provideInterceptor() {
        // BODY logs the request and response lines, headers and full bodies.
        MyHttpLoggingInterceptor.Level level = MyHttpLoggingInterceptor.Level.BODY;
        MyHttpLoggingInterceptor interceptor = new MyHttpLoggingInterceptor(message -> {
            // Messages starting with "{" are treated as a JSON object and pretty-printed. All
            // other lines, including URLs, headers and bodies that start with "[", go to
            // LogUtils.d.
            if (message.startsWith("{")) {
                OkhttpUtils.printJson("okhttp数据拦截：", message, "header");
            } else {
                LogUtils.d("okhttp数据拦截：", message);
            }
        });
        interceptor.setLevel(level);
        return interceptor;
    }

    /**
     * Creates a proxy for the interface cls against BASE_URL, and also builds a new Retrofit on
     * every call.
     */
    public static <T> T getService(Class<T> cls){
        return getRetrofit().create(cls);
    }

    public static <T> T getTrainService(Class<T> cls){
        return getTrainRetrofit().create(cls);
    }
}
