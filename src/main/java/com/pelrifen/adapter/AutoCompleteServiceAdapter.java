/*
 * Feeds Services suggestions to an auto-complete text view. getCount, getItem and getView all read
 * filteredList, which starts empty. The full list goes to ArrayAdapter's constructor and to every
 * ServiceDataFilter that getFilter creates. Rows appear only once filteredList holds items.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.library.api.response.base.category.Services;
import com.pelrifen.R;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteServiceAdapter extends ArrayAdapter<Services> {

    public final List<Services> servicesList;
    /**
     * Starts empty, so the adapter reports zero items until it is filled.
     */
    public List<Services> filteredList = new ArrayList<>();

    public AutoCompleteServiceAdapter(@NonNull Context context, List<Services> serviceList) {
        super(context, 0, serviceList);
        this.servicesList = serviceList;
    }

    @Override
    public int getCount() {
        return filteredList.size();
    }

    @NonNull
    @Override
    public Filter getFilter() {
        // A new filter is made on every call, each given this adapter and the unfiltered list.
        return new ServiceDataFilter(this, servicesList);
    }

    @Override
    public Services getItem(int position) {
        return filteredList.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        Services services = filteredList.get(position);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflates a new row on every call; convertView is never reused.
        View view = layoutInflater.inflate(R.layout.row_search_service_autocomplete, parent, false);
        TextView tvService = view.findViewById(R.id.tv_service_name);
        tvService.setText(services.getServiceName());
        // The tag holds the Services object so code that handles the row view can get its item
        // back.
        tvService.setTag(services);

        return view;
    }
}
