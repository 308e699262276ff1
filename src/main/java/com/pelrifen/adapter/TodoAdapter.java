/*
 * Shows a list of notes in a RecyclerView with two row kinds chosen by each note's view type. Type
 * 1 gets a header row with doctor, team, status, time and one tappable chip per attached document;
 * every other type gets a plain row with the HTML note text and an author line. getItemViewType
 * and onCreateViewHolder read the same type, so onBindViewHolder can cast the holder to the
 * matching class. Chip taps pass the tapped Doc to the DocClickListener given to the constructor.
 * The list is kept as passed, so the caller must notify the adapter after changing it.
 */
package com.pelrifen.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.api.response.base.appointment.Doc;
import com.library.api.response.base.appointment.Notes;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;
import com.nex3z.flowlayout.FlowLayout;
import com.pchmn.materialchips.one.ChipView;

import java.util.List;

public class TodoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * getItemCount reads its size with no null check, so this must not be null.
     */
    public List<Notes> notesList;
    /**
     * May be null; each click path checks it before calling.
     */
    public DocClickListener listener;

    public TodoAdapter(Context context, List<Notes> notesList, DocClickListener listener) {
        this.context = context;
        this.notesList = notesList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return notesList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (notesList != null) {
            Notes notes = notesList.get(position);
            if (notes != null) {
                return notes.getView_type();
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Notes notes = notesList.get(position);

        if (notes != null) {
            // The holder class must match what onCreateViewHolder built for the same type, or the
            // casts below throw ClassCastException; every type other than 1 takes the default
            // branch.
            switch (notes.getView_type()) {
                case 1:
                    TodoHeaderViewHolder todoHeaderViewHolder = (TodoHeaderViewHolder) holder;
                    todoHeaderViewHolder.tvTitle.setText(notes.getTitle());
                    todoHeaderViewHolder.tvDoctorValue.setText(notes.getDoctorName());
                    todoHeaderViewHolder.tvTeamValue.setText(notes.getLinkedTeams());
                    // Only the team label is hidden when there are no linked teams; the value text
                    // is still set, so it shows empty.
                    if (!TextUtils.isEmpty(notes.getLinkedTeams())) {
                        todoHeaderViewHolder.tvTeamLable.setVisibility(View.VISIBLE);
                    } else {
                        todoHeaderViewHolder.tvTeamLable.setVisibility(View.GONE);
                    }
                    todoHeaderViewHolder.tvStatusValue.setText(notes.getStatus());
                    todoHeaderViewHolder.tvTimeValue.setText(notes.getCalTime());

                    // getDocs must not be null; an empty list hides the attachment icon and the
                    // loop below adds no chips.
                    if (notes.getDocs().size() > 0) {
                        todoHeaderViewHolder.imgAttachment.setVisibility(View.VISIBLE);
                    } else {
                        todoHeaderViewHolder.imgAttachment.setVisibility(View.GONE);
                    }

                    // drop chips left over from a previous bind of this holder
                    todoHeaderViewHolder.flowLayoutDocs.removeAllViews();
                    for (int j = 0; j < notes.getDocs().size(); j++) {
                        final Doc doc = notes.getDocs().get(j);
                        ChipView chip = new ChipView(context);
                        // Ids run from 1 within this row, so a note with three docs gets chip ids
                        // 1, 2 and 3; they are unique only inside one FlowLayout.
                        chip.setId(j + 1);
                        chip.setLabel(doc.getDocumentName());
                        chip.setLabelColor(ContextCompat.getColor(context, R.color.colorTodoAttachment));
                        chip.setChipBackgroundColor(ContextCompat.getColor(context, R.color.colorTodoAttachmentBackground));
                        chip.setDeletable(false);
                        // custom padding (left, top, right, bottom)
                        chip.setPadding(2, 2, 2, 2);
                        chip.setHasAvatarIcon(false);
                        // Keeps the Doc on the chip view, the form the onClickListener field below
                        // reads.
                        chip.setTag(doc);
                        // doc is a new final variable on each pass, so each chip reports its own
                        // document and not the loop's last one.
                        chip.setOnChipClicked(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onDocClick(doc);
                                }
                            }
                        });
                        todoHeaderViewHolder.flowLayoutDocs.addView(chip);
                    }

                    break;
                default:
                    // The Html.fromHtml overload with a mode flag exists only from API 24, so
                    // older versions use the single-argument form; the LinkMovementMethod set
                    // afterwards makes links in the note tappable.
                    if (Build.VERSION.SDK_INT < 24) {

                        ((TodoViewHolder) holder).tvTitle.setText(Html.fromHtml(notes.getNote()));
                    } else {

                        ((TodoViewHolder) holder).tvTitle.setText(Html.fromHtml(notes.getNote(), Html.FROM_HTML_MODE_COMPACT));
                    }

                    ((TodoViewHolder) holder).tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
                    ((TodoViewHolder) holder).tvData.setText("By: " + notes.getCreatedBy() + " | " + notes.getCreatedDate());
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the header layout; any other value, including the 0 fallback, inflates
        // the plain row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_todo_header, parent, false);
            return new TodoHeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_todo, parent, false);
            return new TodoViewHolder(view);
        }
    }

    /**
     * ButterKnife.bind fills the annotated fields in the constructor, so they stay null until it
     * returns.
     */
    public class TodoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public CustomTextView tvTitle;
        @BindView(R.id.tv_data)
        public CustomTextView tvData;

        public TodoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public class TodoHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public CustomTextView tvTitle;
        @BindView(R.id.tv_doctor_lable)
        public CustomTextView tvDoctorLable;
        @BindView(R.id.tv_doctor_value)
        public CustomTextView tvDoctorValue;
        @BindView(R.id.tv_team_lable)
        public CustomTextView tvTeamLable;
        @BindView(R.id.tv_team_value)
        public CustomTextView tvTeamValue;
        @BindView(R.id.tv_status_lable)
        public CustomTextView tvStatusLable;
        @BindView(R.id.tv_status_value)
        public CustomTextView tvStatusValue;
        @BindView(R.id.tv_time_lable)
        public CustomTextView tvTimeLable;
        @BindView(R.id.tv_time_value)
        public CustomTextView tvTimeValue;
        @BindView(R.id.flow_layout_docs)
        public FlowLayout flowLayoutDocs;
        @BindView(R.id.img_attachment)
        public AppCompatImageView imgAttachment;

        public TodoHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Expects the clicked view's tag to hold a Doc; a null tag is ignored, and a tag of another
     * type would fail the cast.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() != null) {
                if (listener != null) {
                    listener.onDocClick((Doc) v.getTag());
                }
            }
        }
    };

    /**
     * Receives the document behind a tapped chip.
     */
    public interface DocClickListener {
        void onDocClick(Doc doc);
    }

}
