/*
 * Supplies NetworkModule's Gson converter factory to the graph as a Factory of Converter.Factory.
 * Each get calls the module, which builds a fresh GsonConverterFactory per call, and throws
 * NullPointerException on null; the single instance that @Singleton asks for has to come from the
 * component's caching, not from here. proxyProvideConverterFactory calls the module without the
 * null check.
 */
package com.library.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class NetworkModule_ProvideConverterFactoryFactory implements Factory<Converter.Factory> {
  public final NetworkModule module;

  public NetworkModule_ProvideConverterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Converter.Factory get() {
    return Preconditions.checkNotNull(
        module.provideConverterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Converter.Factory> create(NetworkModule module) {
    return new NetworkModule_ProvideConverterFactoryFactory(module);
  }

  /** Proxies {@link NetworkModule#provideConverterFactory()}. */
  public static Converter.Factory proxyProvideConverterFactory(NetworkModule instance) {
    return instance.provideConverterFactory();
  }
}
