/*
 * Wires the HTTP stack behind the API interface as a chain of @Singleton providers: a client
 * builder with timeouts and a disk cache, the client, a Gson converter and an RxJava call adapter,
 * a Retrofit builder, Retrofit, then the API proxy. Each provider takes the previous one's result,
 * so Dagger builds them in that order. The base URL is read from the api.base.url system property
 * when the Retrofit builder is first provided, falling back to ApiConfig.BASE_URL; setting the
 * property after that point has no effect.
 */
package com.library.di.module;

import android.app.Application;

import com.library.api.API;
import com.library.api.ApiConfig;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Provides;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class NetworkModule {
    /**
     * System property that overrides ApiConfig.BASE_URL, e.g. to point the app at a local server.
     */
    public static final String BASE_URL_PROPERTY = "api.base.url";

    public NetworkModule() {}

    @Provides @Singleton
    public OkHttpClient.Builder provideHttpClientBuilder(Application application) {
        // Timeouts are given in seconds; responses are cached in an http folder under the app
        // cache directory, capped at ApiConfig.MAX_HTTP_CACHE_SIZE bytes.
        return new OkHttpClient.Builder()
                .connectTimeout(ApiConfig.Timeouts.CONNECT, TimeUnit.SECONDS)
                .readTimeout(ApiConfig.Timeouts.READ, TimeUnit.SECONDS)
                .writeTimeout(ApiConfig.Timeouts.WRITE, TimeUnit.SECONDS)
                .cache(new Cache(new File(application.getCacheDir(), "http"), ApiConfig.MAX_HTTP_CACHE_SIZE));
    }

    @Provides @Singleton
    public OkHttpClient provideHttpClient(OkHttpClient.Builder builder) {
        return builder.build();
    }

    /**
     * GsonConverterFactory.create() makes its own default Gson, not the Gson from AppModule, so
     * any settings applied to that instance do not reach response parsing.
     */
    @Provides @Singleton
    public Converter.Factory provideConverterFactory() {
        return GsonConverterFactory.create();
    }

    @Provides @Singleton
    public CallAdapter.Factory provideCalLAdapterFactory() {
        return RxJavaCallAdapterFactory.create();
    }

    @Provides @Singleton
    public Retrofit.Builder provideRetrofitBuilder(OkHttpClient okHttpClient, Converter.Factory converterFactory,
                                                   CallAdapter.Factory adapterFactory) {
        // Retrofit's baseUrl throws IllegalArgumentException when the URL's path does not end in a
        // slash, so an override passed through the property must end with one too.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, ApiConfig.BASE_URL))
                .client(okHttpClient)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(adapterFactory);
    }

    @Provides @Singleton
    public Retrofit provideRetrofit(Retrofit.Builder builder) {
        return builder.build();
    }

    @Provides @Singleton
    public API provideAPI(Retrofit retrofit) {
        // Retrofit returns a proxy that turns each API method into an HTTP call through the
        // client, converter and call adapter above.
        return retrofit.create(API.class);
    }
}
