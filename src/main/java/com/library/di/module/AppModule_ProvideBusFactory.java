/*
 * Supplies the Bus from AppModule.provideBus to the Dagger graph. get calls the module on every
 * call and throws a NullPointerException if it returns null; create wraps a module, and
 * proxyProvideBus calls the module method directly without that null check.
 */
package com.library.di.module;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppModule_ProvideBusFactory implements Factory<Bus> {
  public final AppModule module;

  public AppModule_ProvideBusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    return Preconditions.checkNotNull(
        module.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Bus> create(AppModule module) {
    return new AppModule_ProvideBusFactory(module);
  }

  /** Proxies {@link AppModule#provideBus()}. */
  public static Bus proxyProvideBus(AppModule instance) {
    return instance.provideBus();
  }
}
