/*
 * Feeds a RecyclerView from a list of NavigationData, one row per entry, and forwards taps to an
 * INavigation. The list and the selected index are each replaced wholesale through refreshAdapter
 * and setSelected. Both methods rebind every visible row, so the highlight moves at once.
 */
package com.pelrifen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;
import com.pelrifen.model.NavigationData;

import java.util.ArrayList;

/**
 * Drawer rows: icon and title. The selected row's title is shown in the app colour. A tap on the
 * icon or on the rest of the row reports the position to INavigation.
 */
public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.NavigationViewHolder> {

    /**
     * Receives both kinds of tap, so it must be non-null before any row is tapped.
     */
    public INavigation mNavigation;
    /**
     * Starts empty, so no rows show until refreshAdapter supplies a list. The list passed in is
     * stored as the same reference.
     */
    public ArrayList<NavigationData> mNavigationList = new ArrayList<>();
    /**
     * Defaults to 0, so the first row is highlighted until setSelected is called. An index past
     * the end highlights nothing.
     */
    public int mSelectedPosition;

    public NavigationAdapter(INavigation navigation) {
        this.mNavigation = navigation;
    }

    public void refreshAdapter(ArrayList<NavigationData> navigationList) {
        this.mNavigationList = navigationList;
        notifyDataSetChanged();
    }

    public void setSelected(int position) {
        this.mSelectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public NavigationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NavigationViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_navigation, parent, false));
    }

    @Override
    public void onBindViewHolder(NavigationViewHolder holder, final int position) {
        NavigationData navigationData = mNavigationList.get(position);
        holder.imgIcon.setImageResource(navigationData.getDrawableId());
        holder.tvName.setText(navigationData.getName());
        // Every row gets a colour here, not only the selected one. A recycled holder therefore
        // never keeps the blue of a row that was highlighted before.
        holder.tvName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                position == mSelectedPosition ? R.color.app_blue : R.color.colorBlack));
        // The listeners capture the position at bind time. The adapter only ever notifies with
        // notifyDataSetChanged, so every row is rebound after each change and the captured value
        // stays current.
        holder.imgIcon.setOnClickListener(v -> mNavigation.onIconClick(position));
        holder.llParent.setOnClickListener(v -> mNavigation.onViewClick(position));
    }

    @Override
    public int getItemCount() {
        return mNavigationList.size();
    }

    public class NavigationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_parent)
        public LinearLayout llParent;
        @BindView(R.id.img_icon)
        public AppCompatImageView imgIcon;
        @BindView(R.id.tv_name)
        public CustomTextView tvName;

        public NavigationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
