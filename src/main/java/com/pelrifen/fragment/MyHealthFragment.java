/*
 * Shows the health sections and opens the matching screen for each tap. onCreateView inflates the
 * layout, turns on the options menu and binds the click handler through ButterKnife, and
 * onActivityCreated then paints the host's action bar in colorPrimary. onPrepareOptionsMenu
 * replaces the current menu with menu_my_health, whose notification item opens
 * MeasureNotificationActivity. Taps on the bound section views all go to onClick, which maps the
 * view id to an activity.
 */
package com.pelrifen.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.activities.CarePlanListActivity;
import com.pelrifen.activities.MeasureNotificationActivity;
import com.pelrifen.activities.MeasuresActivity;
import com.pelrifen.activities.MedicationActivity;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.activities.SleepActivity;
import com.pelrifen.activities.StepsActivity;
import com.pelrifen.activities.WeightActivity;

/**
 * My Health fragment
 * <p>
 * Shows the health sections and opens the matching screen for each
 */
public class MyHealthFragment extends BaseMyAppFragment {

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return fragment Instance.
     */
    public static MyHealthFragment newInstance() {
        MyHealthFragment fragment = new MyHealthFragment();
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The host must be a NavigationActivity with a support action bar, or the cast or the call
        // to setBackgroundDrawable fails.
        super.onActivityCreated(savedInstanceState);
        ((NavigationActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new
                ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_health, container, false);
        // Without this flag the fragment's onPrepareOptionsMenu and onOptionsItemSelected would
        // not be called.
        setHasOptionsMenu(true);
        // Binding attaches onClick to the eight ids listed in the @OnClick annotation.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Clearing first drops items added by the activity or earlier fragments, so only this
        // fragment's menu shows.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu_my_health, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_notification:
                startActivity(new Intent(getActivity(), MeasureNotificationActivity.class));
                return true;
        }
        // Any other item, such as Home, goes to the default handling, which returns false unless
        // overridden.
        return super.onOptionsItemSelected(item);
    }


    /**
     * All eight ids must exist in fragment_my_health, or binding fails when the view is created.
     */
    @OnClick({R.id.iv_measures, R.id.tv_measures, R.id.ll_care_plan, R.id.tv_quantity_of_sleep, R.id.tv_steps, R.id.tv_weight, R.id.ll_medication, R.id.ll_masures})
    public void onClick(View view) {
        Intent intent;

        // The measures row ll_masures and its iv_measures and tv_measures all open
        // MeasuresActivity. Any bound id without a case reaches default and returns without
        // starting an activity.
        switch (view.getId()) {
            case R.id.iv_measures:
            case R.id.tv_measures:
            case R.id.ll_masures:
                intent = new Intent(getActivity(), MeasuresActivity.class);
                break;

            case R.id.ll_medication:
                intent = new Intent(getActivity(), MedicationActivity.class);
                break;

            case R.id.ll_care_plan:
                intent = new Intent(getActivity(), CarePlanListActivity.class);
                break;

            case R.id.tv_quantity_of_sleep:
                intent = new Intent(getActivity(), SleepActivity.class);
                break;

            case R.id.tv_steps:
                intent = new Intent(getActivity(), StepsActivity.class);
                break;

            case R.id.tv_weight:
                intent = new Intent(getActivity(), WeightActivity.class);
                break;

            default:
                return;
        }

        // Reached only after a case has assigned the intent, since default returns early.
        startActivity(intent);

    }
}
