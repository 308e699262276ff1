/*
 * Dagger factory for PermissionUtils, which needs no dependencies: create() hands out one shared
 * INSTANCE, while get() and newPermissionUtils() build a new PermissionUtils on each call.
 */
package com.library.util.permission;

import dagger.internal.Factory;

public final class PermissionUtils_Factory implements Factory<PermissionUtils> {
  public static final PermissionUtils_Factory INSTANCE = new PermissionUtils_Factory();

  public static Factory<PermissionUtils> create() {
    return INSTANCE;
  }

  public static PermissionUtils newPermissionUtils() {
    return new PermissionUtils();
  }

  @Override
  public PermissionUtils get() {
    return new PermissionUtils();
  }
}
