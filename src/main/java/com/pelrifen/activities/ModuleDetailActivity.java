/*
 * Shows one module's HTML description and lets the user agree to its terms, then takes them
 * through reading every consent document before moving on to notification preferences. The module
 * object and the program and project ids arrive in the launching Intent and are read once in init,
 * and the registration id comes from the stored user details. Tapping continue with the agree
 * button checked opens a dialog and fetches the consent list into consentLists, which backs the
 * dialog's RecyclerView. Tapping a consent records it as read on the server, flags it locally and
 * opens its URL. The dialog moves on only when isAllConsentsRead passes, and an OK result from the
 * next screen finishes this one with RESULT_OK.
 */
package com.pelrifen.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.module.ModuleConsentReadRequest;
import com.library.api.request.base.module.ModuleConsentRequest;
import com.library.api.response.base.BaseResponse;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.program.module.ModuleConsentList;
import com.library.api.response.base.program.module.ModuleConsentMain;
import com.library.api.response.base.program.module.ModuleConsentResponse;
import com.library.api.response.base.program.module.ModuleList;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.library.util.common.Consts;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.adapter.ModuleConsentListAdapter;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Action1;

import timber.log.Timber;

/**
 * Handles module details and conset screen
 */
public class ModuleDetailActivity extends BaseMyAppActivity {

