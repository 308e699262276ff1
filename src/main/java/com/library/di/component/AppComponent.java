/*
 * Declares the app-wide Dagger graph built from AppModule, NetworkModule and StorageModule under
 * @Singleton scope. inject fills General's @Inject fields, and each provide method exposes one
 * binding. A dependent component such as ViewComponent sees only the types listed here, so a new
 * shared type needs its own provide method here as well as a binding in a module.
 */
package com.library.di.component;

import android.content.Context;

import com.google.gson.Gson;
import com.library.General;
import com.library.api.ApiManager;
import com.library.di.module.AppModule;
import com.library.di.module.NetworkModule;
import com.library.di.module.StorageModule;
import com.library.util.common.FontCache;
import com.library.util.file.FileUtils;
import com.library.util.network.NetworkUtils;
import com.library.util.permission.PermissionUtils;
import com.library.util.preference.PrefUtils;
import com.squareup.otto.Bus;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = {AppModule.class, NetworkModule.class, StorageModule.class})
public interface AppComponent {
    void inject(General general);

    ApiManager provideApiManager();

    Bus provideBus();

    Context provideContext();

    Gson provideGson();

    FileUtils provideFileUtils();

    PermissionUtils providePermissionUtils();

    PrefUtils providePrefUtils();

    FontCache provideFontCache();

    NetworkUtils provideNetworkUtils();
}
