/*
 * Single-choice list of time rows, each with a radio button. A tap on a row or its radio stores
 * the position and rebinds all rows, so only that row shows checked. The selected time is recorded
 * during binding, so getSelectedTime reflects a tap only after that row has been rebound.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.util.List;

public abstract class AvailableTimeRadioAdapter<T> extends RecyclerView.Adapter<AvailableTimeRadioAdapter<T>.ViewHolder> {
    public Context mContext;
    public List<T> mItems;
    /**
     * -1 means nothing is selected, because no position equals it.
     */
    public int mSelectedItem = -1;
    /**
     * Stays null until the selected row is bound.
     */
    public String mSelectedTime;

    public AvailableTimeRadioAdapter(Context context, List<T> list) {
        mContext = context;
        mItems = list;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public String getSelectedTime() {
        return mSelectedTime;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mRadio.setChecked(position == mSelectedItem);
        // mSelectedTime is only ever overwritten, never cleared. The cast needs the selected item
        // to be a String. For example, tapping row 2 of ["09:00","10:00","11:00"] makes it
        // "11:00".
        if (position == mSelectedItem)
            mSelectedTime = (String) mItems.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_availabletime, viewGroup, false);
        return new ViewHolder(view);
    }

   public class ViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView mText;
         public RadioButton mRadio;

         public ViewHolder(View itemView) {
             super(itemView);
             mText = itemView.findViewById(R.id.text);
             mRadio = itemView.findViewById(R.id.rd_available_time);

               View.OnClickListener clickListener = new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // getAdapterPosition may return NO_POSITION (-1) during layout changes, which
                     // acts as no selection.
                     mSelectedItem = getAdapterPosition();
                     // Rebinding every row unchecks the old one and checks the new one through
                     // onBindViewHolder.
                     notifyItemRangeChanged(0, mItems.size());
                 }
             };
               itemView.setOnClickListener(clickListener);
             // The radio gets the same listener, so tapping it directly also changes the
             // selection.
             mRadio.setOnClickListener(clickListener);
         }
    }
}
