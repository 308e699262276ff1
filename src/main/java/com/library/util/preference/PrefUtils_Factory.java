/*
 * Dagger factory for PrefUtils that keeps providers for the Context and the Gson it needs. get()
 * asks both providers at each call and passes the results to a new PrefUtils. newPrefUtils takes
 * the two values directly instead.
 */
package com.library.util.preference;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefUtils_Factory implements Factory<PrefUtils> {
  public final Provider<Context> contextProvider;

  public final Provider<Gson> gsonProvider;

  public PrefUtils_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PrefUtils get() {
    return new PrefUtils(contextProvider.get(), gsonProvider.get());
  }

  public static Factory<PrefUtils> create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new PrefUtils_Factory(contextProvider, gsonProvider);
  }

  public static PrefUtils newPrefUtils(Context context, Gson gson) {
    return new PrefUtils(context, gson);
  }
}
