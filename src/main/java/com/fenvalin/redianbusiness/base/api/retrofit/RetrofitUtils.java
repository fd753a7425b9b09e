package com.fenvalin.redianbusiness.base.api.retrofit;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bisinuolan.app.frame.app.BaseApplication;
import com.fenvalin.redianbusiness.base.api.net.service.RetrofitService;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.zenbetec.environmentswitcher.EnvironmentSwitcher;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one RetrofitService of the app on the base URL of the current environment.
 */
public class RetrofitUtils {

    /**
     * Run setting: -Dbackend.url=http://127.0.0.1:PORT/ sends every request of this client to
     * that scheme, host and port. Read on each request.
     */
    public static final String BACKEND_URL = "backend.url";

    /**
     * 登录令牌的请求头
     */
    public static final String HEADER_TOKEN = "token";

    private static RetrofitService retrofitService;
    private static String baseUrl;

    public static synchronized RetrofitService getRetrofitService() {
        // 切换环境后按新的地址重建
        String url = EnvironmentSwitcher.getAppEnvironment(BaseApplication.getContext(), true);
        if (retrofitService == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(prepare(chain.request())))
                    .build();
            retrofitService = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    // Call.enqueue answers on the main thread, as Retrofit does on a device
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(RetrofitService.class);
            baseUrl = url;
        }
        return retrofitService;
    }

    /**
     * Adds the cached login token and, when the run gives backend.url, moves the request there.
     */
    private static Request prepare(Request request) {
        Request.Builder builder = request.newBuilder();
        String token = BsnlCacheSDK.getTokenBySP();
        if (!TextUtils.isEmpty(token)) {
            builder.header(HEADER_TOKEN, token);
        }
        HttpUrl backend = HttpUrl.parse(System.getProperty(BACKEND_URL, ""));
        if (backend != null) {
            builder.url(request.url().newBuilder()
                    .scheme(backend.scheme())
                    .host(backend.host())
                    .port(backend.port())
                    .build());
        }
        return builder.build();
    }
}
