package com.ellabook.project.ellareader.ui.read;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ellabook.project.ellareader.R;

/**
 * Tells the user that the book has been taken off the shelf.
 */
public class BookOffShelvesDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.book_offshelves_please_get_out)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
