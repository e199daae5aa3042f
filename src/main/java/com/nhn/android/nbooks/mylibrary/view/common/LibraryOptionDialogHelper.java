/*
 * Runs the library view-option dialog, where the user picks layout, sort order, series grouping
 * and bookmark style. Builder.create inflates the layout, reads the LibraryViewOption singleton,
 * marks the saved choices as selected and registers the dialog as click and touch listener on the
 * controls. The dialog keeps two copies of each option: the org fields hold the last committed
 * values and the current fields the pending choice, which the set methods change as the user taps.
 * commit with the OK id writes changed values back to LibraryViewOption and notifies the listener;
 * with the cancel id, also used on back press, it resets the controls to the org values; both
 * paths dismiss.
 */
package com.nhn.android.nbooks.mylibrary.view.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.ButtonOutline;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants.LibraryBookmark;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants.LibraryContentSortType;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants.LibraryGroupMode;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants.LibraryLayout;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryViewOption;
import com.nhn.android.nbooks.nclicks.IntegratedLibraryNClicks;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.utils.DebugLogger;

public class LibraryOptionDialogHelper extends Dialog implements View.OnClickListener, View.OnTouchListener {

	private static final String TAG = "LibraryOptionDialogHelper";
	
	/**
	 * Group whose children are the bookmark rows; each child must contain a CheckBox with id
	 * radio_bookmark, which onTouch, setBookmark and restoreBookmark look up.
	 */
	private RadioGroup radioBookmarks;

	/**
	 * May be null; OK then still saves the options but no one is notified.
	 */
	private OnOptionChangeListener checkedChangeListener;

	/**
	 * Values as of the last commit; cancel resets the controls to these.
	 */
	private LibraryContentSortType orgContentSort;
	private LibraryLayout orgViewType;
	private LibraryGroupMode orgGroupMode;
	private LibraryBookmark orgBookmarkType;
	
	/**
	 * Pending values; they start equal to the org fields and differ only after a tap changes them.
	 */
	private LibraryContentSortType currentContentSort;
	private LibraryLayout currentViewType;
	private LibraryGroupMode currentGroupMode;
	private LibraryBookmark currentBookmarkType;

	public LibraryOptionDialogHelper(Context context) {
		super(context);
	}

	/**
	 * Reads builder.orgConfiguration and builder.radioBookmarks, so create must assign both before
	 * calling this constructor.
	 */
	public LibraryOptionDialogHelper(Context context, int theme, Builder builder) {
		super(context, theme);

		radioBookmarks = builder.radioBookmarks;
		checkedChangeListener = builder.checkedChangeListener;
		
		orgContentSort = builder.orgConfiguration.getLibraryContentSortType();
		orgViewType = builder.orgConfiguration.getLibraryViewType();
		orgGroupMode = builder.orgConfiguration.getLibraryGroupMode();
		orgBookmarkType = builder.orgConfiguration.getLibraryBookmarkType();
		
		currentContentSort = builder.orgConfiguration.getLibraryContentSortType();
		currentViewType = builder.orgConfiguration.getLibraryViewType();
		currentGroupMode = builder.orgConfiguration.getLibraryGroupMode();
		currentBookmarkType = builder.orgConfiguration.getLibraryBookmarkType();
	}

	@Override
	public void onBackPressed() {
		// Back acts as cancel, so choices not confirmed with OK are dropped before the dialog
		// closes.
		commit(R.id.cancel_btn);
		super.onBackPressed();
	}

	public void onClick(View v) {
		if (v != null)
			switch (v.getId()) {
			// The index passed to each set method is an ordinal into that option's enum values(),
			// so these numbers must follow the enum declaration order.
			case R.id.radio_layout_grid:
				DebugLogger.i(TAG, "selected grid");
				setViewType(v.getId(), 0);
				break;
			case R.id.radio_layout_list:
				DebugLogger.i(TAG, "selected list");
				setViewType(v.getId(), 1);
				break;
			case R.id.radio_sort_recent:
				DebugLogger.i(TAG, "selected recent");
				setSort(v.getId(), 0);
				break;
			case R.id.radio_sort_title:
				DebugLogger.i(TAG, "selected title");
				setSort(v.getId(), 1);
				break;
			case R.id.radio_sort_author:
				DebugLogger.i(TAG, "selected author");
				setSort(v.getId(), 2);
				break;
			case R.id.radio_view_series_on:
				DebugLogger.i(TAG, "selected on");
				setGroupMode(v.getId(), 0);
				break;
			case R.id.radio_view_series_off:
				DebugLogger.i(TAG, "selected off");
				setGroupMode(v.getId(), 1);
				break;
			case R.id.cancel_btn:
				DebugLogger.i(TAG, "selected cancel");
				commit(R.id.cancel_btn);
				// Logged after commit has already dismissed the dialog.
				IntegratedLibraryNClicks.dialogBtn(R.id.cancel_btn);
				break;
			case R.id.ok_btn:
				DebugLogger.i(TAG, "selected ok");
				commit(R.id.ok_btn);
				IntegratedLibraryNClicks.dialogBtn(R.id.ok_btn);
				break;
			default:
				// Bookmark rows have no case of their own and land here; setBookmark ignores any
				// id other than the three rows.
				setBookmark(v);
				break;
			}
	}

