/*
 * Provides an AlertDialog builder whose message is shown in a TextView from a custom inflated
 * layout instead of the platform's built-in message area. It also provides a static helper that
 * rewrites that text on a dialog that is already built. The builder inflates the layout in its
 * constructor, so both setMessage overloads and setMessageGravity write into that same view.
 */
package old.com.nhn.android.nbooks.activities.custom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.appsflyer.R;

import old.com.nhn.android.nbooks.utils.DebugLogger;

public class AlertDialogEx extends AlertDialog
{
	protected AlertDialogEx()
	{
		super(null);
	}
	
	/**
	 * Does nothing when the dialog is null or holds no TextView with the message id, so it only
	 * has an effect once the dialog's views exist.
	 */
	public static void setDialogMessage(Dialog dialog, CharSequence message)
	{
		if(dialog != null)
		{
			View view = dialog.findViewById(R.id.message);
			
			if(view != null && view instanceof TextView)
			{
				((TextView)view).setText(message);
			}
		}
	}
	
	public static class Builder extends android.app.AlertDialog.Builder
	{
		public Builder(Context context)
		{
			super(context);
			
			initView(context);
			
			DebugLogger.verbose("AlertDialogEx.Builder", "create Builder");
		}

		public Builder(Context context, int theme)
		{
			super(context, theme);
			
			initView(context);
			
			DebugLogger.verbose("AlertDialogEx.Builder", "create Builder");
		}
		
		private TextView messageView;
		
		private Context context;
		
		private void initView(Context context)
		{
			this.context = context;
			
			View view = View.inflate(context, com.naver.series.R.layout.alert_dialog_ex, null);
			
			messageView = (TextView) view.findViewById(R.id.message);
			
			setView(view);
		}

		@Override
		public AlertDialog.Builder setMessage(CharSequence message)
		{
			messageView.setText(message);
			
			return this;
		}

		@Override
		public AlertDialog.Builder setMessage(int resId)
		{
			messageView.setText(context.getResources().getString(resId));
			
			return this;
		}

		public void setMessageGravity(int gravity)
		{
			messageView.setGravity(gravity);
		}
		
	}
}
