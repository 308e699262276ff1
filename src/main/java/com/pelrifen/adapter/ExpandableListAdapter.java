/*
 * Shows a two-level list of categories in one RecyclerView by keeping headers and their children
 * in a single flat list, with each child following its header. Tapping a header collapses it by
 * moving the children after it out of data into that header's invisibleChildren, or expands it by
 * putting them back, with range notifications for the animation. A null invisibleChildren marks an
 * expanded header. A tap on a child passes its Item to OnChildClickInterface, and header rows
 * slide in the first time they appear.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ExpandableListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Highest header position animated so far. The value -1 means none, so the first header bound
     * animates.
     */
    public int lastPosition = -1;

    /**
     * HEADER and CHILD are the values stored in Item.type and returned as view types, so
     * onCreateViewHolder and onBindViewHolder choose the holder by them.
     */
    public static final int HEADER = 0;
    public static final int CHILD = 1;

    public List<Item> data;
    public OnChildClickInterface onChildClickInterface;
    public Context mContext;

    public ExpandableListAdapter(List<Item> data, OnChildClickInterface onChildClickInterface, Context mContext) {
        this.data = data;
        this.onChildClickInterface = onChildClickInterface;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).type;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        switch (data.get(position).type) {
            case HEADER:
                final ListHeaderViewHolder itemController = (ListHeaderViewHolder) viewHolder;
                final Item item = data.get(position);
                // Storing the item in the holder lets the click listener find the header's current
                // index later.
                itemController.refferalItem = item;
                itemController.header_title.setText(item.text);

                // The icon follows the collapsed state: minus while the children are in data, plus
                // while they are held in invisibleChildren.
                if (item.invisibleChildren == null) {
                    itemController.btn_expand_toggle.setImageResource(R.drawable.circle_minus);
                } else {
                    itemController.btn_expand_toggle.setImageResource(R.drawable.circle_plus);
                }
                // Toggles the header: collapses by moving its children into invisibleChildren, or expands them back
                itemController.ll_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.invisibleChildren == null) {
                            item.invisibleChildren = new ArrayList<Item>();
                            int count = 0;
                            // The index is looked up again instead of using position, because
                            // earlier collapses and expansions shift rows without rebinding this
                            // header. For example, with data [H0, C1, C2, H3], a tap on H0 gives
                            // pos 0. The loop removes C1 and then C2 from index 1, stops at H3,
                            // and notifies 2 rows removed from index 1.
                            int pos = data.indexOf(itemController.refferalItem);
                            // Stops at the end of the list or at the next non-child row, which is
                            // the next header.
                            while (data.size() > pos + 1 && data.get(pos + 1).type == CHILD) {
                                item.invisibleChildren.add(data.remove(pos + 1));
                                count++;
                            }
                            notifyItemRangeRemoved(pos + 1, count);
                            itemController.btn_expand_toggle.setImageResource(R.drawable.circle_plus);
                        } else {
                            int pos = data.indexOf(itemController.refferalItem);
                            int index = pos + 1;
                            // Children go back in their saved order, starting right after the
                            // header. index - pos - 1 is the number added, which is 2 for the
                            // example above.
                            for (Item i : item.invisibleChildren) {
                                data.add(index, i);
                                index++;
                            }
                            notifyItemRangeInserted(pos + 1, index - pos - 1);
                            itemController.btn_expand_toggle.setImageResource(R.drawable.circle_minus);
                            // Clearing the list marks the header as expanded again, so the next
                            // tap collapses it.
                            item.invisibleChildren = null;
                        }
                    }
                });
                // Only positions beyond the furthest one animated get the slide-in, so scrolling
                // back up does not replay it. lastPosition changes only for header rows.
                if (position > lastPosition) {
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
                    itemController.itemView.startAnimation(animation);
                    lastPosition = position;
                }
                break;
            case CHILD:
                final ChildViewHolder chilController = (ChildViewHolder) viewHolder;
                chilController.tvTitle.setText(data.get(position).text);
                // The tag carries the Item, so the click code reads the row's current item from
                // the view rather than from position.
                chilController.tvTitle.setTag(data.get(position));
                chilController.tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Item item = (Item) v.getTag();
                        onChildClickInterface.onChildClick(item);
                        // After the callback, logs the child's text and catId at error level
                        // through Timber.
                        Timber.e("service name" + item.text);
                        Timber.e("service id" + item.catId);
                    }
                });
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getContext();

        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case HEADER:
                viewHolder = new ListHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_service_category_header, parent, false));
                break;
            case CHILD:
                viewHolder = new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_service_category_child, parent, false));
                break;
        }

        return viewHolder;
    }

    public interface OnChildClickInterface {
        void onChildClick(Item item);
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_child_title)
        public CustomTextView tvTitle;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public static class ListHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView header_title;
        public ImageView btn_expand_toggle;
        public Item refferalItem;
        public LinearLayout ll_parent;

        public ListHeaderViewHolder(View itemView) {
            super(itemView);
            header_title = (TextView) itemView.findViewById(R.id.header_title);
            btn_expand_toggle = (ImageView) itemView.findViewById(R.id.btn_expand_toggle);
            ll_parent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
        }
    }

    /**
     * Holds each row's data. A header with a non-null invisibleChildren is collapsed and holds the
     * children removed from data.
     */
    public static class Item implements Parcelable {
        public int type;
        public String text;
        public long catId;

        public List<Item> invisibleChildren;

        public Item() {
        }

        public Item(int type, String text, long catId) {
            this.type = type;
            this.text = text;
            this.catId = catId;
        }

        public Item(Parcel in) {
            type = in.readInt();
            text = in.readString();
            catId = in.readLong();
            // invisibleChildren is null after this constructor when a null list was written, so an
            // expanded header read from a parcel still binds as expanded.
            invisibleChildren = in.readArrayList(Item.class.getClassLoader());
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeString(text);
            dest.writeLong(catId);
            dest.writeList(invisibleChildren);
        }

        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };
    }
}
