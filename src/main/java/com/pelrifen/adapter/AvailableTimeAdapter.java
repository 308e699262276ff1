/*
 * Puts each time string into a radio row of AvailableTimeRadioAdapter. The super call sets the
 * checked state and records the selected time before the text is set.
 */
package com.pelrifen.adapter;

import android.content.Context;

import java.util.List;

public class AvailableTimeAdapter extends AvailableTimeRadioAdapter<String> {

    public AvailableTimeAdapter(Context context, List<String> itemLists) {
        super(context, itemLists);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.mText.setText(mItems.get(position));
    }
}
