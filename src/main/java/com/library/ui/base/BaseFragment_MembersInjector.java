/*
 * Dagger members injector for BaseFragment. It keeps one provider per field and asks each provider
 * again on every injection call.
 */
package com.library.ui.base;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

/**
 * Sets the two @Inject fields of BaseFragment from the providers on every injectMembers call.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  public final Provider<CompositeSubscription> mCompositeSubscriptionProvider;

  public final Provider<Bus> mBusProvider;

  public BaseFragment_MembersInjector(
      Provider<CompositeSubscription> mCompositeSubscriptionProvider, Provider<Bus> mBusProvider) {
    this.mCompositeSubscriptionProvider = mCompositeSubscriptionProvider;
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<CompositeSubscription> mCompositeSubscriptionProvider, Provider<Bus> mBusProvider) {
    return new BaseFragment_MembersInjector(mCompositeSubscriptionProvider, mBusProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // A null instance fails at once with a message, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get() from the provider, so whether fragments share one subscription
    // or bus depends on how the provider is bound.
    instance.mCompositeSubscription = mCompositeSubscriptionProvider.get();
    instance.mBus = mBusProvider.get();
  }
}
