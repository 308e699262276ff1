/*
 * Shows the fragment_page3 layout and adds no logic: an empty public constructor plus an
 * onCreateView that inflates the layout and returns it.
 */
package com.pelrifen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pelrifen.R;

public class Page3Fragment extends Fragment {


    public Page3Fragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page3, container, false);

        return  view;
    }

}
