// Stand-in for MaterialChipsInput's ChipView: a rounded label, with a delete mark when deletable. It draws
// no avatar.
package com.pchmn.materialchips.one;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class ChipView extends TextView {
    private final GradientDrawable background = new GradientDrawable();

    public ChipView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        background.setCornerRadius(16 * density);
        background.setColor(0xFFE0E0E0);
        setBackground(background);
        setGravity(Gravity.CENTER_VERTICAL);
        setSingleLine(true);
        int padding = (int) (12 * density);
        setPadding(padding, padding / 3, padding, padding / 3);
    }

    public void setLabel(String label) {
        setText(label);
    }

    public void setLabelColor(int color) {
        setTextColor(color);
    }

    public void setChipBackgroundColor(int color) {
        background.setColor(color);
    }

    public void setDeletable(boolean deletable) {
        Drawable deleteIcon = null;
        if (deletable) {
            deleteIcon = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
            deleteIcon.setBounds(0, 0, (int) getTextSize(), (int) getTextSize());
        }
        // The delete mark is only drawn, so a tap on it reaches the chip's click listener like any
        // other tap. The library's chip gives its delete button a separate listener, set through
        // setOnDeleteClicked.
        setCompoundDrawables(null, null, deleteIcon, null);
    }

    public void setHasAvatarIcon(boolean hasAvatarIcon) {
    }

    public void setOnChipClicked(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
