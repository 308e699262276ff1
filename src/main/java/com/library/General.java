/*
 * Sets up the process-wide application object: onCreate stores the instance in a static field,
 * plants one Timber tree chosen by the debug flag, then builds the Dagger component from three
 * modules and injects into the application itself.
 */
package com.library;

import android.app.Application;

import com.library.di.component.AppComponent;
import com.library.di.component.DaggerAppComponent;
import com.library.di.module.AppModule;
import com.library.di.module.NetworkModule;
import com.library.di.module.StorageModule;
import com.library.util.common.Consts;
import com.library.util.common.CrashReportingTree;

import timber.log.Timber;

/**
 * The Application: builds the app-wide component once, which every screen and ApiManager reach
 * through getInstance().getAppComponent().
 */
public class General extends Application {
    private static General sInstance;
    private AppComponent mAppComponent;

    public static General getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until onCreate runs, this static is null, so getInstance() returns null before then.
        sInstance = this;
        Timber.plant(Consts.IS_DEBUGGABLE ? new Timber.DebugTree() : new CrashReportingTree());
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .networkModule(new NetworkModule())
                .storageModule(new StorageModule())
                .build();
        // Injection needs the finished component, so it must follow build().
        mAppComponent.inject(this);
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
