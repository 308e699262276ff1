/*
 * Fetches, for the stored user, the date each measure was last added. Once it arrives, builds the
 * three rows and sets the adapter. measureList stays null until a successful response comes back,
 * and the click handler maps a row back to its screen by its position in that list.
 */
package com.pelrifen.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.api.ApiConfig;
import com.library.api.request.base.user.UserDetailsRequest;
import com.library.api.response.base.measures.GetMeasuresResponse;
import com.library.api.response.base.measures.MeasureDataAddedDate;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.adapter.MeasureAdapter;
import com.pelrifen.model.MeasureModel;

import java.util.Arrays;
import java.util.List;

import rx.Observer;

/**
 * The measures (sleep, steps, weight) with the date each was last added; a tap opens that
 * measure's screen.
 */
public class MeasuresActivity extends BaseMyAppActivity implements MeasureAdapter.IMeasure {

    /**
     * The list starts without an adapter; one is set only after a successful response.
     */
    public RecyclerView rvMeasures;
    /**
     * Null until onNext succeeds. Its order has to match the screens array in
     * onMeasureListClickListener.
     */
    public List<MeasureModel> measureList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measures);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);
        ((CustomTextView) findViewById(R.id.toolbar_tvTitle)).setText(R.string.tab_measures);
        ImageView toolbarIvNavigation = findViewById(R.id.toolbar_ivNavigation);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        toolbarIvNavigation.setOnClickListener(v -> finish());
        rvMeasures = findViewById(R.id.rv_measures);
        rvMeasures.setLayoutManager(new LinearLayoutManager(this));

        // The user is read from preferences under "key_user_data", and the request carries only
        // the registration id.
        UserDetails userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);
        UserDetailsRequest request = new UserDetailsRequest();
        request.setRegistration_id(String.valueOf(userDetails.getRegistrationId()));
        // The loader is hidden in onCompleted once the stream finishes normally.
        showLoader();
        mCompositeSubscription.add(mApiManager.getMeasures(request).subscribe(new Observer<GetMeasuresResponse>() {
            @Override
            public void onCompleted() {
                hideLoader();
            }

            @Override
            public void onError(Throwable e) {
                handleApiError(e);
            }

            @Override
            public void onNext(GetMeasuresResponse response) {
                if (response.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                    // An error code in the body shows the server message and leaves the list
                    // without an adapter.
                    showError(response.getMessage());
                } else {
                    MeasureDataAddedDate dates = response.getData();
                    // The order here is the order onMeasureListClickListener relies on.
                    measureList = Arrays.asList(
                            new MeasureModel(getString(R.string.text_sleep), "#5c6bc0", nonNull(dates.getSleepDate()), R.drawable.ic_measure_sleep),
                            new MeasureModel(getString(R.string.text_steps), "#43a047", nonNull(dates.getStepDate()), R.drawable.ic_measure_steps),
                            new MeasureModel(getString(R.string.text_weight), "#fb8c00", nonNull(dates.getWeightDate()), R.drawable.ic_measure_weight));
                    // The activity serves both as the adapter's context and as its click listener.
                    rvMeasures.setAdapter(new MeasureAdapter(MeasuresActivity.this, measureList, MeasuresActivity.this));
                }
            }
        }));
    }

    /**
     * A missing date becomes an empty string, so that row simply shows no date.
     */
    private static String nonNull(String date) {
        return date == null ? "" : date;
    }

    @Override
    public void onMeasureListClickListener(MeasureModel measureModel) {
        // Index-aligned with measureList: steps sits at index 1 in both, so tapping steps opens
        // StepsActivity.
        Class<?>[] screens = {SleepActivity.class, StepsActivity.class, WeightActivity.class};
        startActivity(new Intent(this, screens[measureList.indexOf(measureModel)]));
    }

    /**
     * Back only finishes; no transition is set here.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
