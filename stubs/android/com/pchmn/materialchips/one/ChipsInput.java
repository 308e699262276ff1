// Stand-in for MaterialChipsInput's ChipsInput: chips followed by a text field; typing filters the
// filterable list shown below it, a tapped suggestion becomes a chip, and a tapped chip is removed.
package com.pchmn.materialchips.one;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.nex3z.flowlayout.FlowLayout;
import com.pchmn.materialchips.one.model.ChipInterface;

public class ChipsInput extends LinearLayout {

    public interface ChipsListener {
        void onChipAdded(ChipInterface chip, int newSize);

        void onChipRemoved(ChipInterface chip, int newSize);

        void onTextChanged(CharSequence text);
    }

    private final List<ChipInterface> selectedChips = new ArrayList<>();
    private final List<ChipsListener> listeners = new ArrayList<>();
    private List<? extends ChipInterface> filterableList = new ArrayList<>();
    private final FlowLayout chipsLayout;
    private final EditText editText;
    private final LinearLayout filterList;

    public ChipsInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        chipsLayout = new FlowLayout(context);
        editText = new EditText(context);
        editText.setMinWidth((int) (80 * context.getResources().getDisplayMetrics().density));
        chipsLayout.addView(editText);
        filterList = new LinearLayout(context);
        filterList.setOrientation(VERTICAL);
        filterList.setVisibility(GONE);
        addView(chipsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(filterList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
                for (ChipsListener listener : new ArrayList<>(listeners)) {
                    listener.onTextChanged(s);
                }
            }
        });
    }

    // Tapping a chip removes it here; there is no detailed chip view.
    public ChipsInput setShowChipDetailed(boolean showChipDetailed) {
        return this;
    }

    public void addChipsListener(ChipsListener listener) {
        listeners.add(listener);
    }

    public void setFilterableList(List<? extends ChipInterface> list) {
        filterableList = list;
    }

    public void setFilterListVisibility(int visibility) {
        filterList.setVisibility(visibility);
    }

    public List<? extends ChipInterface> getSelectedChipList() {
        return selectedChips;
    }

    public void addChip(final ChipInterface chip) {
        if (isSelected(chip)) return;
        selectedChips.add(chip);
        final ChipView chipView = new ChipView(getContext());
        chipView.setLabel(chip.getLabel());
        chipView.setDeletable(true);
        chipView.setOnChipClicked(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedChips.remove(chip);
                chipsLayout.removeView(chipView);
                for (ChipsListener listener : new ArrayList<>(listeners)) {
                    listener.onChipRemoved(chip, selectedChips.size());
                }
            }
        });
        chipsLayout.addView(chipView, chipsLayout.getChildCount() - 1);
        for (ChipsListener listener : new ArrayList<>(listeners)) {
            listener.onChipAdded(chip, selectedChips.size());
        }
    }

    private void filter(String text) {
        filterList.removeAllViews();
        String query = text.trim().toLowerCase(Locale.getDefault());
        if (!query.isEmpty()) {
            for (final ChipInterface chip : filterableList) {
                if (isSelected(chip) || chip.getLabel() == null
                        || !chip.getLabel().toLowerCase(Locale.getDefault()).contains(query)) {
                    continue;
                }
                // Each suggestion row shows only the chip's label. The library's suggestion rows
                // also show the chip's avatar and info.
                TextView item = new TextView(getContext());
                item.setText(chip.getLabel());
                int padding = (int) (8 * getResources().getDisplayMetrics().density);
                item.setPadding(padding, padding, padding, padding);
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addChip(chip);
                        editText.setText("");
                    }
                });
                filterList.addView(item);
            }
        }
        filterList.setVisibility(filterList.getChildCount() > 0 ? VISIBLE : GONE);
    }

    private boolean isSelected(ChipInterface chip) {
        for (ChipInterface selected : selectedChips) {
            if (selected == chip || (selected.getId() != null && selected.getId().equals(chip.getId()))) {
                return true;
            }
        }
        return false;
    }
}
