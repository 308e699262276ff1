/*
 * Shows a resources screen that loads no data. It inflates fragment_useful_resources, binds it
 * with ButterKnife, and once the activity exists recolors the NavigationActivity's action bar with
 * colorPrimary.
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

public class UsefulResourcesFragment extends BaseMyAppFragment {

    /**
     * Takes no arguments and sets no state, so it matches the public no-arg constructor.
     */
    public static UsefulResourcesFragment newInstance() {
        return new UsefulResourcesFragment();
    }

    /**
     * The cast needs a NavigationActivity host; any other activity throws ClassCastException here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((NavigationActivity)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_useful_resources, container, false);
        // The Unbinder returned here is not stored, so the binding is never released.
        ButterKnife.bind(this, view);

        return view;
    }
}
