/*
 * Shows today's medications in one RecyclerView that mixes header rows and detail rows, chosen per
 * item by its medication view type. Each row shows a toggle button and a checkbox whose checked
 * state mirrors the item's takenId. When the user changes either control, the adapter writes 1 or
 * 0 back into the item and reports the item and the new state to the IHeaderToggleCheckedChanged
 * listener. The shared onBind flag stops the change listeners from reacting while onBindViewHolder
 * sets the controls programmatically.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.api.response.base.medications.TodayMedicationList;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.util.List;

public class MedicationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<TodayMedicationList> medicationList;
    // Set while views are being bound so that listener handling is skipped
    public boolean onBind;
    /**
     * Called for every user change that is not suppressed by onBind. It must be non-null once the
     * controls can be clicked.
     */
    public IHeaderToggleCheckedChanged listener;

    public MedicationAdapter(Context context, List<TodayMedicationList> medicationList, IHeaderToggleCheckedChanged listener) {
        this.context = context;
        this.medicationList = medicationList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 gets the header layout. Every other value, including the 0 returned for a
        // null item, gets the detail layout.
        if (viewType == 1) {
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medication_header, parent, false);
            return new HeaderViewHolder(headerView);
        } else {
            View detailView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medication_details, parent, false);
            return new DetailsViewHolder(detailView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or a null item falls back to type 0, so such a position is created as a
        // detail row.
        if (medicationList != null) {
            TodayMedicationList obj = medicationList.get(position);
            if (obj != null) {
                return obj.getMedication_view_type();
            }
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TodayMedicationList todayMedicationList;
        todayMedicationList = medicationList.get(position);
        if (todayMedicationList != null) {
            // The cast depends on this value matching what getItemViewType returned for the same
            // position. A null item is skipped here entirely, so its reused row keeps its old
            // contents.
            if (todayMedicationList.getMedication_view_type() == 1) {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.tvCareTimeHeader.setText(todayMedicationList.getCareTime());
                // A recycled holder still carries the listeners from its previous item. Without
                // this flag, setChecked would fire those checked-change listeners and overwrite
                // the previous item's takenId and notify about it.
                onBind = true;
                // Any nonzero takenId counts as taken. For example, 0 unchecks both controls,
                // while 1 or 7 checks both.
                if (todayMedicationList.getTakenId() == 0) {
                    headerViewHolder.toggleHeader.setChecked(false);
                    headerViewHolder.chkHeader.setChecked(false);
                } else {
                    headerViewHolder.toggleHeader.setChecked(true);
                    headerViewHolder.chkHeader.setChecked(true);
                }
                onBind = false;
            } else {
                DetailsViewHolder detailsViewHolder = (DetailsViewHolder) holder;
                detailsViewHolder.tvMedicationName.setText(todayMedicationList.getMedicationName());
                detailsViewHolder.tvCareTime.setText(todayMedicationList.getCareTime());
                onBind = true;
                if (todayMedicationList.getTakenId() == 0) {
                    detailsViewHolder.toggleMedicationDetails.setChecked(false);
                    detailsViewHolder.chkMedicationDetail.setChecked(false);
                } else {
                    detailsViewHolder.toggleMedicationDetails.setChecked(true);
                    detailsViewHolder.chkMedicationDetail.setChecked(true);
                }
                onBind = false;
            }

            // Listeners are set after the controls are set, and they replace the previous bind's
            // listeners so that they capture this position's item.
            if (holder instanceof HeaderViewHolder) {
                final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                // The header toggle reacts to clicks rather than checked-state changes. isChecked
                // already holds the state after the click, so a user turning it on stores takenId
                // 1 and passes true.
                headerViewHolder.toggleHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!onBind) {
                            todayMedicationList.setTakenId(headerViewHolder.toggleHeader.isChecked() ? 1 : 0);
                            listener.onHeaderToggleCheckedChange(todayMedicationList, headerViewHolder.toggleHeader.isChecked());
                        }
                    }
                });
                // The header checkbox updates the same item as the toggle. Neither control sets
                // the other here, so they are aligned again only on the next bind.
                headerViewHolder.chkHeader.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (!onBind) {
                            todayMedicationList.setTakenId(headerViewHolder.chkHeader.isChecked() ? 1 : 0);
                            listener.onHeaderToggleCheckedChange(todayMedicationList, headerViewHolder.chkHeader.isChecked());
                        }
                    }
                });
            } else if (holder instanceof DetailsViewHolder) {
                final DetailsViewHolder detailsViewHolder = (DetailsViewHolder) holder;
                // The detail toggle uses a checked-change listener, which also fires for
                // programmatic setChecked. The onBind guard is what keeps binding from reporting
                // changes.
                detailsViewHolder.toggleMedicationDetails.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (!onBind) {
                            // The item is updated before the listener runs, so the callback
                            // already sees takenId 1 for checked or 0 for unchecked.
                            todayMedicationList.setTakenId(isChecked ? 1 : 0);
                            listener.onChildToggleCheckedChange(todayMedicationList, isChecked);
                        }
                    }
                });
                detailsViewHolder.chkMedicationDetail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (!onBind) {
                            todayMedicationList.setTakenId(isChecked ? 1 : 0);
                            listener.onChildToggleCheckedChange(todayMedicationList, isChecked);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, unlike in getItemViewType, which checks for null.
        return medicationList.size();
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_care_time_header)
        public CustomTextView tvCareTimeHeader;
        @BindView(R.id.toggle_header)
        public ToggleButton toggleHeader;
        @BindView(R.id.chk_header)
        public CheckBox chkHeader;
        @BindView(R.id.ll_medication_header)
        public LinearLayout llMedicationHeader;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_medication_name)
        public CustomTextView tvMedicationName;
        @BindView(R.id.tv_care_time)
        public CustomTextView tvCareTime;
        @BindView(R.id.toggle_medication_details)
        public ToggleButton toggleMedicationDetails;
        @BindView(R.id.chk_medication_detail)
        public CheckBox chkMedicationDetail;
        @BindView(R.id.ll_medication_details)
        public LinearLayout llMedicationDetails;

        public DetailsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * The adapter calls onHeaderToggleCheckedChange for a header row and
     * onChildToggleCheckedChange for a detail row, passing the item whose takenId has already been
     * updated.
     */
    public interface IHeaderToggleCheckedChanged {
        void onHeaderToggleCheckedChange(TodayMedicationList todayMedicationList, boolean isChecked);
        void onChildToggleCheckedChange(TodayMedicationList todayMedicationList, boolean isChecked);
    }
}
