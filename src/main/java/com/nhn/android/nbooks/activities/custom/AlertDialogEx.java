/*
 * An AlertDialog builder that puts its own inflated layout in the dialog's content area and sends
 * every message into that layout's message TextView instead of the platform message area. A static
 * helper later rewrites the text of that same TextView on a dialog that already exists. Each
 * Builder constructor inflates and installs the layout first, then sets the text colour, which
 * differs by constructor.
 */
package com.nhn.android.nbooks.activities.custom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.utils.DebugLogger;

public class AlertDialogEx extends AlertDialog {

	private AlertDialogEx(Context context) {
		super(context);
	}

    /**
     * Looks up R.id.message inside the given dialog. It does nothing when the dialog is null or no
     * TextView with that id exists, for example on a dialog not built from this layout.
     */
    public static void changeMessage(Dialog dialog, CharSequence msg) {
        if (dialog != null) {
            View msgView = dialog.findViewById(R.id.message);
            if (msgView != null && msgView instanceof TextView) {
                ((TextView)msgView).setText(msg);
            }
        }
    }

	public static class Builder extends AlertDialog.Builder {
		private Context context;
		private TextView msgView;

		public Builder(Context context) {
			super(context);

			init(context);
            DebugLogger.d("AlertDialogEx.Builder", "create Builder");
            // White text for the default-theme builder; the themed constructor below uses black
            // instead.
            msgView.setTextColor(0xFFFFFFFF);
		}

		public Builder(Context context, int theme) {
			super(context, theme);

			init(context);
            msgView.setTextColor(0xFF000000);
            DebugLogger.d("AlertDialogEx.Builder", "create Builder");
		}

		/**
		 * Both constructors call this before touching msgView, because msgView is only assigned
		 * here. setView makes the inflated layout the dialog's content.
		 */
		private void init(Context context) {
			this.context = context;
			View dialogLayout = View.inflate(context, R.layout.alert_dialog_ex,null);
			msgView = (TextView) dialogLayout.findViewById(R.id.message);
			setView(dialogLayout);
		}

		@Override
		public AlertDialog.Builder setMessage(CharSequence msg) {
			msgView.setText(msg);
			return this;
		}

		@Override
		public AlertDialog.Builder setMessage(int resId) {
			msgView.setText(context.getResources().getString(resId));
			return this;
		}

		public void setMsgGravity(int gravity) {
			msgView.setGravity(gravity);
		}

	}
}
