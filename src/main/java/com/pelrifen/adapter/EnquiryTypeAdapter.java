package com.pelrifen.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.library.api.response.base.enquiry.EnquiryType;
import com.pelrifen.R;

import java.util.List;

/**
 * Adapter for enquiry type
 */
public class EnquiryTypeAdapter extends ArrayAdapter<String> {

    public LayoutInflater inflater;
    public List<EnquiryType> data;
    public EnquiryType tempValues = null;
    public Activity activity;

    /**
     * Enquiry type adapter constructor
     *
     * @param activity pass Activity
     * @param txtViewResourceId pass resource
     * @param objects EnquiryType list
     */
    public EnquiryTypeAdapter(Activity activity, int txtViewResourceId, List objects) {
        // objects must hold EnquiryType items. data is the same list, and any other element type
        // throws ClassCastException when getCustomView reads it.
        super(activity, txtViewResourceId, objects);

        this.activity = activity;
        this.data = objects;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Dropdown rows and the selected view share one layout and the same hint rule.
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * Method used to get custom view for list item; the first item is shown as a hint
     *
     * @param position base position
     * @param convertView base view
     * @param parent parent view
     * @return row view
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        View row = inflater.inflate(R.layout.row_enquiry_type, parent, false);

        // Drops the row's left padding and keeps the other three sides.
        row.setPadding(0, row.getPaddingTop(), row.getPaddingRight(), row.getPaddingBottom());
        final TextView tvEnquiryType;
        tempValues = null;
        tempValues = data.get(position);
        tvEnquiryType = row.findViewById(R.id.tv_enquiry_type);
        tvEnquiryType.setText(tempValues.getDescription());
        // Position 0 is the hint row and gets the hint color; isEnabled keeps it from being
        // picked.
        if (position != 0) {
            tvEnquiryType.setTextColor(ContextCompat.getColor(getContext(), R.color.colorProfileTextLable));
        } else {
            tvEnquiryType.setTextColor(ContextCompat.getColor(getContext(), R.color.colorHintProfile));
        }

        return row;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only the hint at position 0 is disabled; every other row can be selected.
        return position != 0;
    }
}
