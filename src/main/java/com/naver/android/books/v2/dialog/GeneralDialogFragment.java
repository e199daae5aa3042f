package com.naver.android.books.v2.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.nhn.android.nbooks.utils.DebugLogger;

public class GeneralDialogFragment extends DialogFragment {
    private static final String TAG = "GeneralDialogFragment";

    protected int id;

    /**
     * id is kept in a field and in the arguments bundle, so a fragment the system re-creates with
     * the no-arg constructor keeps its id.
     */
    public static GeneralDialogFragment newInstance(int id) {
        GeneralDialogFragment f = new GeneralDialogFragment();
        f.id = id;
        Bundle args = new Bundle();
        args.putInt("id", id);
        f.setArguments(args);
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            id = getArguments().getInt("id", id);
        }
        DebugLogger.i(TAG, "onCreateDialog(" + id + ")");

        return new AlertDialogFactory(getActivity()).getDialog(id);
    }
}
