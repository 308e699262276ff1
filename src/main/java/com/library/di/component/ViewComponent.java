/*
 * Builds a per-screen graph under ViewScope from ViewModule plus the types AppComponent exposes;
 * BaseActivity and BaseFragment each build their own instance in onCreate.
 */
package com.library.di.component;

import com.library.di.module.ViewModule;
import com.library.di.scope.ViewScope;
import com.library.ui.base.BaseActivity;
import com.library.ui.base.BaseFragment;

import dagger.Component;

@ViewScope
@Component(dependencies = AppComponent.class, modules = ViewModule.class)
public interface ViewComponent {
    void inject(BaseActivity baseActivity);

    void inject(BaseFragment baseFragment);
}
