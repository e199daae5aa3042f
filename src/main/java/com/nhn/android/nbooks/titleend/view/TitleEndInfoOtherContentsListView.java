/*
 * Lists a title's author's other works and, when the title has several authors, lets the user pick
 * the author through a single-choice dialog behind a sort button. The author list comes either
 * from the synopsis item or, failing that, from the first successful server response. It is
 * reordered so the title's own author comes first. authorList and sortItems stay parallel, and
 * currentSortIdx indexes both. Requests go through RequestHelper with this view as listener, so
 * responses return through onListCompleted, and a new pick clears the list and requests page one
 * for that author.
 */
package com.nhn.android.nbooks.titleend.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.AlertDialogForChoiceList;
import com.nhn.android.nbooks.adapters.AbstractChartAdapter;
import com.nhn.android.nbooks.adapters.ContentChartAdapter;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.Author;
import com.nhn.android.nbooks.entry.AuthorOtherContentsList;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.AuthorOtherContentsListWorker;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.titleend.TitleEndSynopsisItem;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.RecycleUtils;

import java.util.ArrayList;

public class TitleEndInfoOtherContentsListView extends TitleEndInfoBaseListView implements View.OnClickListener {

	private static final String TAG = "TitleEndInfoOtherContentsListView";

	private Button sortBtn;
	private TextView authorView;
	private TextView otherContentsText;

	private ArrayList<Author> authorList;

	private String[] sortItems; // AUTHOR_LIST
	private int currentSortIdx;
	private AlertDialog sortDlg;

	public TitleEndInfoOtherContentsListView(Context context, AttributeSet attr) {
		super(context, attr);
		initialize();
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.title_end_info_other_content_list_view;
	}

	@Override
	protected AbstractChartAdapter createAbstractChartAdapter() {
		// The cast relies on the superclass returning a ContentChartAdapter; the service type is
		// fixed to COMIC whatever the synopsis item's service type is.
		ContentChartAdapter contentsAdapter = (ContentChartAdapter) super.createAbstractChartAdapter();
		contentsAdapter.setServiceType(NaverBooksServiceType.COMIC);
		return contentsAdapter;
	}

	@Override
	public void requestContentList(int start, int display) {

		DebugLogger.d(TAG, "requestContentList start=" + start + ", display=" + display);

		TitleEndSynopsisItem synopsisItem = getTitleEndSynopsisItem();

		// Without a synopsis item no request is made and only checkProgressDialog is called.
		if (synopsisItem == null) {
			checkProgressDialog();
		} else {
			try {
				StringBuilder requestURL = new StringBuilder();
				// The query is appended in a fixed order; with contentId 123, start 1, display 30
				// and author id 7 it ends
				// "?contentId=123&serviceType=<type>&start=1&display=30&authorId=7".
				requestURL.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.AuthorOtherContentsList));
				// Parameter 설정
				// PK(필수)
				requestURL.append("?" + String.format("contentId=%d", synopsisItem.contentId));
				// serviceType(필수)
				requestURL.append("&" + String.format("serviceType=%s", synopsisItem.serviceType));

				requestURL.append("&" + String.format("start=%d", start));
				requestURL.append("&" + String.format("display=%d", display));

				// authorId(필수)
				if (authorList != null && !authorList.isEmpty()) {
					// currentSortIdx is 0 right after setSortItems, so the first request uses the
					// reordered list's first entry, the title's own author when it is present.
					requestURL.append("&" + String.format("authorId=%d", authorList.get(currentSortIdx).id));
				} else {
					// Without an author list the synopsis authorId is used; zero or a negative id
					// ends the call after checkProgressDialog with nothing sent.
					if (synopsisItem.authorId > 0) {
						requestURL.append("&" + String.format("authorId=%d", synopsisItem.authorId));
					} else {
						checkProgressDialog(); // 데이터가 없음
						return;
					}
				}

				RequestHelper.requestAuthorOtherContentList(requestURL.toString(), this);

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	@Override
	public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
		// The superclass handles the page data first; this override only looks for an author list.
		super.onListCompleted(worker, request);
		if (worker != null && request != null) {
			if (worker instanceof AuthorOtherContentsListWorker) {
				if (!TextUtils.isEmpty(request.errorCode)) {
					DebugLogger.e(TAG, "reponse error from server.");
					DebugLogger.e(TAG, request.toString());
				} else {
					// Authors are taken only from the first successful response while authorList
					// is still null. Later pages therefore do not rebuild the dialog or reset
					// currentSortIdx to 0.
					if (authorList == null) {
						AuthorOtherContentsList otherContentList = (AuthorOtherContentsList) request.getResult();

						if (otherContentList != null) {
							setSortItems(otherContentList.authorList);
						}
					}
				}

			}

		}
	}

