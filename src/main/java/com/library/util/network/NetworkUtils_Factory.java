/*
 * Supplies NetworkUtils objects through Dagger's Factory interface, handing the Context from the
 * stored provider to the constructor, which NetworkUtils later uses to reach the connectivity
 * service.
 */
package com.library.util.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkUtils_Factory implements Factory<NetworkUtils> {
  public final Provider<Context> contextProvider;

  public NetworkUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkUtils get() {
    return new NetworkUtils(contextProvider.get());
  }

  public static Factory<NetworkUtils> create(Provider<Context> contextProvider) {
    return new NetworkUtils_Factory(contextProvider);
  }

  /** Proxies {@link NetworkUtils#NetworkUtils} */
  public static NetworkUtils newNetworkUtils(Context context) {
    // Builds directly from a given Context, with no provider involved.
    return new NetworkUtils(context);
  }
}
