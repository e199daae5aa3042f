/*
 * Base view for a content list's sort bar. It wires a sort button, a genre button and two filter
 * toggles from sorted_view_layout, and reports their combined state to one listener. A caller sets
 * the listeners and then calls initialize, which stores the list context and asks the subclass
 * hooks for a sort executor, a genre executor and which toggles to show. A null executor hides its
 * button, and a false flag leaves its toggle unbound. Toggle clicks and dialog selections both end
 * in notifySortingChanged, which gathers every current value into a single callback.
 */
package com.naver.android.books.v2.onlinestore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.Genre;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.nclicks.OnlineStoreNClicks;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

/**
 * OnlineStore > Category > ItemList > SortedView에 대한 추상 클래스로
 * SortedView의 부가적인 기능인 Dialog처리나 필터 처리를 담당하는 뷰이다.
 */
public abstract class AbstractContentListSortView extends NaverBooksBaseView implements
	View.OnClickListener, OnSortingDialogExecutorListener, OnGenreSortingDialogExecutorListener , OnFailRequestCategoryListListener { 

	/**
	 * Stored by initialize and read by subclasses through the getters. The subclass hooks run only
	 * after these fields are set.
	 */
	protected NaverBooksServiceType serviceType;
	private OnlineStoreCategoryDetailType categoryDetailType;
	private RunBy runby;
	private int currentTab;
	private String categoryTypeValue; 
	
	/**
	 * Null when the subclass supplies no sort executor. The sort button is then hidden, so onClick
	 * never reaches the execute call on it.
	 */
	private SortingDialogExecutable sortingDialogExecutable;
	private GenreSortingDialogExecutable genreSortingDialogExecutable;
	
	/**
	 * Looked up only when the matching subclass flag is true. Otherwise it stays null, and
	 * notifySortingChanged reads it as unchecked.
	 */
	private ToggleButton freeTikectEnableToggle;
	private ToggleButton terminationEnableToggele;
	
	/**
	 * Receives the gathered sort, genre and toggle values. When null, the values are still
	 * collected but not delivered.
	 */
	private OnSortViewChangeListener sortViewChangeListener;
	private OnFailRequestCategoryListListener onFailRequestCategoryListListener;
	
	/**
	 * Registered by subclasses during initializeSortView to refresh button labels. When null, the
	 * labels keep whatever text they already have.
	 */
	private SortButtonInitializable sortButtonInitializable;
	private GenreSortButtonInitializable genreSortButtonInitializable;

	public AbstractContentListSortView(Context context) {
		super(context);
	}

	public AbstractContentListSortView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected int getLayoutResourceId() {
		return R.layout.sorted_view_layout;
	}
	
	/**
	 * Must run before any click or callback, since the executors and toggles are only bound here.
	 * The fields are stored first because the hooks called next read them through the getters.
	 * initializeSortView runs before the executor hooks so a subclass can build its executor or
	 * register label initializers there. The labels are refreshed last because they read the
	 * executors' current selections.
	 */
	public void initialize(NaverBooksServiceType serviceType, OnlineStoreCategoryDetailType categoryDetailType,
						   RunBy runby, int currentTab, String categoryTypeValue) {
		
		this.serviceType = serviceType;
		this.categoryDetailType = categoryDetailType;
		this.runby = runby;
		this.currentTab = currentTab;
		this.categoryTypeValue = categoryTypeValue;
		
		initializeSortView();
		initSortingDialogExecutor(getSortingDialogExecutor());
		initGenreSortingDialogExecutor(getGenreSortingDialogExecutor());
		initSortingFilter(isFreeTicketEnable(), isTerminationEnable());
		
		if(sortButtonInitializable != null) {
			sortButtonInitializable.initSortButton();
		}
		if(genreSortButtonInitializable != null) {
			genreSortButtonInitializable.initGenreButon();
		}
	}
	
	protected void setSortButtonInitializable(SortButtonInitializable contentListSortButtonInitializable) {
		sortButtonInitializable = contentListSortButtonInitializable; 
	}
	
	protected void setGenreSortButtonInitializable(GenreSortButtonInitializable contentListGenreSortButtonInitializable) {
		genreSortButtonInitializable = contentListGenreSortButtonInitializable; 
	}
	
	/**
	 * Connects the sort button to this view's onClick only when an executor exists. Otherwise the
	 * button is hidden, so execute is never called on a null executor.
	 */
	private void initSortingDialogExecutor(SortingDialogExecutable sortingDialogExecutable) {
		TextView sortBtnView = (TextView)findViewById(R.id.btn_sort);
	
		if(sortingDialogExecutable == null) {
			sortBtnView.setVisibility(View.GONE);
		} else {
			sortBtnView.setVisibility(View.VISIBLE);
			sortBtnView.setOnClickListener(this);
		}
		
		this.sortingDialogExecutable = sortingDialogExecutable;
	}
	
	private void initGenreSortingDialogExecutor(GenreSortingDialogExecutable genreSortingDialogExecutable) {
		TextView genreBtnView = (TextView)findViewById(R.id.btn_genre);
		
		if(genreSortingDialogExecutable == null) {
			genreBtnView.setVisibility(View.GONE);
		} else {
			genreBtnView.setVisibility(View.VISIBLE);
			genreBtnView.setOnClickListener(this);
		}
		
		this.genreSortingDialogExecutable = genreSortingDialogExecutable;
	}
	
	/**
	 * Each toggle is fetched and bound only when its flag is true. A false flag leaves the field
	 * null and the toggle at its layout visibility.
	 */
	private void initSortingFilter(boolean isFreeTikectToggleVisibility, boolean isTerminationToggeleVisibility) {
		if(isFreeTikectToggleVisibility) {
			freeTikectEnableToggle = (ToggleButton) findViewById(R.id.checkbox_freeticket_enable);
			freeTikectEnableToggle.setVisibility(View.VISIBLE);
			freeTikectEnableToggle.setOnClickListener(this);
		}
		
		if(isTerminationToggeleVisibility) {
			terminationEnableToggele = (ToggleButton) findViewById(R.id.checkbox_termination_enable);
			terminationEnableToggele.setVisibility(View.VISIBLE);
			terminationEnableToggele.setOnClickListener(this);
		}
	}
	
	public void setOnSortViewChangeListener(OnSortViewChangeListener sortViewChangeListener) {
		this.sortViewChangeListener = sortViewChangeListener;
	}
	
	public void setOnFailRequestCategoryListListener(OnFailRequestCategoryListListener onFailRequestCategoryListListener) {
		this.onFailRequestCategoryListListener = onFailRequestCategoryListListener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.checkbox_freeticket_enable :
			OnlineStoreNClicks.freePassFilter(serviceType, currentTab, categoryDetailType, categoryTypeValue);
			notifySortingChanged();
			break;
		case R.id.checkbox_termination_enable :
			OnlineStoreNClicks.terminationFilter(serviceType, currentTab, categoryDetailType, categoryTypeValue);
			notifySortingChanged();
			break;
		case R.id.btn_genre :
			genreSortingDialogExecutable.execute();
			break;
		case R.id.btn_sort :
			sortingDialogExecutable.execute();
			break;
		}
	}

	@Override
	public void onSelectedGenreSortingDialog(Genre genre) {
		if(genreSortButtonInitializable != null) {
			genreSortButtonInitializable.initGenreButon();
		}
		notifySortingChanged();
	}

	@Override
	public void onSelectedSortingDialog(String sort) {
		if(sortButtonInitializable != null) {
			sortButtonInitializable.initSortButton();
		}
		notifySortingChanged();
	}
	
	/**
	 * Any part not in use falls back to a default: sort null, genre id 0, toggles false. For
	 * example, with only a sort executor whose selected code is s, the listener gets (s, 0, false,
	 * false).
	 */
	protected void notifySortingChanged() {
		String sort = null;
		int genreId = 0;
		boolean isFreeTikectChecked = false;
		boolean isTerminationChecked = false;
		
		if(sortingDialogExecutable != null) {
			sort = sortingDialogExecutable.getSelectedSortCode();
		}
		
		if(genreSortingDialogExecutable != null) {
			// The selection is checked for null, so a genre executor with nothing selected still
			// reports id 0.
			if(genreSortingDialogExecutable.getSelectedGenre() != null) {
				genreId = genreSortingDialogExecutable.getSelectedGenre().id;	
			}
		}
		
		if(freeTikectEnableToggle != null) {
			isFreeTikectChecked = freeTikectEnableToggle.isChecked();
		}
		
		if(terminationEnableToggele != null) {
			isTerminationChecked = terminationEnableToggele.isChecked();
		}
		
		if(sortViewChangeListener != null) {
			sortViewChangeListener.onChangedSortings(sort, genreId, isFreeTikectChecked, isTerminationChecked);
		}
	}

	@Override
	public void onFaillRequestCategory(AbstractContentListWorker worker) {
		if(onFailRequestCategoryListListener != null) {
			onFailRequestCategoryListListener.onFaillRequestCategory(worker);
		}
	}
	
	//SortedView에서 초기화해야 할 세부적인 사항은 하위클래스별로 할 수 있도록 함
	protected abstract void initializeSortView();
	
	/**
	 * Returning null hides the sort button. This is called once per initialize, after
	 * initializeSortView.
	 */
	protected abstract SortingDialogExecutable getSortingDialogExecutor();
	
	protected abstract GenreSortingDialogExecutable getGenreSortingDialogExecutor();
	
	/**
	 * Decides whether the free ticket toggle is shown and read; it is only consulted during
	 * initialize.
	 */
	protected abstract boolean isFreeTicketEnable();
	
	protected abstract boolean isTerminationEnable();

	protected NaverBooksServiceType getServiceType() {
		return serviceType;
	}

	protected OnlineStoreCategoryDetailType getCategoryDetailType() {
		return categoryDetailType;
	}

	protected RunBy getRunby() {
		return runby;
	}

	protected int getCurrentTab() {
		return currentTab;
	}

	protected String getCategoryTypeValue() {
		return categoryTypeValue;
	}
	
}
