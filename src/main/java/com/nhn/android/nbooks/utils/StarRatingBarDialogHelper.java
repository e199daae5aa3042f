/*
 * Builds a dialog in code: a five-star rating bar above a row of up to two buttons, with no title.
 * The Builder collects button texts and listeners, and create assembles the views. A button whose
 * text id was never set is left out. After the user picks stars, getScore turns the bar's rating
 * into a whole score.
 */
package com.nhn.android.nbooks.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.titleend.view.CustomRatingBar;

/**
 * Dialog that asks for a star score: five stars in half steps, read back by getScore as a score
 * out of 10 (each star is worth 2). Built through its Builder with OK and Cancel buttons.
 */
public class StarRatingBarDialogHelper extends Dialog {
    /**
     * Set only by Builder.create.
     */
    private RatingBar ratingBar;

    private StarRatingBarDialogHelper(Context context) {
        super(context, R.style.v2_starRatingDialog);
    }

    /** The chosen score, 0 to 10. */
    public int getScore() {
        // Half-star steps make rating times 2 a whole number, so 3.5 stars gives 7. Before create
        // has set the bar, the score is 0.
        return ratingBar == null ? 0 : Math.round(ratingBar.getRating() * 2);
    }

    public static class Builder {
        private final Context context;
        /**
         * Both text ids stay 0 unless set, and a 0 id leaves that button out.
         */
        private int positiveTextId;
        private int negativeTextId;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            this.positiveTextId = textId;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            this.negativeTextId = textId;
            this.negativeListener = listener;
            return this;
        }

        public StarRatingBarDialogHelper create() {
            final StarRatingBarDialogHelper dialog = new StarRatingBarDialogHelper(context);
            // Window features must be requested before setContentView, so this has to come first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            dialog.ratingBar = new CustomRatingBar(context);
            // Five stars with a step of 0.5 give eleven possible ratings, from 0 to 5. That is a
            // score from 0 to 10.
            dialog.ratingBar.setNumStars(5);
            dialog.ratingBar.setStepSize(0.5f);
            root.addView(dialog.ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            LinearLayout buttons = new LinearLayout(context);
            // The buttons row is a horizontal LinearLayout by default. Adding Cancel first puts it
            // to the left of OK.
            addButton(dialog, buttons, negativeTextId, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            addButton(dialog, buttons, positiveTextId, positiveListener, DialogInterface.BUTTON_POSITIVE);
            root.addView(buttons);
            dialog.setContentView(root);
            return dialog;
        }

        private void addButton(final StarRatingBarDialogHelper dialog, LinearLayout buttons, int textId,
                               final DialogInterface.OnClickListener listener, final int which) {
            // A text id of 0 means that button was never configured, so nothing is added.
            if (textId == 0) {
                return;
            }
            Button button = new Button(context);
            button.setText(textId);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener, the dialog stays open unless the listener dismisses it. The
                    // which constant lets one listener tell the two buttons apart. Without a
                    // listener, a tap simply closes the dialog.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            buttons.addView(button);
        }
    }
}