	@Override
	public void setTitleEndSynopsisItem(TitleEndSynopsisItem synopsisItem) {
		// super runs first so that setSortItems, which reads getTitleEndSynopsisItem, sees the new
		// item's authorId when it reorders.
		super.setTitleEndSynopsisItem(synopsisItem);
		
		if (synopsisItem != null) {
			if (synopsisItem.authorList != null) {
				setSortItems(synopsisItem.authorList);
			}
		}
	}

	@Override
	public void requestLoadmoreNClicks() {
		TitleEndSynopsisItem synopsisItem = getTitleEndSynopsisItem();

		if (synopsisItem != null) {
			// A service type that matches none of the three constants sends no click event.
			if (ServerAPIConstants.SERVICE_TYPE_EBOOK.equals(synopsisItem.serviceType)) {
				NClicks.getInstance().enqueue("bke.more", 0, 0);
			} else if (ServerAPIConstants.SERVICE_TYPE_COMIC.equals(synopsisItem.serviceType)) {
				NClicks.getInstance().enqueue("cmd.more", 0, 0);
			} else if (ServerAPIConstants.SERVICE_TYPE_NOVEL.equals(synopsisItem.serviceType)) {
				NClicks.getInstance().enqueue("nvd.more", 0, 0);
			}
		}
	}

