/*
 * Shows the library in edit mode, where the user selects books, chosen one by one, all at once or
 * only the expired ones, and deletes them. Arguments decide the layout: opened from a detail page,
 * it shows the given title and a volume count; opened from the main library, it shows a category
 * button instead. The selection lives in getLibraryListManager(). Every change to it, whether a
 * checkbox callback, a select-all button, a category switch or a reload, ends in
 * changeDownEditBtn, which recomputes the button labels, enabled states and background alpha.
 * setEventHandler registers this fragment with both adapters and with the MyLibraryList singleton,
 * and onDestroy releases the singleton registration.
 */
package com.naver.android.books.v2.mylibrary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.android.books.v2.main.FragmentReplacer;
import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.activities.custom.AlertDialogEx;
import com.nhn.android.nbooks.activities.custom.AlertDialogForChoiceList;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.listener.IMyLibraryCheckedChangeListener;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryViewOption;
import com.nhn.android.nbooks.mylibrary.view.grid.MyLibraryCustomGirdView;
import com.nhn.android.nbooks.mylibrary.view.list.MyLibraryCustomListView;
import com.nhn.android.nbooks.nclicks.IntegratedLibraryNClicks;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.utils.DebugLogger;

public class MyLibraryEditFragment extends MyLibraryBaseFragment implements View.OnClickListener, IMyLibraryCheckedChangeListener {
    private static final String TAG = "MyLibraryEditFragment";

	/**
	 * Background alpha on the 0–255 Drawable scale: 128 dims a button that has nothing to act on,
	 * and 255 shows it fully opaque.
	 */
	private static final int ALPHA_HALF = 128;
	private static final int ALPHA_MAX = 255;

	private View layoutView;
	private TextView titleView;
	private Button categoryBtn;
	private TextView downloadCountText;
	private ImageButton helpBtn;
	private View helpPopup;
	/**
	 * Full-screen cover shown together with the help popup; tapping it closes both.
	 */
	private View mAllRect;

	private Button selectAllBtn;
	private Button selectExpiredAllBtn;
	private Button deleteBtn;

	/**
	 * Created on first use and then reused, so its initially checked row is the category that was
	 * current when it was built.
	 */
	private AlertDialog categoryDialog;

	/**
	 * Read from the arguments; it picks the detail-page layout and is passed to every
	 * click-statistics call.
	 */
	private boolean isFromDetail = false;
	private boolean isSerial = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		layoutView = inflater.inflate(R.layout.mylibrary_edit_layout, container, false);

		mAllRect = layoutView.findViewById(R.id.all_edit_view);
		mAllRect.setOnClickListener(this);

		titleView = (TextView) layoutView.findViewById(R.id.download_list_title);

		editBtn = (Button) layoutView.findViewById(R.id.btn_right_text);
		editBtn.setOnClickListener(this);

		categoryBtn = (Button) layoutView.findViewById(R.id.download_list_category_sort_btn);
		categoryBtn.setOnClickListener(this);

		downloadCountText = (TextView) layoutView.findViewById(R.id.downloadable_count);

		LinearLayout helpLayout = (LinearLayout) layoutView.findViewById(R.id.download_help_layout);
		helpLayout.setVisibility(View.VISIBLE);
		helpLayout.setOnClickListener(this);

		helpBtn = (ImageButton) layoutView.findViewById(R.id.download_help_btn);
		helpBtn.setOnClickListener(this);

		helpPopup = layoutView.findViewById(R.id.library_help_text_layout);

		selectAllBtn = (Button) layoutView.findViewById(R.id.edit_select_all_btn);
		selectAllBtn.setOnClickListener(this);
		selectExpiredAllBtn = (Button) layoutView.findViewById(R.id.edit_select_expired_all_btn);
		selectExpiredAllBtn.setOnClickListener(this);
		deleteBtn = (Button) layoutView.findViewById(R.id.edit_del_btn);
		deleteBtn.setOnClickListener(this);
		
