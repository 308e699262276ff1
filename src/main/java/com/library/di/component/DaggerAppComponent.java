/*
 * Dagger component implementation that builds the app's shared object graph and hands it out
 * through AppComponent methods. Every dependency is a Provider wrapped in DoubleCheck, so each
 * object is created on its first get and the same instance is returned afterwards. initialize must
 * create providers in dependency order, because each factory receives the providers it needs,
 * forming a chain from Application through the OkHttp client builder, client, Retrofit builder,
 * Retrofit and API to ApiManager. AppModule supplies Context, Gson, Bus and Application,
 * NetworkModule supplies the networking chain, and the Builder checks both modules before
 * construction.
 */
package com.library.di.component;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.library.General;
import com.library.api.API;
import com.library.api.ApiManager;
import com.library.api.ApiManager_Factory;
import com.library.di.module.AppModule;
import com.library.di.module.AppModule_ProvideAppFactory;
import com.library.di.module.AppModule_ProvideBusFactory;
import com.library.di.module.AppModule_ProvideContextFactory;
import com.library.di.module.AppModule_ProvideGsonFactory;
import com.library.di.module.NetworkModule;
import com.library.di.module.NetworkModule_ProvideAPIFactory;
import com.library.di.module.NetworkModule_ProvideCalLAdapterFactoryFactory;
import com.library.di.module.NetworkModule_ProvideConverterFactoryFactory;
import com.library.di.module.NetworkModule_ProvideHttpClientBuilderFactory;
import com.library.di.module.NetworkModule_ProvideHttpClientFactory;
import com.library.di.module.NetworkModule_ProvideRetrofitBuilderFactory;
import com.library.di.module.NetworkModule_ProvideRetrofitFactory;
import com.library.di.module.StorageModule;
import com.library.util.common.FontCache;
import com.library.util.common.FontCache_Factory;
import com.library.util.file.FileUtils;
import com.library.util.file.FileUtils_Factory;
import com.library.util.network.NetworkUtils;
import com.library.util.network.NetworkUtils_Factory;
import com.library.util.permission.PermissionUtils;
import com.library.util.permission.PermissionUtils_Factory;
import com.library.util.preference.PrefUtils;
import com.library.util.preference.PrefUtils_Factory;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  public Provider<ApiManager> apiManagerProvider;

  public Provider<API> provideAPIProvider;

  public Provider<Application> provideAppProvider;

  public Provider<Bus> provideBusProvider;

  public Provider<CallAdapter.Factory> provideCalLAdapterFactoryProvider;

  public Provider<Context> provideContextProvider;

  public Provider<Converter.Factory> provideConverterFactoryProvider;

  public Provider<Gson> provideGsonProvider;

  public Provider<OkHttpClient.Builder> provideHttpClientBuilderProvider;

  public Provider<OkHttpClient> provideHttpClientProvider;

  public Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  public Provider<Retrofit> provideRetrofitProvider;

  public Provider<FileUtils> fileUtilsProvider;

  public Provider<PermissionUtils> permissionUtilsProvider;

  public Provider<PrefUtils> prefUtilsProvider;

  public Provider<FontCache> fontCacheProvider;

  public Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Private, so instances come only from Builder.build, which has already ensured appModule is set
   * and networkModule is filled.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Context is created first because the FileUtils, FontCache, NetworkUtils and PrefUtils
    // factories below take this provider, and they would hold null if it were assigned later.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.provideGsonProvider =
        DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));

    this.fileUtilsProvider =
        DoubleCheck.<FileUtils>provider(FileUtils_Factory.create(provideContextProvider));

    // PermissionUtils has no dependencies, so its factory takes no providers.
    this.permissionUtilsProvider =
        DoubleCheck.<PermissionUtils>provider(PermissionUtils_Factory.create());

    this.provideBusProvider =
        DoubleCheck.provider(AppModule_ProvideBusFactory.create(builder.appModule));

    this.fontCacheProvider =
        DoubleCheck.<FontCache>provider(FontCache_Factory.create(provideContextProvider));

    this.networkUtilsProvider =
        DoubleCheck.<NetworkUtils>provider(NetworkUtils_Factory.create(provideContextProvider));

    // The Application provider must exist before the HTTP client builder, which receives it.
    this.provideAppProvider =
        DoubleCheck.provider(AppModule_ProvideAppFactory.create(builder.appModule));

    // Each network step uses the provider made just before it: client builder to client, then
    // client with converter and call adapter factories to the Retrofit builder, then Retrofit,
    // then API.
    this.provideHttpClientBuilderProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideHttpClientBuilderFactory.create(
                builder.networkModule, provideAppProvider));

    this.provideHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideHttpClientFactory.create(
                builder.networkModule, provideHttpClientBuilderProvider));

    // Converter and call adapter factories need only the module, but must be assigned before the
    // Retrofit builder that takes them.
    this.provideConverterFactoryProvider =
        DoubleCheck.provider(NetworkModule_ProvideConverterFactoryFactory.create(builder.networkModule));

    this.provideCalLAdapterFactoryProvider =
        DoubleCheck.provider(NetworkModule_ProvideCalLAdapterFactoryFactory.create(builder.networkModule));

    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitBuilderFactory.create(
                builder.networkModule,
                provideHttpClientProvider,
                provideConverterFactoryProvider,
                provideCalLAdapterFactoryProvider));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                builder.networkModule, provideRetrofitBuilderProvider));

    this.provideAPIProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideAPIFactory.create(builder.networkModule, provideRetrofitProvider));

    // ApiManager ends the chain, so its first get also builds API, Retrofit, the OkHttp client and
    // their builders if none exist yet.
    this.apiManagerProvider =
        DoubleCheck.<ApiManager>provider(ApiManager_Factory.create(provideAPIProvider));

    // PrefUtils depends on both Context and Gson, so it is built after both providers exist.
    this.prefUtilsProvider =
        DoubleCheck.provider(PrefUtils_Factory.create(provideContextProvider, provideGsonProvider));
  }

  @Override
  public void inject(General general) {
    // General gets no field injection; the no-op injector leaves the object unchanged.
    MembersInjectors.<General>noOp().injectMembers(general);
  }

  @Override
  public ApiManager provideApiManager() {
    // DoubleCheck makes every call return the same ApiManager instance.
    return apiManagerProvider.get();
  }

  @Override
  public Bus provideBus() {
    // All callers share one Otto Bus, so events posted on it reach every subscriber registered on
    // that same instance.
    return provideBusProvider.get();
  }

  @Override
  public Context provideContext() {
    return provideContextProvider.get();
  }

  @Override
  public Gson provideGson() {
    return provideGsonProvider.get();
  }

  @Override
  public FileUtils provideFileUtils() {
    return fileUtilsProvider.get();
  }

  @Override
  public PermissionUtils providePermissionUtils() {
    return permissionUtilsProvider.get();
  }

  @Override
  public PrefUtils providePrefUtils() {
    return prefUtilsProvider.get();
  }

  @Override
  public FontCache provideFontCache() {
    return fontCacheProvider.get();
  }

  @Override
  public NetworkUtils provideNetworkUtils() {
    return networkUtilsProvider.get();
  }

  /**
   * Collects the modules before construction; appModule is required, while networkModule falls
   * back to a new default instance.
   */
  public static final class Builder {
    public AppModule appModule;

    public NetworkModule networkModule;

    private Builder() {}

    public AppComponent build() {
      // AppModule has no default, so building without one fails at once with IllegalStateException
      // naming the missing module class.
      if (appModule == null) {
        throw new IllegalStateException(
                AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        // Default lets callers skip networkModule entirely.
        this.networkModule = new NetworkModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null but does not store the module; no provider in this component uses
     * StorageModule.
     */
    @Deprecated
    public Builder storageModule(StorageModule storageModule) {
      Preconditions.checkNotNull(storageModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull rejects null right here rather than leaving it to build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      // A null argument fails here; omitting the call instead lets build supply a default.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
