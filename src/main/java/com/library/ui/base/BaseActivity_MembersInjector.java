/*
 * Performs field injection for BaseActivity: a component passes it one Provider per injected type,
 * and injectMembers takes a value from each and writes it into the matching public field. Whether
 * a field gets a shared or a new object depends only on what its Provider returns, since this
 * class keeps no instances of its own. A null activity is rejected before any field is touched.
 */
package com.library.ui.base;

import android.view.inputmethod.InputMethodManager;

import com.library.util.network.NetworkChangeReceiver;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

/**
 * Sets the four @Inject fields of BaseActivity from the providers on every injectMembers call.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Set once in the constructor and read on each injectMembers call; the same providers serve
   * every activity this injector handles.
   */
  public final Provider<CompositeSubscription> mCompositeSubscriptionProvider;

  public final Provider<Bus> mBusProvider;

  public final Provider<NetworkChangeReceiver> mNetworkChangeReceiverProvider;

  public final Provider<InputMethodManager> mInputMethodManagerProvider;

  public BaseActivity_MembersInjector(
      Provider<CompositeSubscription> mCompositeSubscriptionProvider,
      Provider<Bus> mBusProvider,
      Provider<NetworkChangeReceiver> mNetworkChangeReceiverProvider,
      Provider<InputMethodManager> mInputMethodManagerProvider) {
    this.mCompositeSubscriptionProvider = mCompositeSubscriptionProvider;
    this.mBusProvider = mBusProvider;
    this.mNetworkChangeReceiverProvider = mNetworkChangeReceiverProvider;
    this.mInputMethodManagerProvider = mInputMethodManagerProvider;
  }

  /**
   * Same effect as the constructor, but returns the MembersInjector interface type.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<CompositeSubscription> mCompositeSubscriptionProvider,
      Provider<Bus> mBusProvider,
      Provider<NetworkChangeReceiver> mNetworkChangeReceiverProvider,
      Provider<InputMethodManager> mInputMethodManagerProvider) {
    return new BaseActivity_MembersInjector(
        mCompositeSubscriptionProvider,
        mBusProvider,
        mNetworkChangeReceiverProvider,
        mInputMethodManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Checked first so a null instance fails with a clear message instead of partway through the
    // assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get runs at injection time, so a provider that builds a new object per call gives each
    // activity its own, for example a separate CompositeSubscription that this activity alone
    // clears in onDestroy.
    instance.mCompositeSubscription = mCompositeSubscriptionProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mNetworkChangeReceiver = mNetworkChangeReceiverProvider.get();
    instance.mInputMethodManager = mInputMethodManagerProvider.get();
  }
}
