/*
 * Produces an OkHttpClient.Builder by passing an Application from applicationProvider to
 * NetworkModule.provideHttpClientBuilder and rejecting a null result. Its output type is the input
 * that NetworkModule_ProvideHttpClientFactory takes. The static proxy calls the module directly
 * and skips the null check.
 */
package com.library.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class NetworkModule_ProvideHttpClientBuilderFactory
    implements Factory<OkHttpClient.Builder> {
  public final NetworkModule module;

  public final Provider<Application> applicationProvider;

  public NetworkModule_ProvideHttpClientBuilderFactory(
      NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // The Application is requested inside get rather than stored, so each builder is made from
    // whatever the provider returns at call time.
    return Preconditions.checkNotNull(
        module.provideHttpClientBuilder(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient.Builder> create(
      NetworkModule module, Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideHttpClientBuilderFactory(module, applicationProvider);
  }

  /** Proxies {@link NetworkModule#provideHttpClientBuilder(Application)}. */
  public static OkHttpClient.Builder proxyProvideHttpClientBuilder(
      NetworkModule instance, Application application) {
    return instance.provideHttpClientBuilder(application);
  }
}