	@Override
	public void requestMoveTopNClicks() {
		TitleEndSynopsisItem synopsisItem = getTitleEndSynopsisItem();

		if (synopsisItem != null) {
			if (ServerAPIConstants.SERVICE_TYPE_EBOOK.equals(synopsisItem.serviceType)) {
				NClicks.getInstance().enqueue("bke.top", 0, 0);
			} else if (ServerAPIConstants.SERVICE_TYPE_COMIC.equals(synopsisItem.serviceType)) {
				NClicks.getInstance().enqueue("cmd.top", 0, 0);
			} else if (ServerAPIConstants.SERVICE_TYPE_NOVEL.equals(synopsisItem.serviceType)) {
				NClicks.getInstance().enqueue("nvd.top", 0, 0);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sort_btn:
			// sortDlg is created only by initSortDialog, which is also the only code here that
			// makes the sort button visible.
			if (!sortDlg.isShowing()) {
				sortDlg.show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void recycleView() {
		// Author data is dropped before the adapter is recycled, so a later requestContentList
		// falls back to the synopsis authorId.
		releaseResource();

		if (adapter != null) {
			adapter.recycle();
		}

		RecycleUtils.recycleView(this);
	}

	private void initialize() {
		sortBtn = ((Button) findViewById(R.id.sort_btn));
		authorView = ((TextView) findViewById(R.id.title_author));
		otherContentsText = ((TextView) findViewById(R.id.other_contents_text));

		sortBtn.setOnClickListener(this);

	}

	private void setSortItems(ArrayList<Author> authorArrayList) {
		if (authorArrayList != null) {

			// 현재 author를 맨 위로
			ArrayList<Author> newAuthorList = new ArrayList<Author>();

			TitleEndSynopsisItem synopsisItem = getTitleEndSynopsisItem();

			if (synopsisItem != null) {
				int currentAuthorId = synopsisItem.authorId;

				// Moves the current author to the front: ids [3, 7, 9] with current id 7 become
				// [7, 3, 9]. With duplicates, each match is inserted at 0, so [7a, 3, 7b] becomes
				// [7b, 7a, 3].
				for (Author item : authorArrayList) {
					if (item.id == currentAuthorId) {
						newAuthorList.add(0, item);
					} else {
						newAuthorList.add(item);
					}
				}
			} else {
				// Without a synopsis item the given list is used as it is, not copied.
				newAuthorList = authorArrayList;
			}

			// The size is read from the input list, which has the same size as the reordered one.
			int listCount = authorArrayList.size();

			authorList = newAuthorList;// 세팅해버림

			sortItems = new String[listCount];
			for (int idx = 0; idx < listCount; idx++) {
				Author author = newAuthorList.get(idx);
				sortItems[idx] = author.name;
			}

			DebugLogger.d(TAG, "setAuthorSortItems set 00000!");
			// Reset before the dialog is built, so the first author is preselected.
			currentSortIdx = 0;

			// One author shows static text with no dialog; an empty list changes neither the text
			// nor the button.
			if (sortItems.length == 1) {
				setAuthorText(sortItems[0]);
			} else if (sortItems.length > 1) {
				initSortDialog();
			}

		}
	}

	private void setAuthorText(CharSequence text) {
		sortBtn.setVisibility(View.GONE);
		authorView.setVisibility(View.VISIBLE);
		authorView.setText(text);

		setOtherContentsText(true);
	}

	private void setOtherContentsText(boolean show) {
		if (show) {
			otherContentsText.setVisibility(View.VISIBLE);
			otherContentsText.setPadding(10, 0, 0, 0);
			otherContentsText.setText(getResources().getString(R.string.writer_other_contents));
		} else {
			otherContentsText.setVisibility(View.GONE);
		}
	}

	private void initSortDialog() {
		authorView.setVisibility(View.GONE);
		sortBtn.setVisibility(View.VISIBLE);
		// The button shows the selected author's name followed by a space.
		sortBtn.setText(sortItems[currentSortIdx] + " ");

		setOtherContentsText(true);

		AlertDialogForChoiceList.Builder alert = DialogHelper.getSingleChoiceAlertDialogBuilder(getContext());
		alert.setTitle(getResources().getString(R.string.sort));
		alert.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {

			}
		});
		// The dialog preselects currentSortIdx; a tap dismisses it and hands the chosen index to
		// sortList.
		alert.setSingleChoiceItems(sortItems, currentSortIdx, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int sortId) {
				dialog.dismiss();
				sortList(sortId);
			}
		});

		sortDlg = alert.create();
	}

	private void sortList(int sortIdx) {
		DebugLogger.d(TAG, "authorSortList sortIdx=" + sortIdx + ", currentSortIdx=" + currentSortIdx);

		// Choosing the author already selected does nothing. Otherwise the list is emptied and the
		// load-more state reset before the new request.
		if (currentSortIdx != sortIdx) {
			adapter.clearList();
			adapter.notifyDataSetChanged();

			initLoadMoreButton();
			// The index must change before requestContentList, which reads authorList at
			// currentSortIdx to build the authorId parameter.
			currentSortIdx = sortIdx;

			ProgressDialogHelper.show(getActivity());

			DebugLogger.d(TAG, "sortList");

			// The new author's list restarts at position 1 with 30 items, whatever page was
			// showing before.
			requestContentList(1, 30);

			sortBtn.setText(sortItems[currentSortIdx] + " ");

		}

	}

	private void releaseResource() {
		// Clearing authorList also clears the list it points to, which may be the one passed to
		// setSortItems.
		if (authorList != null) {
			authorList.clear();
			authorList = null;
		}

		if (sortItems != null) {
			sortItems = null;
		}
	}

}
