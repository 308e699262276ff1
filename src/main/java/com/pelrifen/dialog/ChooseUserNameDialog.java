/*
 * Shows a centered dialog that the back button cannot cancel, offering two radio choices whose
 * labels the caller supplies. When Continue is tapped, it tells SetOnDialogClickListener whether
 * the email button was checked. The constructor only creates the dialog; setDataForDialog lays it
 * out and shows it. Tapping Continue does not close the dialog, so callers close it with
 * dismissDialog.
 */
package com.pelrifen.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.library.ui.widget.CustomTextView;
import com.pelrifen.R;

public class ChooseUserNameDialog {
    public AppCompatDialog mDialog;
    public SetOnDialogClickListener mSetOnDialogClickListener;


    public ChooseUserNameDialog(Context context) {
        mDialog = new AppCompatDialog(context);
    }

    /**
     * Checking isShowing first makes a call on an already hidden dialog do nothing.
     */
    public void dismissDialog() {
        if (mDialog.isShowing())
            mDialog.dismiss();
    }

    public Boolean isShowing() {
        return mDialog.isShowing();
    }

    /**
     * The layout is set before the findViewById calls, because those views exist only once it is
     * inflated, and the window is sized to full width and wrapped height after that. The listener
     * is kept in a field and read at click time, so a later call replaces it.
     */
    public void setDataForDialog(String message1, String message2, SetOnDialogClickListener mSetOnDialogClickListener) {
        this.mSetOnDialogClickListener = mSetOnDialogClickListener;

        Window dialogWin = mDialog.getWindow();
        dialogWin.getAttributes().windowAnimations = R.style.DialogAnimationStyle;
        WindowManager.LayoutParams windowParams = dialogWin.getAttributes();
        dialogWin.setBackgroundDrawableResource(android.R.color.transparent);
        windowParams.gravity = Gravity.CENTER;

        mDialog.setContentView(R.layout.dialog_choose_user_name);
        mDialog.setCancelable(false);
        dialogWin.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        CustomTextView tvTitle = (CustomTextView) mDialog.findViewById(R.id.tv_title);
        CustomTextView tvContinue = (CustomTextView) mDialog.findViewById(R.id.tv_continue);
        AppCompatRadioButton rbEmail = (AppCompatRadioButton) mDialog.findViewById(R.id.rb_email);
        AppCompatRadioButton rbMobile = (AppCompatRadioButton) mDialog.findViewById(R.id.rb_mobile);

        rbEmail.setText(message1);
        rbMobile.setText(message2);


        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reports true only when the email button is checked; if the mobile button or
                // neither button is selected, it reports false.
                if (rbEmail.isChecked()) {
                    ChooseUserNameDialog.this.mSetOnDialogClickListener.onPositiveClick(true);
                } else {
                    ChooseUserNameDialog.this.mSetOnDialogClickListener.onPositiveClick(false);
                }

            }
        });

        mDialog.show();
    }

    public interface SetOnDialogClickListener {
        void onPositiveClick(Boolean isMailSelected);

    }

}
