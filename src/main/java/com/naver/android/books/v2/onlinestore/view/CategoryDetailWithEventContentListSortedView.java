/*
 * Sort bar for a category list with events that shows only a sort button, with no genre dialog and
 * neither toggle.
 */
package com.naver.android.books.v2.onlinestore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.nhn.android.nbooks.R;

/**
 * OnlineStore > Category > ItemList에 대한 이벤트 리스트의 정렬 뷰를 담당한다.
 */
public class CategoryDetailWithEventContentListSortedView extends AbstractContentListSortView implements SortButtonInitializable {
	
	/**
	 * Built in initializeSortView, which initialize calls before getSortingDialogExecutor. That
	 * ordering lets the hook return a ready executor rather than null.
	 */
	private SortingDialogExecutable sortingDialogExecutable;

	public CategoryDetailWithEventContentListSortedView(Context context) {
		super(context);
	}
	
	public CategoryDetailWithEventContentListSortedView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void initSortButton() {
		((TextView) findViewById(R.id.btn_sort)).setText(sortingDialogExecutable.getSelectedSortName() + " ");
	}
	
	@Override
	protected SortingDialogExecutable getSortingDialogExecutor() {
		return sortingDialogExecutable;
	}

	@Override
	protected GenreSortingDialogExecutable getGenreSortingDialogExecutor() {
		return null;
	}

	@Override
	protected boolean isFreeTicketEnable() {
		return false;
	}

	@Override
	protected boolean isTerminationEnable() {
		return false;
	}

	@Override
	protected void initializeSortView() {
		sortingDialogExecutable = SortingDialogFactory.getInstance(getActivity(),
				 getServiceType(), getCategoryDetailType(), getRunby(), getCurrentTab())
				.getSortingDialogExecutor(SortingDialogFactory.SortingDialog.CategoryDetailWithEventContentList, this);
		setSortButtonInitializable(this);
	}

	/**
	 * Unlike the category detail view, this shows the count for every service type, using the same
	 * category_subtitle format.
	 */
	public void setContentListCount(int subcount) {
		TextView titleTextView = (TextView)findViewById(R.id.list_item_count);
		titleTextView.setVisibility(View.VISIBLE);
		String pageCountTemplate = getResources().getString(R.string.category_subtitle);
		String pageCountString = String.format(pageCountTemplate, subcount);
		titleTextView.setText(pageCountString);
	}

	public String getSortName() {
		 return sortingDialogExecutable.getSelectedSortCode();
	}

}
