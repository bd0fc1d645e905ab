/*
 * Builds the HTTP stack in order: a logging interceptor and a cached OkHttp builder with timeouts
 * feed a Retrofit instance that uses the base URL and a lenient Gson converter. Retrofit then
 * creates the ApiService implementation. Every binding here is a singleton, so the app shares one
 * Retrofit and one ApiService.
 */
package com.dorvatix.goferhandy.common.dependencies.module;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dorvatix.goferhandy.common.configs.SessionManager;
import com.dorvatix.goferhandy.common.interfaces.ApiService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModule {
    private final String mBaseUrl;
    private final String mDomain;

    @Inject
    public NetworkModule(String mBaseUrl, String mDomain) {
        this.mBaseUrl = mBaseUrl;
        this.mDomain = mDomain;
    }

    @Provides @Singleton public HttpLoggingInterceptor providesHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BASIC logs only the request and response lines with code, size and timing, not headers
        // or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }

    @Provides @Singleton public OkHttpClient.Builder providesOkHttpClient(Context context, HttpLoggingInterceptor interceptor, SessionManager sessionManager) {
        // A 10 MiB disk cache (10 × 1024 × 1024 = 10,485,760 bytes) in the app's cache directory,
        // plus 60-second connect, read and write timeouts.
        return new OkHttpClient.Builder()
                .cache(new Cache(context.getCacheDir(), 10L * 1024 * 1024))
                .addInterceptor(interceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
    }

    /**
     * Lenient parsing accepts slightly malformed JSON instead of throwing.
     */
    @Provides @Singleton public Gson providesGson() { return new GsonBuilder().setLenient().create(); }

    @Provides @Singleton public Retrofit providesRetrofitService(OkHttpClient.Builder builder, Gson gson) {
        // Retrofit callbacks are posted through this handler to the main thread, so enqueue
        // callbacks may touch views directly.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder().baseUrl(mBaseUrl).client(builder.build())
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(GsonConverterFactory.create(gson)).build();
    }

    @Provides @Singleton public ApiService providesApiService(Retrofit retrofit) { return retrofit.create(ApiService.class); }
}
