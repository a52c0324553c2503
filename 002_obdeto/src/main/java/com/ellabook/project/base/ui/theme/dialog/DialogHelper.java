package com.ellabook.project.base.ui.theme.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog around a view the caller built. popType 0 centres it, 1 puts it at the bottom.
 */
public class DialogHelper extends DialogFragment {

    private View customView;
    private int popType;

    public static class DialogBuilder {
        private final Activity activity;
        private View customView;
        private int popType;

        public DialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public DialogBuilder setCustomView(View view) {
            customView = view;
            return this;
        }

        public DialogBuilder setPopType(int popType) {
            this.popType = popType;
            return this;
        }

        public DialogHelper build() {
            DialogHelper helper = new DialogHelper();
            helper.customView = customView;
            helper.popType = popType;
            return helper;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (customView != null) {
            if (customView.getParent() != null) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            dialog.setContentView(customView);
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(popType == 1 ? Gravity.BOTTOM : Gravity.CENTER);
        }
        return dialog;
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }
}
