/*
 * Supplies ViewModule's CompositeSubscription to per-screen graphs. get calls the module on every
 * call and throws NullPointerException on null. BaseActivity and BaseFragment each build a new
 * ViewModule and ViewComponent in onCreate, so no two screens share a component, and each one
 * clears the subscription it received in onDestroy.
 */
package com.library.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subscriptions.CompositeSubscription;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ViewModule_ProvideCompositeSubscriptionFactory implements Factory<CompositeSubscription> {
  public final ViewModule module;

  public ViewModule_ProvideCompositeSubscriptionFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public CompositeSubscription get() {
    return Preconditions.checkNotNull(
        module.provideCompositeSubscription(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeSubscription> create(ViewModule module) {
    return new ViewModule_ProvideCompositeSubscriptionFactory(module);
  }

  /** Proxies {@link ViewModule#provideCompositeSubscription()}. */
  public static CompositeSubscription proxyProvideCompositeSubscription(ViewModule instance) {
    return instance.provideCompositeSubscription();
  }
}
