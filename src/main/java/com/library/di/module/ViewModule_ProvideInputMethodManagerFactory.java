/*
 * Exposes ViewModule.provideInputMethodManager as a Factory that takes a Context from
 * contextProvider and returns the looked-up manager. A null result fails the null check with the
 * message shown. The static proxy takes a Context directly and skips that check.
 */
package com.library.di.module;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ViewModule_ProvideInputMethodManagerFactory
    implements Factory<InputMethodManager> {
  public final ViewModule module;

  public final Provider<Context> contextProvider;

  public ViewModule_ProvideInputMethodManagerFactory(
      ViewModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InputMethodManager get() {
    // If getSystemService returns null, the cast passes it through, so the failure surfaces here
    // as a NullPointerException rather than in the module.
    return Preconditions.checkNotNull(
        module.provideInputMethodManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InputMethodManager> create(
      ViewModule module, Provider<Context> contextProvider) {
    return new ViewModule_ProvideInputMethodManagerFactory(module, contextProvider);
  }

  /** Proxies {@link ViewModule#provideInputMethodManager(Context)}. */
  public static InputMethodManager proxyProvideInputMethodManager(
      ViewModule instance, Context context) {
    return instance.provideInputMethodManager(context);
  }
}
