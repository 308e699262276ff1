/*
 * Turns an OkHttpClient.Builder from builderProvider into an OkHttpClient through
 * NetworkModule.provideHttpClient and rejects a null result. The client it returns is the type
 * that the Retrofit builder factory takes. The static proxy skips the null check.
 */
package com.library.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  public final NetworkModule module;

  public final Provider<OkHttpClient.Builder> builderProvider;

  public NetworkModule_ProvideHttpClientFactory(
      NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    // The builder is fetched on each get, so a non-caching builderProvider hands every client a
    // fresh builder.
    return Preconditions.checkNotNull(
        module.provideHttpClient(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new NetworkModule_ProvideHttpClientFactory(module, builderProvider);
  }

  /** Proxies {@link NetworkModule#provideHttpClient(OkHttpClient.Builder)}. */
  public static OkHttpClient proxyProvideHttpClient(
      NetworkModule instance, OkHttpClient.Builder builder) {
    return instance.provideHttpClient(builder);
  }
}
