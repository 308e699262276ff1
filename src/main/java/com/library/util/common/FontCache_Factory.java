/*
 * Supplies FontCache objects through Dagger's Factory interface: the stored Context provider is
 * asked for a Context, which goes into the FontCache constructor.
 */
package com.library.util.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FontCache_Factory implements Factory<FontCache> {
  public final Provider<Context> contextProvider;

  public FontCache_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FontCache get() {
    // Each call builds a new FontCache, so its typeface map starts empty every time.
    return new FontCache(contextProvider.get());
  }

  public static Factory<FontCache> create(Provider<Context> contextProvider) {
    return new FontCache_Factory(contextProvider);
  }

  /** Proxies {@link FontCache#FontCache} */
  public static FontCache newFontCache(Context context) {
    return new FontCache(context);
  }
}