	/**
	 * OK compares each pending value with its org value: a sort change sets dataChanged, a layout,
	 * grouping or bookmark change sets viewChanged. Copying current into org means a later cancel
	 * keeps what was saved. E.g. changing only the sort calls onOptionChanged(true, false);
	 * changing nothing still calls it with (false, false).
	 */
	private void commit(int commitType){
		if(commitType == R.id.ok_btn){
			
			boolean dataChanged = false;
			boolean viewChanged = false;
			
			LibraryViewOption option = LibraryViewOption.getInstance();
			if(currentViewType != orgViewType){
				
				orgViewType = currentViewType;
				option.setLibraryViewType(currentViewType);
				viewChanged = true;
			}
			
			if(currentContentSort != orgContentSort){
				orgContentSort = currentContentSort;
				option.setLibraryContentSortType(currentContentSort);
				dataChanged = true;
			}
			
			if(currentGroupMode != orgGroupMode){
				orgGroupMode = currentGroupMode;
				option.setLibraryGroupMode(currentGroupMode);
				viewChanged = true;
			}
			
			if(currentBookmarkType != orgBookmarkType){
				orgBookmarkType = currentBookmarkType;
				option.setLibraryBookmarkType(currentBookmarkType);
				viewChanged = true;
			}
			
			if (checkedChangeListener != null) {
				checkedChangeListener.onOptionChanged(dataChanged, viewChanged);
			}
		} else if(commitType == R.id.cancel_btn){
			
			// Cancel reverts only options that differ, resetting both the field and the selection
			// state of the controls.
			if(currentViewType != orgViewType){
				currentViewType = orgViewType;
				restoreViewType(orgViewType);
			}
			
			if(currentContentSort != orgContentSort){
				currentContentSort = orgContentSort;
				restoreSort(orgContentSort);
			}
			
			if(currentGroupMode != orgGroupMode){
				currentGroupMode = orgGroupMode;
				restoreGroupMode(orgGroupMode);
			}
			
			if(currentBookmarkType != orgBookmarkType){
				currentBookmarkType = orgBookmarkType;
				restoreBookmark(orgBookmarkType);
			}
		}
		// Both paths, and any other id, close the dialog.
		this.dismiss();
	}
	
	/**
	 * Collects the listeners; create then builds the dialog with the saved options shown as
	 * selected.
	 */
	public static class Builder {
		private Context context;
		/**
		 * Attached to the dialog only when set.
		 */
		private DialogInterface.OnCancelListener cancelListener;
		private OnOptionChangeListener checkedChangeListener;
		private RadioGroup radioBookmarks;
		private LibraryViewOption orgConfiguration;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
			this.cancelListener = listener;
			return this;
		}

		public Builder setCheckedChangeListener(OnOptionChangeListener listener) {
			this.checkedChangeListener = listener;
			return this;
		}

		public LibraryOptionDialogHelper create() {

			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.library_view_option_layout, null);
			radioBookmarks = (RadioGroup) view.findViewById(R.id.radio_group_bookmarks);
			ImageButton layoutGrid = (ImageButton) view.findViewById(R.id.radio_layout_grid);
			ImageButton layoutList = (ImageButton) view.findViewById(R.id.radio_layout_list);
			ButtonOutline sortRecent = (ButtonOutline) view.findViewById(R.id.radio_sort_recent);
			ButtonOutline sortTitle = (ButtonOutline) view.findViewById(R.id.radio_sort_title);
			ButtonOutline sortAuthor = (ButtonOutline) view.findViewById(R.id.radio_sort_author);
			ButtonOutline seriesOn = (ButtonOutline) view.findViewById(R.id.radio_view_series_on);
			ButtonOutline seriesOff = (ButtonOutline) view.findViewById(R.id.radio_view_series_off);
			Button okBtn = (Button) view.findViewById(R.id.ok_btn);
			Button cancelBtn = (Button) view.findViewById(R.id.cancel_btn);

