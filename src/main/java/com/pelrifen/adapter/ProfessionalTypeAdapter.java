/*
 * Feeds a list of ProfType values to a spinner-style widget and uses one row layout for both the
 * closed view and each drop-down entry. getView and getDropDownView both call getCustomView. That
 * method reads the item at the given position from the list stored at construction and shows its
 * subtype description.
 */
package com.pelrifen.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.library.api.response.base.userprofile.ProfType;
import com.pelrifen.R;

import java.util.List;

public class ProfessionalTypeAdapter extends ArrayAdapter<String> {

    private Activity activity;
    private List<ProfType> data;
    private Resources res;
    private LayoutInflater inflater;
    private ProfType tempValues = null;

    /**
     * The raw List goes both to ArrayAdapter, which uses it for the item count, and to data, from
     * which getCustomView reads its items. Each element must be a ProfType, or the assignment in
     * getCustomView throws ClassCastException.
     */
    public ProfessionalTypeAdapter(Activity activity, int textViewResourceId, List objects, Resources res) {
        super(activity, textViewResourceId, objects);
        this.activity = activity;
        this.data = objects;
        this.res = res;
        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    // Inflates a new row showing the professional type description at the given position
    private View getCustomView(int position, View convertView, ViewGroup parent) {

        View row = inflater.inflate(R.layout.row_professional_type, parent, false);
        // tempValues is a field rather than a local, so after the call it still holds the item of
        // the most recent row built.
        tempValues = null;
        tempValues = data.get(position);
        ((TextView) row.findViewById(R.id.tv_professional_type)).setText(tempValues.getPeopleSubtypeDesc());
        return row;
    }
}
