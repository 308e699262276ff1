package com.library.ui.base;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.library.General;
import com.library.di.component.DaggerViewComponent;
import com.library.di.module.ViewModule;
import com.library.util.common.Consts;
import com.squareup.otto.Bus;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of every fragment: injected from its own ViewComponent and keeps the API subscriptions
 * until destroyed. The loader, error and alert are shown by the host BaseActivity.
 */
public class BaseFragment extends Fragment {
    @Inject public CompositeSubscription mCompositeSubscription;
    @Inject public Bus mBus;

    // Starts one margin back, so the very first click is always accepted.
    private long mLastClickTime = -Consts.Delays.MIN_TIME_BETWEEN_CLICKS;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        DaggerViewComponent.builder()
                .viewModule(new ViewModule())
                .appComponent(General.getInstance().getAppComponent())
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mBus.register(this);
    }

    @Override
    public void onPause() {
        mBus.unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mCompositeSubscription.clear();
        super.onDestroy();
    }

    @Nullable
    private BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public void showLoader() {
        if (getBaseActivity() != null) getBaseActivity().showLoader();
    }

    public void hideLoader() {
        if (getBaseActivity() != null) getBaseActivity().hideLoader();
    }

    public void showError(String message) {
        if (getBaseActivity() != null) getBaseActivity().showError(message);
    }

    public void showAlert(String message) {
        if (getBaseActivity() != null) getBaseActivity().showAlert(message);
    }

    /**
     * True when called again within Consts.Delays.MIN_TIME_BETWEEN_CLICKS of the last accepted
     * click; an accepted click restarts the margin.
     */
    public boolean isClickDisabled() {
        final long now = SystemClock.elapsedRealtime();
        if (now - mLastClickTime < Consts.Delays.MIN_TIME_BETWEEN_CLICKS) return true;
        mLastClickTime = now;
        return false;
    }
}
