package com.pelrifen.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class ToDosFragment_ViewBinding implements Unbinder {
    public ToDosFragment target;

    /**
     * Holds the previous container so unbind can remove the click listener set on it.
     */
    public View view2131296784;
    /**
     * Holds the next container, kept for the same reason.
     */
    public View view2131296775;

    @UiThread
    public ToDosFragment_ViewBinding(final ToDosFragment target, View source) {
        this.target = target;

        target.imgPrevious = Utils.findRequiredViewAsType(source, R.id.img_previous, "field 'imgPrevious'", AppCompatImageView.class);
        // The container is looked up once as a plain View to attach the listener, then cast for
        // the field; a missing id or a non-LinearLayout view throws IllegalStateException.
        View view = Utils.findRequiredView(source, R.id.ll_previous, "field 'llPrevious' and method 'onViewClicked'");
        target.llPrevious = Utils.castView(view, R.id.ll_previous, "field 'llPrevious'", LinearLayout.class);
        view2131296784 = view;
        // DebouncingOnClickListener drops taps that arrive before the previous tap has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onViewClicked'");
        target.llNext = Utils.castView(view, R.id.ll_next, "field 'llNext'", LinearLayout.class);
        view2131296775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.rvArticles = Utils.findRequiredViewAsType(source, R.id.rv_articles, "field 'rvArticles'", RecyclerView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", CustomTextView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", CustomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToDosFragment target = this.target;
        // Clearing target first makes a repeated unbind throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPrevious = null;
        target.llPrevious = null;
        target.imgNext = null;
        target.llNext = null;
        target.viewLine = null;
        target.rvArticles = null;
        target.tvDate = null;
        target.tvNodata = null;

        // Removing the listeners drops their reference to the fragment, which the anonymous
        // listener classes captured.
        view2131296784.setOnClickListener(null);
        view2131296784 = null;
        view2131296775.setOnClickListener(null);
        view2131296775 = null;
    }
}
