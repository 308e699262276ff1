/*
 * Collects card, amount, currency and notes for a one-time or monthly donation and submits them
 * through mApiManager. Once the layout is bound, init sets up a live total: edits to ed_amount and
 * changes to either radio button push a value into totalAmount, and its observer writes that value
 * to tvTotalAmount. When the activity is created, the currency list is fetched into currencyList,
 * which a click on ed_Currency shows as a picker. Tapping tv_donate validates the fields, builds a
 * DonateMoneyRequest and posts it. Both network calls share the same error path and resend once
 * after a ProtocolException.
 */
package com.pelrifen.fragment;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.donatemoney.DonateMoneyRequest;
import com.library.api.response.base.BaseArrayResponse;
import com.library.api.response.base.BaseResponse;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomRadioButton;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.activities.NavigationActivity;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class DonationFragment extends BaseMyAppFragment {

    @BindView(R.id.rbOneTime)
    public CustomRadioButton rbOneTime;
    @BindView(R.id.rbMonthly)
    public CustomRadioButton rbMonthly;
    @BindView(R.id.ed_cardNumber)
    public CustomEditText ed_cardNumber;
    @BindView(R.id.ed_expiryMonth)
    public CustomEditText ed_expiryMonth;
    @BindView(R.id.ed_expiryYear)
    public CustomEditText ed_expiryYear;
    @BindView(R.id.ed_cvv)
    public CustomEditText ed_cvv;
    @BindView(R.id.ed_amount)
    public CustomEditText ed_amount;
    @BindView(R.id.ed_Currency)
    public CustomEditText ed_Currency;
    @BindView(R.id.ed_donationNotes)
    public CustomEditText ed_donationNotes;
    @BindView(R.id.tvTotalAmount)
    public CustomTextView tvTotalAmount;

    /**
     * -1 means no currency has been picked from the dialog. isValid rejects the form until a pick
     * sets this, so text typed straight into ed_Currency does not count.
     */
    public int selectedCurrencyIndex = -1;
    /**
     * Filled by getCurrencyApi's onNext and read by the currency dialog. It stays empty, and the
     * dialog shows no items, until that call returns data.
     */
    public List<String> currencyList;
    /**
     * Holds only the displayed total. The request sends the raw ed_amount text, so a monthly
     * donation submits the per-month figure, not this yearly value.
     */
    public MutableLiveData<Integer> totalAmount = new MutableLiveData<>();
    /**
     * Each flag allows one automatic resend per call after a ProtocolException and is cleared on
     * the next successful response of that call.
     */
    private boolean currencyRetried;
    private boolean donationRetried;


    /**
     * Must run after ButterKnife has bound the views in onCreateView, since the listeners and
     * observer use the bound fields. currencyList is created here before getCurrencyApi, started
     * later in onActivityCreated, can add to it.
     */
    private void init() {
        initComponents();
        initListeners();
        addObservers();
    }

    private void addObservers() {
        // Observing with the view lifecycle owner means tvTotalAmount is written only while the
        // view exists. For example, a total of 600 shows as Total: 600.
        totalAmount.observe(getViewLifecycleOwner(), total -> {
            tvTotalAmount.setText(String.format("Total: %d", total));
        });
    }

    private void initComponents() {
        currencyList = new ArrayList<>();
    }

    private void initListeners() {
        ed_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Recomputes from the new text on every keystroke. With amount 50, a one-time
                // choice gives 50 and monthly gives 600. When the field is empty, or neither radio
                // button is checked, the total is 0.
                String amount = charSequence.toString();
                int total = 0;
                if (!amount.isEmpty()) {
                    if (rbOneTime.isChecked()) {
                        total = Integer.parseInt(amount);
                    } else if (rbMonthly.isChecked()) {
                        // monthly donations are shown as a yearly total
                        total = 12 * Integer.parseInt(amount);
                    }
                }
                totalAmount.setValue(total);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Only the button that became checked recomputes, so the other button's unchecked event
        // does not overwrite the total. This mirrors onTextChanged, so switching plan updates the
        // total without retyping.
        rbOneTime.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                String amount = ed_amount.getText().toString();
                if (amount.isEmpty()) {
                    totalAmount.setValue(0);
                } else {
                    totalAmount.setValue(Integer.parseInt(amount));
                }
            }
        });

        rbMonthly.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                String amount = ed_amount.getText().toString();
                if (amount.isEmpty()) {
                    totalAmount.setValue(0);
                } else {
                    totalAmount.setValue(12 * Integer.parseInt(amount));
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views were bound in onCreateView before this runs, so init can attach listeners and
        // use getViewLifecycleOwner.
        init();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Assumes the host is a NavigationActivity with a support action bar. The currency fetch
        // starts here, after onViewCreated has created currencyList.
        super.onActivityCreated(savedInstanceState);
        ((NavigationActivity) getActivity())
                .getSupportActionBar()
                .setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorPrimary)));

        getCurrencyApi();
    }

    private void getCurrencyApi() {
        // The loader is hidden in onCompleted or onError, whichever ends the stream.
        showLoader();
        Subscription subscription = mApiManager
                .getCurrency()
                .subscribe(new Observer<BaseArrayResponse<String>>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        if (e instanceof HttpException) {
                            // For an HTTP error status, the server body is parsed as
                            // ErrorResponse. A missing body, an unreadable body or a null parse
                            // result, as Gson gives for empty input, falls back to the api_failure
                            // text.
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            if (body == null) {
                                Timber.e("Error body is null");
                                // runOnUiThread makes sure the views are touched on the main
                                // thread, whichever thread calls the observer.
                                getActivity().runOnUiThread(() -> showError(getString(R.string.api_failure)));
                            } else {
                                try {
                                    String errorResponse = body.string();
                                    ErrorResponse errorModel = mGson.fromJson(errorResponse, ErrorResponse.class);
                                    getActivity().runOnUiThread(() -> showError(errorModel != null ? errorModel.getError() : getString(R.string.api_failure)));
                                } catch (IOException | JsonParseException e1) {
                                    e1.printStackTrace();
                                    getActivity().runOnUiThread(() -> showError(getString(R.string.api_failure)));
                                }
                            }
                        } else if (e instanceof ProtocolException && !currencyRetried) {
                            // A ProtocolException re-issues the same request once; a second one
                            // goes to handleApiError like other errors.
                            currencyRetried = true;
                            getCurrencyApi();
                        } else {
                            // Any other error, including a second ProtocolException, goes to the
                            // activity's shared handler.
                            getActivity().runOnUiThread(() -> ((NavigationActivity) getActivity()).handleApiError(e));
                        }
                    }

                    @Override
                    public void onNext(BaseArrayResponse<String> response) {
                        // A successful response re-arms the retry for a later ProtocolException.
                        currencyRetried = false;
                        Timber.e("response" + response.toString());
                        getActivity().runOnUiThread(() -> {
                            // A response with ERROR_FROM_RESPONSE is shown as an error with its
                            // message lowercased. Otherwise its data is appended to currencyList,
                            // and null data leaves the list unchanged.
                            if (response.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                                showError(response.getMessage().toLowerCase());
                            } else {
                                if (response.getData() != null) {
                                    currencyList.addAll(response.getData());
                                }
                            }
                        });
                    }
                });
        // Added to the base fragment's mCompositeSubscription together with the donation call's
        // subscription.
        mCompositeSubscription.add(subscription);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_donation, container, false);
        // Binding fills the @BindView fields and hooks up the onClick handler that init and the
        // click path rely on.
        ButterKnife.bind(this, view);

        return view;
    }


    /**
     * The generated binding routes both ids here. tv_donate submits the form and ed_Currency opens
     * the currency picker.
     */
    @OnClick({R.id.ed_Currency, R.id.tv_donate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_donate:

                if (isValid()) {
                    DonateMoneyRequest request = new DonateMoneyRequest();
                    // The registration id comes from the user details stored under key_user_data
                    // and is narrowed to int. Recurring is true only when the monthly button is
                    // checked.
                    request.setRegistrationId((int) mPrefUtils.getObject("key_user_data", UserDetails.class).getRegistrationId());
                    request.setRecurring(rbMonthly.isChecked());
                    request.setCardNumber(ed_cardNumber.getText().toString().trim());
                    request.setExpiryMonth(ed_expiryMonth.getText().toString().trim());
                    request.setExpiryYear(ed_expiryYear.getText().toString().trim());
                    request.setCvv(ed_cvv.getText().toString().trim());
                    // The amount is sent as the trimmed text the user typed, not as the displayed
                    // total.
                    request.setAmount(ed_amount.getText().toString().trim());
                    request.setCurrency(ed_Currency.getText().toString().trim());
                    request.setNotes(ed_donationNotes.getText().toString().trim());

                    donateMoneyApiCall(request);
                }
                break;
            case R.id.ed_Currency:
                new AlertDialog.Builder(getActivity())
                        .setItems(currencyList.toArray(new CharSequence[0]), (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            selectedCurrencyIndex = i;
                            ed_Currency.setText(currencyList.get(i));
                        })
                        .show();
                break;
        }
    }

    /**
     * Checks fields in a fixed order and reports only the first missing one, returning false. It
     * returns true only when every field, including the notes, is filled and a currency was picked
     * from the dialog.
     */
    private boolean isValid() {
        if (TextUtils.isEmpty(ed_cardNumber.getText().toString().trim())) {
            showError("Please enter card number.");
        } else if (TextUtils.isEmpty(ed_expiryMonth.getText().toString().trim())) {
            showError("Please enter expiry month.");
        } else if (TextUtils.isEmpty(ed_expiryYear.getText().toString().trim())) {
            showError("Please enter expiry year.");
        } else if (TextUtils.isEmpty(ed_cvv.getText().toString().trim())) {
            showError("Please enter cvv.");
        } else if (TextUtils.isEmpty(ed_amount.getText().toString().trim())) {
            showError("Please enter amount.");
        } else if (selectedCurrencyIndex == -1) {
            showError("Please select currency.");

        } else if (TextUtils.isEmpty(ed_donationNotes.getText().toString().trim())) {
            showError("Please enter donation notes.");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Uses the same error handling as getCurrencyApi, but on success it closes the screen instead
     * of filling a list.
     */
    private void donateMoneyApiCall(DonateMoneyRequest request) {
        showLoader();
        Subscription subscription = mApiManager
                .donateMoney(request)
                .subscribe(new Observer<BaseResponse>() {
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
                                getActivity().runOnUiThread(() -> showError(getString(R.string.api_failure)));
                            } else {
                                try {
                                    String errorResponse = body.string();
                                    ErrorResponse errorModel = mGson.fromJson(errorResponse, ErrorResponse.class);
                                    getActivity().runOnUiThread(() -> showError(errorModel != null ? errorModel.getError() : getString(R.string.api_failure)));
                                } catch (IOException | JsonParseException e1) {
                                    e1.printStackTrace();
                                    getActivity().runOnUiThread(() -> showError(getString(R.string.api_failure)));
                                }
                            }
                        } else if (e instanceof ProtocolException && !donationRetried) {
                            // The flag is set before resending, so a second ProtocolException
                            // falls through to handleApiError. The resend reuses the same request
                            // object.
                            donationRetried = true;
                            donateMoneyApiCall(request);
                        } else {
                            getActivity().runOnUiThread(() -> ((NavigationActivity) getActivity()).handleApiError(e));
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        donationRetried = false;
                        Timber.e("response" + response.toString());
                        getActivity().runOnUiThread(() -> {
                            if (response.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                                showError(response.getMessage().toLowerCase());
                            } else {
                                // On success the server message is shown, and the fragment is left
                                // through the activity's onBackPressed.
                                showAlert(response.getMessage());
                                getActivity().onBackPressed();
                            }
                        });
                    }
                });
        mCompositeSubscription.add(subscription);
    }
}
