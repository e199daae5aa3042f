/*
 * Lists the other contents of an author, under a TitleEndInfoAboutAuthorHeaderView that it creates
 * as the list header and listens to. requestContentList builds the AuthorOtherContentsList URL
 * from the synopsis item and the author chosen in the header, and hands it to RequestHelper with
 * this view as the callback. In onListCompleted the base class fills the adapter; while no author
 * has been chosen, this class also passes the response's author list to the header. When the user
 * picks another author, sortListChanged clears the list and requests the first 30 entries for that
 * author.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.adapters.AbstractChartAdapter;
import com.nhn.android.nbooks.adapters.ContentChartAdapter;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.AuthorOtherContentsList;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.AuthorOtherContentsListWorker;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.titleend.TitleEndSynopsisItem;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.RecycleUtils;

public class TitleEndInfoAboutAuthorListView extends TitleEndInfoBaseListView
		implements TitleEndInfoAboutAuthorHeaderView.ISortListChangeListener {

	private final static String TAG = "TitleEndInfoAboutAuthorListView";

	private TitleEndInfoAboutAuthorHeaderView header;
	/**
	 * -1 means no author picked yet. header.getOrderString(-1) returns -1, so requests fall back
	 * to the synopsis authorId.
	 */
	private int currentSortIdx = -1;

	public TitleEndInfoAboutAuthorListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setTitleEndSynopsisItem(TitleEndSynopsisItem tesItem) {
		super.setTitleEndSynopsisItem(tesItem);
		if (header != null) {
			// The header exists only after getHeaderView has run. If the item arrives earlier, the
			// header is not given it here.
			header.setTitleEndSynopsisItem(getTitleEndSynopsisItem());
		}
	}

	@Override
	protected AbstractChartAdapter createAbstractChartAdapter() {
		ContentChartAdapter adapter = (ContentChartAdapter) super.createAbstractChartAdapter();
		adapter.setServiceType(NaverBooksServiceType.EBOOK);
		return adapter;
	}

	public void requestContentList(int start, int display) {
		DebugLogger.d(TAG, "requestContentList start=" + start + ", display="
				+ display);

		TitleEndSynopsisItem tesItem = getTitleEndSynopsisItem();
		if (tesItem == null) {
			// 작가정보가 없는경우에는 로딩 프로그레스바를 숨기고,
			// 서버로 요청도 하지 않는다.
			checkProgressDialog();
			return;
		}
		
		if (header == null) {
			// header view가 아직 생성되지 않은 경우에는
			// 프로그레스바를 숨기고, 서버로 요청도 보내지 않는다.
			checkProgressDialog();
			return;
		}

		// header로 부터 현재 사용자가 선택한 작가의 정보를 얻어온다.
		// 선택된 작가가 없으면 -1이 반환되며,
		// 이 경우에는 titleEndSynopsisItem에
		// 설정된 Content정보에서 얻어온다.
		int authorId = header.getOrderString(currentSortIdx);
		// Without a picked author, the synopsis authorId is used. If it is 0 or less, or the item
		// reports no other contents, the progress dialog is dismissed and no request is sent.
		if (authorId <= 0) {
			authorId = tesItem.authorId;
			if (!(tesItem.authorOtherContentsCount > 0 && authorId > 0)) {
				checkProgressDialog();
				return;
			}
		}

		try {
			String url = ServerAPIConstants
					.getUrl(ServerAPIConstants.APItype.AuthorOtherContentsList);
			// For example, contentId 100, serviceType EBOOK, start 1, display 30 and authorId 7
			// give url + "?contentId=100&serviceType=EBOOK&start=1&display=30&authorId=7".
			String params = "?" + String.format("contentId=%d", tesItem.contentId);
			String serviceType = "&" + String.format("serviceType=%s", tesItem.serviceType);
			String c_start = "&" + String.format("start=%d", start);
			String c_display = "&" + String.format("display=%d", display);
			String orderStr = "&" + String.format("authorId=%d", authorId);

			StringBuffer sb = new StringBuffer();
			sb.append(url);
			sb.append(params);
			sb.append(serviceType);
			sb.append(c_start);
			sb.append(c_display);
			sb.append(orderStr);

			RequestHelper.requestAuthorOtherContentList(sb.toString(), this);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onListCompleted(AbstractContentListWorker worker,
			ContentListRequest req) {
		// The base class runs first: it dismisses the progress dialog and fills the adapter from
		// the response entries before the header's author list is touched.
		super.onListCompleted(worker, req);

		if (worker != null && req != null) {
			// AuthorOtherContentsListWorker의 이벤트가 아닐경우 무시한다.
			if (worker instanceof AuthorOtherContentsListWorker) {
				if (!TextUtils.isEmpty(req.errorCode)) {
					DebugLogger.e(TAG, "reponse error from server.");
					DebugLogger.e(TAG, req.toString());
				} else if (header != null) {
					// 사용자가 선택한 작가가 있는 경우에는 header의 작가 목록을 갱신하지 않는다.
					int authorId = header.getOrderString(currentSortIdx);
					if (authorId <= 0) {
						// 선택된 작가가 없으므로 response로 부터 내려받은 authorList를 header에 설정한다.
						AuthorOtherContentsList resultEntry = (AuthorOtherContentsList) req
								.getResult();
						if (resultEntry != null) {
							header.setSortItems(resultEntry.authorList);
						}
					}
				}
			}
		}
	}

	public void sortListChanged(int idx) {
		if (currentSortIdx != idx) {
			currentSortIdx = idx;

			// Clearing the adapter and resetting load-more first makes the new author's results
			// replace the old rows instead of being appended to them.
			adapter.clearList();
			adapter.notifyDataSetChanged();
			initLoadMoreButton();

			if (!ProgressDialogHelper.isShowing()) {
				ProgressDialogHelper.show(getActivity());
			}
			// Requests the first page: start 1 and 30 items.
			requestContentList(1, 30);
		}
	}

	public void recycleView() {

		if (header != null) {
			header.recycleView();
		}

		if (adapter != null) {
			adapter.recycle();
		}

		RecycleUtils.recycleView(this);
	}

	public void requestLoadmoreNClicks() {
			NClicks.getInstance().enqueue(	"bkd.more", 0, 0);
	}

	public void requestMoveTopNClicks() {
			NClicks.getInstance().enqueue(	"bkd.top", 0, 0);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.title_end_info_list_view;
	}

	@Override
	protected View getHeaderView() {
		// Creates a new header on each call and registers this view as its listener; the header
		// field points at the most recently created one.
		header = new TitleEndInfoAboutAuthorHeaderView(getContext());
		header.setSortListChangeListener(this);
		return header;
	}

}
