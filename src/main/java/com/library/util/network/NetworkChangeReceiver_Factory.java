/*
 * Supplies NetworkChangeReceiver objects in two steps: constructor injection with a Bus and a
 * NetworkUtils taken from their providers, then member injection through the stored
 * MembersInjector.
 */
package com.library.util.network;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NetworkChangeReceiver_Factory implements Factory<NetworkChangeReceiver> {
  public final MembersInjector<NetworkChangeReceiver> networkChangeReceiverMembersInjector;
  public final Provider<Bus> busProvider;
  public final Provider<NetworkUtils> networkUtilsProvider;

  public NetworkChangeReceiver_Factory(
      MembersInjector<NetworkChangeReceiver> networkChangeReceiverMembersInjector,
      Provider<Bus> busProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.networkChangeReceiverMembersInjector = networkChangeReceiverMembersInjector;
    this.busProvider = busProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public NetworkChangeReceiver get() {
    // Construction must come first so the injector has an instance to fill, and injectMembers
    // hands that same instance back, so callers get the receiver after both steps.
    return MembersInjectors.injectMembers(
        networkChangeReceiverMembersInjector,
        new NetworkChangeReceiver(busProvider.get(), networkUtilsProvider.get()));
  }

  /**
   * The providers are only stored here; none of them is called until get() runs.
   */
  public static Factory<NetworkChangeReceiver> create(
      MembersInjector<NetworkChangeReceiver> networkChangeReceiverMembersInjector,
      Provider<Bus> busProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new NetworkChangeReceiver_Factory(
        networkChangeReceiverMembersInjector, busProvider, networkUtilsProvider);
  }
}
