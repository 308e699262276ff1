/*
 * Connects CustomAddSleepActivity's annotated fields and its click handler to the views under a
 * given root, and undoes that link. For each id, findRequiredView raises an error if the view is
 * missing, and castView checks its type. Each of the ten clickable views gets a
 * DebouncingOnClickListener that forwards to target.onViewClicked, so they all share one handler.
 * The view fields keep those clickable views so unbind can detach their listeners. Unbind works
 * once; a second call throws.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class CustomAddSleepActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public CustomAddSleepActivity target;

    /**
     * Each of these fields holds one clickable view, kept only so unbind can remove its listener.
     */
    public View view7f090375;
    public View view7f0903db;
    public View view7f090119;
    public View view7f0902ad;
    public View view7f0902a4;
    public View view7f0902ab;
    public View view7f0902a6;
    public View view7f0902a7;
    public View view7f090210;
    public View view7f090207;

    @UiThread
    public CustomAddSleepActivity_ViewBinding(CustomAddSleepActivity target) {
        // Uses the activity window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomAddSleepActivity_ViewBinding(final CustomAddSleepActivity target, View source) {
        this.target = target;

        View view;
        // Views needed only as fields are found and cast in one step and get no listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
        // The description text names the field and method in the error raised when the id is not
        // found in the root.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", CustomTextView.class);
        view7f090375 = view;
        // Rapid repeat clicks are debounced before being forwarded to the activity's single click
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", CustomTextView.class);
        view7f0903db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ed_date, "field 'edDate' and method 'onViewClicked'");
        target.edDate = Utils.castView(view, R.id.ed_date, "field 'edDate'", CustomEditText.class);
        view7f090119 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_terrible, "field 'rbTerrible' and method 'onViewClicked'");
        target.rbTerrible = Utils.castView(view, R.id.rb_terrible, "field 'rbTerrible'", RadioButton.class);
        view7f0902ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_bad, "field 'rbBad' and method 'onViewClicked'");
        target.rbBad = Utils.castView(view, R.id.rb_bad, "field 'rbBad'", RadioButton.class);
        view7f0902a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_okay, "field 'rbOkay' and method 'onViewClicked'");
        target.rbOkay = Utils.castView(view, R.id.rb_okay, "field 'rbOkay'", RadioButton.class);
        view7f0902ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_good, "field 'rbGood' and method 'onViewClicked'");
        target.rbGood = Utils.castView(view, R.id.rb_good, "field 'rbGood'", RadioButton.class);
        view7f0902a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_great, "field 'rbGreat' and method 'onViewClicked'");
        target.rbGreat = Utils.castView(view, R.id.rb_great, "field 'rbGreat'", RadioButton.class);
        view7f0902a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The radio group is only assigned to a field; its buttons get their own listeners above.
        target.radioGroupRate = Utils.findRequiredViewAsType(source, R.id.radio_group_rate, "field 'radioGroupRate'", RadioGroup.class);
        // The previous and next controls have no field on the activity, only a click listener.
        view = Utils.findRequiredView(source, R.id.ll_previous, "method 'onViewClicked'");
        view7f090210 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_next, "method 'onViewClicked'");
        view7f090207 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local first so the field can be cleared before the views are
        // released.
        CustomAddSleepActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the activity from holding on to its views after unbind.
        target.tvTitle = null;
        target.tvCancel = null;
        target.tvSave = null;
        target.edDate = null;
        target.rbTerrible = null;
        target.rbBad = null;
        target.rbOkay = null;
        target.rbGood = null;
        target.rbGreat = null;
        target.radioGroupRate = null;

        // Each listener is removed before its reference is dropped, so no click can reach the
        // activity afterwards.
        view7f090375.setOnClickListener(null);
        view7f090375 = null;
        view7f0903db.setOnClickListener(null);
        view7f0903db = null;
        view7f090119.setOnClickListener(null);
        view7f090119 = null;
        view7f0902ad.setOnClickListener(null);
        view7f0902ad = null;
        view7f0902a4.setOnClickListener(null);
        view7f0902a4 = null;
        view7f0902ab.setOnClickListener(null);
        view7f0902ab = null;
        view7f0902a6.setOnClickListener(null);
        view7f0902a6 = null;
        view7f0902a7.setOnClickListener(null);
        view7f0902a7 = null;
        view7f090210.setOnClickListener(null);
        view7f090210 = null;
        view7f090207.setOnClickListener(null);
        view7f090207 = null;
    }
}
