/*
 * Connects TodaySNotificationsAdapter.ViewHolder to a row. The constructor finds the title, time
 * and description text views and the card by id, checks their types and stores them in the holder,
 * and unbind sets them back to null. A missing or wrongly typed view makes the lookup fail and
 * name the field. unbind can run only once; calling it again throws because target was cleared.
 */
package com.pelrifen.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class TodaySNotificationsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; it is null once unbind has run.
     */
    public TodaySNotificationsAdapter.ViewHolder target;

    @UiThread
    public TodaySNotificationsAdapter$ViewHolder_ViewBinding(TodaySNotificationsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CustomTextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", CustomTextView.class);
        target.cvTodaySNotifications = Utils.findRequiredViewAsType(source, R.id.cv_today_s_notifications, "field 'cvTodaySNotifications'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TodaySNotificationsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTime = null;
        target.tvDescription = null;
        target.cvTodaySNotifications = null;
    }
}