		myListView = (MyLibraryCustomListView) layoutView.findViewById(R.id.ml_edit_list_layout);
		myGridView = (MyLibraryCustomGirdView) layoutView.findViewById(R.id.ml_edit_grid_layout);
        // The animation handed over here does nothing and isShowing always reports false, so
        // waiting states have no visible indicator on this screen.
        registerAnimationView(new WaitingAnimation() {
            @Override
            public void show() {

            }

            @Override
            public void dismiss() {

            }

            @Override
            public boolean isShowing() {
                return false;
            }
        });
		// Must run after the findViewById calls above, because initPageData and setEventHandler
		// dereference titleView, categoryBtn, downloadCountText and both adapters.
		initPageData();
		setEventHandler();
		clearSelectedContents();
		return layoutView;
	}

	protected void initPageData() {
		super.initPageData();
		// Argument keys are "is_detail_page", "content_Id", "serialYn", "title" and "volume". With
		// no arguments the defaults leave isFromDetail false, which gives the main edit layout,
		// and mContentId is not assigned here.
		Bundle args = getArguments();
		String title = "";
		int count = 0;
		if (args != null) {
			isFromDetail = args.getBoolean("is_detail_page", false);
			mContentId = args.getInt("content_Id", -1);
			isSerial = args.getBoolean("serialYn", false);
			title = args.getString("title");
			count = args.getInt("volume", 0);
		}
		if (isFromDetail) {
			// A missing or empty title keeps whatever text the layout already has.
			if (!TextUtils.isEmpty(title))
				titleView.setText(title);

			categoryBtn.setVisibility(View.GONE);
			downloadCountText.setVisibility(View.VISIBLE);

			// For example, volume 12 formats 12 into the serial-count or volume-count string,
			// depending on serialYn.
			setDownloadableCount(count);
			
		} else {
			titleView.setText(getResources().getString(R.string.mylibrary_edit));
			categoryBtn.setVisibility(View.VISIBLE);
			downloadCountText.setVisibility(View.GONE);

			setCategoryText(mViewOption.getLibraryCategory());
		}
	}

	@Override
    protected void setEventHandler() {
	    super.setEventHandler();
        // Both the list and the grid adapters report checks to onLibCheckedChanged, so the buttons
        // stay in sync whichever layout is showing.
        myListView.getAdatper().setCheckedChangeListener(this);
        myGridView.getAdatper().setCheckedChangeListener(this);

        // The singleton keeps a reference to this fragment until onDestroy releases it.
        MyLibraryList.getInstance().getDBControlMyLibrary().setDBInvalidRequestListener(this);
    }

    @Override
    public void onInvalidRequest(int requestType) {
		// Reloads only while the fragment is visible. fillData runs on the callback's thread,
		// while fillList touches views and is therefore posted to the UI thread.
		if (isVisible()) {
			fillData(true, mContentId);
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					fillList();
				}
			});
        }
    }

    @Override
    public void onSyncCompleted(boolean isDBModify) {
	    // 여기선 사용안함.
    }

    @Override
    public void onSyncFailed() {
	    // 따로 뭔가하지 않는다.
    }

    @Override
	public void onResume() {
		// The shared view option is switched to edit mode with this screen's detail flag before
		// fillList repaints the adapters.
		LibraryViewOption.getInstance().setDetailMode(isFromDetail);
		LibraryViewOption.getInstance().setEdit(true);
		fillList();
		super.onResume();
	}

	@Override
	public void onLibCheckedChanged() {
		// Each checkbox toggle is logged, then the button states are recomputed from the new
		// selection.
		IntegratedLibraryNClicks.editItemCheck(isFromDetail);
		changeDownEditBtn();
	}

	protected void fillList() {
		connectAdapter();
		paintAdapter(false);
		// Runs after repainting because the reload may change the selected count and which expired
		// items exist.
		changeDownEditBtn();
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		MyLibraryList.getInstance().getDBControlMyLibrary().releaseDBInvalidRequestListener(this);
	}
	
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_right_text:
			onCancelBtnClick();
			break;
		case R.id.download_list_category_sort_btn:
			// When items are selected, changing the category first asks for confirmation; the
			// popup's OK opens the same category dialog.
			if (getLibraryListManager().hasSelectedItem()) {
				showSelectedClearPopup();
			} else {
				onSelectCategoryBtnClick();
			}
			break;
		case R.id.download_help_layout:
		case R.id.download_help_btn:
			// 도움말이 이미 열려 있으면 무시한다.
			if (helpBtn == null || !helpBtn.isSelected()) {
				showHelpText();
				mAllRect.setVisibility(View.VISIBLE);
			}
			break;
		// Tapping the cover hides it and closes the help popup if it is showing.
		case R.id.all_edit_view:
			mAllRect.setVisibility(View.GONE);
			if (helpPopup.getVisibility() == View.VISIBLE)
				setHideHelp();
			break;
		
		case R.id.edit_select_all_btn:
			IntegratedLibraryNClicks.editSelectedAll(isFromDetail);
			onClickedSelectAll();
			break;
		case R.id.edit_select_expired_all_btn:
			IntegratedLibraryNClicks.editExpiredSelectedAll(isFromDetail);
			onClickedSelectAllExpiredBtn();
			break;
		case R.id.edit_del_btn:
			IntegratedLibraryNClicks.editDelete(isFromDetail);
			onClickedEditDeleteBtn();
			break;
		}
	}

	/**
	 * Clears the selection before popping back, so the previous screen does not inherit checked
	 * items.
	 */
	private void onCancelBtnClick() {
		IntegratedLibraryNClicks.editCancel(isFromDetail);
		clearSelectedContents();
		previousFragmentTag = "myLibraryEdit";
		getActivity().getSupportFragmentManager().popBackStack();
	}

	private void setCategoryText(final LibraryOptionConstants.LibraryCategory category) {
		categoryBtn.setText(getLibraryCategoryString(category));
	}

	/**
	 * The enum ordinal indexes the category_sort_list array, so the array must list categories in
	 * enum order. For example, ordinal 2 returns the third string plus a trailing space.
	 */
	private String getLibraryCategoryString(final LibraryOptionConstants.LibraryCategory category) {
		String[] categoryStrList = getCategoryStringList();
		return categoryStrList[category.ordinal()] + " ";
	}

	/**
	 * In detail mode the serial flag picks the serial or the volume count format; otherwise the
	 * total-volume format is used.
	 */
	private void setDownloadableCount(int count) {
		if (isFromDetail) {
			if (isSerial)
				downloadCountText.setText(getResources().getString(R.string.mylib_exist_serial_count_short, Integer.valueOf(count)));
			else
				downloadCountText.setText(getResources().getString(R.string.mylib_exist_volume_count_short, Integer.valueOf(count)));
		} else {
			downloadCountText.setText(getResources().getString(R.string.color_total_volume_cnt_fmt, Integer.valueOf(count)));
		}
	}
	
	/**
	 * 정렬을 변경할수 있는 다이얼로그를 띄운다.
	 */
	private void onSelectCategoryBtnClick() {
		if (categoryDialog == null)
			categoryDialog = createSelectCategoryDialog();
		if (!categoryDialog.isShowing()) {
			// show() throws BadTokenException when the window token is no longer valid; it is
			// logged and the dialog stays hidden. The click stat is queued before show, so it is
			// recorded even if show fails.
			try {
				NClicks.getInstance().enqueue("lib.category", 0, 0);
				categoryDialog.show();
			} catch (WindowManager.BadTokenException e) {
				DebugLogger.e(TAG, "categoryDialog.show() : " + e.getMessage());
			}
		}
	}
	
	private AlertDialog createSelectCategoryDialog() {
		final String[] items = getCategoryStringList();
		final LibraryOptionConstants.LibraryCategory category = mViewOption.getLibraryCategory();
		AlertDialogForChoiceList.Builder alert = DialogHelper.getSingleChoiceAlertDialogBuilder(mContext);
		alert.setTitle(R.string.mylibrary_select_category);
		// The checked row is the category ordinal, and the chosen row maps back through
		// values()[itemId], which relies on the same array/enum order.
		alert.setSingleChoiceItems(items, category.ordinal(), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int itemId) {
				LibraryOptionConstants.LibraryCategory category = LibraryOptionConstants.LibraryCategory.values()[itemId];
				onLibraryCategoryChanged(category);
				dialog.dismiss();
			}
		});
		return alert.create();
	}
	
	private String[] getCategoryStringList() {
		return getResources().getStringArray(R.array.category_sort_list);
	}
	
	private void onLibraryCategoryChanged(LibraryOptionConstants.LibraryCategory category) {
		final LibraryOptionConstants.LibraryCategory currentCategory = LibraryViewOption.getInstance().getLibraryCategory();
		// Choosing the current category again does nothing. Otherwise the new category is stored,
		// the selection cleared, data reloaded for content id -1, the button text updated and the
		// list repainted, in that order.
		if (currentCategory != category) {
			LibraryViewOption.getInstance().setLibraryCategory(category);
			clearSelectedContents();
			fillData(true, -1);
			setCategoryText(mViewOption.getLibraryCategory());
			fillList();
		}
	}

	private void showHelpText() {
		Animation animPopup = AnimationUtils.loadAnimation(mContext, R.anim.grow_fade_in_from_top);
		// The help texts below are set from HTML string resources each time the popup opens.
		helpPopup.setVisibility(View.VISIBLE);
		helpBtn.setSelected(true);
		animPopup.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});

		helpPopup.startAnimation(animPopup);

		((TextView) layoutView.findViewById(R.id.library_help_text_local_delete)).setText(Html
				.fromHtml(getResources().getString(R.string.library_edit_help_subtxt1)));
		((TextView) layoutView.findViewById(R.id.library_help_text_server_delete)).setText(Html
				.fromHtml(getResources().getString(R.string.library_edit_help_subtxt2)));
	}

	private void hideHelpText() {
		Animation animPopup = AnimationUtils.loadAnimation(mContext, R.anim.shrink_fade_out_from_top);
		animPopup.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				helpPopup.setVisibility(View.GONE);
			}
		});

		helpPopup.startAnimation(animPopup);
		helpBtn.setSelected(false);
	}

	private void setHideHelp() {
		if (helpBtn != null && helpBtn.isSelected()) {
			hideHelpText();
		}
	}

	private void onClickedSelectAll() {
		// Toggles the selection: with 3 of 5 items selected it selects all 5, and a second press
		// clears all 5.
		if (getLibraryListManager().isAllItemSelected()) {
			getLibraryListManager().clearSelectedContents();
		} else {
			getLibraryListManager().selectAllContents();
		}
		changeAdapter(true);

		// 버튼 변경
		changeDownEditBtn();
	}

	private void onClickedSelectAllExpiredBtn() {
		// Same toggle as select-all, limited to expired items.
		if (getLibraryListManager().isAllExpiredItemSelected()) {
			getLibraryListManager().clearExpiredContents();
		} else {
			getLibraryListManager().selectExpiredContents();
		}

		changeAdapter(true);

		// 버튼 변경
		changeDownEditBtn();
	}

	private void onClickedEditDeleteBtn() {
		deleteMyLibraryList(false);
	}

	private void changeDownEditBtn() {
		// The delete label appends the count; with 3 selected it reads the delete string followed
		// by "(3)". At 0 the button is disabled and dimmed to half alpha.
		int selectedCount = getLibraryListManager().getSelectedCount();

		// 삭제버튼 상태변경
		deleteBtn.setText(String.format("%s(%d)", getResources().getString(R.string.mylibrary_btn_delete), selectedCount));
		Drawable dDelBtn = deleteBtn.getBackground();
		if (selectedCount == 0) {
			deleteBtn.setEnabled(false);
			dDelBtn.setAlpha(ALPHA_HALF);
		} else {
			deleteBtn.setEnabled(true);
			dDelBtn.setAlpha(ALPHA_MAX);
		}

		// 만료된 항목이 있는지 여부에 따른 처리
		boolean isExpiredItem = getLibraryListManager().existExpiredItem();

		// 만료된 항목선택 버튼 상태변경
		selectExpiredAllBtn.setEnabled(isExpiredItem);
		Drawable dExpiredBtn = selectExpiredAllBtn.getBackground();
		if (isExpiredItem) {
			dExpiredBtn.setAlpha(ALPHA_MAX);
		} else {
			dExpiredBtn.setAlpha(ALPHA_HALF);
		}

		// 만료된 항목선택 버튼 문구변경
		if (isExpiredItem) {
			// Shows the "deselect" wording only when expired items exist and all of them are
			// selected.
			if (getLibraryListManager().isAllExpiredItemSelected()) {
				selectExpiredAllBtn.setText(R.string.deselect_expired_all);
			} else {
				selectExpiredAllBtn.setText(R.string.select_expired_all);
			}
		} else {
			selectExpiredAllBtn.setText(R.string.select_expired_all);
		}

		// 전체선택 버튼 상태변경
		Drawable dAllBtn = selectAllBtn.getBackground();
		// The select-all button is never disabled here and always stays fully opaque.
		dAllBtn.setAlpha(ALPHA_MAX);

		// 전체선택 버튼 문구변경
		if (getLibraryListManager().isAllItemSelected()) {
			selectAllBtn.setText(R.string.edit_clear_all);
		} else {
			selectAllBtn.setText(R.string.edit_select_all);
		}
	}

	private void showSelectedClearPopup() {
		AlertDialogEx.Builder alertDialogbuilder = DialogHelper.createDialogBuilder(getActivity());
		alertDialogbuilder.setTitle(R.string.id_ok);
		alertDialogbuilder.setMessage(getResources().getText(R.string.dlgmsg_clear_seleted_item));
		alertDialogbuilder.setPositiveButton(R.string.id_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				onSelectCategoryBtnClick();
			}
		});
		// A null listener on the negative button just dismisses the dialog.
		alertDialogbuilder.setNegativeButton(R.string.id_cancel, null);
		Dialog alertDialog = alertDialogbuilder.create();
		try {
			alertDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected boolean isEditMode() {
		return true;
	}

	@Override
	public void onLoginSuccess() {
		// After login the edit screen is replaced by the main library fragment under the tag
		// "myLibraryMain"; mContext must be a FragmentActivity for the cast to succeed.
		FragmentReplacer.replaceTo(((FragmentActivity) mContext).getSupportFragmentManager(), new MyLibraryMainFragment(), "myLibraryMain");
	}
}
