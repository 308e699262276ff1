/*
 * Connects ResourceDetailActivity's annotated fields and click handler to its views. The
 * constructor finds each required view in source, casts it into the target's field and, for the
 * seven clickable ids, sets a DebouncingOnClickListener that forwards to target.onClick. The
 * clickable views are also kept in this class's view fields so unbind can remove their listeners
 * later. unbind clears the target's view fields and those listeners, and only one call is allowed;
 * a second call throws.
 */
package com.pelrifen.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class ResourceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  public ResourceDetailActivity target;

  public View view7f090355;

  public View view7f0900a1;

  public View view7f0900a2;

  public View view7f0901a3;

  public View view7f0901a7;

  public View view7f0901a2;

  public View view7f0901b6;

  @UiThread
  public ResourceDetailActivity_ViewBinding(ResourceDetailActivity target) {
    // Binds against the activity's window decor view, so every id is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourceDetailActivity_ViewBinding(final ResourceDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has the wrong type.
    target.toolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_tvTitle, "field 'toolbarTvTitle'", CustomTextView.class);
    // Views that both fill a field and take clicks are found once, cast for the field, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation' and method 'onClick'");
    target.toolbarIvNavigation = Utils.castView(view, R.id.toolbar_ivNavigation, "field 'toolbarIvNavigation'", ImageView.class);
    view7f090355 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced, then forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", CustomTextView.class);
    target.tvLongDesc = Utils.findRequiredViewAsType(source, R.id.tv_long_desc, "field 'tvLongDesc'", CustomTextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", CustomTextView.class);
    target.youtubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youtubePlayerView'", YouTubePlayerView.class);
    target.ivResources = Utils.findRequiredViewAsType(source, R.id.iv_resources, "field 'ivResources'", AppCompatImageView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    view = Utils.findRequiredView(source, R.id.btn_book_my_seat, "field 'btnBookMySeat' and method 'onClick'");
    target.btnBookMySeat = Utils.castView(view, R.id.btn_book_my_seat, "field 'btnBookMySeat'", AppCompatButton.class);
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_ppt, "field 'btnDownloadPpt' and method 'onClick'");
    target.btnDownloadPpt = Utils.castView(view, R.id.btn_download_ppt, "field 'btnDownloadPpt'", AppCompatButton.class);
    view7f0900a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSeatBooked = Utils.findRequiredViewAsType(source, R.id.tv_seat_booked, "field 'tvSeatBooked'", AppCompatTextView.class);
    // The share icons have no field in the activity, so only the kept view and its listener are
    // set.
    view = Utils.findRequiredView(source, R.id.iv_facebook, "method 'onClick'");
    view7f0901a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_linkedIn, "method 'onClick'");
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_email, "method 'onClick'");
    view7f0901a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_whatsapp, "method 'onClick'");
    view7f0901b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise run on fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    target.toolbarTvTitle = null;
    target.toolbarIvNavigation = null;
    target.toolbar = null;
    target.tvDesc = null;
    target.tvLongDesc = null;
    target.tvCount = null;
    target.youtubePlayerView = null;
    target.ivResources = null;
    target.pdfView = null;
    target.btnBookMySeat = null;
    target.btnDownloadPpt = null;
    target.tvSeatBooked = null;

    // Removing each listener drops the views' references to target, so the views no longer hold
    // the activity through those listeners.
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
  }
}
