/*
 * Produces the API object by taking a Retrofit from retrofitProvider and passing it to
 * NetworkModule.provideAPI, and fails with a null-check error if the module returns null. Each get
 * asks the provider for a value, so whether Retrofit is shared depends on how that provider was
 * built. The static proxy skips the null check.
 */
package com.library.di.module;

import com.library.api.API;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class NetworkModule_ProvideAPIFactory implements Factory<API> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAPIFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public API get() {
    return Preconditions.checkNotNull(
        module.provideAPI(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<API> create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAPIFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#provideAPI(Retrofit)}. */
  public static API proxyProvideAPI(NetworkModule instance, Retrofit retrofit) {
    return instance.provideAPI(retrofit);
  }
}
