/*
 * An abstract activity that hosts three favorite edit lists (works, authors, hashtags) and shows
 * one at a time. mCurrentTab records the visible tab and drives refresh, update, the delete-all
 * dialog and the result code set before finishing. List results from all three views come back to
 * this activity, which routes them by worker type. When a result carries error code "200", the
 * worker and request are parked in two fields and re-sent after login succeeds; a failed login or
 * a logout opens the login screen instead. Subclasses supply the layout, which must contain every
 * view id looked up in onCreate.
 */
package com.nhn.android.nbooks.favorite.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.BaseActivity;
import com.nhn.android.nbooks.activities.OnActivityCloseButtonClickListener;
import old.com.nhn.android.nbooks.activities.custom.AlertDialogEx;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import com.nhn.android.nbooks.controller.HttpHeader;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.LastUpdateMsgData;
import com.nhn.android.nbooks.favorite.FavoriteAuthorItemList;
import com.nhn.android.nbooks.favorite.FavoriteHashTagItemList;
import com.nhn.android.nbooks.favorite.FavoriteType;
import com.nhn.android.nbooks.favorite.FavoriteWorkItemList;
import com.nhn.android.nbooks.favorite.adapters.FavoriteListBaseAdapter;
import com.nhn.android.nbooks.favorite.view.FavoriteAuthorListEditTopView;
import com.nhn.android.nbooks.favorite.view.FavoriteHashTagListEditTopView;
import com.nhn.android.nbooks.favorite.view.FavoriteWorkListEditTopView;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.FavoriteAuthorListWorker;
import com.nhn.android.nbooks.model.FavoriteHashTagListWorker;
import com.nhn.android.nbooks.model.FavoriteListWorker;
import com.nhn.android.nbooks.model.MsgWorker;
import com.nhn.android.nbooks.nclicks.FavoriteNClicks;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

/**
 * Acts as the click listener for its own tab and close buttons and as the content-list listener
 * for all three edit views, so every list callback arrives here before reaching a view.
 */
