package com.naver.android.books.v2.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.nhn.android.nbooks.utils.DebugLogger;

public class GeneralDialogFragment extends DialogFragment {
    private static final String TAG = "GeneralDialogFragment";

    protected int id;

    /**
     * id is kept in a field, not in the arguments bundle, so a fragment the system re-creates with
     * the no-arg constructor has id 0.
     */
    public static GeneralDialogFragment newInstance(int id) {
        GeneralDialogFragment f = new GeneralDialogFragment();
        f.id = id;
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DebugLogger.i(TAG, "onCreateDialog(" + id + ")");

        return new AlertDialogFactory(getActivity()).getDialog(id);
    }
}
