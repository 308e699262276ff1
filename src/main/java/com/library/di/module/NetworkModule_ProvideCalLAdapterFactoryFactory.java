/*
 * Exposes NetworkModule.provideCalLAdapterFactory as a Factory that needs nothing but the module;
 * get calls the module on every request and rejects a null result, while create builds the factory
 * and the static proxy calls the module method without that check.
 */
package com.library.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class NetworkModule_ProvideCalLAdapterFactoryFactory
    implements Factory<CallAdapter.Factory> {
  public final NetworkModule module;

  public NetworkModule_ProvideCalLAdapterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CallAdapter.Factory get() {
    return Preconditions.checkNotNull(
        module.provideCalLAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallAdapter.Factory> create(NetworkModule module) {
    return new NetworkModule_ProvideCalLAdapterFactoryFactory(module);
  }

  /** Proxies {@link NetworkModule#provideCalLAdapterFactory()}. */
  public static CallAdapter.Factory proxyProvideCalLAdapterFactory(NetworkModule instance) {
    return instance.provideCalLAdapterFactory();
  }
}
