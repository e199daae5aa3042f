/*
 * Edit-mode header for the favorite hashtag list that owns a FavoriteHashTagListEditView and hands
 * most work to it. The constructor gives the child the shared list and registers itself as the
 * child's click and check listener. It also pushes the current sort order to the child and shows
 * the total. Button clicks, check changes, requests and reply callbacks are passed on to the child
 * first. This view then updates the header by dismissing the progress dialog and setting the total
 * text and the error or empty state.
 */
package com.nhn.android.nbooks.favorite.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.favorite.adapters.FavoriteListBaseAdapter;
import com.nhn.android.nbooks.listener.ICheckedChangeListener;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.FavoriteHashTagListWorker;
import com.nhn.android.nbooks.request.ContentListRequest;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

public class FavoriteHashTagListEditTopView extends FavoriteHashTagListBaseTopView implements View.OnClickListener,
		ICheckedChangeListener {

	private FavoriteHashTagListEditView favoriteHashTagListEditLayout;

	public FavoriteHashTagListEditTopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// setServiceType and setContentListListener check this field for null; the other
		// forwarding methods assume construction has completed.
		favoriteHashTagListEditLayout = (FavoriteHashTagListEditView) findViewById(R.id.favorite_hashtag_item_list_layout);
		favoriteHashTagListEditLayout.setFavoriteHashTagList(getSingletonFavoriteItemList());
		favoriteHashTagListEditLayout.setOnClickListener(this);
		favoriteHashTagListEditLayout.setCheckedChangeListener(this);
		// Wraps the child's own handler, where a tap toggles the row's checkbox.
		AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				favoriteHashTagListEditLayout.onItemClick(parent, view, position, id);
			}
		};
		favoriteHashTagListEditLayout.setOnItemClickListener(itemClickListener);
		setCurrentRequestOrderString();
		setTotalCountText(getSingletonFavoriteItemList().getTotalCount());

	}

	/**
	 * Only the select-all and delete buttons go to the child; other ids fall through to the
	 * superclass handler, and a null view is ignored.
	 */
	@Override
	public void onClick(View v) {
		if (v != null) {
			switch (v.getId()) {
			case R.id.viewerSelectAllBtn:
			case R.id.viewerDeleteBtn:
				favoriteHashTagListEditLayout.onClick(v);
				break;
			default:
				super.onClick(v);
				break;
			}
		}
	}

	/**
	 * Passes row check changes on so the child can recount the delete total and the select-all
	 * label.
	 */
	@Override
	public void onCheckedChanged(int seq, int volume, boolean isChecked) {
		favoriteHashTagListEditLayout.onCheckedChanged(seq, volume, isChecked);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.favorite_hashtag_list_edit_layout;
	}

	@Override
	public void setServiceType(String serviceType) {
		if (favoriteHashTagListEditLayout != null) {
			favoriteHashTagListEditLayout.setServiceType(serviceType);
		}
	}

	@Override
	public void requestContentList(int start, int display) {
		favoriteHashTagListEditLayout.requestContentList(start, display);
	}

	@Override
	public void refresh() {
		favoriteHashTagListEditLayout.refresh();
		hideErrorView();
	}

	public void setListItemUnCheck() {
		favoriteHashTagListEditLayout.setListItemUnCheck();
		hideErrorView();
	}

	/**
	 * The child resets its loading state before the total is reread. Error code 101 is shown when
	 * isMobileConnected2 reports true, and 100 otherwise.
	 */
	@Override
	public void onListFailed(AbstractContentListWorker worker) {
		ProgressDialogHelper.dismiss();

		favoriteHashTagListEditLayout.onListFailed(worker);
		setTotalCountText(getSingletonFavoriteItemList().getTotalCount());

		NetworkStater networkStater = NetworkStater.getInstance();
		if (networkStater.isMobileConnected2()) {
			setErrorText(101, "");
		} else {
			setErrorText(100, "");
		}
	}

	/**
	 * The child merges the reply first, so the total read afterwards reflects the new data.
	 * Replies from other worker types only dismiss the dialog. An error code goes to setError;
	 * otherwise the sort buttons and total are refreshed, and the empty text is shown when the
	 * total is 0.
	 */
	@Override
	public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
		ProgressDialogHelper.dismiss();

		favoriteHashTagListEditLayout.onListCompleted(worker, request);

		if (worker != null && request != null && worker instanceof FavoriteHashTagListWorker) {

			if (!TextUtils.isEmpty(request.errorCode)) {
				setError(request);
			} else {
				controlSortedBtn();
				setTotalCountText(getSingletonFavoriteItemList().getTotalCount());
				if (getSingletonFavoriteItemList().getTotalCount() == 0) {
					setListEmptyText();
				}
			}
		}
	}

	@Override
	public void setContentListListener(IContentListListener listener) {
		if (favoriteHashTagListEditLayout != null) {
			favoriteHashTagListEditLayout.setContentListListener(listener);
		}
	}

	public void deleteSelectedList() {
		favoriteHashTagListEditLayout.deleteSelectedList();
	}

	/**
	 * Only hands the order string to the child; it takes effect on the next requestContentList.
	 */
	@Override
	protected void setCurrentRequestOrderString() {
		favoriteHashTagListEditLayout.setSortType(getCurrentRequestOrderString());

	}

	/**
	 * Returns null while the child has not been assigned.
	 */
	public FavoriteListBaseAdapter getAdapter() {
		return favoriteHashTagListEditLayout == null ? null : favoriteHashTagListEditLayout.getAdapter();
	}

}
