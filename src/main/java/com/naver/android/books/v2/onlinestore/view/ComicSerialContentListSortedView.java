/*
 * Sort bar for serial comic lists with a sort button, a genre button and the free ticket toggle.
 * The buttons are labelled with fixed titles rather than the current selections. It can also reset
 * every condition and report the defaults in one step.
 */
package com.naver.android.books.v2.onlinestore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.nhn.android.nbooks.R;

public class ComicSerialContentListSortedView extends AbstractContentListSortView implements SortButtonInitializable, GenreSortButtonInitializable {

	private SortingDialogExecutor sortingDialogExecutor;
	private GenreSortingDialogExecutor genreSortingDialogExecutor;
	
	public ComicSerialContentListSortedView(Context context) {
		super(context);
	}
	
	public ComicSerialContentListSortedView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void initializeSortView() {
		setSortButtonInitializable(this);
		setGenreSortButtonInitializable(this);
	}
	
	@Override
	protected SortingDialogExecutable getSortingDialogExecutor() {
		sortingDialogExecutor = SortingDialogFactory.getInstance(getActivity(),
				 getServiceType(), getCategoryDetailType(), getRunby(), getCurrentTab())
				.getSortingDialogExecutor(SortingDialogFactory.SortingDialog.ComicSerialContentList, this);
		return sortingDialogExecutor;
	}
	
	@Override
	protected GenreSortingDialogExecutable getGenreSortingDialogExecutor() {
		// Built for every list, unlike in the category detail view, so the genre button is always
		// shown here.
		genreSortingDialogExecutor = new GenreSortingDialogExecutor(getActivity(),this, this, getServiceType(), getCurrentTab());
		return genreSortingDialogExecutor;
	}
	
	public String getSortName() {
		 return sortingDialogExecutor.getSelectedSortCode();
	}
	
	@Override
	public void initGenreButon() {
		((TextView) findViewById(R.id.btn_genre)).setText(getResources().getString(R.string.genre));
	}

	@Override
	public void initSortButton() {
		((TextView) findViewById(R.id.btn_sort)).setText(getResources().getString(R.string.title_sort));
	}

	@Override
	protected boolean isFreeTicketEnable() {
		return true;
	}

	@Override
	protected boolean isTerminationEnable() {
		return false;
	}
	
	/**
	 * Resets the sort and genre choices, unchecks the free ticket toggle, refreshes the labels,
	 * then reports. setChecked does not fire the click listener, so the explicit
	 * notifySortingChanged call is what delivers the reset state. Requires initialize to have run,
	 * since both executors are created there.
	 */
	public void requestSortDetailListWithConditionInit() {
		sortingDialogExecutor.initSortIndex();
		genreSortingDialogExecutor.initGenreIndex();
		
		ToggleButton freeTikectEnableToggle = (ToggleButton) findViewById(R.id.checkbox_freeticket_enable);
		freeTikectEnableToggle.setChecked(false);
		
		initSortButton();
		initGenreButon();
		
		notifySortingChanged();
	}

}