			// Must be assigned before the constructor below, which copies its values into both the
			// org and current fields.
			orgConfiguration = LibraryViewOption.getInstance();
			final LibraryOptionDialogHelper dialog = new LibraryOptionDialogHelper(context, R.style.viewOptionDialog, this);
			// The dialog is built before the views are wired because it is the listener handed to
			// each of them below.
			dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			
			// Only the matching control is marked; a value with no case leaves every control in
			// that group unselected.
			switch(orgConfiguration.getLibraryViewType()){
			case GRID_TYPE:
				layoutGrid.setSelected(true);
				break;
			case LIST_TYPE:
				layoutList.setSelected(true);
				break;
			default:
				break;
			}
			
			switch(orgConfiguration.getLibraryContentSortType()){
			case NEW:
				sortRecent.setSelected(true);
				break;
			case TITLE:
				sortTitle.setSelected(true);
				break;
			case AUTHOR_NAME:
				sortAuthor.setSelected(true);
				break;
			default:
				break;
			}
			
			switch(orgConfiguration.getLibraryGroupMode()){
			case ON:
				seriesOn.setSelected(true);
				break;
			case OFF:
				seriesOff.setSelected(true);
				break;
			default:
				break;
			}
			
			layoutGrid.setOnClickListener(dialog);
			layoutList.setOnClickListener(dialog);
			sortRecent.setOnClickListener(dialog);
			sortTitle.setOnClickListener(dialog);
			sortAuthor.setOnClickListener(dialog);
			seriesOn.setOnClickListener(dialog);
			seriesOff.setOnClickListener(dialog);
			okBtn.setOnClickListener(dialog);
			cancelBtn.setOnClickListener(dialog);
			
			// The three bookmark rows share one layout; a row click goes to onClick and touches on
			// its CheckBox go to onTouch.
			View radioBookmarkDefault = view.findViewById(R.id.radio_bookmark_default);
			radioBookmarkDefault.setOnClickListener(dialog);
			CheckBox defaultRadio = (CheckBox) radioBookmarkDefault.findViewById(R.id.radio_bookmark);
			defaultRadio.setOnTouchListener(dialog);

			View radioBookmarkLine = view.findViewById(R.id.radio_bookmark_line);
			radioBookmarkLine.setOnClickListener(dialog);
			// The default row keeps the layout's image; the line and cat rows swap in their own.
			radioBookmarkLine.findViewById(R.id.img_bookmark).setBackgroundDrawable(
					context.getResources().getDrawable(R.drawable.sort_img_read2));
			CheckBox lineRadio = (CheckBox) radioBookmarkLine.findViewById(R.id.radio_bookmark);
			lineRadio.setOnTouchListener(dialog);
			
			View radioBookmarkCat = view.findViewById(R.id.radio_bookmark_cat);
			radioBookmarkCat.setOnClickListener(dialog);
			radioBookmarkCat.findViewById(R.id.img_bookmark).setBackgroundDrawable(
					context.getResources().getDrawable(R.drawable.sort_img_read3));
			CheckBox catRadio = (CheckBox) radioBookmarkCat.findViewById(R.id.radio_bookmark);
			catRadio.setOnTouchListener(dialog);
			
			// setChecked here bypasses setBookmark, so current and org already agree and nothing
			// is logged.
			switch(orgConfiguration.getLibraryBookmarkType()){
			case DEFAULT:
				defaultRadio.setChecked(true);
				break;
			case LINE:
				lineRadio.setChecked(true);
				break;
			case CAT:
				catRadio.setChecked(true);
				break;
			default:
				break;
			}
				
