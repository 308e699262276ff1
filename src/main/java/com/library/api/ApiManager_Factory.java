/*
 * Builds ApiManager objects for Dagger: create wraps a Provider of API in this factory, and each
 * get call builds a new ApiManager from what that provider returns.
 */
package com.library.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiManager_Factory implements Factory<ApiManager> {
  public final Provider<API> apiProvider;

  public ApiManager_Factory(Provider<API> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ApiManager get() {
    // Nothing is cached, so every get call constructs a separate ApiManager.
    return new ApiManager(apiProvider.get());
  }

  public static Factory<ApiManager> create(Provider<API> apiProvider) {
    return new ApiManager_Factory(apiProvider);
  }

  public static ApiManager newApiManager(API api) {
    return new ApiManager(api);
  }
}
