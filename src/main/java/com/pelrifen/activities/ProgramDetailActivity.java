/*
 * Shows one program: its name as the toolbar title, its image, and the list of its modules loaded
 * from the server. onCreate binds the views and sets up the toolbar, then init reads the program
 * passed in the intent and the stored user to build a request for callModuleListApi. A successful
 * response fills the RecyclerView through displayModuleList, which shows a no-data text instead
 * when the list is empty. Tapping a module opens ModuleDetailActivity for a result, and a
 * RESULT_OK from that screen is passed back to this screen's caller before this screen closes.
 */
package com.pelrifen.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.library.api.request.base.module.ModuleRequest;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.program.ProgramsList;
import com.library.api.response.base.program.module.ModuleList;
import com.library.api.response.base.program.module.ModuleListResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.library.util.common.Consts;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.adapter.ModuleListAdapter;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class ProgramDetailActivity extends BaseMyAppActivity {

  @BindView(R.id.toolbar_tvTitle)
  public CustomTextView toolbarTvTitle;
  @BindView(R.id.toolbar_ivNavigation)
  public ImageView toolbarIvNavigation;
  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.iv_program_detail)
  public AppCompatImageView ivProgramDetail;
  @BindView(R.id.rv_modules)
  public RecyclerView rvModules;
  /**
   * Program received in the intent under key_program_obj; it supplies the title, the image URL and
   * the program id.
   */
  public ProgramsList programsListObj;
  public ModuleListAdapter.onModuleListClick onModuleListClick;
  /**
   * Set once a ProtocolException has been retried. Any onNext clears it, so each successful
   * response allows one more retry.
   */
  private boolean protocolRetried;
  @BindView(R.id.tv_nodata)
  public CustomTextView tvNodata;
  @BindView(R.id.ll_title_parent)
  public LinearLayout llTitleParent;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_program_detail);
    // Binding must follow setContentView, because the ids are looked up in the content view.
    ButterKnife.bind(this);

    initToolbar();
    init();
  }


  //region initToolbar
  private void initToolbar() {
    // Registers the layout's toolbar as the action bar and gives it the primary color.
    Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
    setSupportActionBar(toolbar);
    toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
    // The title starts empty; init replaces it with the program name once the intent is read.
    toolbarTvTitle.setText("");
  }
  //endregion

  //region init
  private void init() {
    // Stored user record under key_user_data; its registration id goes into the module request.
    UserDetails userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);

    Intent intent = getIntent();
    // The program is read, its header shown and its modules requested only when an intent is
    // present; otherwise the title stays empty and no request is sent.
    if (intent != null) {
      programsListObj = intent.getParcelableExtra("key_program_obj");
      toolbarTvTitle.setText(programsListObj.getProgramName());
      // Glide shows the placeholder drawable until the program image has loaded into the header
      // view.
      RequestOptions requestOptions = new RequestOptions();
      requestOptions.placeholder(R.drawable.bookservice_placeholder);
      Glide.with(this).setDefaultRequestOptions(requestOptions).load(programsListObj.getProgramImg()).into(ivProgramDetail);
      // The request pairs the program id with the user's registration id, and callModuleListApi
      // sends it.
      ModuleRequest moduleRequest = new ModuleRequest();
      moduleRequest.setProgramId(programsListObj.getProgramId());
      moduleRequest.setRegistrationId(userDetails.getRegistrationId());
      callModuleListApi(moduleRequest);
    }
  }
  //endregion

  //region onBackPressed
  @Override
  public void onBackPressed() {
    finish();
  }
  //endregion

  @OnClick(R.id.toolbar_ivNavigation)
  public void onClick(View view) {
    // Only the navigation icon is routed here, and it acts like the back key.
    int id = view.getId();
    switch (id) {
      case R.id.toolbar_ivNavigation:
        onBackPressed();
        break;
    }
  }

  //region displayModuleList
  private void displayModuleList(List<ModuleList> moduleLists) {
    // A new vertical layout manager and a new adapter are set on every successful load, replacing
    // any earlier list.
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    rvModules.setLayoutManager(linearLayoutManager);

    // A tapped module is sent to ModuleDetailActivity together with the module itself;
    // key_program_id and key_program_project_id both carry the module's project id. The request
    // code lets onActivityResult recognise the reply.
    onModuleListClick = new ModuleListAdapter.onModuleListClick() {
      @Override
      public void onModuleClick(ModuleList moduleList) {
        startActivityForResult(new Intent(ProgramDetailActivity.this, ModuleDetailActivity.class)
                .putExtra("key_module_obj", moduleList)
                .putExtra("key_program_id", moduleList.getProjectId())
                .putExtra("key_program_project_id", moduleList.getProjectId()), Consts.RequestCodes.REQUEST_CODE_MODULE_DETAILS);
      }
    };

    rvModules.setAdapter(new ModuleListAdapter(this, moduleLists, onModuleListClick));

    // Visibility is chosen from the same list the adapter received.
    showNoDataText(moduleLists);

  }
  //endregion

  //region onActivityResult
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a RESULT_OK reply to the module-detail request counts. This screen then reports
    // RESULT_OK itself and closes, so the result passes up through each screen that opened the
    // next.
    if (requestCode == Consts.RequestCodes.REQUEST_CODE_MODULE_DETAILS && resultCode == RESULT_OK) {
      setResult(RESULT_OK);
      finish();
    }
  }

  //endregion

  //region callModuleListApi
  private void callModuleListApi(ModuleRequest module) {
    // onCompleted or onError hides this loader.
    showLoader();
    // The subscription is added to mCompositeSubscription from the base activity, so its lifetime
    // follows that container.
    Subscription subscription = mApiManager.getModuleList(module)
            .subscribe(new Observer<ModuleListResponse>() {
              @Override
              public void onCompleted() {
                hideLoader();
              }

              @Override
              public void onError(Throwable error) {
                hideLoader();
                // An HTTP error body is parsed with Gson as ErrorResponse and its error text is
                // shown. A missing, unreadable or unparsable body falls back to the api_failure
                // string.
                if (error instanceof HttpException) {
                  //We had non-2XX http error
                  ResponseBody errorBody = ((HttpException) error).response().errorBody();
                  if (errorBody == null) {
                    Timber.e("Error body is null");
                    showError(getString(R.string.api_failure));
                    return;
                  }

                  try {
                    ErrorResponse instructorError = mGson.fromJson(errorBody.string(), ErrorResponse.class);
                    showError(instructorError != null ? instructorError.getError() : getString(R.string.api_failure));
                  } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                    showError(getString(R.string.api_failure));
                  }
                } else if (error instanceof ProtocolException && !protocolRetried) {
                  // On a first ProtocolException the same request is sent once again, with a new
                  // subscription.
                  protocolRetried = true;
                  callModuleListApi(module);
                } else {
                  // Any other failure, including a ProtocolException after the one retry, goes to
                  // the base activity's handleApiError.
                  handleApiError(error);
                }
              }

              @Override
              public void onNext(ModuleListResponse moduleListResponse) {
                // A response arrived, so the one-time ProtocolException retry becomes available
                // again.
                protocolRetried = false;
                // The server can reply normally but mark a failure in its code field. In that case
                // its message is shown in lower case and the list is left as it was.
                if (moduleListResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                  showError(moduleListResponse.getMessage().toLowerCase());
                } else {
                  displayModuleList(moduleListResponse.getData());
                }

              }
            });
    mCompositeSubscription.add(subscription);
  }
  //endregion

  //region showNoDataText
  private void showNoDataText(List<ModuleList> moduleLists) {
    // A null or empty list hides the RecyclerView and shows tvNodata; a list with one or more
    // modules does the reverse.
    if (moduleLists != null && moduleLists.size() > 0) {
      rvModules.setVisibility(View.VISIBLE);
      tvNodata.setVisibility(View.GONE);
    } else {
      rvModules.setVisibility(View.GONE);
      tvNodata.setVisibility(View.VISIBLE);
    }
  }
  //endregion
}
