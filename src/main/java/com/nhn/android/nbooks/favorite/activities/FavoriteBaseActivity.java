/*
 * Runs a three-tab favorites screen for works, authors and hashtags. onCreate binds the
 * process-wide item lists and the three list views, clears the lists, and registers this activity
 * as the listener for every list request. It then posts a switch to the works tab. Each tab switch
 * goes through update(). When the tab's adapter is empty, update() loads page 1 from the server.
 * Otherwise it compares a server "last update" stamp with one cached in a static field, and
 * reloads only when they differ. Results come back through onListCompleted, which routes them by
 * worker type. An error code "200" parks the request until a login finishes and then resends it.
 */
package com.nhn.android.nbooks.favorite.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.BaseActivity;
import com.nhn.android.nbooks.activities.OnActivityCloseButtonClickListener;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import com.nhn.android.nbooks.controller.HttpHeader;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.AuthorDetail;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.FavoriteAuthorListData;
import com.nhn.android.nbooks.entry.FavoriteHashTagListData;
import com.nhn.android.nbooks.entry.FavoriteListData;
import com.nhn.android.nbooks.entry.HashTagDetail;
import com.nhn.android.nbooks.entry.LastUpdateMsgData;
import com.nhn.android.nbooks.favorite.FavoriteAuthorItemList;
import com.nhn.android.nbooks.favorite.FavoriteHashTagItemList;
import com.nhn.android.nbooks.favorite.FavoriteItemList;
import com.nhn.android.nbooks.favorite.FavoriteType;
import com.nhn.android.nbooks.favorite.FavoriteWorkItemList;
import com.nhn.android.nbooks.favorite.adapters.FavoriteAuthorListAdapter;
import com.nhn.android.nbooks.favorite.adapters.FavoriteHashTagListAdapter;
import com.nhn.android.nbooks.favorite.adapters.FavoriteWorkListAdapter;
import com.nhn.android.nbooks.favorite.view.FavoriteAuthorListTopView;
import com.nhn.android.nbooks.favorite.view.FavoriteHashTagListTopView;
import com.nhn.android.nbooks.favorite.view.FavoriteWorkListTopView;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.FavoriteAuthorListWorker;
import com.nhn.android.nbooks.model.FavoriteHashTagListWorker;
import com.nhn.android.nbooks.model.FavoriteListWorker;
import com.nhn.android.nbooks.nclicks.FavoriteNClicks;
import com.nhn.android.nbooks.pushnoti.PushNotiPreferenceHelper;
import com.nhn.android.nbooks.pushnoti.ui.PushNotiSettingActivity;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

/**
 * Subclasses supply the layout and the title-button logic. The layout must contain the three list
 * views, the workBtn, authorBtn and hashTagBtn tabs, and btn_right_text, because onCreate and init
 * cast and dereference them directly.
 */
