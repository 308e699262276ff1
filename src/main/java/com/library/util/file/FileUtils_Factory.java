/*
 * Supplies FileUtils objects through Dagger's Factory interface, passing a Context taken from the
 * stored provider into the FileUtils constructor.
 */
package com.library.util.file;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileUtils_Factory implements Factory<FileUtils> {
  public final Provider<Context> contextProvider;

  public FileUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileUtils get() {
    // The provider is queried on every call, and a new FileUtils is built each time.
    return new FileUtils(contextProvider.get());
  }

  public static Factory<FileUtils> create(Provider<Context> contextProvider) {
    return new FileUtils_Factory(contextProvider);
  }

  /** Proxies {@link FileUtils#FileUtils} */
  public static FileUtils newFileUtils(Context context) {
    return new FileUtils(context);
  }
}
