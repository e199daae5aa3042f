/*
 * Builds a one-message alert dialog whose title and message travel in the fragment arguments and
 * are restored from saved state, while the listener and button labels live only in fields.
 * newInstance stores the texts, onCreate reads them back from the arguments on first creation or
 * from the saved bundle afterwards, and onCreateDialog turns them into the AlertDialog. The
 * setters must run before the dialog is built. Because the listener and button resources are never
 * saved, a recreated fragment falls back to the default OK label, no negative button and no click
 * callbacks.
 */
package old.com.nhn.android.nbooks.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.naver.epub.R;

public class SimpleDialogFragment extends DialogFragment {
	
	public interface OnClickDialogListener {
		void onOkClick();
		void onCancelClick();
	}
	
	public static class SimpleOnClickDialogListener implements OnClickDialogListener {
		@Override
		public void onOkClick() {}
		@Override
		public void onCancelClick() {}
	}
	
	/**
	 * A titleRes of 0 becomes a null title, so no "title" key is stored and the dialog is built
	 * without a title bar.
	 */
	public static SimpleDialogFragment newInstanceWithTitleRes(Context context, int titleRes, String message) {
		return newInstance(titleRes == 0 ? null : context.getString(titleRes), message);
	}
	
	public static SimpleDialogFragment newInstance(String title, String message) {
		Bundle args = new Bundle();
		// Leaving the key out makes getString return null in onCreate, which is the signal
		// onCreateDialog uses to drop the title feature.
		if(title != null){
			args.putString("title", title);
		}
		args.putString("message", message);
		
		SimpleDialogFragment fragment = new SimpleDialogFragment();
		fragment.setArguments(args);
		
		return fragment;
	}
	
	private String title;
	private String message;
	/**
	 * This field and the two button resources are not written in onSaveInstanceState, so after
	 * recreation they are back to null and 0.
	 */
	private OnClickDialogListener listener;
	private int okButtonRes;
	private int cancelButtonRes;
	private boolean canceledOnTouchOutside = true;
	
	private DialogInterface.OnCancelListener cancelListener;

	public void setListener(OnClickDialogListener listener) {
		this.listener = listener;
	}
	
	/**
	 * 0, the default, keeps the positive button on R.string.ok.
	 */
	public void setOkButtonRes(int resId) {
		okButtonRes = resId;
	}
	
	/**
	 * 0, the default, means no negative button is added at all.
	 */
	public void setCancelButtonRes(int resId) {
		cancelButtonRes = resId;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		
		if (this.cancelListener != null) {
			this.cancelListener.onCancel(dialog);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Both branches read the same "title" and "message" keys, because onSaveInstanceState
		// writes back whatever onCreate loaded.
		if (savedInstanceState == null) {
			Bundle args = getArguments();
			title = args.getString("title");
			message = args.getString("message");
		} else {
			title = savedInstanceState.getString("title");
			message = savedInstanceState.getString("message");
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		outState.putString("title", title);
		outState.putString("message", message);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(message)
		.setTitle(title)
		.setPositiveButton(okButtonRes != 0 ? okButtonRes : R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (listener != null) {
					listener.onOkClick();
				}
			}
		});
		
		// Without a resource the dialog offers only the positive button, so onCancelClick can then
		// never fire from a button.
		if (cancelButtonRes != 0) {
			builder.setNegativeButton(cancelButtonRes, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (listener != null) {
						listener.onCancelClick();
					}
				}
			});
		}
		Dialog dialog = builder.create();
		// Requested on the created but not yet shown dialog, so the window is set up without the
		// empty title area.
		if(title == null) {
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		
		// The field starts true and nothing in the class changes it, so a touch outside always
		// cancels and reaches onCancel.
		dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		
		return dialog;
	}
}
