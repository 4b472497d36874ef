package cn.jalvirex.dalletra3g.net;

import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.DalletraApp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services that all share one static OkHttpClient, so interceptors, timeouts and
 * the connection pool are common to every endpoint.
 */
public class ApiFactory {

    private static final int READ_TIMEOUT_SECONDS = 20;
    private static final int CONNECT_TIMEOUT_SECONDS = 10;

    /**
     * Logs full request and response bodies through the app Logger, with each message prefixed so
     * HTTP lines can be filtered.
     */
    private static final HttpLoggingInterceptor LOGGING_INTERCEPTOR = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Logger.log("HPPT__" + message);
        }
    }).setLevel(HttpLoggingInterceptor.Level.BODY);
    private static HeaderInterceptor headerInterceptor = new HeaderInterceptor();
    // Host names are checked by OkHttp's default verifier.
    private static OkHttpClient httpClient = new OkHttpClient.Builder()
            .sslSocketFactory(SslHelper.getSocketFactory(), SslHelper.getTrustManager())
            .addInterceptor(LOGGING_INTERCEPTOR)
            .addNetworkInterceptor(headerInterceptor)
            .addInterceptor(headerInterceptor)
            .connectionPool(ClientOption.create())
            .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build();

    /**
     * Reads the server URL from DalletraApp at call time. Services created earlier keep the base URL
     * they were built with.
     */
    public static <T> T create(Class<T> serviceClass) {
        return createServiceForUrl(serviceClass,DalletraApp.getInstance().getServerUrl());
    }

    public static <T> T createServiceForUrl(Class<T> serviceClass, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(serviceClass);
    }

}
