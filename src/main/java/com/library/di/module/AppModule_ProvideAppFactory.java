/*
 * Wraps AppModule.provideApp as a Factory: get calls the module each time and throws if it returns
 * null, create builds a factory for a module, and proxyProvideApp calls the method directly
 * without the null check.
 */
package com.library.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppModule_ProvideAppFactory implements Factory<Application> {
  public final AppModule module;

  public AppModule_ProvideAppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return Preconditions.checkNotNull(
        module.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(AppModule module) {
    return new AppModule_ProvideAppFactory(module);
  }

  /** Proxies {@link AppModule#provideApp()}. */
  public static Application proxyProvideApp(AppModule instance) {
    return instance.provideApp();
  }
}
