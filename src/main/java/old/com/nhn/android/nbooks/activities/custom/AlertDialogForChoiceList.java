/*
 * Builds alert dialogs whose message goes into a TextView from a custom layout, inflated lazily
 * the first time either setMessage overload runs.
 */
package old.com.nhn.android.nbooks.activities.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.naver.series.R;

public class AlertDialogForChoiceList extends AlertDialog
{
	protected AlertDialogForChoiceList()
	{
		super(null);
	}

	public static class Builder extends android.app.AlertDialog.Builder
	{
		private Context context;
		private boolean viewCreated;
		
		protected Builder(Context context)
		{
			super(context);
			this.context = context;
		}
		
		private TextView messageView;

		@Override
		public AlertDialog.Builder setMessage(CharSequence message)
		{
			ensureView();
			
			messageView.setText(message);
			
			return this;
		}

		@Override
		public AlertDialog.Builder setMessage(int resId)
		{
			ensureView();
			
			messageView.setText(context.getResources().getString(resId));
			
			return this;
		}

		/**
		 * Inflates and attaches the layout at most once; the flag makes later calls reuse the same
		 * TextView. Builders that never set a message get no custom view.
		 */
		private void ensureView()
		{
			if(!viewCreated)
			{
				View view = View.inflate(context, R.layout.alert_dialog_ex, null);

				messageView = (TextView) view.findViewById(com.appsflyer.R.id.message);
				messageView.setTextColor(0xFF000000);

				setView(view);

				viewCreated = true;
			}
		}
	}
}
