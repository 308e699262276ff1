/*
 * Builds the Retrofit instance by taking a Retrofit.Builder from builderProvider and passing it to
 * NetworkModule.provideRetrofit, and rejects a null result. Retrofit is also the input type of the
 * API factory. The static proxy calls the module directly and skips the null check.
 */
package com.library.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  public final NetworkModule module;

  public final Provider<Retrofit.Builder> builderProvider;

  public NetworkModule_ProvideRetrofitFactory(
      NetworkModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is requested on every get, so two calls can yield two Retrofit instances unless
    // builderProvider caches its value.
    return Preconditions.checkNotNull(
        module.provideRetrofit(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetworkModule module, Provider<Retrofit.Builder> builderProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, builderProvider);
  }

  /** Proxies {@link NetworkModule#provideRetrofit(Retrofit.Builder)}. */
  public static Retrofit proxyProvideRetrofit(NetworkModule instance, Retrofit.Builder builder) {
    return instance.provideRetrofit(builder);
  }
}
