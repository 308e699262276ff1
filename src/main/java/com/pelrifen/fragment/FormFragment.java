package com.pelrifen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.library.api.response.base.servicedetaillist.ProfessionalList;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;

/**
 * Shows one ProfessionalList, passed in the arguments under "marker", using the custom_info_window
 * layout.
 */
public class FormFragment extends BaseMyAppFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.custom_info_window, container, false);
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)} has
     * returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     *
     * @param view               The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments or no "marker" entry, the layout stays as inflated and nothing is
        // filled in.
        if (bundle != null) {
            ProfessionalList professionalListt = bundle.getParcelable("marker");
            if (professionalListt != null) {
                ImageView ivProfilePicture = view.findViewById(R.id.badge);
                RequestOptions requestOptions = new RequestOptions();
                // The same user drawable is shown while the picture loads and if loading fails.
                requestOptions.placeholder(R.drawable.user);
                requestOptions.error(R.drawable.user);
                Glide.with(getActivity()).setDefaultRequestOptions(requestOptions).load(professionalListt.getProfilePic()).into(ivProfilePicture);
                String displayName = professionalListt.getDisplayName();
                CustomTextView titleUi = view.findViewById(R.id.title);
                // A missing name or address is shown as empty text.
                if (displayName != null) {
                    titleUi.setText(displayName);
                } else {
                    titleUi.setText("");
                }
                String address = professionalListt.getAddress();
                CustomTextView snippetUi = view.findViewById(R.id.snippet);
                if (address != null) {
                    snippetUi.setText(address);
                } else {
                    snippetUi.setText("");
                }
                CustomTextView bookServiceBtn = view.findViewById(R.id.tv_book_service);
                bookServiceBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showError("book service clicked");
                    }
                });
                CustomTextView inquiryBtn = view.findViewById(R.id.tv_make_inquiry);
                inquiryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showError("inquiry clicked");
                    }
                });
            }
        }
    }
}
