/*
 * Shows a share dialog as a grid of eight share targets and hands the tapped target, together with
 * the share data, to SNSShareUtil before closing. Builder.create inflates the layout and fills an
 * SNSGridAdapter. It builds the dialog through the three-argument constructor, which copies the
 * adapter and data from the builder. It then makes the dialog the grid's click listener and wires
 * the close button to dismiss. setSNSData has to be called before create, because the SNSShareUtil
 * is built from the builder's data inside that constructor. Dismissing releases the adapter, so
 * each dialog serves one share attempt.
 */
package com.nhn.android.nbooks.sns.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.sns.SNSType;
import com.nhn.android.nbooks.sns.adapters.SNSGridAdapter;
import com.nhn.android.nbooks.sns.data.SNSData;
import com.nhn.android.nbooks.utils.NetworkStater;
import com.nhn.android.nbooks.utils.SNSShareUtil;

import java.util.ArrayList;

public class SNSDialogHelper extends Dialog implements AdapterView.OnItemClickListener {

	/**
	 * Kept so onItemClick can check for a null context before sharing.
	 */
	private Context mContext;
	/**
	 * Only the Builder constructor sets this; it is recycled and nulled on dismiss.
	 */
	private SNSGridAdapter mAdapter;
	private SNSData mSNSData;
	/**
	 * Built once per dialog from mContext and mSNSData; it performs the actual share for the
	 * chosen type.
	 */
	private SNSShareUtil snsShareUtil;

	/**
	 * Leaves the adapter, data and share helper null; only the Builder path sets them up for item
	 * clicks.
	 */
	public SNSDialogHelper(Context context) {
		super(context);
		mContext = context;
	}

	public SNSDialogHelper(Context ctx, int theme) {
		super(ctx, theme);
		this.mContext = ctx;
	}

	/**
	 * Called from Builder.create after builder.adapter has been assigned, so the adapter and data
	 * copied here are the ones shown in the grid.
	 */
	public SNSDialogHelper(Context context, int theme, Builder builder) {
		super(context, theme);
		this.mContext = context;
		this.mAdapter = builder.adapter;
		this.mSNSData = builder.snsData;
		
		snsShareUtil = new SNSShareUtil(mContext, mSNSData);
	}

	@Override
	public void dismiss() {
		// Recycles the adapter after the window closes; nulling it keeps a second dismiss call
		// from recycling it again.
		super.dismiss();
		if (mAdapter != null) {
			mAdapter.recycle();
			mAdapter = null;
		}
	}

	/**
	 * Collects the share data and then assembles the dialog, its grid and its close button in
	 * create.
	 */
	public static class Builder {

		private SNSGridAdapter adapter;
		private SNSData snsData;
		private Context context;
		
		

		public Builder(Context context) {
			this.context = context;
		}
		
		public Builder setSNSData(SNSData snsData) {
			this.snsData = snsData;
			return this;
		}

		/**
		 * Each call makes a new adapter and dialog, and overwrites the builder's adapter field
		 * with the new one.
		 */
		public SNSDialogHelper create() {
			
			LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View layout = inflater.inflate(R.layout.popup_share_sns, null);
			
			adapter = new SNSGridAdapter(this.context);
			
			// The order added here is the order the targets appear in the grid.
			ArrayList<SNSType> list = new ArrayList<SNSType>();
			list.add(SNSType.FACEBOOK);
			list.add(SNSType.TWITTER);
			list.add(SNSType.BAND);
			list.add(SNSType.LINE);
			list.add(SNSType.BLOG);
			list.add(SNSType.CAFE);
			list.add(SNSType.KAKAO);
			list.add(SNSType.ETC);
			adapter.setList(list);

			final SNSDialogHelper dialog = new SNSDialogHelper(this.context, R.style.viewOptionDialog, this);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

			GridView gridView = (GridView) layout.findViewById(R.id.list_share_sns);
			gridView.setAdapter(adapter);
			// The dialog itself receives grid taps, so a tap reaches onItemClick with the position
			// in the list above.
			gridView.setOnItemClickListener(dialog);

			Button closeBtn = (Button) layout.findViewById(R.id.close_sns_share_btn);
			closeBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Routes through the overridden dismiss, so the adapter is recycled here too.
					dialog.dismiss();
				}
			});

			dialog.setContentView(layout);
			return dialog;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The adapter item at this position is the SNSType added in Builder.create, for example
		// position 0 maps to FACEBOOK.
		SNSType name = (SNSType) mAdapter.getItem(position);
		if (name == null || mContext == null) {
			// A missing type or context closes the dialog without sharing.
			dismiss();
			return;
		}

		NetworkStater networkStater = NetworkStater.getInstance();
		// When offline, the dialog closes silently and nothing is shared.
		if (!networkStater.isNetworkConnected()) {
			dismiss();
			return;
		}

		// share sns 
		snsShareUtil.onSNSItemClick(name);
			
		// Closes after the share call whatever it did, which also releases the adapter.
		dismiss();
	}
}
