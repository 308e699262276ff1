/*
 * Fetches one group's details from the server for an id passed in the launching intent, fills the
 * screen from them, and lets the user join the group, email chosen members, open sub-groups and
 * open the listed articles, blogs and activities. onCreate binds views, sets up the toolbar, then
 * init reads the stored user and the id and calls callApiGroupDetails. Its onNext hands the data
 * to setupValuesFromResponse, which keeps the GroupDetails in a field and shows or hides each
 * section. Later clicks depend on that state: joining reads the kept group's id, and the members
 * dialog works on membersList filled from the response. A successful join shows a confirmation,
 * then sets RESULT_OK and finishes after two seconds.
 */
package com.pelrifen.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.dailydigest.GroupDetailsRequest;
import com.library.api.request.base.dailydigest.JoinGroupRequest;
import com.library.api.response.base.mygroups.DetailsResponse;
import com.library.api.response.base.mygroups.GroupDetails;
import com.library.api.response.base.mygroups.GroupDetailsResponse;
import com.library.api.response.base.mygroups.Members;
import com.library.api.response.base.mygroups.SubGroup;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.GetUserLogoutResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.Util.Utils;
import com.pelrifen.adapter.GroupsDetailsAdapter;
import com.pelrifen.adapter.MembersAdapter;
import com.pelrifen.adapter.SubGroupsAdapter;
import com.nex3z.flowlayout.FlowLayout;
import com.pchmn.materialchips.one.ChipView;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class GroupsDetaillActivity extends BaseMyAppActivity implements GroupsDetailsAdapter.OnGroupDetailsClickListner {

    /**
     * Stays null until setupValuesFromResponse stores the server data. The join click reads its
     * id, and any exception while building that request is caught and printed.
     */
    public GroupDetails groupDetailsResponse;

    /**
     * Built in init from the intent extra and the stored user. The single protocol-error retry
     * passes this same object again unchanged.
     */
    public GroupDetailsRequest groupDetailsRequest;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;

    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;

    @BindView(R.id.ll_group_options)
    public LinearLayout llGroupOptions;

    @BindView(R.id.iv_group_detail)
    public AppCompatImageView ivGroupDetail;

    @BindView(R.id.tv_title)
    public CustomTextView tvTitle;

    @BindView(R.id.tv_short_description)
    public CustomTextView tvShortDescription;

    @BindView(R.id.tv_long_description)
    public CustomTextView tvLongDescription;

    @BindView(R.id.tv_video)
    public CustomTextView tvVideo;

    @BindView(R.id.flow_layout_video)
    public FlowLayout flowLayoutVideo;

    @BindView(R.id.ll_video)
    public LinearLayout llVideo;

    @BindView(R.id.flow_layout_docs)
    public FlowLayout flowLayoutDocs;

    @BindView(R.id.iv_attachment)
    public AppCompatImageView ivAttachment;

    @BindView(R.id.tv_auther_lable)
    public CustomTextView tvAutherLable;

    @BindView(R.id.tv_author)
    public CustomTextView tvAuthor;

    @BindView(R.id.ll_author)
    public LinearLayout llAuthor;

    @BindView(R.id.tv_date_lable)
    public CustomTextView tvDateLable;

    @BindView(R.id.tv_date)
    public CustomTextView tvDate;

    @BindView(R.id.ll_date)
    public LinearLayout llDate;

    @BindView(R.id.ll_document)
    public LinearLayout llDocument;

    @BindView(R.id.tv_fees_lable)
    public CustomTextView tvFeesLable;

    @BindView(R.id.tv_fees)
    public CustomTextView tvFees;

    @BindView(R.id.ll_fees)
    public LinearLayout llFees;

    @BindView(R.id.tv_source)
    public CustomTextView tvSource;

    @BindView(R.id.flow_layout_source)
    public FlowLayout flowLayoutSource;

    @BindView(R.id.ll_source)
    public LinearLayout llSource;

    @BindView(R.id.ll_group)
    public LinearLayout llGroup;

    @BindView(R.id.tv_group_created_by)
    public CustomTextView tvGroupCreatedBy;

    @BindView(R.id.ll_members)
    public LinearLayout llMembers;

    @BindView(R.id.tv_members)
    public CustomTextView tvMembers;

    @BindView(R.id.ll_join_group)
    public LinearLayout llJoinGroup;

    @BindView(R.id.ll_parent_join_members)
    public LinearLayout llParentJoinMembers;

    @BindView(R.id.ll_articles)
    public LinearLayout llArticles;

    @BindView(R.id.ll_blogs)
    public LinearLayout llBlogs;

    @BindView(R.id.ll_activities)
    public LinearLayout llActivities;

    @BindView(R.id.rv_articles)
    public RecyclerView rvArticles;

    @BindView(R.id.rv_blogs)
    public RecyclerView rvBlogs;

    @BindView(R.id.rv_activities)
    public RecyclerView rvActivities;

    /**
     * Starts empty in init and is replaced by the response's member list only for a joined group
     * with a non-null list. Selection state lives in each Members object, so the dialog, the
     * checkbox and the send action all see the same flags.
     */
    public List<Members> membersList;

    /**
     * Cleared and rebuilt on every send-email click from the members whose selected flag is set.
     */
    public List<Members> selectedMembersList;

    @BindView(R.id.ll_sub_group)
    public LinearLayout llSubGroup;

    @BindView(R.id.rv_sub_groups)
    public RecyclerView rvSubGroups;

    /**
     * Loaded from preferences under "key_user_data" in init and supplies the registration id sent
     * with the details and join requests.
     */
    public UserDetails userDetails;

    /**
     * Allows exactly one retry after a ProtocolException. It is set before retrying and cleared on
     * any successful onNext, so a later failure on a new call can retry once again.
     */
    private boolean protocolRetried;

    /**
     * Shows the loader, subscribes to the details call and adds the subscription to
     * mCompositeSubscription. The loader is hidden in onCompleted or onError, whichever ends the
     * stream.
     */
    private void callApiGroupDetails(GroupDetailsRequest groupDetailsRequest) {
        showLoader();
        Subscription subscription = mApiManager.getGroupDetails(groupDetailsRequest)
                .subscribe(new Observer<GroupDetailsResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        // Failures other than HTTP errors and a first protocol error go to
                        // handleApiError.
                        if (e instanceof HttpException) {
                            // For HTTP errors the server's error body is parsed as an
                            // ErrorResponse and its message is shown. A missing body, a read
                            // failure, a parse failure or a null parse result all fall back to the
                            // generic api_failure string.
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            if (body == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                            } else {
                                try {
                                    // body.string() reads the response stream, so the body can be
                                    // consumed only once; it is read exactly once here.
                                    ErrorResponse errorData = mGson.fromJson(body.string(), ErrorResponse.class);
                                    showError(errorData != null ? errorData.getError() : getString(R.string.api_failure));
                                } catch (IOException | JsonParseException e1) {
                                    e1.printStackTrace();
                                    showError(getString(R.string.api_failure));
                                }

                            }
                        } else if (e instanceof ProtocolException && !protocolRetried) {
                            // retry the same request once
                            protocolRetried = true;
                            // Re-enters this method with the same request, so the loader is shown
                            // again and a second subscription is added to the composite.
                            callApiGroupDetails(groupDetailsRequest);
                        } else {
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(GroupDetailsResponse groupDetailsResponse) {
                        // Clearing the flag on success re-arms the one retry for any later call.
                        protocolRetried = false;
                        Timber.e("response" + groupDetailsResponse.toString());
                        // The HTTP call can succeed yet carry an error code in its body. In that
                        // case the message is shown lower-cased and no section is filled.
                        if (groupDetailsResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(groupDetailsResponse.getMessage().toLowerCase());
                        } else {
                            GroupDetails response = groupDetailsResponse.getData();
                            setupValuesFromResponse(response);
                        }

                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Both lists are created before any request, so membersList is never null when the members row
     * is clicked. If the intent lacks "key_article_id", no request is sent and nothing is filled
     * in.
     */
    private void init() {
        membersList = new ArrayList<>();
        selectedMembersList = new ArrayList<>();
        userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("key_article_id")) {
                groupDetailsRequest = new GroupDetailsRequest();
                // getLongExtra returns the stored value only when it was put as a long; otherwise
                // it yields the default 0. The sub-group click below reuses this key for the id of
                // the next screen.
                groupDetailsRequest.setGroupId(intent.getLongExtra("key_article_id", 0));
                groupDetailsRequest.setRegistrationId(userDetails.getRegistrationId());
                callApiGroupDetails(groupDetailsRequest);
            }
        }
    }


    /**
     * Colours the toolbar, makes it the action bar and sets the back-arrow icon, whose click
     * onClick routes to onBackPressed. The title stays empty until a response supplies the group's
     * title.
     */
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        toolbarTvTitle.setText("");
    }


    /**
     * Fills every section from one GroupDetails and shows or hides each one by whether its data is
     * present. The video, author and source sections are hidden on every call regardless of the
     * data.
     */
    private void setupValuesFromResponse(GroupDetails groupDetailsResponse) {
        this.groupDetailsResponse = groupDetailsResponse;
        llGroupOptions.setVisibility(View.VISIBLE);
        tvTitle.setText(groupDetailsResponse.getTitle());
        tvShortDescription.setText(groupDetailsResponse.getShortDescription());
        toolbarTvTitle.setText(groupDetailsResponse.getTitle());
        Spanned result = null;
        // On API 24 and later the compact HTML mode is used; older releases fall back to the
        // single-argument fromHtml. Either way, the LinkMovementMethod set afterwards makes links
        // in the description tappable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(groupDetailsResponse.getDescription(), Html.FROM_HTML_MODE_COMPACT);
            Timber.e(result.toString());
            tvLongDescription.setText(result);
        } else {
            tvLongDescription.setText(Html.fromHtml(groupDetailsResponse.getDescription()));
        }
        tvLongDescription.setMovementMethod(LinkMovementMethod.getInstance());
        // An empty image URL hides the image. Otherwise Glide loads it, showing the user drawable
        // while loading and again if loading fails.
        if (!groupDetailsResponse.getImageUrl().isEmpty()) {

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.user);
            requestOptions.error(R.drawable.user);

            Glide.with(this).setDefaultRequestOptions(requestOptions)
                    .load(groupDetailsResponse.getImageUrl())
                    .into(ivGroupDetail);
            ivGroupDetail.setVisibility(View.VISIBLE);
        } else {
            ivGroupDetail.setVisibility(View.GONE);
        }

        llVideo.setVisibility(View.GONE);
        llAuthor.setVisibility(View.GONE);

        // A non-empty document URL adds one chip labelled with the document's link name. Tapping
        // it passes the URL as both the download address and the file name to downloadAttachment.
        if (!groupDetailsResponse.getDocumentUrl().isEmpty()) {
            ivAttachment.setVisibility(View.VISIBLE);
            flowLayoutDocs.setVisibility(View.VISIBLE);
            llDocument.setVisibility(View.VISIBLE);
            ChipView chipView = new ChipView(GroupsDetaillActivity.this);
            chipView.setLabel(groupDetailsResponse.getDocumentLinkname());
            chipView.setLabelColor(ContextCompat.getColor(this, R.color.colorTodoAttachment));
            chipView.setChipBackgroundColor(ContextCompat.getColor(this, R.color.colorTodoAttachmentBackground));
            chipView.setDeletable(false);
            chipView.setPadding(2, 2, 2, 2);
            chipView.setHasAvatarIcon(false);
            chipView.setTag(groupDetailsResponse.getDocumentUrl());
            chipView.setOnChipClicked(view -> {
                downloadAttachment(groupDetailsResponse.getDocumentUrl(), groupDetailsResponse.getDocumentUrl());
            });
            flowLayoutDocs.addView(chipView);
        } else {
            flowLayoutDocs.setVisibility(View.GONE);
            ivAttachment.setVisibility(View.GONE);
            llDocument.setVisibility(View.GONE);
        }
        llSource.setVisibility(View.GONE);

        // Sub-groups take precedence: when any exist, their list is shown and both the join and
        // members rows are hidden, whatever the joined state. Each row opens a new instance of
        // this activity for that sub-group's id.
        if (groupDetailsResponse.getSubGroup() != null && !groupDetailsResponse.getSubGroup().isEmpty()) {
            llSubGroup.setVisibility(View.VISIBLE);
            rvSubGroups.setLayoutManager(new LinearLayoutManager(this));
            rvSubGroups.setAdapter(new SubGroupsAdapter(this, groupDetailsResponse.getSubGroup(), new SubGroupsAdapter.OnSubGroupDetailsClickListner() {
                @Override
                public void onSubGroupDetailsClick(SubGroup subGroup) {
                    startActivity(new Intent(GroupsDetaillActivity.this, GroupsDetaillActivity.class).putExtra("key_article_id", subGroup.getId()));
                }
            }));
            llJoinGroup.setVisibility(View.GONE);
            llMembers.setVisibility(View.GONE);
        } else {
            // With no sub-groups, a joined group shows its member count and replaces membersList,
            // and a group not yet joined shows the join row. A pending request then hides the join
            // row again. For example, isJoined false and isRequested true hides both rows.
            if (groupDetailsResponse.isJoined()) {
                llJoinGroup.setVisibility(View.GONE);
                if (groupDetailsResponse.getMembers() != null) {
                    llMembers.setVisibility(View.VISIBLE);
                    tvMembers.setText(String.valueOf(groupDetailsResponse.getMembers().size()));
                    membersList = groupDetailsResponse.getMembers();
                }
            } else {
                llJoinGroup.setVisibility(View.VISIBLE);
                llMembers.setVisibility(View.GONE);
            }
            if (groupDetailsResponse.isRequested()) {
                llJoinGroup.setVisibility(View.GONE);
            }
        }

        if (groupDetailsResponse.getGroupLeader() != null) {
            tvGroupCreatedBy.setText(groupDetailsResponse.getGroupLeader());
        }
        // Each of the three lists gets a GroupsDetailsAdapter with a label and this activity as
        // its click listener. onGroupDetailsClick routes by the item's own getType(), checking the
        // same three strings.
        if (groupDetailsResponse.getArticles() != null && (!groupDetailsResponse.getArticles().isEmpty())) {
            llArticles.setVisibility(View.VISIBLE);
            rvArticles.setLayoutManager(new LinearLayoutManager(this));
            rvArticles.setAdapter(new GroupsDetailsAdapter(this, groupDetailsResponse.getArticles(), "Article", this));
        } else {
            llArticles.setVisibility(View.GONE);
        }

        if (groupDetailsResponse.getBlogs() != null && (!groupDetailsResponse.getBlogs().isEmpty())) {
            llBlogs.setVisibility(View.VISIBLE);
            rvBlogs.setLayoutManager(new LinearLayoutManager(this));
            rvBlogs.setAdapter(new GroupsDetailsAdapter(this, groupDetailsResponse.getBlogs(), "Blog", this));
        } else {
            llBlogs.setVisibility(View.GONE);
        }

        if (groupDetailsResponse.getActivities() != null && (!groupDetailsResponse.getActivities().isEmpty())) {
            llActivities.setVisibility(View.VISIBLE);
            rvActivities.setLayoutManager(new LinearLayoutManager(this));
            rvActivities.setAdapter(new GroupsDetailsAdapter(this, groupDetailsResponse.getActivities(), "Activities", this));
        } else {
            llActivities.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife routes clicks on the members row, the join row and the toolbar back arrow here.
     */
    @OnClick({R.id.ll_members, R.id.ll_join_group, R.id.toolbar_ivNavigation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_ivNavigation:
                onBackPressed();
                break;
            case R.id.ll_members:
                // The dialog opens only when membersList has entries, which needs a joined
                // response with a non-null member list.
                if (!membersList.isEmpty()) {
                    showMembersDialog();
                }
                break;
            case R.id.ll_join_group:
                try {
                    // Builds the join request from the displayed group's id. When no user is
                    // cached, the else branch reloads userDetails from preferences before the
                    // call.
                    JoinGroupRequest joinGroupRequest = new JoinGroupRequest();
                    joinGroupRequest.setGroupId(groupDetailsResponse.getId());
                    if (userDetails != null) {
                        joinGroupRequest.setRegistrationId(userDetails.getRegistrationId());
                    } else {
                        userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);
                        groupDetailsRequest.setRegistrationId(userDetails.getRegistrationId());
                    }
                    callApiJoinGroup(joinGroupRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }


    /**
     * Builds a dialog with a transparent background, the member list, an all-members checkbox and
     * a send-email action. The adapter is given membersList itself, so flags it toggles are the
     * ones the checkbox and send handlers read.
     */
    private void showMembersDialog() {
        final Dialog dialog = new Dialog(GroupsDetaillActivity.this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.view_members_popup);
        TextView actionSendEmail = dialog.findViewById(R.id.action_send_email);
        CheckBox chbAllMembers = dialog.findViewById(R.id.chk_all_members);
        RecyclerView rvMembersList = dialog.findViewById(R.id.rv_members);
        rvMembersList.setLayoutManager(new LinearLayoutManager(this));

        MembersAdapter membersAdapter = new MembersAdapter(membersList, new MembersAdapter.OnMembersListClickListener() {
            @Override
            public void onMembersListClick(Members member, int position) {
                // Every row click recomputes the checkbox from the full list.
                isAllMembersSelected();
            }

            // keeps the "all members" checkbox in sync with the individual selections
            private void isAllMembersSelected() {
                boolean isAllMembersSelected;

                List<Members> members = membersList;
                isAllMembersSelected = true;

                // Stops at the first unselected member. For example, three members with the second
                // unselected leaves the checkbox unchecked, while an empty list would leave it
                // checked.
                for (Members members1 : members) {
                    boolean isSelected = members1.isSelected();
                    if (!isSelected) {
                        isAllMembersSelected = false;
                        break;
                    }
                }

                if (isAllMembersSelected) {
                    chbAllMembers.setChecked(true);

                } else {
                    chbAllMembers.setChecked(false);
                }
            }
        });
        rvMembersList.setAdapter(membersAdapter);
        dialog.setCancelable(true);
        dialog.show();
        // Uses a click listener rather than a change listener, so the setChecked calls made while
        // syncing do not trigger a mass selection. A click sets every member to the checkbox's new
        // state and redraws all rows.
        chbAllMembers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAllMembers(chbAllMembers.isChecked());
            }

            private void selectAllMembers(boolean selectAll) {
                for (Members members : membersList) {
                    members.setSelected(selectAll);
                }
                membersAdapter.notifyDataSetChanged();
            }
        });
        actionSendEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no member is selected, nothing happens and the dialog stays open. The cast
                // holds because selectedMembersList is created as an ArrayList in init.
                selectedMembersList.clear();
                for (Members members : membersList) {
                    if (members.isSelected()) {
                        selectedMembersList.add(members);
                    }
                }
                if (!selectedMembersList.isEmpty()) {
                    Intent intent = new Intent(GroupsDetaillActivity.this, ComposeMessageActivity.class);
                    intent.putParcelableArrayListExtra("group_details_members_list", (ArrayList<? extends Parcelable>) selectedMembersList);
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Same loader and error handling as the details call, but a ProtocolException here gets no
     * retry.
     */
    private void callApiJoinGroup(JoinGroupRequest joinGroupRequest) {
        showLoader();
        Subscription subscription = mApiManager.joinGroup(joinGroupRequest)
                .subscribe(new Observer<GetUserLogoutResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            if (body == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                            } else {
                                try {
                                    ErrorResponse errorData = mGson.fromJson(body.string(), ErrorResponse.class);
                                    showError(errorData != null ? errorData.getError() : getString(R.string.api_failure));
                                } catch (IOException | JsonParseException e1) {
                                    e1.printStackTrace();
                                    showError(getString(R.string.api_failure));
                                }

                            }
                        } else {
                            // As in the details request, non-HTTP failures here go to
                            // handleApiError.
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(GetUserLogoutResponse getUserLogoutResponse) {
                        // An error code in the body shows the server message as-is, unlike the
                        // details call, which lower-cases it.
                        if (getUserLogoutResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(getUserLogoutResponse.getMessage());
                        } else {
                            // On success, a dialog that can't be cancelled shows the server's
                            // message with the app name and icon.
                            AlertDialog.Builder builder = new AlertDialog.Builder(GroupsDetaillActivity.this);
                            builder.setMessage(getUserLogoutResponse.getMessage())
                                    .setCancelable(false)
                                    .setTitle(getString(R.string.app_name))
                                    .setIcon(R.mipmap.ic_launcher);
                            final AlertDialog alert = builder.create();
                            alert.show();
                            // The dialog's views exist only after show(), so the lookups and text
                            // styling come after it.
                            TextView messageText = alert.findViewById(android.R.id.message);
                            messageText.setTextSize(20);
                            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(16);
                            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(GroupsDetaillActivity.this, R.color.colorBlack));
                            // close the confirmation and return to the caller after a short delay
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    alert.dismiss();
                                    Intent intent = new Intent();
                                    // RESULT_OK with an empty intent tells a caller that started
                                    // this screen for a result that the join succeeded; no data is
                                    // attached.
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }
                            }, 2000);
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Only finishes the activity. The toolbar back arrow also comes through here.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind so the bound views exist. initToolbar
        // clears the title before init sends the request whose response writes it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        ButterKnife.bind(this);
        initToolbar();
        init();
    }

    /**
     * On API 23 and later without write-storage permission, this call asks for permission and
     * downloads nothing. Utils.downloadFile runs only when permission is already held or on older
     * releases.
     */
    public void downloadAttachment(String url, String fileName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission();
        } else {
            Utils.downloadFile(this, url, fileName);
        }
    }

    @Override
    public void onGroupDetailsClick(DetailsResponse detailsResponse) {
        Intent intent = null;
        if (detailsResponse.getType().equalsIgnoreCase("Activities")) {
            intent = new Intent(GroupsDetaillActivity.this, ActivityDetaillActivity.class);
        } else if (detailsResponse.getType().equalsIgnoreCase("Article")) {
            intent = new Intent(GroupsDetaillActivity.this, ArticleDetaillActivity.class);
        } else if (detailsResponse.getType().equalsIgnoreCase("Blog")) {
            intent = new Intent(GroupsDetaillActivity.this, ForumsDetaillActivity.class);
        } else {
            return;
        }

        startActivity(intent.putExtra("key_article_id", detailsResponse.getId()));
    }
}
