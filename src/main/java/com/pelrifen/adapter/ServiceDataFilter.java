/*
 * Filters an AutoCompleteServiceAdapter's services by a case-insensitive substring of the service
 * name. Android runs performFiltering on a worker thread and publishResults on the main thread.
 * The matches are therefore built off the UI thread, then swapped into adapter.filteredList and
 * announced there.
 */
package com.pelrifen.adapter;

import android.widget.Filter;

import com.library.api.response.base.category.Services;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the services whose name contains the typed text, ignoring case, in the adapter's
 * filteredList. Empty text keeps them all.
 */
public class ServiceDataFilter extends Filter {

    private final AutoCompleteServiceAdapter adapter;
    /**
     * The full list every search starts from. It is read here but never changed.
     */
    private final List<Services> servicesList;

    public ServiceDataFilter(AutoCompleteServiceAdapter adapter, List<Services> servicesList) {
        this.adapter = adapter;
        this.servicesList = servicesList;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // A null constraint becomes the empty string, which every name contains, so clearing the
        // text brings back every named service.
        String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault());
        List<Services> matches = new ArrayList<>();
        for (Services services : servicesList) {
            // Example: typing "BLOOD" lowercases to "blood" and keeps "Blood Test". Services
            // without a name never match.
            if (services.getServiceName() != null && services.getServiceName().toLowerCase(Locale.getDefault()).contains(query)) {
                matches.add(services);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredList = (List<Services>) results.values;
        adapter.notifyDataSetChanged();
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return ((Services) resultValue).getServiceName();
    }
}
