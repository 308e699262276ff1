/*
 * Assembles a Retrofit.Builder from three inputs, an OkHttpClient, a Converter.Factory and a
 * CallAdapter.Factory, each taken from its own provider and passed to
 * NetworkModule.provideRetrofitBuilder. A null result from the module fails the null check. The
 * static proxy takes the three values directly and calls the module without that check.
 */
package com.library.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class NetworkModule_ProvideRetrofitBuilderFactory
    implements Factory<Retrofit.Builder> {
  public final NetworkModule module;

  // The three providers are stored as given; none is read until get runs.
  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<Converter.Factory> converterFactoryProvider;

  public final Provider<CallAdapter.Factory> adapterFactoryProvider;

  public NetworkModule_ProvideRetrofitBuilderFactory(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> adapterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // The arguments are evaluated left to right, so the client provider is asked first, then the
    // converter and then the adapter; if any provider throws, the ones after it are never called
    // and the module is never reached.
    return Preconditions.checkNotNull(
        module.provideRetrofitBuilder(
            okHttpClientProvider.get(),
            converterFactoryProvider.get(),
            adapterFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit.Builder> create(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> adapterFactoryProvider) {
    // The argument order here must match the constructor parameters, since the converter and
    // adapter providers differ only in their type arguments.
    return new NetworkModule_ProvideRetrofitBuilderFactory(
        module, okHttpClientProvider, converterFactoryProvider, adapterFactoryProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideRetrofitBuilder(OkHttpClient,
   * Converter.Factory, CallAdapter.Factory)}.
   */
  public static Retrofit.Builder proxyProvideRetrofitBuilder(
      NetworkModule instance,
      OkHttpClient okHttpClient,
      Converter.Factory converterFactory,
      CallAdapter.Factory adapterFactory) {
    return instance.provideRetrofitBuilder(okHttpClient, converterFactory, adapterFactory);
  }
}
