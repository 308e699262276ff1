/*
 * Provides per-view objects: a new CompositeSubscription and the system InputMethodManager looked
 * up from the given Context; both carry ViewScope, so a component of that scope keeps one of each.
 */
package com.library.di.module;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.library.di.scope.ViewScope;

import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

@dagger.Module
public class ViewModule {
    public ViewModule() {}

    @ViewScope @Provides
    public CompositeSubscription provideCompositeSubscription() {
        return new CompositeSubscription();
    }

    @ViewScope @Provides public InputMethodManager provideInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