public abstract class FavoriteBaseActivity extends BaseActivity implements IContentListListener, View.OnClickListener,
		OnActivityCloseButtonClickListener {
	private static final String TAG = "FavoriteBaseActivity";

	/**
	 * Static, so the stamps outlive this instance. Each is null until its first response arrives.
	 * The last-update checks replace a stamp whenever a newer response differs from it.
	 */
	public static LastUpdateMsgData favoriteContentLastUpdateDate;
	public static LastUpdateMsgData favoriteAuthorLastUpdateDate;
	public static LastUpdateMsgData favoriteHashTagLastUpdateDate;

	private TextView editBtn;

	/**
	 * Starts at the UNKNOWN index, so the first posted onWorkTabClicked takes the switching
	 * branch. onListCompleted and onListFailed also reassign it to the tab of whichever worker
	 * answered.
	 */
	public int mCurrentTab = FavoriteType.UNKNOWN.getTabIndex();

	protected FavoriteWorkListTopView favoriteWorkListView;
	protected FavoriteAuthorListTopView favoriteAuthorListView;
	protected FavoriteHashTagListTopView favoriteHashTagListView;
	protected FavoriteItemList<Content, FavoriteListData> favoriteWorkItemList;
	protected FavoriteItemList<AuthorDetail, FavoriteAuthorListData> favoriteAuthorItemList;
	protected FavoriteItemList<HashTagDetail, FavoriteHashTagListData> favoriteHashTagItemList;

	private Handler handler;
	/**
	 * Holds a request that got error code "200" while a login runs. The two fields are set and
	 * cleared together. onLoginSuccess resends the request; onLoginFailed and onLogout drop it.
	 */
	private AbstractContentListWorker autoLoginWorker;
	private ContentListRequest autoLoginRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutResourceId());

		// These are singletons shared by every instance. Clearing them drops entries left by an
		// earlier screen, so the first update() sees empty data and loads from the server.
		favoriteWorkItemList = FavoriteWorkItemList.getInstance();
		favoriteAuthorItemList = FavoriteAuthorItemList.getInstance();
		favoriteHashTagItemList = FavoriteHashTagItemList.getInstance();

		favoriteWorkListView = (FavoriteWorkListTopView) findViewById(R.id.FavoriteWorkListView);
		favoriteAuthorListView = (FavoriteAuthorListTopView) findViewById(R.id.FavoriteAuthorListView);
		favoriteHashTagListView = (FavoriteHashTagListTopView) findViewById(R.id.FavoriteHashTagListView);

		favoriteWorkItemList.clearList();
		favoriteAuthorItemList.clearList();
		favoriteHashTagItemList.clearList();

		// Each view reports its request results to this activity. onListCompleted and onListFailed
		// then hand each result back to the view whose worker type matches.
		favoriteWorkListView.setContentListListener(this);
		favoriteAuthorListView.setContentListListener(this);
		favoriteHashTagListView.setContentListListener(this);

		// Binds editBtn. setEditBtnEnabled dereferences that field, so it cannot be called before
		// this point.
		setTitleArea();
		init();
	}

	private void init() {
		TextView tab = null;

		tab = (TextView) findViewById(R.id.workBtn);
		tab.setOnClickListener(this);

		tab = (TextView) findViewById(R.id.authorBtn);
		tab.setOnClickListener(this);

		tab = (TextView) findViewById(R.id.hashTagBtn);
		tab.setOnClickListener(this);

		// The Handler uses the looper of the thread running onCreate. A posted runnable therefore
		// runs only after the current lifecycle call returns.
		if (handler == null) {
			handler = new Handler();
		}

		// The first tab selection is posted rather than called directly, so it runs after onCreate
		// finishes. If the handler were null, postResult would silently drop it.
		postTabSelect();
		// Fetches the stamps for all three tabs at once, alongside the first list load. A failure
		// leaves the static stamp unchanged.
		initLastUpdateDate();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// When logged in, every item in all three lists is unchecked so that no selection carries
		// over. Otherwise the login screen opens, and its result comes back to onActivityResult.
		if (LogInHelper.getInstance().isLoggedIn()) {
			favoriteWorkItemList.setAllChecked(false);
			favoriteAuthorItemList.setAllChecked(false);
			favoriteHashTagItemList.setAllChecked(false);
		} else {
			LogInHelper.getInstance().startLoginActivityForResult(this);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		DebugLogger.d(TAG, "onActivityResult requestCode=" + requestCode + ", resultCode=" + resultCode);

		// 1021: login, 1006: favorite edit
		if (requestCode == 1021) {
			// A successful login redraws the current tab. Any other result closes the screen.
			if (resultCode == Activity.RESULT_OK) {
				LogInHelper.getInstance().updateNavigation();
				update();
				ProgressDialogHelper.dismiss();
			} else {
				ProgressDialogHelper.dismiss();
				finish();
			}
		} else if (requestCode == 1006) {
			// The edit screen's result code picks the tab to show: 103 for contents, 104 for
			// author, 105 for hashtag. For example, if the author tab is current and 103 arrives,
			// onWorkTabClicked hides the author view and shows the works view. Unlisted result
			// codes do nothing.
			if (resultCode == 103) {
				if (mCurrentTab != FavoriteType.CONTENTS.getTabIndex()) {
					onWorkTabClicked();
				} else {
					// mCurrentTab already holds this index, so only update() has an effect here.
					setCurrentTab(FavoriteType.CONTENTS.getTabIndex());
					update();
				}
			} else if (resultCode == 104) {
				if (mCurrentTab != FavoriteType.AUTHOR.getTabIndex()) {
					onAuthorTabClicked();
				} else {
					setCurrentTab(FavoriteType.AUTHOR.getTabIndex());
					update();
				}
			} else if (resultCode == 105) {
				if (mCurrentTab != FavoriteType.HASHTAG.getTabIndex()) {
					onHashTagTabClicked();
				} else {
					setCurrentTab(FavoriteType.HASHTAG.getTabIndex());
					update();
				}
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {
		// Each tab click is logged with its tab index before the switch. btn_right_text is the
		// edit button bound in setTitleArea.
		switch (v.getId()) {
		// tabs
			case R.id.workBtn:
				FavoriteNClicks.tab(FavoriteType.CONTENTS.getTabIndex());
				onWorkTabClicked();
				break;
			case R.id.authorBtn:
				FavoriteNClicks.tab(FavoriteType.AUTHOR.getTabIndex());
				onAuthorTabClicked();
				break;
			case R.id.hashTagBtn:
				FavoriteNClicks.tab(FavoriteType.HASHTAG.getTabIndex());
				onHashTagTabClicked();
				break;
		// controls
			case R.id.btn_right_text:
				FavoriteNClicks.edit(true);
				onEditBtnClick(v);
				break;
			default:
				break;
		}
	}

	/**
	 * Empties the current view, shows progress, and requests page 1 with 30 items. The answer
	 * arrives at onListCompleted or onListFailed. Nothing happens while finishing, or when
	 * mCurrentTab matches none of the three types, such as UNKNOWN.
	 */
	protected void refresh() {
		if (isFinishing()) {
		} else if (mCurrentTab == FavoriteType.CONTENTS.getTabIndex()) {
			favoriteWorkListView.refresh();
			ProgressDialogHelper.show(this);
			favoriteWorkListView.requestContentList(1, 30);
		} else if (mCurrentTab == FavoriteType.AUTHOR.getTabIndex()) {
			favoriteAuthorListView.refresh();
			ProgressDialogHelper.show(this);
			favoriteAuthorListView.requestContentList(1, 30);
		} else if (mCurrentTab == FavoriteType.HASHTAG.getTabIndex()) {
			favoriteHashTagListView.refresh();
			ProgressDialogHelper.show(this);
			favoriteHashTagListView.requestContentList(1, 30);
		}
	}

	/**
	 * An empty adapter triggers a full server load. A non-empty one is redrawn, and then the
	 * last-update check decides between the view's own update() and a reload. Each cast assumes
	 * the view holds that adapter class.
	 */
	protected void update() {
		if (mCurrentTab == FavoriteType.CONTENTS.getTabIndex()) {
			FavoriteWorkListAdapter contentListAdapter = (FavoriteWorkListAdapter) favoriteWorkListView.getAdapter();

			if (contentListAdapter.isEmpty()) {
				refresh();
			} else {
				contentListAdapter.notifyDataSetChanged();
				requestfavoriteContentLastUpdateDate();
			}
		} else if (mCurrentTab == FavoriteType.AUTHOR.getTabIndex()) {
			FavoriteAuthorListAdapter authorListAdapter = (FavoriteAuthorListAdapter) favoriteAuthorListView.getAdapter();

			if (authorListAdapter.isEmpty()) {
				refresh();
			} else {
				authorListAdapter.notifyDataSetChanged();
				requestfavoriteAuthorLastUpdateDate();
			}
		} else if (mCurrentTab == FavoriteType.HASHTAG.getTabIndex()) {
			FavoriteHashTagListAdapter hashTagListAdapter = (FavoriteHashTagListAdapter) favoriteHashTagListView.getAdapter();

			if (hashTagListAdapter.isEmpty()) {
				refresh();
			} else {
				hashTagListAdapter.notifyDataSetChanged();
				requestfavoriteHashTagLastUpdateDate();
			}
		}
	}

	private void setCurrentTab(int selectIndex) {
		mCurrentTab = selectIndex;
	}

	/**
	 * Always selects the works tab on start, whatever tab a subclass might want first.
	 */
	private void postTabSelect() {
		postResult(new Runnable() {

			@Override
			public void run() {
				onWorkTabClicked();
			}
		});

	};

	/**
	 * Results are stored without a null check. A null result leaves its stamp null, and the next
	 * last-update check then always reloads that tab.
	 */
	private void initLastUpdateDate() {

		RequestHelper.requestFavoriteLastUpdate(FavoriteType.CONTENTS, new IContentListListener() {

			@Override
			public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
				FavoriteBaseActivity.favoriteContentLastUpdateDate = (LastUpdateMsgData) request.getResult();
			}

			@Override
			public void onListFailed(AbstractContentListWorker worker) {
			}
		});

		RequestHelper.requestFavoriteLastUpdate(FavoriteType.AUTHOR, new IContentListListener() {

			@Override
			public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
				FavoriteBaseActivity.favoriteAuthorLastUpdateDate = (LastUpdateMsgData) request.getResult();
			}

			@Override
			public void onListFailed(AbstractContentListWorker worker) {
			}
		});

		RequestHelper.requestFavoriteLastUpdate(FavoriteType.HASHTAG, new IContentListListener() {

			@Override
			public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
				FavoriteBaseActivity.favoriteHashTagLastUpdateDate = (LastUpdateMsgData) request.getResult();
			}

			@Override
			public void onListFailed(AbstractContentListWorker worker) {
			}
		});
	}

	/**
	 * Clicking the tab that is already current only updates it. Switching first sets the index so
	 * that controlTitleBtn sees the new tab, then recolors the tabs, shows this view and hides the
	 * other two, and finally updates.
	 */
	private void onWorkTabClicked() {
		if (mCurrentTab == FavoriteType.CONTENTS.getTabIndex()) {
			update();
		} else {
			setCurrentTab(FavoriteType.CONTENTS.getTabIndex());
			setTabSelected(FavoriteType.CONTENTS.getTabIndex());
			controlTitleBtn();
			favoriteWorkListView.setVisibility(View.VISIBLE);
			favoriteAuthorListView.setVisibility(View.GONE);
			favoriteHashTagListView.setVisibility(View.GONE);

			update();
		}
	}

	/**
	 * Same sequence as onWorkTabClicked, for the author view.
	 */
	private void onAuthorTabClicked() {
		if (mCurrentTab == FavoriteType.AUTHOR.getTabIndex()) {
			update();
		} else {
			setCurrentTab(FavoriteType.AUTHOR.getTabIndex());
			setTabSelected(FavoriteType.AUTHOR.getTabIndex());
			controlTitleBtn();
			favoriteAuthorListView.setVisibility(View.VISIBLE);
			favoriteWorkListView.setVisibility(View.GONE);
			favoriteHashTagListView.setVisibility(View.GONE);

			update();
		}
	}

	/**
	 * Same sequence as onWorkTabClicked, for the hashtag view.
	 */
	private void onHashTagTabClicked() {
		if (mCurrentTab == FavoriteType.HASHTAG.getTabIndex()) {
			update();
		} else {
			setCurrentTab(FavoriteType.HASHTAG.getTabIndex());
			setTabSelected(FavoriteType.HASHTAG.getTabIndex());
			controlTitleBtn();
			favoriteHashTagListView.setVisibility(View.VISIBLE);
			favoriteAuthorListView.setVisibility(View.GONE);
			favoriteWorkListView.setVisibility(View.GONE);

			update();
		}
	}

	/**
	 * Drops the runnable when no handler exists yet, so anything posted before init is lost.
	 */
	private void postResult(Runnable runnable) {
		if (handler != null) {
			handler.post(runnable);
		}
	}

	private void setTitleArea() {
		editBtn = (TextView) findViewById(R.id.btn_right_text);
		editBtn.setText(getResources().getString(R.string.title_edit));
		editBtn.setOnClickListener(this);
	}

	/**
	 * Walks every index up to tabCount(). The button at index curent gets the selected color, and
	 * every other TextView button gets the deselected color.
	 */
	protected void setTabSelected(int curent) {
		for (int idx = 0 ; idx< FavoriteType.tabCount(); idx++) {
			View tab = getTabButton(idx) ;
			if ( tab != null && tab instanceof  TextView) {
				TextView tabBtn = ((TextView)tab);

				if ( idx == curent ) {
					tabBtn.setTextColor(getResources().getColor(R.color.v2_favorite_tab_selected));
				} else {
					tabBtn.setTextColor(getResources().getColor(R.color.v2_favorite_tab_deselected));
				}
			}
		}

	}

	/**
	 * Any type other than the three listed, for example UNKNOWN, falls back to workBtn.
	 */
	private View getTabButton( int tabIdx) {
		FavoriteType type = FavoriteType.get(tabIdx);
		View view ;
		switch ( type) {
		case CONTENTS:
			view = findViewById(R.id.workBtn);
			break;
		case AUTHOR:
			view = findViewById(R.id.authorBtn);
			break;
		case HASHTAG:
			view = findViewById(R.id.hashTagBtn);
			break;
		default:
			view = findViewById(R.id.workBtn);
			break;
		}

		return view;
	}

	/**
	 * The edit screen receives the current tab under "currentTab". Its result code then chooses
	 * the tab in onActivityResult.
	 */
	public void onEditBtnClick(View v) {
		Intent intent = new Intent(this, FavoriteEditActivity.class);
		intent.putExtra("currentTab", mCurrentTab);
		startActivityForResult(intent, 1006);
	}

	protected abstract int getLayoutResourceId();

	protected abstract void controlTitleBtn();

	@Override
	public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
		if (worker instanceof FavoriteListWorker) {
			mCurrentTab = FavoriteType.CONTENTS.getTabIndex();
			favoriteWorkListView.onListCompleted(worker, request);
		} else if (worker instanceof FavoriteAuthorListWorker) {
			mCurrentTab = FavoriteType.AUTHOR.getTabIndex();
			favoriteAuthorListView.onListCompleted(worker, request);
		} else if (worker instanceof FavoriteHashTagListWorker) {
			mCurrentTab = FavoriteType.HASHTAG.getTabIndex();
			favoriteHashTagListView.onListCompleted(worker, request);
		}

		if (worker == null || request == null) {

		} else if (isFinishing()) {
			DebugLogger.e(TAG, "isFinishing() is true.");
		} else {
			// An empty errorCode means success. Any non-empty code other than "200" is only
			// logged.
			String errorCode = request.errorCode;

			if (!TextUtils.isEmpty(errorCode)) {
				if (errorCode.equals("200")) { // auto login.
					// If a login is already running, this activity joins its listeners and parks
					// the request. If doLoginForServerError200() starts one, progress is shown and
					// the request is parked. Otherwise the login screen opens and the request is
					// not resent.
					if (isLogining()) {
						LogInHelper.getInstance().addLoginListener(this);
						autoLoginWorker = worker;
						autoLoginRequest = request;
					} else if (doLoginForServerError200()) {
						ProgressDialogHelper.show(this);
						autoLoginWorker = worker;
						autoLoginRequest = request;
					} else {
						requestRunLoginActivity();
					}
				} else { // error from server!!
					onReceiveErrorCode(request);
				}
			} else {
				// The push-setting prompt shows after each successful load until one of its dialog
				// actions sets the preference. It uses 150 when works or authors have any total
				// above zero, and 151 otherwise; the hashtag count is not consulted.
				if (!PushNotiPreferenceHelper.getInstance().isShowMoveToPushNotiSettingDialog()) {
					if (FavoriteWorkItemList.getInstance().getTotalCount() > 0
							|| FavoriteAuthorItemList.getInstance().getTotalCount() > 0) {
						showAlertDialog(150);
					} else {
						showAlertDialog(151);
					}
				}
				controlTitleBtn();
			}
		}
	}

	@Override
	public void onListFailed(AbstractContentListWorker worker) {
		if (worker instanceof FavoriteListWorker) {
			mCurrentTab = FavoriteType.CONTENTS.getTabIndex();
			favoriteWorkListView.onListFailed(worker);
		} else if (worker instanceof FavoriteAuthorListWorker) {
			mCurrentTab = FavoriteType.AUTHOR.getTabIndex();
			favoriteAuthorListView.onListFailed(worker);
		} else if (worker instanceof FavoriteHashTagListWorker) {
			mCurrentTab = FavoriteType.HASHTAG.getTabIndex();
			favoriteHashTagListView.onListFailed(worker);
		}
	}

	@Override
	public void onLoginSuccess() {
		super.onLoginSuccess();
		ProgressDialogHelper.dismiss();

		if (autoLoginWorker != null) {
			autoLoginRequest.setHeaderProperty(HttpHeader.getProperty());
			ProgressDialogHelper.show(this);
			autoLoginWorker.request(autoLoginRequest);
			autoLoginWorker = null;
			autoLoginRequest = null;
		} else if (!isPaused()) {
			refresh();
		}
	}

	@Override
	public void onLoginFailed() {
		super.onLoginFailed();
		ProgressDialogHelper.dismiss();

		if (autoLoginWorker != null) {
			requestRunLoginActivity();
			autoLoginWorker = null;
			autoLoginRequest = null;
		}
	}

	@Override
	public void onLogout() {
		super.onLogout();
		ProgressDialogHelper.dismiss();

		if (autoLoginWorker != null) {
			requestRunLoginActivity();
			autoLoginWorker = null;
			autoLoginRequest = null;
		}
	}

	@Override
	public Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch (id) {
			case 106:
				dialog = DialogHelper.createDialogByCode(id, this, null, null, null);
				break;
			case 112:
				dialog = DialogHelper.createDialogByCode(id, this, null, null, null);
				break;
			case 124:
				dialog = DialogHelper.createDialogByCodeWithCancel(id, this, null, null, null, null);
				break;

			case 150:
			case 151:
				dialog = DialogHelper.createDialogByCodeWithCancel(id, this,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								PushNotiPreferenceHelper.getInstance().setShowMoveToPushNotiSettingDialog(true);
								moveToPushNotiSettingPage();
							}
						},
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								PushNotiPreferenceHelper.getInstance().setShowMoveToPushNotiSettingDialog(true);
							}
						},
						null,
						new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								PushNotiPreferenceHelper.getInstance().setShowMoveToPushNotiSettingDialog(true);
							}
						});
				break;
			default:
				dialog = super.onCreateDialog(id);
				break;
		}
		return dialog;

	}

	private void moveToPushNotiSettingPage() {
		Intent intent = new Intent(this, PushNotiSettingActivity.class);
		startActivity(intent);
	}

	/**
	 * INVISIBLE rather than GONE keeps the button's space in the title layout when disabled.
	 */
	protected void setEditBtnEnabled(boolean enabled) {
		editBtn.setEnabled(enabled);
		if (enabled) {
			editBtn.setVisibility(View.VISIBLE);
		} else {
			editBtn.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Only logs the failed request. The list view and dialogs are left as they are.
	 */
	private void onReceiveErrorCode(ContentListRequest request) {
		DebugLogger.e(TAG, "reponse error from server.");
		DebugLogger.e(TAG, request.toString());
	}

	private void requestRunLoginActivity() {
		LogInHelper.getInstance().startLoginActivityForResult(this);
	}

	/**
	 * If the fresh stamp has the same lastUpdate and total as the cached one, the view redraws
	 * locally. Any difference, a null on either side, or a failure stores the fresh stamp where
	 * one arrived and calls refresh(). For example, a cached total of 5 against a fresh total of 6
	 * causes a reload. refresh() reads mCurrentTab at callback time, so it reloads whichever tab
	 * is current then.
	 */
	private void requestfavoriteHashTagLastUpdateDate() {

		RequestHelper.requestFavoriteLastUpdate(FavoriteType.HASHTAG, new IContentListListener() {

			@Override
			public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
					LastUpdateMsgData lastUpdateData = (LastUpdateMsgData) request.getResult();

					if (lastUpdateData != null && FavoriteBaseActivity.favoriteHashTagLastUpdateDate != null
							&& FavoriteBaseActivity.favoriteHashTagLastUpdateDate.lastUpdate != null
							&& FavoriteBaseActivity.favoriteHashTagLastUpdateDate.lastUpdate.equals(lastUpdateData.lastUpdate)
							&& FavoriteBaseActivity.favoriteHashTagLastUpdateDate.total == lastUpdateData.total) {

						DebugLogger.d(TAG, "favoriteHashTagListView.update()");
						FavoriteBaseActivity.this.favoriteHashTagListView.update();
					} else {
						FavoriteBaseActivity.favoriteHashTagLastUpdateDate = lastUpdateData;
						DebugLogger.d(TAG, "refresh from server..");
						FavoriteBaseActivity.this.refresh();
					}
			}

			@Override
			public void onListFailed(AbstractContentListWorker worker) {
				FavoriteBaseActivity.this.refresh();
			}
		});
	}

	/**
	 * Same comparison as the hashtag check, against favoriteAuthorLastUpdateDate, redrawing the
	 * author view.
	 */
	private void requestfavoriteAuthorLastUpdateDate() {

		RequestHelper.requestFavoriteLastUpdate(FavoriteType.AUTHOR, new IContentListListener() {

			@Override
			public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
					LastUpdateMsgData lastUpdateData = (LastUpdateMsgData) request.getResult();

					if (lastUpdateData != null && FavoriteBaseActivity.favoriteAuthorLastUpdateDate != null
							&& FavoriteBaseActivity.favoriteAuthorLastUpdateDate.lastUpdate != null
							&& FavoriteBaseActivity.favoriteAuthorLastUpdateDate.lastUpdate.equals(lastUpdateData.lastUpdate)
							&& FavoriteBaseActivity.favoriteAuthorLastUpdateDate.total == lastUpdateData.total) {

						DebugLogger.d(TAG, "favoriteAuthorListView.update()");
						FavoriteBaseActivity.this.favoriteAuthorListView.update();
					} else {
						FavoriteBaseActivity.favoriteAuthorLastUpdateDate = lastUpdateData;
						DebugLogger.d(TAG, "refresh from server..");
						FavoriteBaseActivity.this.refresh();
					}
			}

			@Override
			public void onListFailed(AbstractContentListWorker worker) {
				FavoriteBaseActivity.this.refresh();
			}
		});
	}

	/**
	 * Same comparison as the hashtag check, against favoriteContentLastUpdateDate, redrawing the
	 * works view.
	 */
	private void requestfavoriteContentLastUpdateDate() {

		RequestHelper.requestFavoriteLastUpdate(FavoriteType.CONTENTS, new IContentListListener() {

			@Override
			public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
					LastUpdateMsgData lastUpdateData = (LastUpdateMsgData) request.getResult();

					if (lastUpdateData != null && FavoriteBaseActivity.favoriteContentLastUpdateDate != null
							&& FavoriteBaseActivity.favoriteContentLastUpdateDate.lastUpdate != null
							&& FavoriteBaseActivity.favoriteContentLastUpdateDate.lastUpdate.equals(lastUpdateData.lastUpdate)
							&& FavoriteBaseActivity.favoriteContentLastUpdateDate.total == lastUpdateData.total) {

						DebugLogger.d(TAG, "favoriteContentListView.update()");
						FavoriteBaseActivity.this.favoriteWorkListView.update();
					} else {
						FavoriteBaseActivity.favoriteContentLastUpdateDate = lastUpdateData;
						DebugLogger.d(TAG, "refresh from server..");
						FavoriteBaseActivity.this.refresh();
					}
			}

			@Override
			public void onListFailed(AbstractContentListWorker worker) {
				FavoriteBaseActivity.this.refresh();
			}
		});
	}

	/**
	 * Destroys and nulls the works and author singleton fields, and recycles every adapter that
	 * exists. Call this only when the screen is done: onResume and update() dereference those
	 * fields afterward.
	 */
	protected void releaseFavoriteResources() {
		DebugLogger.d(TAG, "releaseFavoriteResources()..");
		
		if (favoriteWorkItemList != null) {
			favoriteWorkItemList.destroy();
			favoriteWorkItemList = null;
		}
		if (favoriteAuthorItemList != null) {
			favoriteAuthorItemList.destroy();
			favoriteAuthorItemList = null;
		}
		if (favoriteAuthorListView.getAdapter() != null) {
			favoriteAuthorListView.getAdapter().recycle();
		}
		if (favoriteWorkListView.getAdapter() != null) {
			favoriteWorkListView.getAdapter().recycle();
		}
		if (favoriteHashTagListView.getAdapter() != null) {
			favoriteHashTagListView.getAdapter().recycle();
		}
	}

}
