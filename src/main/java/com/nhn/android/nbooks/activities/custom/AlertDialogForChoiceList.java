/*
 * An AlertDialog builder whose message layout is inflated lazily. The layout is installed as the
 * dialog view only on the first setMessage or setMsgGravity call. A builder that never sets a
 * message therefore never calls setView, and the message text, when present, is always black
 * whatever theme is passed.
 */
package com.nhn.android.nbooks.activities.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nhn.android.nbooks.R;

public class AlertDialogForChoiceList extends AlertDialog
{
	private AlertDialogForChoiceList( final Context context )

	{
		super( context );
	}

	public static class Builder extends AlertDialog.Builder
	{
		private Context context;

		private TextView msgView;

		/**
		 * Guards createMsgView so the layout is inflated and installed at most once per builder,
		 * however many message setters run.
		 */
		private boolean isSetView = false;
		
		public Builder( final Context context )
		{
			super( context );
			init( context );
		}

		public Builder( final Context context, final int theme )
		{
			super( context, theme );
			init(context);
		}

		private void init( final Context context )
		{
			this.context = context;
		}

		@Override
		public AlertDialog.Builder setMessage( CharSequence msg )
		{
			createMsgView();
			msgView.setText( msg );
			return this;
		}

		@Override
		public AlertDialog.Builder setMessage( int resId )
		{
			createMsgView();
			msgView.setText( context.getResources().getString(resId) );
			return this;
		}

		/**
		 * Also creates the message view, so calling this before setMessage still works and the
		 * later message lands in the same TextView.
		 */
		public void setMsgGravity( final int gravity )
		{
			createMsgView();
			msgView.setGravity( gravity );
		}
		
		/**
		 * The first call inflates the layout, colours the text black and installs it. Later calls
		 * return at once and keep the existing msgView.
		 */
		private void createMsgView()
		{
			if( !isSetView )
			{
				View dialogLayout = View.inflate( context, R.layout.alert_dialog_ex, null );
				msgView = (TextView)dialogLayout.findViewById( R.id.message );
				msgView.setTextColor( 0xFF000000 );
				setView( dialogLayout );
				isSetView = true;
			}
		}
	}
}
