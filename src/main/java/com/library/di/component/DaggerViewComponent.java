/*
 * Builds the view-level object graph that fills the fields of BaseActivity and BaseFragment.
 * Builder collects a ViewModule, made on demand, and a required AppComponent, and the constructor
 * wires the providers in initialize. CompositeSubscription, NetworkChangeReceiver and
 * InputMethodManager are wrapped in DoubleCheck, so each exists once per component instance, while
 * Bus, NetworkUtils and Context are fetched from the AppComponent on every get. Each inject method
 * passes its target to the matching members injector: a fragment receives the subscription and
 * bus, and an activity also receives the receiver and input method manager.
 */
package com.library.di.component;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.library.di.module.ViewModule;
import com.library.di.module.ViewModule_ProvideCompositeSubscriptionFactory;
import com.library.di.module.ViewModule_ProvideInputMethodManagerFactory;
import com.library.ui.base.BaseActivity;
import com.library.ui.base.BaseActivity_MembersInjector;
import com.library.ui.base.BaseFragment;
import com.library.ui.base.BaseFragment_MembersInjector;
import com.library.util.network.NetworkChangeReceiver;
import com.library.util.network.NetworkChangeReceiver_Factory;
import com.library.util.network.NetworkUtils;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerViewComponent implements ViewComponent {

    // Every provider field is assigned only in initialize, so all of them are null until the
    // constructor returns.
    public Provider<CompositeSubscription> provideCompositeSubscriptionProvider;
    public Provider<Bus> provideBusProvider;
    public Provider<NetworkUtils> provideNetworkUtilsProvider;
    public Provider<NetworkChangeReceiver> networkChangeReceiverProvider;
    public Provider<Context> provideContextProvider;
    public Provider<InputMethodManager> provideInputMethodManagerProvider;
    public MembersInjector<BaseActivity> baseActivityMembersInjector;
    public MembersInjector<BaseFragment> baseFragmentMembersInjector;

    private DaggerViewComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // DoubleCheck caches the first value, so every activity and fragment injected through this
        // component shares one CompositeSubscription.
        this.provideCompositeSubscriptionProvider =
                DoubleCheck.provider(
                        ViewModule_ProvideCompositeSubscriptionFactory.create(builder.viewModule));
        // Not cached here: each get calls appComponent.provideBus, so any single-instance
        // guarantee has to come from the AppComponent.
        this.provideBusProvider = new com_library_di_component_AppComponent_provideBus(builder.appComponent);
        this.provideNetworkUtilsProvider =
                new com_library_di_component_AppComponent_provideNetworkUtils(builder.appComponent);
        // Must run after the bus and network-utils providers are assigned, because the factory
        // keeps the references passed here and would otherwise hold nulls; noOp means no
        // field-injection step runs on the created receiver.
        this.networkChangeReceiverProvider =
                DoubleCheck.provider(
                        NetworkChangeReceiver_Factory.create(
                                MembersInjectors.noOp(),
                                provideBusProvider,
                                provideNetworkUtilsProvider));
        this.provideContextProvider = new com_library_di_component_AppComponent_provideContext(builder.appComponent);
        // The context provider is assigned first for the same reason; the manager is then looked
        // up once and cached.
        this.provideInputMethodManagerProvider =
                DoubleCheck.provider(
                        ViewModule_ProvideInputMethodManagerFactory.create(
                                builder.viewModule, provideContextProvider));
        // Both injectors come last because they read provider fields that must already be
        // non-null; the activity injector takes four providers and the fragment injector only two.
        this.baseActivityMembersInjector =
                BaseActivity_MembersInjector.create(
                        provideCompositeSubscriptionProvider,
                        provideBusProvider,
                        networkChangeReceiverProvider,
                        provideInputMethodManagerProvider);
        this.baseFragmentMembersInjector =
                BaseFragment_MembersInjector.create(
                        provideCompositeSubscriptionProvider, provideBusProvider);
    }

    @Override
    public void inject(BaseActivity baseActivity) {
        baseActivityMembersInjector.injectMembers(baseActivity);
    }

    @Override
    public void inject(BaseFragment baseFragment) {
        baseFragmentMembersInjector.injectMembers(baseFragment);
    }

    public static final class Builder {
        public ViewModule viewModule;
        public AppComponent appComponent;

        private Builder() {}

        /**
         * A missing ViewModule is replaced with a default instance, but a missing AppComponent
         * fails with IllegalStateException, since Bus, NetworkUtils and Context can come only from
         * it.
         */
        public ViewComponent build() {
            if (viewModule == null) {
                this.viewModule = new ViewModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerViewComponent(this);
        }

        public Builder viewModule(ViewModule viewModule) {
            // checkNotNull rejects null when the setter is called, so a null passed here never
            // reaches build.
            this.viewModule = Preconditions.checkNotNull(viewModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    // Adapts the AppComponent bus method to a Provider; get throws a NullPointerException with the
    // given message if the component returns null.
    public static class com_library_di_component_AppComponent_provideBus implements Provider<Bus> {
        public final AppComponent appComponent;

        public com_library_di_component_AppComponent_provideBus(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Bus get() {
            return Preconditions.checkNotNull(
                    appComponent.provideBus(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Same adapter shape for NetworkUtils, with the same null check on every get.
    public static class com_library_di_component_AppComponent_provideNetworkUtils implements Provider<NetworkUtils> {
        public final AppComponent appComponent;

        public com_library_di_component_AppComponent_provideNetworkUtils(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NetworkUtils get() {
            return Preconditions.checkNotNull(
                    appComponent.provideNetworkUtils(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    // Same adapter shape for Context; the input method manager factory depends on it.
    public static class com_library_di_component_AppComponent_provideContext implements Provider<Context> {
        public final AppComponent appComponent;

        public com_library_di_component_AppComponent_provideContext(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(
                    appComponent.provideContext(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
