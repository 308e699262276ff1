/*
 * Binds TodayFragment's list, arrow images, arrow containers and divider to its layout, and sends
 * taps on both containers to the fragment's onViewClicked, which changes the date. The container
 * views are kept in two fields so unbind can take their listeners off after nulling the fragment's
 * fields. The fragment's onCreateView creates this object through ButterKnife.bind, and its
 * onDestroyView calls unbind.
 */
package com.pelrifen.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pelrifen.R;

public class TodayFragment_ViewBinding implements Unbinder {
    public TodayFragment target;

    /**
     * Previous and next containers, held only so unbind can remove their click listeners.
     */
    public View view2131296784;
    public View view2131296775;

    @UiThread
    public TodayFragment_ViewBinding(final TodayFragment target, View source) {
        this.target = target;

        target.rvAppointment = Utils.findRequiredViewAsType(source, R.id.rv_appointment, "field 'rvAppointment'", XRecyclerView.class);
        target.imgPrevious = Utils.findRequiredViewAsType(source, R.id.img_previous, "field 'imgPrevious'", AppCompatImageView.class);
        target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", AppCompatImageView.class);
        // Looked up as a plain View for the listener, then cast to LinearLayout for the field; a
        // missing view or wrong type throws IllegalStateException at bind time.
        View view 		= Utils.findRequiredView(source, R.id.ll_previous, "field 'llPrevious' and method 'onViewClicked'");
        target.llPrevious = Utils.castView(view, R.id.ll_previous, "field 'llPrevious'", LinearLayout.class);
        view2131296784 = view;
        // Debouncing means a rapid double tap changes the date once and sends one request, not
        // two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view 			= Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onViewClicked'");
        target.llNext 	= Utils.castView(view, R.id.ll_next, "field 'llNext'", LinearLayout.class);
        view2131296775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TodayFragment target = this.target;
        // A second unbind throws here, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAppointment 	= null;
        target.imgPrevious 		= null;
        target.imgNext 			= null;
        target.llPrevious 		= null;
        target.llNext 			= null;
        target.viewLine 		= null;

        // Without removing the listeners, the views would keep the fragment reachable through the
        // anonymous listener classes.
        view2131296784.setOnClickListener(null);
        view2131296784 = null;
        view2131296775.setOnClickListener(null);
        view2131296775 = null;
    }
}
