/*
 * Declares a Dagger module with no bindings; AppComponent still lists it among its modules.
 */
package com.library.di.module;

@dagger.Module
public class StorageModule {
}
