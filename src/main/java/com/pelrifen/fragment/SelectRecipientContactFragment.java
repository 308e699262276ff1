/*
 * Shows the recipients passed in the arguments under recipients_list and narrows them by display
 * name as search text arrives. onActivityCreated tints the action bar and runs init, which sets up
 * the list, registers this fragment as SelectRecipientsTabActivity's search listener, and creates
 * a NumbersAdapter when a list is present. onSearchTextChange filters the full list and animates
 * the adapter to the result.
 */
package com.pelrifen.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.api.response.base.messages.Recipient;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.activities.SelectRecipientsTabActivity;
import com.pelrifen.adapter.NumbersAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectRecipientContactFragment extends BaseMyAppFragment implements SelectRecipientsTabActivity.ISelectRecipientSearch {

    public List<Recipient> recipientList;
    public NumbersAdapter adapter;
    @BindView(R.id.list)
    public RecyclerView list;

    /**
     * Case-insensitive substring match on the display name that keeps the original order; for
     * example, query "An" matches "Anna" and "Dan" because "anna" and "dan" both contain "an".
     */
    private List<Recipient> filter(List<Recipient> recipientList, String query) {
        query = query.toLowerCase();

        final List<Recipient> filteredModelList = new ArrayList<>();
        for (Recipient model : recipientList) {
            final String text = model.getDisplayname().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }

        return filteredModelList;
    }

    private void init() {
        // The list view is bound by ButterKnife in onCreateView, which runs before this is called
        // from onActivityCreated.
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setHasFixedSize(true);

        ((SelectRecipientsTabActivity) getActivity()).setListener(this);

        // With no arguments, or no list under recipients_list, recipientList and adapter stay
        // null.
        Bundle bundle = getArguments();

        if (bundle != null) {
            recipientList = bundle.getParcelableArrayList("recipients_list");

            if (recipientList != null) {
                adapter = new NumbersAdapter(recipientList);
                list.setAdapter(adapter);
            }
        }
    }

    /**
     * New instance select recipient contact fragment.
     *
     * @return the select recipient contact fragment
     */
    public static SelectRecipientContactFragment newInstance() {
        return new SelectRecipientContactFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((SelectRecipientsTabActivity) getActivity()).getSupportActionBar().
                setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(),
                        R.color.colorPrimary)));
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_recipient_contact, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSearchTextChange(String query) {
        // Always filters the full recipientList rather than the last result, so shortening the
        // query widens the matches again; it expects init to have created the list and adapter.
        final List<Recipient> filteredModelList = filter(recipientList, query);
        Log.v("App", query + ", " + recipientList.size() + ", " + filteredModelList.size());
        adapter.animateTo(filteredModelList);
        // Returns to the top so the first match is visible after the adapter changes.
        list.scrollToPosition(0);
    }
}