			if (cancelListener != null) {
				dialog.setOnCancelListener(cancelListener);
			}
			dialog.setContentView(view);
			return dialog;
		}
	}
	

	/**
	 * dataChanged reports a new sort order; viewChanged a new layout, grouping or bookmark style.
	 */
	public interface OnOptionChangeListener {
		public void onOptionChanged(boolean dataChanged, boolean viewChanged);
	}
	
	/**
	 * Returning true consumes every touch, so the CheckBox never toggles itself; on release the
	 * row holding the touched CheckBox is selected as if the row had been clicked, which keeps a
	 * single box checked.
	 */
	public boolean onTouch(View v, MotionEvent ev) {
		if(ev.getAction() == MotionEvent.ACTION_UP) {
			CheckBox checkbox = null;
			
			View child = null;

			int childCount = radioBookmarks.getChildCount();
			for(int i = 0; i < childCount; i++) {
				child = radioBookmarks.getChildAt(i);
				checkbox = (CheckBox)child.findViewById(R.id.radio_bookmark);
				
				if(checkbox == v) {
					setBookmark(child);
				}
			}
		}
		return true;
	}

	private void setViewType(int id, int index) {

		// Tapping the layout that is already chosen returns below without logging or changing the
		// buttons.
		LibraryLayout viewType = LibraryLayout.values()[index];
		if(currentViewType != viewType){
			currentViewType = viewType;
			IntegratedLibraryNClicks.libraryViewType(currentViewType);
		} else {
			return;
		}
		
		// Dialog.findViewById searches the content view set in create.
		switch (id) {
		case R.id.radio_layout_grid:
			((ImageButton) findViewById(id)).setSelected(true);
			((ImageButton) findViewById(R.id.radio_layout_list)).setSelected(false);
			break;
		case R.id.radio_layout_list:
			((ImageButton) findViewById(id)).setSelected(true);
			((ImageButton) findViewById(R.id.radio_layout_grid)).setSelected(false);
			break;
		default:
			break;
		}
	}
	
	/**
	 * A value other than GRID_TYPE or LIST_TYPE leaves both buttons as they are.
	 */
	private void restoreViewType(LibraryLayout orgViewType){
		if (orgViewType == LibraryLayout.GRID_TYPE) {
			((ImageButton) findViewById(R.id.radio_layout_grid)).setSelected(true);
			((ImageButton) findViewById(R.id.radio_layout_list)).setSelected(false);
		} else if (orgViewType == LibraryLayout.LIST_TYPE) {
			((ImageButton) findViewById(R.id.radio_layout_list)).setSelected(true);
			((ImageButton) findViewById(R.id.radio_layout_grid)).setSelected(false);
		}
	}

	private void setSort(int id, int index) {

		// As in setViewType, a repeat tap returns early; otherwise the choice is logged and the
		// other two sort buttons are deselected.
		LibraryContentSortType contentSortType = LibraryContentSortType.values()[index];
		
		if(currentContentSort != contentSortType){
			currentContentSort = contentSortType;
			IntegratedLibraryNClicks.sort(currentContentSort);
		} else {
			return;
		}
		
		switch (id) {
		case R.id.radio_sort_recent:
			((ButtonOutline) findViewById(id)).setSelected(true);
			((ButtonOutline) findViewById(R.id.radio_sort_title)).setSelected(false);
			((ButtonOutline) findViewById(R.id.radio_sort_author)).setSelected(false);
			break;
		case R.id.radio_sort_title:
			((ButtonOutline) findViewById(id)).setSelected(true);
			((ButtonOutline) findViewById(R.id.radio_sort_recent)).setSelected(false);
			((ButtonOutline) findViewById(R.id.radio_sort_author)).setSelected(false);
			break;
		case R.id.radio_sort_author:
			((ButtonOutline) findViewById(id)).setSelected(true);
			((ButtonOutline) findViewById(R.id.radio_sort_recent)).setSelected(false);
			((ButtonOutline) findViewById(R.id.radio_sort_title)).setSelected(false);
			break;
		default:
			break;
		}
	}
	
	private void restoreSort(LibraryContentSortType orgContentSort){
		if (orgContentSort == LibraryContentSortType.NEW) {
			((ButtonOutline) findViewById(R.id.radio_sort_recent)).setSelected(true);
			((ButtonOutline) findViewById(R.id.radio_sort_title)).setSelected(false);
			((ButtonOutline) findViewById(R.id.radio_sort_author)).setSelected(false);
		} else if(orgContentSort == LibraryContentSortType.TITLE) {
			((ButtonOutline) findViewById(R.id.radio_sort_title)).setSelected(true);
			((ButtonOutline) findViewById(R.id.radio_sort_recent)).setSelected(false);
			((ButtonOutline) findViewById(R.id.radio_sort_author)).setSelected(false);
		} else if(orgContentSort == LibraryContentSortType.AUTHOR_NAME) {
			((ButtonOutline) findViewById(R.id.radio_sort_author)).setSelected(true);
			((ButtonOutline) findViewById(R.id.radio_sort_recent)).setSelected(false);
			((ButtonOutline) findViewById(R.id.radio_sort_title)).setSelected(false);
		}
	}

	private void setGroupMode(int id, int index) {
		
		// Same early return as the other setters when the mode is unchanged.
		LibraryGroupMode groupMode = LibraryGroupMode.values()[index];
		
		if(currentGroupMode != groupMode){
			currentGroupMode = groupMode;
			IntegratedLibraryNClicks.libraryGroupMode(currentGroupMode);
		} else {
			return;
		}
		
		switch (id) {
		case R.id.radio_view_series_on:
			((ButtonOutline) findViewById(id)).setSelected(true);
			((ButtonOutline) findViewById(R.id.radio_view_series_off)).setSelected(false);
			break;
		case R.id.radio_view_series_off:
			((ButtonOutline) findViewById(id)).setSelected(true);
			((ButtonOutline) findViewById(R.id.radio_view_series_on)).setSelected(false);
			break;
		default:
			break;
		}
	}
	
	private void restoreGroupMode(LibraryGroupMode orgGroupMode){
		if (orgGroupMode == LibraryGroupMode.ON) {
			((ButtonOutline) findViewById(R.id.radio_view_series_on)).setSelected(true);
			((ButtonOutline) findViewById(R.id.radio_view_series_off)).setSelected(false);
		} else if(orgGroupMode == LibraryGroupMode.OFF) {
			((ButtonOutline) findViewById(R.id.radio_view_series_off)).setSelected(true);
			((ButtonOutline) findViewById(R.id.radio_view_series_on)).setSelected(false);
		}
	}

	/**
	 * Maps a row id to its bookmark type; any other id returns at once and changes nothing.
	 */
	private void setBookmark(View bookmark){
		
		LibraryBookmark bookmarkType = LibraryBookmark.DEFAULT;
		
		switch(bookmark.getId()){
		case R.id.radio_bookmark_default:
			bookmarkType = LibraryBookmark.DEFAULT;
			break;
		case R.id.radio_bookmark_line:
			bookmarkType = LibraryBookmark.LINE;
			break;
		case R.id.radio_bookmark_cat:
			bookmarkType = LibraryBookmark.CAT;
			break;
		default:
			return;	
		}
		
		View child = null;
		CheckBox checkbox = null;
		int childCount = radioBookmarks.getChildCount();
		// The boxes are reset on every tap, even when the type is unchanged; only a real change is
		// stored and logged.
		for(int i = 0; i < childCount; i++) {
			
			child = radioBookmarks.getChildAt(i);
			checkbox = (CheckBox)child.findViewById(R.id.radio_bookmark);
			
			// 선택한 북마크 체크, 나머지 체크 해제
			if(child.getId() == bookmark.getId()) {
				checkbox.setChecked(true);
				
			} else {
				checkbox.setChecked(false);
			}
		}
		
		if(currentBookmarkType != bookmarkType){
			currentBookmarkType = bookmarkType;
			NClicks.getInstance().enqueue("lib.bmk", 0, 0);
		}
	}
	
	private void restoreBookmark(LibraryBookmark orgBookmarkType){
		// If no type matches, bookmarkPosition stays 0, no row id equals it, and every box ends
		// unchecked.
		int bookmarkPosition = 0;
		if (orgBookmarkType == LibraryBookmark.DEFAULT) {
			bookmarkPosition = R.id.radio_bookmark_default;
		} else if (orgBookmarkType == LibraryBookmark.LINE) {
			bookmarkPosition = R.id.radio_bookmark_line;
		} else if (orgBookmarkType == LibraryBookmark.CAT) {
			bookmarkPosition = R.id.radio_bookmark_cat;
		}
		
		View child = null;
		CheckBox checkbox = null;
		int childCount = radioBookmarks.getChildCount();
		for(int i = 0; i < childCount; i++) {
			
			child = radioBookmarks.getChildAt(i);
			checkbox = (CheckBox)child.findViewById(R.id.radio_bookmark);
			
			// 선택한 북마크 체크, 나머지 체크 해제
			if(child.getId() == bookmarkPosition) {
				checkbox.setChecked(true);
				
			} else {
				checkbox.setChecked(false);
			}
		}
	}
}
