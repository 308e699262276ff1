/*
 * Shows MeasureModel items as cards in a RecyclerView. onBindViewHolder sets the title and its
 * per-item colour, shows or hides the date line and loads the item image with Glide. It also wires
 * a card click that hands the model itself to the IMeasure listener. The list is the caller's
 * instance, and getItemCount reads its size on each call.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;
import com.pelrifen.model.MeasureModel;

import java.util.List;

import timber.log.Timber;

public class MeasureAdapter extends RecyclerView.Adapter<MeasureAdapter.MeasureViewHolder> {

    public Context context;
    public List<MeasureModel> list;
    public IMeasure listener;


    public MeasureAdapter(Context mContext, List<MeasureModel> mList, IMeasure mListener) {

        this.context = mContext;
        this.list = mList;
        this.listener = mListener;
    }

    @Override
    public MeasureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MeasureViewHolder(LayoutInflater.from(context).inflate(R.layout.row_measure_type, parent, false));
    }

    @Override
    public void onBindViewHolder(MeasureViewHolder holder, int position) {

        final MeasureModel measureModel = list.get(position);

        holder.tvTitleMeasure.setText(measureModel.getTitle());

        // Color.parseColor accepts strings such as "#FF0000" but throws for text like "xyz" or for
        // null. The catch logs the error, and the title keeps whatever colour it had, which on a
        // recycled holder is the previous row's colour.
        try {
            holder.tvTitleMeasure.setTextColor(Color.parseColor(measureModel.getTitleTextColor()));
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }

        // getDate must be non-null. An empty date hides the "last added on" view, and the date
        // text is then cleared.
        if (measureModel.getDate().isEmpty()) {
            holder.tvLastAddedOn.setVisibility(View.GONE);
            holder.tvDateMeasure.setText("");
        } else {
            holder.tvLastAddedOn.setVisibility(View.VISIBLE);
            holder.tvDateMeasure.setText(measureModel.getDate());
        }

        // Placeholder and error share the user drawable, so it shows both while loading and when
        // the image fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.user);
        options.error(R.drawable.user);

        // into() replaces any earlier load on the recycled image view. The default options apply
        // to the whole RequestManager from Glide.with(context).
        Glide.with(context)
                .setDefaultRequestOptions(options)
                .load(measureModel.getImage())
                .into(holder.ivImage);

        // The click passes the bound model rather than a position, so the listener needs no list
        // lookup. With no listener, a tap does nothing.
        holder.cvMeasure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (listener != null) {

                    listener.onMeasureListClickListener(measureModel);

                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MeasureViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        public AppCompatImageView ivImage;
        @BindView(R.id.tv_title_measure)
        public CustomTextView tvTitleMeasure;
        @BindView(R.id.tv_date_measure)
        public CustomTextView tvDateMeasure;

        @BindView(R.id.cv_measure)
        public CardView cvMeasure;
        @BindView(R.id.tv_last_added_on)
        public CustomTextView tvLastAddedOn;

        public MeasureViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding. The returned Unbinder is
            // not kept.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface IMeasure {

        void onMeasureListClickListener(MeasureModel measureModel);

    }
}
