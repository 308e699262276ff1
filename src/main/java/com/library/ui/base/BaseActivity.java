/*
 * Ties each activity to the dependency graph and to its own lifecycle. A fresh ViewComponent,
 * layered on the application's AppComponent, fills the four injected fields in onCreate. The
 * activity listens on the Bus and for connectivity broadcasts only between onResume and onPause,
 * and on destroy it removes the loader and drops pending API work. The loader, error and alert
 * helpers call into Android UI, so they are meant for the main thread.
 */
package com.library.ui.base;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.library.General;
import com.library.di.component.DaggerViewComponent;
import com.library.di.module.ViewModule;
import com.library.util.common.Consts;
import com.library.util.network.NetworkChangeReceiver;
import com.squareup.otto.Bus;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of every activity: injected from its own ViewComponent, keeps the API subscriptions until
 * destroyed, and offers the loader, error/alert display, click debounce, keyboard hiding and
 * fragment replacement.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Dagger's field injection needs these fields non-private; they stay null until onCreate has
     * injected them.
     */
    @Inject public CompositeSubscription mCompositeSubscription;
    @Inject public Bus mBus;
    @Inject public NetworkChangeReceiver mNetworkChangeReceiver;
    @Inject public InputMethodManager mInputMethodManager;

    /**
     * Created lazily by showLoader and reused for the life of the activity.
     */
    private ProgressDialog mLoader;
    // Starts one margin back, so the very first click is always accepted.
    private long mLastClickTime = -Consts.Delays.MIN_TIME_BETWEEN_CLICKS;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        DaggerViewComponent.builder()
                .viewModule(new ViewModule())
                .appComponent(General.getInstance().getAppComponent())
                .build()
                .inject(this);
        // Injection runs before super.onCreate, so fragments restored during super.onCreate can
        // already use the activity's Bus and helpers.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android's unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so these registrations must stay paired one for one with the calls in
        // onPause.
        mBus.register(this);
        registerReceiver(mNetworkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        unregisterReceiver(mNetworkChangeReceiver);
        mBus.unregister(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a showing dialog from outliving its activity's window.
        hideLoader();
        // clear unsubscribes every pending call so its callbacks no longer reach a destroyed
        // activity; unlike unsubscribe, it leaves the container open for later adds.
        mCompositeSubscription.clear();
        super.onDestroy();
    }

    public void showLoader() {
        // The dialog is built once and reused; because it is not cancelable, the back button
        // cannot close it, so each showLoader needs a matching hideLoader.
        if (mLoader == null) {
            mLoader = new ProgressDialog(this);
            mLoader.setCancelable(false);
        }
        // isShowing stops repeated calls from stacking dialogs, and isFinishing skips showing on
        // an activity that is going away, where attaching a window can fail.
        if (!mLoader.isShowing() && !isFinishing()) mLoader.show();
    }

    public void hideLoader() {
        // Does nothing if the loader was never created or is already hidden, so any error path may
        // call it.
        if (mLoader != null && mLoader.isShowing()) mLoader.dismiss();
    }

    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showAlert(String message) {
        // Skips the dialog on a finishing activity, whose window may no longer accept it.
        if (isFinishing()) return;
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * True when called again within Consts.Delays.MIN_TIME_BETWEEN_CLICKS of the last accepted
     * click; an accepted click restarts the margin.
     */
    public boolean isClickDisabled() {
        // elapsedRealtime counts milliseconds since boot and does not jump when the wall clock is
        // changed. If the margin were 500 ms: a click accepted at 10000 sets the mark; a call at
        // 10300 gives 300, below 500, and returns true without moving the mark; a call at 10600
        // gives 600, passes, and becomes the new mark.
        final long now = SystemClock.elapsedRealtime();
        if (now - mLastClickTime < Consts.Delays.MIN_TIME_BETWEEN_CLICKS) return true;
        mLastClickTime = now;
        return false;
    }

    public void hideKeyBoard(View view) {
        // Only the view's window token is used, so any view in the window works; a null view is
        // ignored.
        if (view != null) mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void replaceFragment(Fragment fragment, int containerId, boolean addToBackStack) {
        // The fragment's simple class name serves as both tag and back-stack name, so
        // findFragmentByTag with that name finds it, and two fragments of one class end up with
        // the same tag.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack) transaction.addToBackStack(fragment.getClass().getSimpleName());
        // commitAllowingStateLoss does not throw after onSaveInstanceState, but a change made then
        // can be lost if the activity is recreated from saved state.
        transaction.commitAllowingStateLoss();
    }
}
