/*
 * Displays one note passed in the "user_notes" extra: its HTML body, its author, its date, and a
 * key icon when the note is private. onCreate binds the layout and then sets up the toolbar before
 * init reads the extra, because both steps use the bound views.
 */
package com.pelrifen.activities;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.api.response.base.contacts.UserNotesList;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.adapter.UserNotesListAdapter;

public class UserNotesDetailsActivity extends BaseMyAppActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.tv_title)
    public CustomTextView tvTitle;
    @BindView(R.id.tv_added_by)
    public CustomTextView tvAddedBy;
    @BindView(R.id.tv_date)
    public CustomTextView tvDate;
    @BindView(R.id.tv_status)
    public CustomTextView tvStatus;

    /**
     * Loaded from preferences under "key_user_data" each time init runs.
     */
    public UserDetails userDetails;
    public UserNotesList userNotesList;
    public UserNotesListAdapter appointmentAdapter;
    public UserNotesListAdapter.UserNoteClickListner userNoteClickListner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_notes_details);
        ButterKnife.bind(this);
        initToolbar();
        init();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick(R.id.toolbar_ivNavigation)
    public void onClick(View view) {
        if (view.getId() == R.id.toolbar_ivNavigation) {
            finish();
        }
    }

    /**
     * If the "user_notes" extra is missing or holds null, every text view keeps its layout
     * default.
     */
    private void init() {
        userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);
        if (getIntent().hasExtra("user_notes")) {

            userNotesList = getIntent().getParcelableExtra("user_notes");

            if (userNotesList != null) {

                // Html.fromHtml with a flags argument exists only from API 24. Older devices use
                // the single-argument form, and newer ones use compact mode, which puts less space
                // between block elements.
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    tvTitle.setText(Html.fromHtml(userNotesList.getNote()));
                } else {
                    tvTitle.setText(Html.fromHtml(userNotesList.getNote(), Html.FROM_HTML_MODE_COMPACT));
                }

                tvAddedBy.setText(userNotesList.getCreatedBy());
                tvDate.setText(userNotesList.getNoteDate());
                // A private note shows a key icon at the start of tvStatus. Any other note hides
                // tvStatus with GONE, so it takes up no space.
                if (userNotesList.getIsPrivate()) {
                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vpn_key_blue_24dp, 0, 0, 0);
                    tvStatus.setVisibility(View.VISIBLE);
                } else {
                    tvStatus.setVisibility(View.GONE);
                }

            }

        }


    }

    /**
     * A plain primary-colour background is set, unlike the to-do screen, which uses an image.
     */
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        toolbarTvTitle.setText(R.string.title_notes_detail);
    }


}