    /**
     * Each BindView field is filled from the activity layout by ButterKnife.bind in onCreate, so
     * none of them may be used before that call.
     */
    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rd_disagree)
    public RadioButton rdDisagree;
    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;
    @BindView(R.id.ll_bottom_layout)
    public LinearLayout llBottomLayout;
    @BindView(R.id.tv_continue)
    public CustomTextView tvContinue;
    @BindView(R.id.tv_cancel)
    public CustomTextView tvCancel;
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.btn_terms_condition)
    public CustomTextView btnTermsCondition;
    @BindView(R.id.rd_agree)
    public RadioButton rdAgree;
    @BindView(R.id.ll_continue_section)
    public LinearLayout llContinueSection;

    /**
     * Module handed in by the caller; its name, HTML description, join date, id and terms text
     * feed the screen and both requests.
     */
    public ModuleList moduleListObj;
    /**
     * Read from the launching Intent, defaulting to 0 when an extra is absent; projectId goes into
     * read requests and programId into the list request.
     */
    public long projectId, programId;
    /**
     * Starts empty and is replaced by the list from each successful list response; the read check
     * and the read handler both work on whatever list this field holds at the time.
     */
    public List<ModuleConsentList> consentLists = new ArrayList<>();
    /**
     * Payload of the last successful list call, passed unchanged to the notification-preference
     * screen.
     */
    public ModuleConsentMain moduleConsentResponse;
    public ModuleConsentListAdapter moduleConsentListAdapter;
    /**
     * Assigned each time the consent dialog opens, because this list lives in the dialog layout
     * rather than the activity layout.
     */
    public RecyclerView rvConsent;
    public ModuleConsentListAdapter.onModuleConsentClick onModuleConsentClick;
    public UserDetails userDetails;
    /**
     * One flag per endpoint, allowing a single automatic repeat after a ProtocolException; each
     * flag is cleared when its own call completes.
     */
    private boolean consentListRetried, consentReadRetried;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_detail);
        // Binding has to come before initToolbar and init, since both of them touch bound views.
        ButterKnife.bind(this);
        initToolbar();
        init();
    }

    /**
     * Fills the screen from the launching Intent. The agree and continue section is shown only
     * when the module has no join date, so an already joined module shows just its description.
     */
    private void init() {
        userDetails = mPrefUtils.getObject("key_user_data",UserDetails.class);
        Intent intent = getIntent();
        if (intent != null) {
            moduleListObj = intent.getParcelableExtra("key_module_obj");
            llContinueSection.setVisibility(TextUtils.isEmpty(moduleListObj.getJoinedDate())? View.VISIBLE: View.GONE);
            projectId = intent.getLongExtra("key_program_project_id", 0);
            programId = intent.getLongExtra("key_program_id", 0);
            toolbarTvTitle.setText(moduleListObj.getModuleName());

            webView.getSettings().setJavaScriptEnabled(true);

            // The description is loaded as an HTML string rather than fetched from a URL, with an
            // empty base URL and history URL.
            webView.loadDataWithBaseURL("", moduleListObj.getModuleDesc(), "text/html", "UTF-8", "");

        }
    }

    /**
     * Installs the layout's toolbar as the action bar with the primary color and a back arrow, and
     * clears the title; init runs afterwards and sets the module name.
     */
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        toolbarTvTitle.setText("");
    }


    /**
     * Only the navigation icon is wired to this handler, so the id check matches that view.
     */
    @OnClick(R.id.toolbar_ivNavigation)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_ivNavigation) {
            onBackPressed();
        }

    }

    /**
     * Closes the screen without calling setResult, so the caller gets no OK result.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Continue requires the agree radio button to be checked, otherwise an error is shown and
     * nothing is fetched; cancel closes the screen and the terms button opens the terms dialog.
     */
    @OnClick({R.id.btn_terms_condition, R.id.tv_cancel, R.id.tv_continue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_terms_condition:
                showTermsAndConditionPopup();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_continue:
                if (rdAgree.isChecked()){
                    showConfirmationAndConsentDialog();
                }else {
                    showError(getString(R.string.text_please_agree));
                }
                break;
        }
    }

    /**
     * Returns false if any entry in consentLists is not flagged read, and true for an empty list.
     * The one-element array lets the callback write the result, and because Observable.from over a
     * list emits synchronously here, it is set before the return.
     */
    private boolean isAllConsentsRead() {
        final boolean[] isAllRead = {true};
        Observable.from(consentLists).subscribe(new Action1<ModuleConsentList>() {
            @Override
            public void call(ModuleConsentList moduleConsentList) {
                if (!moduleConsentList.isIsRead()) isAllRead[0] = false;
            }
        });
        Timber.e("isAllConsentsRead() "+isAllRead[0]);
        return isAllRead[0];
    }

    /**
     * Builds a new dialog and sends a new list request on every continue tap; the RecyclerView is
     * filled later, when the response reaches displayModuleConsentList. The dialog's continue
     * button checks isAllConsentsRead on each tap and, when it passes, starts the preference
     * screen for the result that onActivityResult handles.
     */
    private void showConfirmationAndConsentDialog() {

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmation_conset);
        // Kept in a field so the asynchronous list response can attach its adapter to this
        // dialog's list.
        rvConsent = dialog.findViewById(R.id.rv_consent);
        CustomTextView tvTitle = dialog.findViewById(R.id.tv_title);
        CustomTextView btnCancel = dialog.findViewById(R.id.tv_cancel);
        CustomTextView btnContinue = dialog.findViewById(R.id.tv_continue);

        tvTitle.setText(moduleListObj.getModuleName() + getString(R.string.you_need_to_read_following_document));
        btnCancel.setOnClickListener(view -> dialog.dismiss());
        btnContinue.setOnClickListener(view -> {
            if (isAllConsentsRead()) {
                Intent intent = new Intent(ModuleDetailActivity.this, PreferredNotificationTypeActivity.class);
                intent.putExtra("key_module_main_obj", moduleConsentResponse);
                intent.putExtra("key_module_id", moduleListObj.getModuleId());
                startActivityForResult(intent, Consts.RequestCodes.REQUEST_CODE_PREFERRED_NOTIFICATION);

            } else showError("Please read all consents");
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        // The list request is keyed on module id, program id and the user's registration id.
        ModuleConsentRequest moduleConsentRequest = new ModuleConsentRequest();
        moduleConsentRequest.setModuleId(moduleListObj.getModuleId());
        moduleConsentRequest.setProgramId(programId);
        moduleConsentRequest.setRegistrationId(userDetails.getRegistrationId());
        callModuleConsentListApi(moduleConsentRequest);
    }

    /**
     * Attaches a vertical layout and a new adapter over the given list. Each tap on a consent
     * builds a read request from that consent's type and id plus projectId and the registration
     * id, and passes the tapped item along so the response can flag it.
     */
    private void displayModuleConsentList(List<ModuleConsentList> consentLists) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvConsent.setLayoutManager(layoutManager);

        onModuleConsentClick = new ModuleConsentListAdapter.onModuleConsentClick() {
            @Override
            public void onConsentClick(ModuleConsentList moduleConsentList) {
                ModuleConsentReadRequest moduleConsentReadRequest = new ModuleConsentReadRequest();
                moduleConsentReadRequest.setConsentType(moduleConsentList.getType());
                moduleConsentReadRequest.setProjectId(projectId);
                moduleConsentReadRequest.setRegistrationId(userDetails.getRegistrationId());
                moduleConsentReadRequest.setResourceId(moduleConsentList.getId());
                callModuleConsentReadApi(moduleConsentReadRequest, moduleConsentList);
            }
        };
        moduleConsentListAdapter = new ModuleConsentListAdapter(this, consentLists, onModuleConsentClick);
        rvConsent.setAdapter(moduleConsentListAdapter);
    }

    /**
     * One call fetches the consents for this module, program and registration. The loader is
     * hidden in onCompleted or onError.
     */
    private void callModuleConsentListApi(ModuleConsentRequest moduleConsentRequest) {
        showLoader();
        Subscription subscription = mApiManager.getModuleConsentList(moduleConsentRequest)
                .subscribe(new Observer<ModuleConsentResponse>() {
                    @Override
                    public void onCompleted() {
                        // Clearing the flag lets a later call to this endpoint be repeated once
                        // more.
                        consentListRetried = false;
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        // For HTTP errors, the body is parsed as ErrorResponse and its text is
                        // shown; a missing body, a read or parse failure, or a null parse result
                        // falls back to the generic failure string.
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            if (errorBody == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }
                            try {
                                ErrorResponse errorResponse = mGson.fromJson(errorBody.string(), ErrorResponse.class);
                                showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                            } catch (IOException | JsonParseException e1) {
                                e1.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }

                        } else if (e instanceof ProtocolException && !consentListRetried) {
                            // The flag is set before repeating the same request, so a second
                            // ProtocolException skips this branch and goes to handleApiError.
                            consentListRetried = true;
                            callModuleConsentListApi(moduleConsentRequest);
                        } else {
                            handleApiError(e);
                        }

                    }

                    @Override
                    public void onNext(ModuleConsentResponse moduleConsentResponse) {
                        // A response can arrive through onNext and still carry the error code; its
                        // message is then shown in lower case and the list is left as it was.
                        if (moduleConsentResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(moduleConsentResponse.getMessage().toLowerCase());
                        } else {
                            // Keeps the whole payload for the next screen and replaces
                            // consentLists with the returned list, so the adapter, the read check
                            // and the read handler all share the same item objects.
                            ModuleDetailActivity.this.moduleConsentResponse = moduleConsentResponse.getData();
                            consentLists = moduleConsentResponse.getData().getModuleConsent();
                            displayModuleConsentList(consentLists);
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Only an OK result from the notification-preference screen is passed on: this screen returns
     * RESULT_OK to its own caller and closes, while any other result leaves it as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == Consts.RequestCodes.REQUEST_CODE_PREFERRED_NOTIFICATION && resultCode == Activity.RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }

    }

    /**
     * Reports one consent as read and, on success, flags it locally and opens its URL through a
     * view Intent. Loader and error handling follow callModuleConsentListApi, with a separate
     * single-retry flag.
     */
    private void callModuleConsentReadApi(ModuleConsentReadRequest moduleConsentReadRequest, ModuleConsentList moduleConsentList) {
        showLoader();
        Subscription subscription = mApiManager.getModuleConsentRead(moduleConsentReadRequest)
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        consentReadRetried = false;
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            if (errorBody == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }
                            try {
                                ErrorResponse errorResponse = mGson.fromJson(errorBody.string(), ErrorResponse.class);
                                showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                            } catch (IOException | JsonParseException e1) {
                                e1.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }

                        } else if (e instanceof ProtocolException && !consentReadRetried) {
                            consentReadRetried = true;
                            callModuleConsentReadApi(moduleConsentReadRequest, moduleConsentList);
                        } else {
                            handleApiError(e);
                        }

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(baseResponse.getMessage().toLowerCase());
                        } else {
                            // indexOf locates the tapped item in consentLists by equals, so the
                            // flag set here is the one isAllConsentsRead checks later.
                            consentLists.get(consentLists.indexOf(moduleConsentList)).setIsRead(true);
                            // The adapter is null until the first list response arrives, hence the
                            // check before refreshing it.
                            if (moduleConsentListAdapter != null)
                                moduleConsentListAdapter.notifyDataSetChanged();
                            // The URL opens only after the server confirms the read, so a failed
                            // call leaves the item unread and opens nothing.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(moduleConsentList.getUrl()));
                            startActivity(intent);
                        }


                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Shows the module's terms text in a dialog that closes from its close icon, a tap outside it,
     * or back.
     */
    private void showTermsAndConditionPopup() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_terms_condition);

        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        CustomTextView tvTermsAndConditon = dialog.findViewById(R.id.tv_terms_condtion_text);
        tvTermsAndConditon.setText(moduleListObj.getTermsConditions());
        ivClose.setOnClickListener(view -> dialog.dismiss());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

    }
}
