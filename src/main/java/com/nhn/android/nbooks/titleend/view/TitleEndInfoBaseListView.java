/*
 * Shared base for title-end list tabs. It creates a ContentChartAdapter with chart numbers hidden,
 * requests a first page when update finds the adapter empty, and handles the IContentListListener
 * callbacks. On completion it forwards to an optional outer listener, dismisses the progress
 * dialog, clears isLoading and fills the adapter. The author-based subclasses fill it from the
 * AuthorOtherContentsList entry list and all others from the request; load-more is then
 * reconfigured. Taps on content rows go to the ITitleEndBtnClickListener in lending mode.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.nhn.android.nbooks.adapters.AbstractChartAdapter;
import com.nhn.android.nbooks.adapters.ContentChartAdapter;
import com.nhn.android.nbooks.constants.PurchaseMode;
import com.nhn.android.nbooks.entry.AuthorOtherContentsList;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.ITitleEndBtnClickListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.AuthorOtherContentsListWorker;
import com.nhn.android.nbooks.model.ContentListWorker;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

public abstract class TitleEndInfoBaseListView extends ListScollView
		implements IContentListListener, AdapterView.OnItemClickListener {

	private final static String TAG = "TitleEndInfoBaseListView";

	private IContentListListener contentListListener;
	private ITitleEndBtnClickListener btnClickListener;

	public TitleEndInfoBaseListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	private void initialize() {
		initLoadMoreButton();
		listView.setOnItemClickListener(this);
	}

	public void setContentListListener(IContentListListener l) {
		contentListListener = l;
	}

	public void setOnBtnClickListener(ITitleEndBtnClickListener btnListener) {
		btnClickListener = btnListener;
	}

	@Override
	protected AbstractChartAdapter createAbstractChartAdapter() {
		ContentChartAdapter adapter = new ContentChartAdapter(getContext());
		adapter.setChartNumberVisible(false);
		return adapter;
	}

	public void update() {
		DebugLogger.d(TAG, "update");

		// An empty adapter starts a fetch from startPos with page size 30 under the progress
		// dialog; otherwise the existing rows are only redrawn.
		if (adapter.isEmpty()) {
			initLoadMoreButton();
			ProgressDialogHelper.show(getActivity());
			requestContentList(startPos, 30);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	protected void checkProgressDialog() {
		if (ProgressDialogHelper.isShowing()) {
			ProgressDialogHelper.dismiss();
		}
	}

	public void onListCompleted(AbstractContentListWorker worker,
			ContentListRequest req) {

		if (contentListListener != null) {
			contentListListener.onListCompleted(worker, req);
		}

		// The dialog is dismissed and isLoading cleared before any checks, so this also happens
		// for error responses and for workers of other types.
		ProgressDialogHelper.dismiss();
		isLoading = false;

		if (worker != null && req != null) {

			// AuthorOtherContentsListWorker, ContentListWorker의 이벤트가 아닐경우 무시한다.
			if (worker instanceof AuthorOtherContentsListWorker
					|| worker instanceof ContentListWorker) {
				if (!TextUtils.isEmpty(req.errorCode)) {
					DebugLogger.e(TAG, "reponse error from server.");
					DebugLogger.e(TAG, req.toString());
				} else {
					if (adapter == null) {
						DebugLogger.e(TAG, "adaper is null");
						return;
					}

					// These two subclasses receive AuthorOtherContentsList results. The cast to
					// ContentChartAdapter relies on createAbstractChartAdapter, here and in
					// TitleEndInfoAboutAuthorListView, returning that type.
					if (this instanceof TitleEndInfoOtherContentsListView
							|| this instanceof TitleEndInfoAboutAuthorListView) {
						AuthorOtherContentsList resultEntry = (AuthorOtherContentsList) req
								.getResult();
						if (resultEntry == null) {
							return;
						}
						((ContentChartAdapter) adapter).setEntryList(resultEntry.entryList);
					} else {
						adapter.setDataSet(req);
					}

					configLoadMoreButton();
					adapter.notifyDataSetChanged();
				}
			}
		}
	}

	public void onListFailed(AbstractContentListWorker worker) {
		if (contentListListener != null) {
			contentListListener.onListFailed(worker);
		}

		ProgressDialogHelper.dismiss();

		if (worker instanceof ContentListWorker
				|| worker instanceof AuthorOtherContentsListWorker) {
			// load more view가 이벤트를 요청한 경우에만 로딩 이미지를 숨기고 요청중 플래그를 false로 설정한다.
			if (isLoading) {
				loadMore.setLoadingVisibility(false);
				isLoading = false;
			}
		}
	}

	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		// Converts a list position to an adapter index by skipping header rows. With one header,
		// position 3 gives index 2, and a tap on the header gives -1, which is ignored.
		int pos = position - listView.getHeaderViewsCount();
		if (pos < 0 || pos >= adapter.getCount()) {
			return;
		}

		int type = adapter.getItemViewType(pos);
		// Only rows of adapter view type 1 are read as Content and forwarded, with the adapter
		// index as their position; other rows do nothing.
		if (type == 1) {
			Content itemEntry = (Content) adapter.getItem(pos);
			if (itemEntry != null && btnClickListener != null) {
				btnClickListener.onOtherContentsClick(itemEntry.serviceType,
						itemEntry.id, 0, PurchaseMode.LENDING_MODE, pos,
						itemEntry.getAgeRestrictionType(),
						itemEntry.getContentsTypeCode());
			}
		}
	}

}
