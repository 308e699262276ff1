/*
 * Shows today's medication schedule for the user stored in preferences, on a screen with a
 * collapsing toolbar. onCreate binds the views, sets the toolbar title, text styles and
 * palette-derived scrim colours, then fetches today's medications. The grouped reply is flattened
 * into header and medication rows for MedicationAdapter. Toggling either row type sends a taken or
 * untaken request, and a successful reply shows a dialog that closes itself after two seconds and
 * reloads the list. Both API calls add their subscriptions to the inherited
 * mCompositeSubscription.
 */
package com.pelrifen.activities;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.GeneralRequst;
import com.library.api.request.base.medication.MedicationTakenRequest;
import com.library.api.response.base.medications.TodayMedication;
import com.library.api.response.base.medications.TodayMedicationList;
import com.library.api.response.base.medications.TodayMedicationResponse;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.GetUserLogoutResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.adapter.MedicationAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class MedicationActivity extends BaseMyAppActivity {

    /**
     * Pattern with a short weekday name, a two-digit day, a short month name and a four-digit
     * year; nothing in this class reads it.
     */
    public static String DISPLAY_DATE_FORMAT = "EE, dd MMM yyyy";
    @BindView(R.id.profile_id)
    public ImageView profileId;
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.tv_steps_goal_label)
    public CustomTextView tvStepsGoalLabel;
    @BindView(R.id.ll_title_parent)
    public LinearLayout llTitleParent;
    @BindView(R.id.rv_medications)
    public RecyclerView rvMedications;
    /**
     * Rebuilt on every load by setMedicationData and handed to the new adapter, so it always
     * refers to the list currently shown.
     */
    public MedicationAdapter.IHeaderToggleCheckedChanged listener;
    /**
     * Read once in init; both request builders take the registration id from it, so init must run
     * before any API call.
     */
    public UserDetails userDetails;
    /**
     * Looked up again in initToolbar by the same id as the bound collapsingToolbar;
     * dynamicToolbarColor and toolbarTextAppernce use this field, so it must be set before they
     * run.
     */
    public CollapsingToolbarLayout collapsingToolbarLayout = null;
    /**
     * Replaced on each load; the header listener calls notifyDataSetChanged on whichever adapter
     * is current.
     */
    public MedicationAdapter medicationAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medication);
        // Binding must follow setContentView so the annotated views exist; initToolbar and init
        // rely on those views.
        ButterKnife.bind(this);
        initToolbar();
        init();
    }

    private void init() {
        userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);
        callApiForGetTodayMedication();
    }

    /**
     * Sends only the registration id; it runs on first load and again after each successful taken
     * update.
     */
    private void callApiForGetTodayMedication() {
        GeneralRequst generalRequst = new GeneralRequst();
        generalRequst.setRegistrationId(userDetails.getRegistrationId());
        callTodayMedicationApi(generalRequst);
    }

    /**
     * medicationId is either one schedule id or a comma-joined list of them; isDelete is the
     * inverse of the check state, so unchecking (false) sends isDelete true.
     */
    private void callApiForMedicationTaken(String medicationId, boolean isChecked) {
        MedicationTakenRequest medicationTakenRequest = new MedicationTakenRequest();
        medicationTakenRequest.setRegistrationId(userDetails.getRegistrationId());
        medicationTakenRequest.setMedSchIds(medicationId);
        medicationTakenRequest.setIsDelete(!isChecked);
        callMedicationTakenApi(medicationTakenRequest);
    }

    private void callMedicationTakenApi(MedicationTakenRequest medicationTakenRequest) {
        // The loader is hidden again in onCompleted or onError.
        showLoader();
        Subscription subscription = mApiManager.getMedicationTaken(medicationTakenRequest).
                subscribe(new Observer<GetUserLogoutResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        // For HTTP errors the body is parsed as ErrorResponse and its message
                        // shown; a missing body, a null parse result, or an unreadable or
                        // malformed body all fall back to the api_failure string.
                        if (e instanceof HttpException) {

                            ResponseBody responseBody = ((HttpException) e).response().errorBody();

                            if (responseBody == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }

                            String response = null;
                            try {

                                response = responseBody.string();
                                ErrorResponse error = mGson.fromJson(response, ErrorResponse.class);
                                showError(error != null ? error.getError() : getString(R.string.api_failure));

                            } catch (IOException | JsonParseException e1) {
                                e1.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }
                        } else {
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(final GetUserLogoutResponse response) {
                        // A reply carrying ERROR_FROM_RESPONSE only shows its message; the list is
                        // not reloaded.
                        if (response.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(response.getMessage());
                        } else {

                            // A non-cancelable confirmation that has no buttons of its own and so
                            // closes only through the delayed runnable below.
                            final AlertDialog.Builder builder = new AlertDialog.Builder(MedicationActivity.this);

                            builder.setMessage(response.getMessage())
                                    .setCancelable(false)
                                    .setTitle(getString(R.string.app_name))
                                    .setIcon(R.mipmap.ic_launcher);

                            final AlertDialog alert = builder.create();

                            alert.show();
                            // Text size and colour are set after show(), because the dialog's
                            // message and button views are only in place once it has been shown.
                            TextView messageText = alert.findViewById(android.R.id.message);
                            messageText.setTextSize(20);
                            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(16);
                            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(MedicationActivity.this, R.color.colorBlack));

                            // Close the confirmation after a short delay and reload today's list
                            final Handler handler = new Handler();
                            final Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    alert.dismiss();
                                    callApiForGetTodayMedication();
                                }
                            };


                            // After 2000 ms the dialog closes and today's list is fetched again,
                            // so the adapter is rebuilt from server state.
                            handler.postDelayed(runnable, 2000);
                        }
                    }
                });

        // Kept with the activity's other subscriptions in mCompositeSubscription.
        mCompositeSubscription.add(subscription);
    }

    private void callTodayMedicationApi(GeneralRequst generalRequst) {
        showLoader();
        Subscription subscription = mApiManager.getTodayMedication(generalRequst).
                subscribe(new Observer<TodayMedicationResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        if (e instanceof HttpException) {

                            ResponseBody responseBody = ((HttpException) e).response().errorBody();

                            if (responseBody == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }

                            String response = null;
                            try {

                                response = responseBody.string();
                                ErrorResponse error = mGson.fromJson(response, ErrorResponse.class);
                                showError(error != null ? error.getError() : getString(R.string.api_failure));

                            } catch (IOException | JsonParseException e1) {
                                e1.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }
                        } else {
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(TodayMedicationResponse todayMedicationResponse) {
                        Timber.e("response" + todayMedicationResponse.toString());
                        // Same error-code check as the taken call; otherwise the flattened list
                        // replaces the adapter.
                        if (todayMedicationResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            hideLoader();
                            showError(todayMedicationResponse.getMessage());
                        } else {
                            hideLoader();
                            setMedicationData(prepareData(todayMedicationResponse.getData()));
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    private void dynamicToolbarColor() {

        // Palette works asynchronously on the banner bitmap; the muted swatch colours the content
        // and status-bar scrims, falling back to colorPrimary and colorPrimaryDark when no muted
        // swatch is found.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.medication_banner);
        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                collapsingToolbarLayout.setContentScrimColor(palette.getMutedColor(ContextCompat.getColor(MedicationActivity.this, R.color.colorPrimary)));
                collapsingToolbarLayout.setStatusBarScrimColor(palette.getMutedColor(ContextCompat.getColor(MedicationActivity.this, R.color.colorPrimaryDark)));
            }
        });
    }

    // Flattens the grouped response into a header row per care time followed by its medications
    private List<TodayMedicationList> prepareData(List<TodayMedication> todayMedication) {
        List<TodayMedicationList> todayMedicationLists = new ArrayList<>();
        // Example: groups Morning with medications A and B, and Night with none, become [Morning
        // header, A, B, Night header].
        for (TodayMedication medication : todayMedication) {
            TodayMedicationList todayMedicationList = new TodayMedicationList();
            // View type 1 marks a header row; it carries the group's care time and taken id, while
            // medication rows are added as received.
            todayMedicationList.setMedication_view_type(1);
            todayMedicationList.setCareTime(medication.getCareTime());
            todayMedicationList.setTakenId(medication.getTakenId());
            todayMedicationLists.add(todayMedicationList);
            // A null or empty group list leaves the header row on its own.
            if (medication.getList() != null && !medication.getList().isEmpty()) {
                todayMedicationLists.addAll(medication.getList());
            }

        }
        return todayMedicationLists;
    }

    private void setMedicationData(final List<TodayMedicationList> todayMedicationLists) {
        rvMedications.setLayoutManager(new LinearLayoutManager(this));
        listener = new MedicationAdapter.IHeaderToggleCheckedChanged() {
            @Override
            public void onHeaderToggleCheckedChange(TodayMedicationList todayMedicationList, boolean isChecked) {
                // Every row whose care time matches the toggled header, ignoring case (the header
                // itself included), gets takenId 1 when checked and 0 when not, before the adapter
                // refreshes.
                for (int i = 0; i < todayMedicationLists.size(); i++) {
                    Log.e(i + "", todayMedicationLists.get(i).getCareTime() + " " + todayMedicationLists.get(i).getMedicationName());
                    if (todayMedicationLists.get(i).getCareTime().equalsIgnoreCase(todayMedicationList.getCareTime()))
                        todayMedicationLists.get(i).setTakenId(isChecked ? 1 : 0);
                }
                medicationAdapter.notifyDataSetChanged();
                List<String> listOfMedicationsTaken = new ArrayList<>();
                listOfMedicationsTaken = getSelectedMedicationId(todayMedicationLists, todayMedicationList);
                // Example: schedule ids 12 and 15 in that care time become "12,15" and are sent in
                // a single request.
                String selectedMedicationId = TextUtils.join(",", listOfMedicationsTaken);
                Log.e("Selected IDs", selectedMedicationId);
                callApiForMedicationTaken(selectedMedicationId, isChecked);
            }

            @Override
            public void onChildToggleCheckedChange(TodayMedicationList todayMedicationList, boolean isTaken) {
                // Only this row's schedule id is sent; the row's local takenId is not changed
                // here, and the reload after a successful reply brings the new state.
                callApiForMedicationTaken(String.valueOf(todayMedicationList.getMedicationSchId()), isTaken);
            }
        };
        // The adapter receives the same list the header listener changes in place, which is why
        // notifyDataSetChanged shows those changes.
        medicationAdapter = new MedicationAdapter(this, todayMedicationLists, listener);
        rvMedications.setAdapter(medicationAdapter);
    }

    private List<String> getSelectedMedicationId(List<TodayMedicationList> todayMedicationListArrayList, TodayMedicationList todayMedicationList) {
        List<String> medIds = new ArrayList<>();
        // Collects the schedule id of every row in the same care time, ignoring case, whatever its
        // taken state; rows with a null medication name, such as the headers built in prepareData,
        // are skipped.
        for (int i = 0; i < todayMedicationListArrayList.size(); i++) {
            if (todayMedicationListArrayList.get(i).getCareTime().equalsIgnoreCase(todayMedicationList.getCareTime())) {
                if (todayMedicationListArrayList.get(i).getMedicationName() != null)
                    medIds.add(String.valueOf(todayMedicationListArrayList.get(i).getMedicationSchId()));
            }
        }
        return medIds;
    }

    private boolean isAllMedicationTaken(List<TodayMedicationList> todayMedicationListArrayList, TodayMedicationList todayMedicationList) {
        // Within the given care time, a row with a null medication name sets the result true and a
        // later medication row with takenId 0 sets it false, so the row that comes last in list
        // order decides the result.
        boolean isAllTaken = false;
        for (int i = 0; i < todayMedicationListArrayList.size(); i++) {
            if (todayMedicationListArrayList.get(i).getCareTime().equalsIgnoreCase(todayMedicationList.getCareTime())) {
                if (todayMedicationListArrayList.get(i).getMedicationName() == null) {
                    isAllTaken = true;
                } else if (todayMedicationListArrayList.get(i).getTakenId() == 0) {
                    isAllTaken = false;
                }
            }

        }
        return isAllTaken;
    }

    private void initToolbar() {

        // The toolbar is found by id and installed as the action bar before the collapsing layout
        // is styled.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        getSupportActionBar();

        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);

        collapsingToolbarLayout.setTitle(getResources().getString(R.string.text_medification));

        dynamicToolbarColor();

        toolbarTextAppernce();


    }

    private void toolbarTextAppernce() {
        // The collapsed and expanded title texts use separate styles.
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.collapsedappbar);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.expandedappbar);
    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        // The back image and the system back key both finish with RESULT_OK, so the caller gets
        // the same result either way.
        switch (view.getId()) {
            case R.id.img_back:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }
}
