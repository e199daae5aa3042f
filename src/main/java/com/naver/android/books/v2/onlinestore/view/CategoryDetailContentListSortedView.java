/*
 * Sort bar for category detail lists whose controls depend on the category detail type and service
 * type. A sort executor is requested from a factory for every type. A genre executor is built only
 * for SPECIAL, TIME_DEAL and FREE_FROM_TODAY. Both toggles are turned off for EBOOK, HASH_TAG,
 * TIME_DEAL and FREE_FROM_TODAY. The view registers itself as both label initializers, so button
 * text follows the executors' selections.
 */
package com.naver.android.books.v2.onlinestore.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;
import com.nhn.android.nbooks.entry.Genre;

import java.util.ArrayList;

public class CategoryDetailContentListSortedView extends AbstractContentListSortView implements SortButtonInitializable, GenreSortButtonInitializable {
	
	/**
	 * Set inside getSortingDialogExecutor during initialize. getSortName and initSortButton read
	 * it, so both need initialize to have run first.
	 */
	private SortingDialogExecutor sortingDialogExecutor;
	/**
	 * Stays null for detail types without a genre dialog, which makes initGenreArray do nothing.
	 */
	private GenreSortingDialogExecutor genreSortingDialogExecutor;
	
	public CategoryDetailContentListSortedView(Context context) {
		super(context);
	}
	
	public CategoryDetailContentListSortedView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Shows the item count only for EBOOK; other service types leave the count view untouched. The
	 * count is inserted into the category_subtitle string with String.format.
	 */
	public void setContentListCount(int subcount) {
		if(getServiceType() == NaverBooksServiceType.EBOOK) {
			TextView titleTextView = (TextView)findViewById(R.id.list_item_count);
			titleTextView.setVisibility(View.VISIBLE);
			String pageCountTemplate = getResources().getString(R.string.category_subtitle);
			String pageCountString = String.format(pageCountTemplate, subcount);
			titleTextView.setText(pageCountString);
		}
	}
	
	public String getSortName() {
		 return sortingDialogExecutor.getSelectedSortCode();
	}

	@Override
	public void initGenreButon() {
		if(OnlineStoreCategoryDetailType.SPECIAL == getCategoryDetailType()) {
			((TextView) findViewById(R.id.btn_genre)).setText(getResources().getString(R.string.genre));	
		} else if(OnlineStoreCategoryDetailType.TIME_DEAL == getCategoryDetailType() || OnlineStoreCategoryDetailType.FREE_FROM_TODAY == getCategoryDetailType()) {
			((TextView) findViewById(R.id.btn_genre)).setText(genreSortingDialogExecutor.getSelectedGenre().name);	
		}
	}

	@Override
	public void initSortButton() {
		if(OnlineStoreCategoryDetailType.SPECIAL == getCategoryDetailType()) {
			((TextView) findViewById(R.id.btn_sort)).setText(getResources().getString(R.string.title_sort));			
		} else {
			((TextView) findViewById(R.id.btn_sort)).setText(sortingDialogExecutor.getSelectedSortName() + " ");
		}
	}

	@Override
	protected void initializeSortView() {
		setSortButtonInitializable(this);
		setGenreSortButtonInitializable(this);
	}

	@Override
	protected SortingDialogExecutable getSortingDialogExecutor() {
		sortingDialogExecutor = SortingDialogFactory.getInstance(getActivity(),
				 getServiceType(), getCategoryDetailType(), getRunby(), getCurrentTab(), getCategoryTypeValue())
				.getSortingDialogExecutor(SortingDialogFactory.SortingDialog.CategoryDetailContentlList, this);
		return sortingDialogExecutor;
	}

	@Override
	protected GenreSortingDialogExecutable getGenreSortingDialogExecutor() {
		GenreSortingDialogExecutor executor = null;
		if(OnlineStoreCategoryDetailType.SPECIAL == getCategoryDetailType() ||
		   OnlineStoreCategoryDetailType.TIME_DEAL == getCategoryDetailType() ||
		   OnlineStoreCategoryDetailType.FREE_FROM_TODAY == getCategoryDetailType()) {
			genreSortingDialogExecutor = new GenreSortingDialogExecutor(getActivity(), this, this, getServiceType(), getCurrentTab());
			executor = genreSortingDialogExecutor;
		}
		return executor;
	}
	
	@Override
	protected boolean isFreeTicketEnable() {
		boolean isFreeTicketEnable = true;
		
		if(getServiceType() == NaverBooksServiceType.EBOOK
				|| getCategoryDetailType() == OnlineStoreCategoryDetailType.HASH_TAG
				|| getCategoryDetailType() == OnlineStoreCategoryDetailType.TIME_DEAL
				|| getCategoryDetailType() == OnlineStoreCategoryDetailType.FREE_FROM_TODAY
				|| TextUtils.equals("FREETICKET", getCategoryTypeValue())) {
			isFreeTicketEnable = false;
		}
		
		return isFreeTicketEnable;
	}
	
	@Override
	protected boolean isTerminationEnable() {
		boolean isTerminationEnable = true;
		
		if(getServiceType() == NaverBooksServiceType.EBOOK
				|| getCategoryDetailType() == OnlineStoreCategoryDetailType.HASH_TAG
				|| getCategoryDetailType() == OnlineStoreCategoryDetailType.TIME_DEAL
				|| getCategoryDetailType() == OnlineStoreCategoryDetailType.FREE_FROM_TODAY) {
			isTerminationEnable = false;
		}
		
		return isTerminationEnable;
	}

	/**
	 * Feeds a genre list supplied after initialize into the dialog and refreshes the genre label.
	 * It is ignored when no genre dialog was built.
	 */
	public void initGenreArray(ArrayList<Genre> genreArray) {
		if(genreSortingDialogExecutor != null) {
			genreSortingDialogExecutor.setGenreArray(genreArray);
			initGenreButon();
		}
	}
}
