/*
 * Supplies application-wide objects from the Application passed to the constructor: the
 * application itself, its application context, one Bus and one Gson, each marked @Singleton so a
 * component of that scope creates them once.
 */
package com.library.di.module;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.squareup.otto.Bus;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    public final Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    @Provides @Singleton
    public Application provideApp() {
        return mApplication;
    }

    @Provides @Singleton
    public Bus provideBus() {
        return new Bus();
    }

    @Provides @Singleton
    public Context provideContext() {
        return mApplication.getApplicationContext();
    }

    @Provides @Singleton
    public Gson provideGson() {
        return new Gson();
    }
}