public abstract class FavoriteEditBaseActivity extends BaseActivity
												implements View.OnClickListener,
														   IContentListListener,
														   OnActivityCloseButtonClickListener  {
	private static final String TAG = FavoriteEditBaseActivity.class.getSimpleName();

	/**
	 * Starts at the UNKNOWN index. When that index differs from the three real tabs, the first tab
	 * call from onCreate takes the switching branch rather than only calling update.
	 */
	protected int mCurrentTab = FavoriteType.UNKNOWN.getTabIndex();

	// Request kept to be re-sent after an automatic login completes
	private AbstractContentListWorker autoLoginWorker;
	/**
	 * Set and cleared together with autoLoginWorker. onLoginSuccess tests only the worker for null
	 * and then uses this request, so the two must never get out of step.
	 */
	private ContentListRequest autoLoginRequest;

	/**
	 * Assigned in onCreate by casting findViewById results. onDestroy, update and the tab handlers
	 * use all three without null checks, so the layout must contain each id.
	 */
	protected FavoriteWorkListEditTopView favoriteWorkListEditView;
	protected FavoriteAuthorListEditTopView favoriteAuthorListEditView;
	protected FavoriteHashTagListEditTopView favoriteHashTagListEditView;

	/**
	 * The returned layout must include the three edit views plus the workBtn, authorBtn,
	 * hashTagBtn, btn_right_text and title views.
	 */
	protected abstract int getLayoutResourceId();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			// A missing extra falls back to the works tab. An index that matches none of the three
			// tabs leaves mCurrentTab unset, and no view is shown or hidden.
			int curTab = intent.getIntExtra("currentTab", FavoriteType.CONTENTS.getTabIndex());
			setContentView(getLayoutResourceId());
			favoriteWorkListEditView = (FavoriteWorkListEditTopView) findViewById(R.id.FavoriteWorkListEditView);
			favoriteAuthorListEditView = (FavoriteAuthorListEditTopView) findViewById(R.id.FavoriteAuthorListEditView);
			favoriteHashTagListEditView = (FavoriteHashTagListEditTopView) findViewById(R.id.FavoriteHashTagListEditView);
			// Registering the activity as listener makes each view's list results return through
			// onListCompleted and onListFailed here, which set mCurrentTab before passing them
			// back to the view.
			favoriteWorkListEditView.setContentListListener(FavoriteEditBaseActivity.this);
			favoriteAuthorListEditView.setContentListListener(FavoriteEditBaseActivity.this);
			favoriteHashTagListEditView.setContentListListener(FavoriteEditBaseActivity.this);

			TextView tv = (TextView) findViewById(R.id.workBtn);
			tv.setOnClickListener(this);
			tv = (TextView) findViewById(R.id.authorBtn);
			tv.setOnClickListener(this);
			tv = (TextView) findViewById(R.id.hashTagBtn);
			tv.setOnClickListener(this);
			// This right-hand text button works as the close control: onClick sends it to
			// onCancelButtonClick.
			tv = (TextView) findViewById(R.id.btn_right_text);
			tv.setOnClickListener(this);

			TextView title = (TextView) findViewById(R.id.title);
			title.setText(String.format("%s %s", getResources().getString(R.string.title_favorite), getResources().getString(R.string.title_edit)));

			// The initial tab is opened through the tab handler directly, skipping the
			// selection-check dialog that a tap on a tab button goes through.
			if (curTab == FavoriteType.CONTENTS.getTabIndex()) {
					onWorkTabClicked();
			} else if (curTab == FavoriteType.AUTHOR.getTabIndex()) {
					onAuthorTabClicked();
			} else if (curTab == FavoriteType.HASHTAG.getTabIndex()) {
				onHashTagTabClicked();
			}
		}
	}


	@Override
	public Dialog onCreateDialog(int id) {

		Dialog ret = null;
		switch (id) {
			// 306 is the same code that getDeleteAllDialog passes to DialogHelper. Any other id is
			// built by the base activity.
			case 306:
				ret = getDeleteAllDialog();
				break;

			default :
				ret = super.onCreateDialog(id);
				break;
		}

		return ret;
	}


	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The edit screen only stays open while logged in, so returning to it after a logout
		// closes it.
		if (!LogInHelper.getInstance().isLoggedIn()) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Adapters stay null until a list has been loaded, so each one is recycled only if it
		// exists.
		if(favoriteWorkListEditView.getAdapter() != null){
			favoriteWorkListEditView.getAdapter().recycle();
		}
		if(favoriteAuthorListEditView.getAdapter() != null){
			favoriteAuthorListEditView.getAdapter().recycle();
		}
		if(favoriteHashTagListEditView.getAdapter() != null){
			favoriteHashTagListEditView.getAdapter().recycle();
		}
		super.onDestroy();
	}

	@Override
	public void onLoginSuccess() {
		super.onLoginSuccess();
		ProgressDialogHelper.dismiss();
		// A parked request exists only when onListCompleted saw error code "200". It is re-sent
		// once with the current headers, and the fields are then cleared so a later login does not
		// repeat it. Without a parked request, the visible tab reloads unless the activity is
		// paused.
		if (autoLoginWorker != null) {
			// The parked request still holds the headers it was first sent with, so they are
			// replaced with the current ones before it is sent again.
			autoLoginRequest.setHeaderProperty(HttpHeader.getProperty());
			ProgressDialogHelper.show(FavoriteEditBaseActivity.this);
			autoLoginWorker.request(autoLoginRequest);

			autoLoginWorker = null;
			autoLoginRequest = null;

		} else {
			if (!isPaused())
				refresh();
		}
	}

	@Override
	public void onLoginFailed() {
		super.onLoginFailed();
		ProgressDialogHelper.dismiss();
		// The parked request is dropped rather than retried; the user gets the interactive login
		// screen instead. onLogout handles its case the same way.
		if (autoLoginWorker != null) {
			LogInHelper.getInstance().startLoginActivityForResult(FavoriteEditBaseActivity.this);
			autoLoginWorker = null;
			autoLoginRequest = null;
		}
	}

	@Override
	public void onLogout() {
		super.onLogout();
		ProgressDialogHelper.dismiss();
		if (autoLoginWorker != null) {
			LogInHelper.getInstance().startLoginActivityForResult(FavoriteEditBaseActivity.this);
			autoLoginWorker = null;
			autoLoginRequest = null;
		}
	}

	@Override
	public void onClick(View v) {
		// Each tab button records the tap and then goes through its check dialog, which may ask to
		// clear selections on the other tabs before switching.
		switch (v.getId()) {
		case R.id.workBtn : {
			FavoriteNClicks.tab(FavoriteType.CONTENTS.getTabIndex());
			showWorkListCheckDialog();
		}
		break;
		case R.id.authorBtn : {
			FavoriteNClicks.tab(FavoriteType.AUTHOR.getTabIndex());
			showAuthorListCheckDialog();
		}
		break;
		case R.id.btn_right_text : {
			FavoriteNClicks.edit(false);
			onCancelButtonClick();
		}
		break;
		case R.id.hashTagBtn : {
			FavoriteNClicks.tab(FavoriteType.HASHTAG.getTabIndex());
			showHashTagListCheckDialog();
		}
		break;

		default :
			break;
		}

	}

	@Override
	public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
    	// Results that arrive after finish has begun are ignored entirely, including the login
    	// handling below.
    	if (!isFinishing()) {
    		if (worker instanceof FavoriteListWorker) {
				mCurrentTab = FavoriteType.CONTENTS.getTabIndex();
				favoriteWorkListEditView.onListCompleted(worker, request);
    		} else if (worker instanceof FavoriteAuthorListWorker) {
				mCurrentTab = FavoriteType.AUTHOR.getTabIndex();
				favoriteAuthorListEditView.onListCompleted(worker, request);
			} else if (worker instanceof FavoriteHashTagListWorker) {
				mCurrentTab = FavoriteType.HASHTAG.getTabIndex();
				favoriteHashTagListEditView.onListCompleted(worker, request);
			}
    		// TextUtils.isEmpty covers a null code. Only the exact string "200" starts the login
    		// handling; any other code, empty or not, goes to the else branch.
    		String errorCode = request.errorCode;
    		if (!TextUtils.isEmpty(errorCode) && errorCode.equals("200")) {

    			// If a login is already running, the request waits for it. If
    			// doLoginForServerError200 returns true, progress is shown and the request waits
    			// for the login callbacks. Otherwise the login screen opens and the request is not
    			// kept.
    			if (isLogining()) {

    				// A login is in progress: re-send the request once it succeeds
    				LogInHelper.getInstance().addLoginListener(this);
					autoLoginWorker = worker;
					autoLoginRequest = request;

				} else if (doLoginForServerError200()) {
    				ProgressDialogHelper.show(FavoriteEditBaseActivity.this);
					autoLoginWorker = worker;
					autoLoginRequest = request;
				} else {
					LogInHelper.getInstance().startLoginActivityForResult(FavoriteEditBaseActivity.this);
				}
    		} else {
        		// A MsgWorker result without the "200" code closes the screen. List workers only
        		// update their view.
        		if (worker instanceof MsgWorker) {
        			finish();
        		}
			}
		}

	}

	@Override
	public void onListFailed(AbstractContentListWorker worker) {
		// mCurrentTab follows the worker's type even on failure, so a later cancel reports the tab
		// whose load failed.
		if (worker instanceof FavoriteListWorker) {
			mCurrentTab = FavoriteType.CONTENTS.getTabIndex();
			favoriteWorkListEditView.onListFailed(worker);
		} else if (worker instanceof FavoriteAuthorListWorker) {
			mCurrentTab = FavoriteType.AUTHOR.getTabIndex();
			favoriteAuthorListEditView.onListFailed(worker);
		} else if (worker instanceof FavoriteHashTagListWorker) {
			mCurrentTab = FavoriteType.HASHTAG.getTabIndex();
			favoriteHashTagListEditView.onListFailed(worker);
		}

    	// Unlike onListCompleted, this path has no isFinishing guard, so a failing MsgWorker calls
    	// finish even if the activity is already finishing.
    	if (worker instanceof MsgWorker) {
			finish();
		}
	}

	/**
	 * Result codes map to tabs: 103 for works, 104 for authors, 105 for hashtags. If mCurrentTab
	 * is none of these, no code is set here and the last result set by a tab handler stays.
	 */
	private void onCancelButtonClick(){

		if (mCurrentTab == FavoriteType.CONTENTS.getTabIndex()) {
			setResult(103);
		} else if (mCurrentTab == FavoriteType.AUTHOR.getTabIndex()) {
			setResult(104);
		} else if (mCurrentTab == FavoriteType.HASHTAG.getTabIndex()) {
			setResult(105);
		}
		finish();
	}

	/**
	 * Only the visible tab is affected when the user confirms. Its view deletes the selected
	 * items, then that tab's shared item list is cleared; the other two tabs keep their data.
	 */
	protected Dialog getDeleteAllDialog() {
		return DialogHelper.createDialogByCode(306, this, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					if (mCurrentTab == FavoriteType.CONTENTS.getTabIndex()) {
						favoriteWorkListEditView.deleteSelectedList();
						FavoriteWorkItemList.getInstance().clearList();

					} else if (mCurrentTab == FavoriteType.AUTHOR.getTabIndex()) {
						favoriteAuthorListEditView.deleteSelectedList();
						FavoriteAuthorItemList.getInstance().clearList();
					} else if (mCurrentTab == FavoriteType.HASHTAG.getTabIndex()) {
						favoriteHashTagListEditView.deleteSelectedList();
						FavoriteHashTagItemList.getInstance().clearList();
					}
				}
			}, null, null);
	}

	private void showWorkListCheckDialog() {

		// Only the other two tabs' selections are checked, because onWorkTabClicked unchecks the
		// works view itself. Cancelling leaves both the tab and the selections unchanged.
		if (FavoriteAuthorItemList.getInstance().isSeletedItem() || FavoriteHashTagItemList.getInstance().isSeletedItem()) {
			// Items are selected on another tab: ask before clearing the selection
			AlertDialogEx.Builder alertDialogbuilder = DialogHelper.createDialogBuilder(this);

			alertDialogbuilder.setTitle(R.string.id_ok);
			alertDialogbuilder.setMessage(getResources().getText(R.string.dlgmsg_clear_seleted_item));
			alertDialogbuilder.setPositiveButton(R.string.id_ok, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									FavoriteAuthorItemList.getInstance().setAllChecked(false);
									FavoriteHashTagItemList.getInstance().setAllChecked(false);
									onWorkTabClicked();
								}
							  });
			alertDialogbuilder.setNegativeButton(R.string.id_cancel, null);
			Dialog alertDialog = alertDialogbuilder.create();
			// Any exception from show is printed and swallowed, so the tab stays as it was and no
			// selection is cleared.
			try {
			alertDialog.show();
			} catch (Exception e) {
			e.printStackTrace();
			}
		} else {
			onWorkTabClicked();
		}
	}


	private void showAuthorListCheckDialog() {

		// Same check as the works tab, but against the works and hashtag selections. Confirming
		// clears those two selections before switching to authors.
		if (FavoriteWorkItemList.getInstance().isSeletedItem() || FavoriteHashTagItemList.getInstance().isSeletedItem()) {
			// Items are selected on another tab: ask before clearing the selection
			AlertDialogEx.Builder alertDialogbuilder = DialogHelper.createDialogBuilder(this);

			alertDialogbuilder.setTitle(R.string.id_ok);
			alertDialogbuilder.setMessage(getResources().getText(R.string.dlgmsg_clear_seleted_item));
			alertDialogbuilder.setPositiveButton(R.string.id_ok, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									FavoriteWorkItemList.getInstance().setAllChecked(false);
									FavoriteHashTagItemList.getInstance().setAllChecked(false);
									onAuthorTabClicked();
								}
							  });
			alertDialogbuilder.setNegativeButton(R.string.id_cancel, null);
			Dialog alertDialog = alertDialogbuilder.create();
			try {
			alertDialog.show();
			} catch (Exception e) {
			e.printStackTrace();
			}
		} else {
			onAuthorTabClicked();
		}

	}

	private void showHashTagListCheckDialog() {

		// Same check against the works and author selections. Confirming clears both and then
		// switches to hashtags.
		if (FavoriteWorkItemList.getInstance().isSeletedItem() || FavoriteAuthorItemList.getInstance().isSeletedItem()) {
			// Items are selected on another tab: ask before clearing the selection
			AlertDialogEx.Builder alertDialogbuilder = DialogHelper.createDialogBuilder(this);

			alertDialogbuilder.setTitle(R.string.id_ok);
			alertDialogbuilder.setMessage(getResources().getText(R.string.dlgmsg_clear_seleted_item));
			alertDialogbuilder.setPositiveButton(R.string.id_ok, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									FavoriteWorkItemList.getInstance().setAllChecked(false);
									FavoriteAuthorItemList.getInstance().setAllChecked(false);
									onHashTagTabClicked();
								}
							  });
			alertDialogbuilder.setNegativeButton(R.string.id_cancel, null);
			Dialog alertDialog = alertDialogbuilder.create();
			try {
			alertDialog.show();
			} catch (Exception e) {
			e.printStackTrace();
			}
		} else {
			onHashTagTabClicked();
		}

	}

	private void setCurrentTab(int currentTab) {

		mCurrentTab = currentTab;
	}

	/**
	 * Tapping the tab already shown only calls update. Switching sets mCurrentTab before anything
	 * else, because update at the end reads it to choose which list to load.
	 */
	protected void onWorkTabClicked() {

		if (mCurrentTab == FavoriteType.CONTENTS.getTabIndex()) {
			update();
		} else {
			favoriteWorkListEditView.setListItemUnCheck();
			setCurrentTab(FavoriteType.CONTENTS.getTabIndex());

			setTabSelected(FavoriteType.CONTENTS.getTabIndex());
			// The result code is set on every switch, so closing the screen in any way reports the
			// last tab shown.
			setResult(103);
			favoriteWorkListEditView.setVisibility(View.VISIBLE);
			favoriteAuthorListEditView.setVisibility(View.GONE);
			favoriteHashTagListEditView.setVisibility(View.GONE);
			// A shared works list with no items yet, for example on first open, triggers update. A
			// list that already has items is shown as it is without a reload.
			if(FavoriteWorkItemList.getInstance().getTotalCount() <= 0){
				update();
			}
		}
	}


	protected void onAuthorTabClicked() {

		if (mCurrentTab == FavoriteType.AUTHOR.getTabIndex()) {
			update();
		} else {

			favoriteAuthorListEditView.setListItemUnCheck();
			setCurrentTab(FavoriteType.AUTHOR.getTabIndex());

			setTabSelected(FavoriteType.AUTHOR.getTabIndex());
			setResult(104);
			favoriteAuthorListEditView.setVisibility(View.VISIBLE);
			favoriteWorkListEditView.setVisibility(View.GONE);
			favoriteHashTagListEditView.setVisibility(View.GONE);
			// Same rule for the author list: it reloads only when its shared list reports zero
			// items.
			if(FavoriteAuthorItemList.getInstance().getTotalCount() <= 0){
				update();
			}
		}
	}

	protected void onHashTagTabClicked() {
		if (mCurrentTab == FavoriteType.HASHTAG.getTabIndex()) {
			update();
		} else {

			favoriteHashTagListEditView.setListItemUnCheck();
			setCurrentTab(FavoriteType.HASHTAG.getTabIndex());

			setTabSelected(FavoriteType.HASHTAG.getTabIndex());
			setResult(105);
			favoriteHashTagListEditView.setVisibility(View.VISIBLE);
			favoriteAuthorListEditView.setVisibility(View.GONE);
			favoriteWorkListEditView.setVisibility(View.GONE);
			// Same rule for the hashtag list: it reloads only when its shared list reports zero
			// items.
			if(FavoriteHashTagItemList.getInstance().getTotalCount() <= 0){
				update();
			}
		}
	}

	/**
	 * Resets the visible view and requests its list again with a progress dialog shown. Nothing
	 * happens while finishing or when mCurrentTab matches no tab.
	 */
	protected void refresh() {
		if (!isFinishing()) {
			if (mCurrentTab == FavoriteType.CONTENTS.getTabIndex()) {
				favoriteWorkListEditView.refresh();
				ProgressDialogHelper.show(FavoriteEditBaseActivity.this);
				favoriteWorkListEditView.requestContentList(1, 30);
			} else if (mCurrentTab == FavoriteType.AUTHOR.getTabIndex()) {
				favoriteAuthorListEditView.refresh();
				ProgressDialogHelper.show(FavoriteEditBaseActivity.this);
				favoriteAuthorListEditView.requestContentList(1, 30);
			} else if (mCurrentTab == FavoriteType.HASHTAG.getTabIndex()) {
				favoriteHashTagListEditView.refresh();
				ProgressDialogHelper.show(FavoriteEditBaseActivity.this);
				favoriteHashTagListEditView.requestContentList(1, 30);
			}
		}
	}
	/**
	 * A tab whose adapter is still null is skipped. An empty adapter forces a full refresh. A
	 * filled adapter is redrawn at once and then checked against the server's last-update data,
	 * which may still trigger a refresh.
	 */
	protected void update() {

		FavoriteListBaseAdapter workListAdapter = favoriteWorkListEditView.getAdapter();
		FavoriteListBaseAdapter authorListadapter = favoriteAuthorListEditView.getAdapter();
		FavoriteListBaseAdapter hashTagListadapter = favoriteHashTagListEditView.getAdapter();

		if (mCurrentTab == FavoriteType.CONTENTS.getTabIndex() && workListAdapter != null) {
			if (workListAdapter.isEmpty()) {
				refresh();
			} else {
				workListAdapter.notifyDataSetChanged();
				requestfavoriteContentLastUpdateDate();
			}
		} else if (mCurrentTab == FavoriteType.AUTHOR.getTabIndex() && authorListadapter != null) {
			if (authorListadapter.isEmpty()) {
				refresh();
			} else {
				authorListadapter.notifyDataSetChanged();
				requestfavoriteAuthorLastUpdateDate();
			}
		} else if (mCurrentTab == FavoriteType.HASHTAG.getTabIndex() && hashTagListadapter != null) {
			if (hashTagListadapter.isEmpty()) {
				refresh();
			} else {
				hashTagListadapter.notifyDataSetChanged();
				requestfavoriteHashTagLastUpdateDate();
			}
		}
	}

	/**
	 * Recolors every tab index from 0 to tabCount minus one. If tabIndex matches none of them,
	 * every button gets the deselected color.
	 */
	protected void setTabSelected(int tabIndex) {

		View tv = null;
		for (int i=0; i<FavoriteType.tabCount(); i++) {

			tv = getTabButton(i);
			if (tv != null && tv instanceof TextView) {
				TextView tabButton = (TextView) tv;
				if (i == tabIndex) {
					tabButton.setTextColor(getResources().getColor(R.color.v2_favorite_tab_selected));
				} else {
					tabButton.setTextColor(getResources().getColor(R.color.v2_favorite_tab_deselected));
				}
			}
		}
	}


	/**
	 * Any type other than the three tabs falls back to workBtn. Such an index would recolor the
	 * works button too, and the loop's final color for it wins.
	 */
	private View getTabButton(int tabIdx) {

		View view = null;
		FavoriteType favoriteType = null;
		favoriteType = FavoriteType.get(tabIdx);
		switch(favoriteType) {

			case CONTENTS : {
				view = (View) findViewById(R.id.workBtn);
			}
			break;

			case AUTHOR : {
				view = (View) findViewById(R.id.authorBtn);
			}
			break;

			case HASHTAG : {
				view = (View) findViewById(R.id.hashTagBtn);
			}
			break;
			default :
				view = (View) findViewById(R.id.workBtn);
		}

		return view;
	}

	/**
	 * Compares the server's author last-update data with the value cached in
	 * FavoriteBaseActivity's static field. Any null, a different lastUpdate or a different total
	 * stores the new value and refreshes; for example, cached total 5 against a new total of 6
	 * refreshes even with the same timestamp. A match only redraws the adapter, and a failed
	 * request refreshes.
	 */
	private void requestfavoriteAuthorLastUpdateDate() {

		RequestHelper.requestFavoriteLastUpdate(FavoriteType.AUTHOR, new IContentListListener() {
    		@Override
    		public void onListCompleted(AbstractContentListWorker worker, ContentListRequest content) {
    			LastUpdateMsgData favoriteAuthorLastUpdate = (LastUpdateMsgData) content.getResult();
    			if (favoriteAuthorLastUpdate == null || FavoriteBaseActivity.favoriteAuthorLastUpdateDate == null 
    					|| !FavoriteBaseActivity.favoriteAuthorLastUpdateDate.lastUpdate.equals(favoriteAuthorLastUpdate.lastUpdate)
    					|| !(FavoriteBaseActivity.favoriteAuthorLastUpdateDate.total == favoriteAuthorLastUpdate.total)) {
    				FavoriteBaseActivity.favoriteAuthorLastUpdateDate = favoriteAuthorLastUpdate;

					refresh();
    			} else {

    				if (favoriteAuthorListEditView.getAdapter() != null)
    					favoriteAuthorListEditView.getAdapter().notifyDataSetChanged();
				}
    		}

			@Override
			public void onListFailed(AbstractContentListWorker worker) {
				refresh();
			}
		});
	}

	/**
	 * Same staleness check as the author version, using the hashtag cache shared with
	 * FavoriteBaseActivity and the hashtag view's adapter.
	 */
	private void requestfavoriteHashTagLastUpdateDate() {

		RequestHelper.requestFavoriteLastUpdate(FavoriteType.HASHTAG, new IContentListListener() {
    		@Override
    		public void onListCompleted(AbstractContentListWorker worker, ContentListRequest content) {
    			LastUpdateMsgData favoriteHashTagLastUpdate = (LastUpdateMsgData) content.getResult();
    			if (favoriteHashTagLastUpdate == null || FavoriteBaseActivity.favoriteHashTagLastUpdateDate == null 
    					|| !FavoriteBaseActivity.favoriteHashTagLastUpdateDate.lastUpdate.equals(favoriteHashTagLastUpdate.lastUpdate)
    					|| !(FavoriteBaseActivity.favoriteHashTagLastUpdateDate.total == favoriteHashTagLastUpdate.total)) {
    				FavoriteBaseActivity.favoriteHashTagLastUpdateDate = favoriteHashTagLastUpdate;

					refresh();
    			} else {

				if (favoriteHashTagListEditView.getAdapter() != null)
					favoriteHashTagListEditView.getAdapter().notifyDataSetChanged();
				}
    		}

			@Override
			public void onListFailed(AbstractContentListWorker worker) {
				refresh();
			}
		});
	}

	/**
	 * Same staleness check for works, using favoriteContentLastUpdateDate and the works view's
	 * adapter. A failed request also falls back to a full refresh.
	 */
	private void requestfavoriteContentLastUpdateDate() {

		RequestHelper.requestFavoriteLastUpdate(FavoriteType.CONTENTS, new IContentListListener() {
    		@Override
    		public void onListCompleted(AbstractContentListWorker worker, ContentListRequest content) {
    			LastUpdateMsgData favoriteContentLastUpdate = (LastUpdateMsgData) content.getResult();
    			if (favoriteContentLastUpdate == null || FavoriteBaseActivity.favoriteContentLastUpdateDate == null 
    					|| !FavoriteBaseActivity.favoriteContentLastUpdateDate.lastUpdate.equals(favoriteContentLastUpdate.lastUpdate)
    					|| !(FavoriteBaseActivity.favoriteContentLastUpdateDate.total == favoriteContentLastUpdate.total)) {
    				FavoriteBaseActivity.favoriteContentLastUpdateDate = favoriteContentLastUpdate;

					refresh();
    			} else {

    				if (favoriteWorkListEditView.getAdapter() != null)
    					favoriteWorkListEditView.getAdapter().notifyDataSetChanged();
    			}
    		}

			@Override
			public void onListFailed(AbstractContentListWorker worker) {
				refresh();
			}
		});
	}

}
