/*
 * Builds dialogs by numeric id; only id 801 is handled, and any other id yields null. For 801 the
 * dialog comes from DialogHelper, with a confirm listener that tries to open the app market page
 * and then finishes the host activity.
 */
package com.naver.android.books.v2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;

import com.naver.android.books.v2.urischeme.market.NaverBooksAppMarketMover;
import old.com.nhn.android.nbooks.controller.DialogHelper;

/**
 * v2 AlertDialog factory.
 * 
 */
public class AlertDialogFactory {

    /**
     * Used to build the dialog and, in the listener, cast to Activity to be finished, so it must
     * be an Activity or the cast throws ClassCastException.
     */
    private Context context;

    public AlertDialogFactory(Context context) {
        this.context = context;
    }

    public Dialog getDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case 801: {
                dialog = DialogHelper.createDialogByCodeWithCancel(id, context, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {                                
                                    try {
                                        NaverBooksAppMarketMover mover = new NaverBooksAppMarketMover(context);
                                        mover.move();
                                    } catch (ActivityNotFoundException anfe) {
                                        // a missing market app is ignored
                                    }
                                    ((Activity) context).finish();
                                }
                }, null, null, null);
                
                break;
            }
        }
        return dialog;
    }
}
