/*
 * Shows the group-and-activities layout inside NavigationActivity and paints that activity's
 * action bar with the primary color once the activity exists.
 */
package com.pelrifen.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.activities.NavigationActivity;

public class GroupAndActivitiesFragment extends BaseMyAppFragment {

    public static GroupAndActivitiesFragment newInstance() {
        return new GroupAndActivitiesFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView; the host must be a NavigationActivity with a support action
        // bar, or the cast or the call on the bar fails.
        super.onActivityCreated(savedInstanceState);
        ((NavigationActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_and_activities, container, false);
        // Binds this fragment's annotated members to the inflated view; the returned Unbinder is
        // not kept.
        ButterKnife.bind(this, view);
        return view;
    }
}
