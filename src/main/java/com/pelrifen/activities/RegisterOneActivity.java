/*
 * First registration step: the user types a code and the server returns the registration details
 * for it. The Next button checks that the code is not empty, then
 * callGetRegistrationDetailForCodeApi sends it. A normal response is passed as JSON to
 * RegisterTwoActivity and this screen closes, while an error-coded response shows its message and
 * clears the field. onCreate also fixes the height of a spacer view once its first layout pass has
 * measured it.
 */
package com.pelrifen.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.register.GetRegisterDetailForCodeRequest;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.register.GetRegisterForCodeResponse;
import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class RegisterOneActivity extends BaseMyAppActivity {

  //region Variables
  @BindView(R.id.edt_code)
  public CustomEditText edtCode;
  @BindView(R.id.view_temp)
  public View viewTemp;
  @BindView(R.id.btn_next)
  public CustomTextView btnNext;
  @BindView(R.id.tv_back)
  public CustomTextView tvBack;
  /**
   * Guards the single resend after a ProtocolException; onNext clears it, so each successful call
   * allows one retry again.
   */
  private boolean protocolRetried;

  //endregion

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register_one);
    ButterKnife.bind(this);

    // On API 21 and above, the shared-element transition entering this screen animates bounds
    // changes over 2000 ms.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
      getWindow().setSharedElementEnterTransition(new ChangeBounds().setDuration(2000));

    // Runs on the first layout pass. It reads the spacer's measured height, unregisters itself so
    // it runs only once, then sets that height as fixed LinearLayout params, so later layouts keep
    // the first measured height.
    viewTemp.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        int measuredHeight = viewTemp.getMeasuredHeight();

        try {
          // Below API 16 the older removal method is used, because removeOnGlobalLayoutListener is
          // not available there; a failure to remove is only logged.
          if (Build.VERSION.SDK_INT < 16) {
            viewTemp.getViewTreeObserver().removeGlobalOnLayoutListener(this);
          } else {
            viewTemp.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }

        viewTemp.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, measuredHeight));
      }
    });
  }

  //region onClick
  @OnClick({R.id.tv_back, R.id.btn_next})
  public void onClick(View view) {
    // Hides the keyboard for both buttons before acting.
    hideKeyBoard(view);
    int id = view.getId();
    switch (id) {
      case R.id.btn_next:
        checkValidationAndCallApi();
        break;
      case R.id.tv_back:
        finish();
        break;
    }
  }
  //endregion

  //region callGetRegistrationDetailForCodeApi
  private void callGetRegistrationDetailForCodeApi(String code) {
    // The loader stays on screen until onCompleted or onError hides it.
    showLoader();
    GetRegisterDetailForCodeRequest getRegisterDetailForCodeRequest = new GetRegisterDetailForCodeRequest();
    getRegisterDetailForCodeRequest.setCode(code);
    Subscription subscription =
            mApiManager.getRegisterDetailForCodeApi(getRegisterDetailForCodeRequest)
                    .subscribe(new Observer<GetRegisterForCodeResponse>() {
                      @Override
                      public void onCompleted() {
                        hideLoader();
                      }

                      @Override
                      public void onError(Throwable error) {
                        hideLoader();
                        // A non-2XX reply's body is read as ErrorResponse. If the body is absent
                        // or unreadable, the generic api_failure text is shown instead.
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
                          // On a ProtocolException the request is resent once with the same code.
                          protocolRetried = true;
                          callGetRegistrationDetailForCodeApi(code);
                        } else {
                          // Other errors, and a ProtocolException after the one retry, go to
                          // handleApiError.
                          handleApiError(error);
                        }
                      }

                      @Override
                      public void onNext(GetRegisterForCodeResponse getRegisterForCodeResponse) {
                        protocolRetried = false;
                        // The whole response is logged through Timber at error level.
                        Timber.e("response" + getRegisterForCodeResponse.toString());
                        // When the response code equals ERROR_FROM_RESPONSE, the server's message
                        // is shown and the code field is emptied for a new entry.
                        if (getRegisterForCodeResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                          showError(getRegisterForCodeResponse.getMessage());
                          edtCode.setText("");
                        } else {
                          // On success the data object is serialized with Gson and sent as a
                          // string under activeUserDetail. finish then removes this step from the
                          // back stack.
                          Intent intent = new Intent(RegisterOneActivity.this, RegisterTwoActivity.class);
                          intent.putExtra("activeUserDetail", mGson.toJson(getRegisterForCodeResponse.getData()));
                          startActivity(intent);
                          finish();
                        }
                      }

                    });
    // Kept in the base activity's mCompositeSubscription together with other calls.
    mCompositeSubscription.add(subscription);
  }
  //endregion

  //region checkValidationAndCallApi
  private void checkValidationAndCallApi() {
    // An empty code only focuses the field and shows an error, and no request is sent. The text is
    // not trimmed, so a code made of spaces is sent as typed.
    String code = edtCode.getText().toString();
    if (TextUtils.isEmpty(code)) {
      edtCode.requestFocus();
      showError(getString(R.string.error_register_please_enter_code));
    } else {
      callGetRegistrationDetailForCodeApi(code);
    }

  }
  //endregion

  //region onBackPressed
  @Override
  public void onBackPressed() {
    // Back closes this step, the same as the back text view does.
    finish();
  }
  //endregion
}
