/*
 * Runs the search screen: a view stack whose root holds the recent-search history, with the
 * autocomplete page and the result page pushed above it, plus a separate error view. Typing is
 * debounced into signed autocomplete requests queued on a Downloader. This activity is the
 * download listener: it parses the JSON reply and posts it back through a Handler to
 * autoSearchContentListListener, which trims and shows it. Submitting a query first records it in
 * a history file of at most 25 keyword-and-date lines, then hands the text and search type to
 * SearchResultListView, whose outcome returns through contentListListener. The currentView field
 * mirrors which page is on top and drives the back-key and text-clearing behaviour.
 */
package com.nhn.android.nbooks.search.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.naver.android.books.v2.util.SoftKeypadManager;
import com.naver.api.security.client.MACManager;
import com.nhn.android.nbooks.ActivityStack;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.BaseActivity;
import com.nhn.android.nbooks.activities.OnActivityCloseButtonClickListener;
import old.com.nhn.android.nbooks.activities.custom.AlertDialogEx;
import com.nhn.android.nbooks.activities.custom.ViewStackLayout;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import com.nhn.android.nbooks.controller.HttpHeader;
import com.nhn.android.nbooks.entry.AutoSearchData;
import com.nhn.android.nbooks.entry.AutoSearchItem;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.IDownloadResponseListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.downloader.Downloader;
import com.nhn.android.nbooks.model.parser.AutoSearchJSONParser;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.request.DownloadRequest;
import com.nhn.android.nbooks.search.adapters.AutoSearchAdapter;
import com.nhn.android.nbooks.search.adapters.SearchListAdapter;
import com.nhn.android.nbooks.search.view.SearchResultListView;
import com.nhn.android.nbooks.splog.SPLogManager;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import com.nhn.android.nbooks.utils.StringEncoder;
import com.nhn.android.nbooks.utils.TimeStampLog;
import old.com.nhn.android.nbooks.utils.TimeUtility;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Stack;

/**
 * 최근검색어, 자동완성검색어와 검색 결과를 표시하며, 이를 표시하는 ViewStackLayout을 관리한다.
 *
 */

public class SearchActivity extends BaseActivity implements IDownloadResponseListener, OnActivityCloseButtonClickListener {

	private static final String TAG = "SearchActivity";
	/**
	 * Name of the history file. Depending on Build.MODEL it lives either under external storage at
	 * FILE_SEARCHLIST_PATH or inside the private SearchList app directory.
	 */
	private static final String SEARCHLIST_FILE_NAME = ".searchlist";
	/**
	 * Upper bound on stored history entries; saveSearchListFile drops the oldest entry when a push
	 * makes the stack 26 long.
	 */
	private static final int RESENT_SEARCHLIST_MAX_COUNT = 25;
	private static final String FILE_SEARCHLIST_PATH = "/Android/data/com.nhn.android.nbooks/" + SEARCHLIST_FILE_NAME;
	private static final String SEARCHLIST_DIR_NAME = "SearchList";
	private static final String PHONE_MODEL_GALAXY_S = "SHW-M110S";

	/**
	 * Alpha out of ALPHA_MAX (255) used for the disabled search button, roughly 30 percent
	 * opacity.
	 */
	private static final int ALPHA_DISABLE = 76;
	private static final int ALPHA_MAX = 255;

	private Animation aniStartSearchActivity = null;
	private Animation aniEndSearchActivity		= null;
	/**
	 * Set in onPause and cleared in onResume, so the keypad state is re-applied only after a real
	 * pause.
	 */
	private boolean bPaused = false;

	// 검색 버튼은 항상 Enable됨.

	private static final String TITLE_SEARCH = "TITLE_SEARCH";
	/**
	 * Search type tags passed to SearchResultListView.setSearchType and mapped to click events in
	 * callNClicks; a null type means a plain search from the field or history.
	 */
	private static final String AUTHOR_SEARCH = "AUTHOR_SEARCH";
	private static final String PUBLISHER_SEARCH = "PUBLISHER_SEARCH";
	
	private ViewStackLayout viewStackLayout;
	
	/**
	 * The oldest entry sits at index 0 and the newest on top, matching the line order of the
	 * history file.
	 */
	private Stack<String> searchListStack; // store string as "inputStr\tdate", for DATE displaying.
	
	/**
	 * Display copy of searchListStack in reverse order, newest first, rebuilt by initListView.
	 */
	private ArrayList<String> searchList;
	
	private ImageView btnDelSearchText;
	private EditText editText;
	private ImageButton searchButton;
	private Button btnDeleteAllHistory;
	private String searchText;
	
	private View netErrView;
	private TextView errorText;

	// search list view
	private View searchView;
	private ListView searchListView;
	private SearchListAdapter searchListAdapter;

	// auto search list view
	private View searchAutoView;
	private ListView autoSearchListView;
	private AutoSearchAdapter searchAutoAdapter;
	/**
	 * Replaced by the list from each autocomplete reply, so it may be the parser's list rather
	 * than the one created in initActivity.
	 */
	private ArrayList<AutoSearchItem> autoSearchList;

	/**
	 * The text watcher removes any pending autoSearchRunnable before posting a new one, which
	 * debounces keystrokes.
	 */
	private Handler autoSearchHandler = new Handler();

	private Runnable autoSearchRunnable = new Runnable() {
		@Override
		public void run() {
			// Reads searchText when it fires, so it uses the latest text rather than the text at
			// posting time.
			requestAutoSearch(searchText);
		}
	};

	private SearchResultListView searchResultView;
	
	private static enum CurrentView {
		recommend,
		searchresult,
		network_error,
		autosearch
	};
	/**
	 * Tracks which page is on top of viewStackLayout, or the error view. onBackPressed and the
	 * text watcher rely on it staying in step with every push and pop.
	 */
	private CurrentView currentView;

	private LinearLayout mainLayout;
	private Handler	handler;
	
	/**
	 * Created lazily by request() together with handler, on the thread that first asks for
	 * autocomplete.
	 */
	private Downloader downloader;

	private View.OnClickListener btnDeleteAllHistoryListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			NClicks.getInstance().enqueue("sti.del", 0, 0);
			
			// The confirmation dialog is offered only when there is history to delete.
			if(searchListStack.size() > 0)
			{
				AlertDialogEx.Builder alert = DialogHelper.createDialogBuilder(SearchActivity.this);
				alert.setTitle(R.string.id_ok).setMessage(R.string.search_history_delete_question).setPositiveButton(
						R.string.mylibrary_btn_delete_all, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								TimeStampLog.actionStamp("SEARCH_DELALL");
								softKeypadManager.hideKeypad();
								ProgressDialogHelper.show(SearchActivity.this);
								// Deletion errors are only logged. deleteSearchListFile clears the
								// in-memory stack only after its file step, so an exception leaves
								// the stack as it was, and initListView then redraws whatever
								// remains.
								try {
									deleteSearchListFile();
								}
								catch (Exception e) {
									e.printStackTrace();
								}
								initListView();
								ProgressDialogHelper.dismiss();
								
								// keypad hide & show => keypad layout reset
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										softKeypadManager.showKeypad();
									}
								}, 300);
								
								
								TimeStampLog.displayStamp("SEARCH_DELALL");
							}
						}).setNegativeButton(R.string.id_cancel, null);
				alert.create().show();
			}
		}
	};

	private SoftKeypadManager softKeypadManager;

	/**
	 * Installed on the result view by requestSearch. It consumes the touch only when the touch was
	 * used to hide the keypad, so the first tap on an open keypad does not also act on the list.
	 */
	View.OnTouchListener viewTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			DebugLogger.d(TAG, "viewTouchListener onTouch()");
			boolean ret = false;
			if (softKeypadManager.isKeypadShow()) {
				softKeypadManager.hideKeypad();
				ret = true;
			}
			return ret;
		}
	};

	private IContentListListener contentListListener = new IContentListListener() {
		@Override
		public void onListFailed(AbstractContentListWorker worker) {
			// On failure of the result request, the double-click guard is cleared and message 101
			// is chosen when a mobile connection is reported, otherwise 100, the network message.
			showInputStringTextView(false);
			setClickedFlag(false);
			NetworkStater networkStater = NetworkStater.getInstance();
			if (networkStater.isMobileConnected2()) {
				showErrorView(101, "");
			}
			else {
				showErrorView(100, "");
			}
		}

		@Override
		public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
			// error code check
			showInputStringTextView(false);
			setClickedFlag(false);
			// A non-empty errorCode means the server answered but rejected the search. Example:
			// code "300" maps to type 104, which shows the server's own errorMsg, while an unknown
			// code such as "500" falls back to 101.
			if (!TextUtils.isEmpty(request.errorCode)) {
				DebugLogger.e(TAG, "reponse error from server.");
				DebugLogger.e(TAG, request.toString());

				int errorType;
				String errorCode = request.errorCode;
				if ("100".equals(errorCode)) {
					errorType = 102;
				}
				else if ("300".equals(errorCode)) {
					errorType = 104;
				}
				else if ("400".equals(errorCode)) {
					errorType = 105;
				}
				else {
					errorType = 101;
				}

				switch (errorType) {
					case 102:
						showErrorView(102, "");
						break;
					
					case 104:
						showErrorView(104, request.errorMsg);
						break;
					
					case 105:
						showErrorView(105, "");
						break;
					
					default:
						showErrorView(101, "");
						break;
				}
			} else {
				// With no error code, the result view is pushed on top of the stack.
				showSearchResult();
			}
		}
	};

	private IContentListListener autoSearchContentListListener = new IContentListListener() {
		@Override
		public void onListFailed(AbstractContentListWorker worker) {
			showInputStringTextView(false);
			// A failed autocomplete still shows the autocomplete page, with an empty list.
			initAutoSearchListView(null);
			showAutoSearchResult();
			DebugLogger.v(TAG, "currentView = " + currentView.toString());
	}

		@Override
		public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
			// Replies that arrive after the field was cleared are ignored, since the empty-text
			// branch of the watcher has already returned to the history page.
			if (!TextUtils.isEmpty(editText.getText().toString()))
			{
				AutoSearchData autoSearchData = (AutoSearchData)request.getResult();
				ArrayList<AutoSearchItem> list = autoSearchData.titleList;
				
				if (list != null) {
					// setMaxList may remove items in place, keeping at most 16 title, author and
					// publisher rows once they total 17 or more.
					list = setMaxList(list);
				}
				showInputStringTextView(false);
				initAutoSearchListView(list);
				
				showAutoSearchResult();
			}
		}
	}; 

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // When ActivityStack counts more than one instance of this class, it is asked to finish by
        // class name before the new screen is built.
        String tagetActivity = this.getComponentName().getClassName();
        if(ActivityStack.getActivityCount(tagetActivity) > 1)
        {
        	ActivityStack.finishActivity(tagetActivity);
        }
        
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		setContentView(R.layout.search_layout);
		
		// The result is RESULT_OK whichever way the screen closes; onBackPressed sets it again
		// just before finishing.
		setResult(RESULT_OK);
        
		// softInputMode 를 재설정 하여 키패드를 초기화
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		
		// initActivity must run first: it finds the views and creates softKeypadManager, which the
		// animation listener and init use.
		initActivity();
		
		mainLayout = (LinearLayout) findViewById(R.id.main_search_layout);
		
		if (aniStartSearchActivity == null) {
			aniStartSearchActivity = AnimationUtils.loadAnimation(SearchActivity.this, R.anim.slide_bottom_to_top);
			
			aniStartSearchActivity.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					// A screen opened with preset text has already started a search, so the cursor
					// is hidden and the keypad stays closed.
					if (!TextUtils.isEmpty(searchText)) {
						editText.setCursorVisible(false);
					} else {
						// 검색어가 없을 때만 키패드를 표시
						new Handler().postDelayed( new Runnable()
				        {
				            @Override
				            public void run()
				            {
				                softKeypadManager.showKeypad();
				            }
				        }, 300 );
						
					}
				}
			});
		}
		mainLayout.startAnimation(aniStartSearchActivity);
        
        // Runs after the opening animation starts. It reloads history from the file, which clears
        // the stack first, then resets the history, autocomplete and result pages.
        init();
	}

	@Override
	protected void onPause() {
		this.bPaused = true;
		// softInputMode 를 재설정 하여 키패드를 초기화
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		super.onPause();
	}
	
	
	@Override
	protected void onDestroy() {
		// softInputMode 를 재설정 하여 키패드를 초기화
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN); 
		super.onDestroy();
	}

	/**
	 * Maps an internal error type to a message, switches to the error view and hides the view
	 * stack. Example: 104 displays errMsg verbatim, and an unknown type logs and still shows the
	 * error view with its previous text. Does nothing if the error text view was not found.
	 */
	private void showErrorView(int errorType, String errMsg)
	{
		if(errorText != null)
		{
			switch (errorType)
			{
				case 100:
					errorText.setText(getResources().getString(R.string.network_error_message));
					break;
	
				case 101:
					errorText.setText(getResources().getString(R.string.http_error_400_message));
					break;
	
				case 102:
					errorText.setText(getResources().getString(R.string.server_error_100_message));
					break;
	
				case 104:
					DebugLogger.e(TAG, "errorMsg: " + errMsg);
					errorText.setText(errMsg);
					break;
					
				case 105:
					errorText.setText(getResources().getString(R.string.server_error_400_message));
					break;
	
				default:
					DebugLogger.e(TAG, "errorType not defined (" + errorType + ")");
					break;
			}
			
			currentView = CurrentView.network_error;
			showInputStringTextView(false);
			viewStackLayout.setVisibility(View.GONE);
			netErrView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Reloads history and resets all three pages. If the file cannot be opened, the error is
	 * logged and the in-memory stack is kept as is.
	 */
	protected void init() {
		
		try {
			loadSearchListFile();
		} catch (Exception e) {
			e.printStackTrace();
		}
		initListView();
		initAutoSearchListView(null);
		initSearchResultPage();
	}
	
	@Override
	public void onBackPressed() {
		// Back on a result page pops only that page. With 2 views in the stack the result sat over
		// the history page, with 3 it sat over the autocomplete page, and currentView is rewound
		// to match.
		if (currentView == CurrentView.searchresult) {
			switch  (viewStackLayout.getViewStackCount()) {
				case 2:
					{
						viewStackLayout.popContentView(null); // remove currentView (=searchResult(2))
						currentView = CurrentView.recommend;
						searchListView.requestFocus();
						return; // if current is searchResult, just pop currentView and return.
					}
				case 3:
					{
						viewStackLayout.popContentView(null); // remove currentView (=searchResult(3))
						currentView = CurrentView.autosearch;
						autoSearchListView.requestFocus();
						return; // if current is searchResult, just pop currentView and return.
					}
				default:
					break;
			}
		}
		
		// Otherwise the screen slides out and finishes when the animation ends. The animation is
		// created and started only once, so further back presses during the slide do nothing.
		if (aniEndSearchActivity == null) {
			aniEndSearchActivity = AnimationUtils.loadAnimation(SearchActivity.this, R.anim.slide_top_to_bottom);
			aniEndSearchActivity.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					
					// 검색결과가 참조를 유지하지 않도록 정리
					if(searchResultView != null) {
						searchResultView.clearResult();
					}
					
					mainLayout.setVisibility( View.GONE );
					AbstractContentListWorker.cancel();
					
					setResult(RESULT_OK);
					finish();
				}
			});
			mainLayout.startAnimation(aniEndSearchActivity);
		}
	}
	
	@Override
	protected void onResume() {
		// Paused 상태였다면 이전 상태에 따라 Keypad 상태를 처리한다.
		if(this.bPaused) {
			if(this.softKeypadManager.isKeypadShow()) {
				DebugLogger.v(TAG, "imm show");
				this.softKeypadManager.showKeypad();
			} else {
				DebugLogger.v(TAG, "imm hide");
				this.softKeypadManager.hideKeypad();
			}
			this.bPaused = false;
		}
		
		// MultiTouch 방지를 위한 Flag
		if (isSetClickedFlag()) {
			// Clearing here lets the search button work again after returning from another screen
			// while the flag was still set.
			setClickedFlag(false);
		}
		
		super.onResume();
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		// Id 106 gets a plain dialog, and 2370, shown for autocomplete items flagged invisible,
		// gets one with a cancel option; other ids go to the base class.
		switch (id) {
			case 106:
				dialog = DialogHelper.createDialogByCode(id, this, null, null, null);
				break;
			
			case 2370:
				dialog = DialogHelper.createDialogByCodeWithCancel(id, this, null, null, null, null);
				break;
			default:
				dialog = super.onCreateDialog(id);
		}
		return dialog;
	}


	private void setSearchButtonEnable(boolean bEnable) {
		// Fades the button to 76 of 255 when disabled and restores full opacity when enabled,
		// changing its enabled state with it.
		if (searchButton != null) {
			// 검색버튼 Enable설정
			if (bEnable) {
				// 검색가능
				searchButton.setAlpha(ALPHA_MAX);
			} else {
				// 검색비가능
				searchButton.setAlpha(ALPHA_DISABLE);
			}
			searchButton.setEnabled(bEnable);
		}
	}

	private void initActivity() {
		viewStackLayout = (ViewStackLayout) findViewById(R.id.viewstacklayout);
		
		// The containers are created before any listener is attached, since the listeners read
		// them.
		searchListStack = new Stack<String>();
		searchList = new ArrayList<String>();
		autoSearchList = new ArrayList<AutoSearchItem>();

		searchListAdapter = new SearchListAdapter(this);
		
		searchAutoAdapter = new AutoSearchAdapter (this);
		
		editText = (EditText) findViewById(R.id.edittext_search);
		// Keyboard suggestions are turned off, so the field's text comes only from typing or from
		// list selection.
		editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

		btnDelSearchText = (ImageView) findViewById(R.id.imageview_deleteallbtn);
		
		searchButton = (ImageButton) findViewById(R.id.title_search_btn);
		
		// init search button's state.
		setSearchButtonEnable(true);

		netErrView = findViewById(R.id.server_error_view);
		errorText = (TextView) netErrView.findViewById(R.id.error_message_text);
		
		// initialize searchListView
		searchView = View.inflate(this, R.layout.searchlist_layout, null);
		searchListView = (ListView) searchView.findViewById(R.id.listview_searchHistory);
		
		searchAutoView = View.inflate(this, R.layout.autosearch_layout, null);
		autoSearchListView = (ListView) searchAutoView.findViewById(R.id.listview_searchAuto);
		
		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout footerLayout = (LinearLayout)inflater.inflate(R.layout.list_bottom_button, null);
		// The footer holds the delete-all button. It is added as non-selectable, so taps on it do
		// not reach the history item click listener.
		searchListView.addFooterView(footerLayout, null, false);
		
		btnDeleteAllHistory = (Button) searchView.findViewById(R.id.list_bottom_btn);
		btnDeleteAllHistory.setOnClickListener(btnDeleteAllHistoryListener);

		btnDelSearchText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NClicks.getInstance().enqueue("sti.delete", 0, 0);
				
				// Clearing from a pushed page returns to the root. If only the root remains, the
				// history page is pushed again so it is visible.
				if (currentView != CurrentView.recommend) {
					viewStackLayout.popAllViewBeforeRoot();	
					currentView = CurrentView.recommend;
					if (viewStackLayout.getViewStackCount() == 1) {
						viewStackLayout.pushContentView(searchView, null);
					}
				}
				// init reloads history and resets the pages before the text is cleared;
				// setText("") then also runs the watcher's empty-text branch.
				init();
				editText.setText("");
				softKeypadManager.showKeypad();
				
				btnDeleteAllHistory.setVisibility(View.VISIBLE);
			}
		});
		
		// initListener
		setSearchListViewListener();
		setAutoSearchListViewListener();
		setEditTextListener();
		currentView = CurrentView.recommend;
		Intent intent = getIntent();
		// A search_text extra opens the screen straight into an author search for that text
		// instead of showing the history page.
		searchText = intent.getStringExtra("search_text");
		if (TextUtils.isEmpty(searchText)) {
			viewStackLayout.pushContentView(searchView, null);
		} else {
			// setSearchText fires the text watcher, which schedules an autocomplete lookup;
			// requestSearch removes that pending callback.
			setSearchText(searchText);
			try {
				loadSearchListFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				requestSearch(AUTHOR_SEARCH);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		
		// for softkeypad
		softKeypadManager = new SoftKeypadManager(this, editText);
		
	}

	private void setEditTextListener() {
		TextWatcher filterTextWatcher = new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any edit removes the hint; initListView puts it back.
				editText.setHint("");
			}

			@Override
			public void afterTextChanged(Editable s) {
				
				searchText = getSearchText();
				
				// Spaces are ignored when deciding whether there is text. Example: "  a " counts
				// as 1 and schedules a lookup, while "   " counts as 0 and returns to the history
				// page.
				int strLen = searchText.replace(" ", "").length();
				if (strLen > 0) {
					if (currentView == CurrentView.recommend) {
						btnDelSearchText.setVisibility(View.VISIBLE);
						btnDelSearchText.bringToFront();
					}
					// 입력이 멈춘 뒤 자동완성 요청
					autoSearchHandler.removeCallbacks(autoSearchRunnable);
					autoSearchHandler.postDelayed(autoSearchRunnable, 300);
					
				} else {
					// Empty text pops everything above the root and redraws the history list,
					// discarding any old results.
					if (currentView != CurrentView.recommend) {
						viewStackLayout.popAllViewBeforeRoot();
						currentView = CurrentView.recommend;
					}
					
					initSearchResultPage();
					btnDelSearchText.setVisibility(View.GONE);
					initListView();
				}
			}
		};
		editText.addTextChangedListener(filterTextWatcher);
		editText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NClicks.getInstance().enqueue("sti.search", 0, 0);
				editText.setSelection(editText.getText().length(), editText.getText().length());

				// Tapping the field asks for suggestions again when results are shown or the
				// keypad was closed, which brings the autocomplete page back once the reply
				// arrives.
				if ((currentView == CurrentView.searchresult) || !softKeypadManager.isKeypadShow()) {
					requestAutoSearch(editText.getText().toString());
				}
				softKeypadManager.showKeypad();
			}
		});
				
		editText.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if(event.getAction() == KeyEvent.ACTION_DOWN) {
					// Long-press key-downs are consumed so they do not repeat input.
					if((event.getFlags() & KeyEvent.FLAG_LONG_PRESS) != 0) {
						return true;
					}
				}
				else if(event.getAction() == KeyEvent.ACTION_UP) {
					// Enter acts on key-up only. With empty text it is passed on unhandled after
					// isPossibleSearch has shown its dialog.
					if(keyCode == KeyEvent.KEYCODE_ENTER) {
						try {
							// 검색어가 없으면 리턴 키 처리를 막는다.
							if( !isPossibleSearch() ) {
								return false;
							}
							
							TimeStampLog.actionStamp("SEARCH_REQ");
							softKeypadManager.hideKeypad();
							requestSearch(null);
							return true;
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
					} else if(isNotActionKeyCode(keyCode)) {
						return true;
					}
				}
				return false;
			}
		});
	}

	// 자동완성 리스트 클릭시 검색
	private void setAutoSearchListViewListener() {
		autoSearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

				AutoSearchItem item = (AutoSearchItem) searchAutoAdapter.getListItem(position);
				
				// Type 1 runs a TITLE_SEARCH, 2 an AUTHOR_SEARCH and 3 a PUBLISHER_SEARCH. Type 0,
				// counted separately in setMaxList, and any other type do nothing on click.
				switch(item.type) {
					case 1:
						if (TextUtils.isEmpty(item.contentsNo)) {
							editText.setText(item.keyword);
							editText.setSelection(editText.getText().length(), editText.getText().length());
							
							try {
								requestSearch(TITLE_SEARCH);
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
						} else {
							try {
								// A type-1 item with a contents number may be flagged invisible;
								// then dialog 2370 is shown and no search runs.
								if (item.isInvisibleContent) {
									showAlertDialog(2370);
								} else{
									// Also assigned directly; the text watcher run by setText then
									// sets it again from the trimmed field.
									searchText = item.keyword;

									editText.setText(item.keyword);
									editText.setSelection(editText.getText().length(), editText.getText().length());
									
									
									requestSearch(TITLE_SEARCH);
								}
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
						}
						
						break;
					case 2:
						editText.setText(item.keyword);
						editText.setSelection(editText.getText().length(), editText.getText().length());
						
						try {
							requestSearch(AUTHOR_SEARCH);
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						
						break;
					case 3:
						editText.setText(item.keyword);
						editText.setSelection(editText.getText().length(), editText.getText().length());
						
						try {
							requestSearch(PUBLISHER_SEARCH);
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						
						break;
					default:
						break;
				}
			}
		});

		autoSearchListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean ret = false;
				if (softKeypadManager.isKeypadShow()) {
					softKeypadManager.hideKeypad();
					ret = true;
				}
				
				return ret;
			}
		});
	}

	private void setSearchListViewListener() {
		
		searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Logs the 1-based row position.
				NClicks.getInstance().enqueue("sti.select", position+1, 0);
				
				TimeStampLog.actionStamp("SEARCH_REQ");
				// History rows are "keyword<TAB>date", and only the part before the tab goes into
				// the field.
				String selectedData = parent.getItemAtPosition(position).toString();
				String[] token = selectedData.split("\t");
				editText.setText(token[0]);
				editText.setSelection(editText.getText().length(), editText.getText().length());
				
				try {
					requestSearch(null);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		});

		searchListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean ret = false;
				if (softKeypadManager.isKeypadShow()) {
					softKeypadManager.hideKeypad();
					ret = true;
				}
				return ret;
			}
		});
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		
		// back, menu 시 키패드 Hide
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
			DebugLogger.v(TAG, "back key or menu key is pressed !!!!!!!");
			softKeypadManager.hideKeypad();
		}
		return super.dispatchKeyEvent(event);
	}

	
	public void onSearchBtnClick(View view)
	{
		if( this.isPossibleSearch() ) {
			
			// 2개활 이상 호출 방지
			if (isSetClickedFlag()) {
				DebugLogger.w(TAG, "Search button already clicked");
			}else {
				setClickedFlag(true);
				
				try {
					TimeStampLog.actionStamp("SEARCH_REQ");
					softKeypadManager.hideKeypad();
					requestSearch(null);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}	
			}
		}
	}
	
	@Override
	protected boolean isNotActionKeyCode(int keyCode) {
		// Only KEYCODE_SEARCH counts as a non-action key, which the field's key listener consumes.
		if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			return true;
		}
		return false;
	}
	
	private void initListView()
	{
		// Rebuilds the display list newest first by walking the stack from top to bottom. Example:
		// the stack [a, b, c] with c on top gives the list [c, b, a].
		searchList.clear();
		int nSize = searchListStack.size();
		if (nSize > 0) {
			for(int i=nSize; i>0; i--) {
				String val = searchListStack.elementAt(i-1);
				searchList.add(val);
			}
			btnDeleteAllHistory.setVisibility(View.VISIBLE);
		} else {
			btnDeleteAllHistory.setVisibility(View.GONE);
		}
		
		// With empty history this swaps the view stack for the input prompt.
		showInputStringTextView(true);
		
		editText.setHint(getResources().getString(R.string.search_default_text));
		
		searchListView.setAdapter(searchListAdapter);
		searchListAdapter.setlist(searchList);
		searchListAdapter.notifyDataSetChanged();
	}

	private void initAutoSearchListView(ArrayList<AutoSearchItem> list)
	{
		// The cleared list is kept only when no reply list is given; otherwise the field points at
		// the reply's list.
		autoSearchList.clear();
		if (list != null) {
			autoSearchList = list;
		}
		
		autoSearchListView.setAdapter(searchAutoAdapter);
		// The adapter receives the current field text along with the items.
		searchAutoAdapter.setInputText(editText.getText().toString());
		searchAutoAdapter.setlist(autoSearchList);
		searchAutoAdapter.notifyDataSetChanged();
	}
	public void setSearchText(String text) {
		// Trimmed before being set, so surrounding spaces from the caller never reach the field.
		editText.setText(text.trim());
	}
	
	private String getSearchText() {
		return editText.getText().toString().trim();
	}
	
	/**
	 * Reads each line of the history file, decoded as KSC5601, into searchListStack in file order,
	 * so the last line ends on top. If the directory is missing, it is created and the stack is
	 * left unchanged. If the directory exists but the file does not, opening throws and the
	 * callers log it.
	 */
	private void loadSearchListFile() throws Exception {
		
		String strModel = Build.MODEL;
		
		File f = null;
		
		// 모델이 갤럭시S라면... 기존 경로에서 로딩
		if(PHONE_MODEL_GALAXY_S.equals(strModel)) {
			f = new File(Environment.getExternalStorageDirectory(), FILE_SEARCHLIST_PATH);
		} else {
			f = new File(this.getDir(SEARCHLIST_DIR_NAME, Context.MODE_PRIVATE), SEARCHLIST_FILE_NAME);
		}
		
		
		File dir = f.getParentFile();
		if (dir.exists()) {
			// 파일을 읽어서 리스트에 셋팅한다.
			FileInputStream fis = new FileInputStream(f);
			InputStreamReader isr = new InputStreamReader(fis, "KSC5601");
			BufferedReader br = new BufferedReader(isr);
			
			// searchListStack 초기화
			if (!searchListStack.isEmpty()) {
				searchListStack.clear();
			}
			
			String str = "";
			while((str = br.readLine()) != null) {
				searchListStack.push(str);
			}
			
			// close stream.
			br.close();
			isr.close();
			fis.close();
		} else if (dir.mkdirs() == false) {
			DebugLogger.w(TAG, "loadSearchListFile() dir.mkdirs() failed.");
		}
	}
	
	private void saveSearchListFile() throws Exception {
		
		// Moves the current trimmed query to the top of the history, then rewrites the whole file
		// from the stack.
		searchText = getSearchText();
		// 저장하려는 키워드를 이미 갖고 있다면 리스트에서 삭제
		for(int i=0; i<searchListStack.size(); i++) {
			String strTemp = searchListStack.elementAt(i);
			String[] strTempArray = strTemp.split("\t");
			if(strTempArray[0].equals(searchText)) {
				searchListStack.removeElementAt(i);
			}
		}
		
		// 최신 키워드를 리스트에 추가한다.
		String strDate = TimeUtility.getCurrentDate();
		String strHistory = searchText + "\t" + strDate;
		searchListStack.push(strHistory);
		
		// 최대저장 개수를 초과했다면 index '0'번째 삭제
		if(searchListStack.size() > RESENT_SEARCHLIST_MAX_COUNT) {
			searchListStack.removeElementAt(0);
		}

		// 파일에 다시 저장
		String strModel = Build.MODEL;
		
		File f = null;
		
		// 모델이 갤럭시S라면... 기존 경로에서 로딩
		if(PHONE_MODEL_GALAXY_S.equals(strModel)) {
			f = new File(Environment.getExternalStorageDirectory(), FILE_SEARCHLIST_PATH);
		} else {
			f = new File(this.getDir(SEARCHLIST_DIR_NAME, Context.MODE_PRIVATE), SEARCHLIST_FILE_NAME);
		}
		
		File dir = f.getParentFile();
		if (dir.exists() == false) {
			if (dir.mkdirs() == false) {
				DebugLogger.w(TAG, "saveSearchListFile() dir.mkdirs() failed.");
			}
		}

		// 기록용 스트림 작업
		FileOutputStream fos = new FileOutputStream(f);
		OutputStreamWriter osr = new OutputStreamWriter(fos, "KSC5601");
		BufferedWriter bw = new BufferedWriter(osr);

		// Entries are joined with newlines and the final newline is removed, giving the same line
		// order that loadSearchListFile reads back.
		StringBuilder sb = new StringBuilder();
		Object[] args = searchListStack.toArray();
		for (Object arg : args) {
			String data = (String) arg;
			sb.append(data).append("\n");
		}
		sb.replace(sb.length() - 1, sb.length(), "");
		osr.write(sb.toString(), 0, sb.length());
		
		// close stream
		bw.close();
		osr.close();
		fos.close();
	}
	
	
	private void deleteSearchListFile() throws Exception {
		String strModel = Build.MODEL;
		
		File f = null;
		
		// 모델이 갤럭시S라면... 기존 경로에서 로딩
		if(PHONE_MODEL_GALAXY_S.equals(strModel)) {
			f = new File(Environment.getExternalStorageDirectory(), FILE_SEARCHLIST_PATH);
		} else {
			f = new File(this.getDir(SEARCHLIST_DIR_NAME, Context.MODE_PRIVATE), SEARCHLIST_FILE_NAME);
		}
		
		// A missing file is not an error; the stack is cleared either way.
		if(f.exists()) {
			if (f.delete() == false) {
				DebugLogger.w(TAG, "deleteSearchListFile() file.delete() failed.");
			}
		}
		searchListStack.clear();
	}
	
	private boolean isPossibleSearch() {
		boolean ret = true;
		// Also refreshes searchText from the trimmed field. Text made only of spaces counts as
		// empty and raises a prompt dialog.
		searchText = getSearchText();
		int strLen = searchText.replace(" ", "").length();
		if (strLen == 0) { // 아무것도 입력하지 않았을 경우
			AlertDialogEx.Builder alert = DialogHelper.createDialogBuilder(SearchActivity.this);
			alert.setTitle(R.string.dialog_title_info).setMessage("검색어를 입력해 주세요.")
					.setPositiveButton(R.string.id_ok, null);
			alert.create().show();
			ret = false;
		}
		return  ret;
	}
	
	private void requestSearch(String nType) throws UnsupportedEncodingException {

		// Keeps the value of searchText from before saveSearchListFile replaces it with the
		// trimmed field text. TITLE_SEARCH starts the result view with this earlier value, and
		// every other type with the refreshed one.
		String beforeSearchText = searchText;
		
		try {
			// The query is recorded in history before the request, even if the request later
			// fails; save errors are only logged.
			saveSearchListFile();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		// Drops any autocomplete lookup still waiting, which the setText calls before a search
		// schedule, so suggestions do not replace the result page.
		autoSearchHandler.removeCallbacks(autoSearchRunnable);
		
		netErrView.setVisibility(View.GONE);
		
		// Clears the previous result and makes the view stack visible again in case the error view
		// had hidden it.
		initSearchResultPage();
		if (TITLE_SEARCH.equals(nType)) {
			searchResultView.initialize(beforeSearchText);
		} else {
			searchResultView.initialize(searchText);
		}
		searchResultView.setSearchType(nType);
		// Outcomes go to contentListListener, which shows either the result page or the error
		// view.
		searchResultView.setContentListListener(contentListListener);
		searchResultView.setTouchListener(viewTouchListener);
		
		
		callNClicks(nType);
		SPLogManager.getInstance().setCurPage(getClass(), "SEARCH");
		searchResultView.requestSearch();
	}

	/**
	 * 입력 유도 문구를 표시한다.
	 * @param bIsShow
	 */
	private void showInputStringTextView(boolean bIsShow) {
		
		// The views are looked up on each call, and the method returns quietly if any is missing.
		View inputStringLayout = findViewById(R.id.search_input_string_layout);
		TextView inputStringTextView = (TextView) findViewById(R.id.textView_search_input_string);
		ViewStackLayout viewStack = (ViewStackLayout) findViewById(R.id.viewstacklayout);
		
		if (inputStringLayout == null || inputStringTextView == null || viewStack == null) {
			return;
		}
		
		inputStringTextView.setText(Html.fromHtml("<font color=" + getResources().getColor(R.color.search_highlight_text) + ">" +
												    getResources().getString(R.string.search_input_string_prefix) + "</font>" +
												    getResources().getString(R.string.search_input_string_suffix)));
		
		if (bIsShow) {
			// The prompt replaces the stack only when history is empty; with history present,
			// visibility is left unchanged.
			if (searchListStack.size() <= 0) {
				viewStack.setVisibility(View.GONE);
				inputStringLayout.setVisibility(View.VISIBLE);
			}
		} else {
			inputStringLayout.setVisibility(View.GONE);
			viewStack.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 입력 유도 문구를 선택시 키패드를 hide한다.
	 * @param view
	 */
	public void onClickEmptyLayout(View view) {
		softKeypadManager.hideKeypad();
	}

	public void onClickSearchInputStringLayout(View v) {
		softKeypadManager.hideKeypad();
	}

	public void onClickNetworkErrorLayout(View v) {
		softKeypadManager.hideKeypad();
	}
	
	private void initSearchResultPage() {
		// The result view is created once and reused; later calls clear it instead.
		if (searchResultView == null) {
			searchResultView = new SearchResultListView(this);
		} else {
			viewStackLayout.setVisibility(View.VISIBLE);
			searchResultView.clearResult();
		}
	}
	
	private void showSearchResult() {
		// Any earlier copy of the page is removed first, so it appears only once and on top;
		// showAutoSearchResult follows the same rule.
		if (viewStackLayout.isExistView(searchResultView)) {
			viewStackLayout.popContentView(null, searchResultView);
		}
		viewStackLayout.pushContentView(searchResultView, null);
		currentView = CurrentView.searchresult;
	}
	
	private void showAutoSearchResult() {
		if (viewStackLayout.isExistView(searchAutoView)) {
			viewStackLayout.popContentView(null, searchAutoView);
		}
		viewStackLayout.pushContentView(searchAutoView, null);
		currentView = CurrentView.autosearch;
	}
	
	private void requestAutoSearch(String str) {
		
		StringBuilder urlBuilder = new StringBuilder();
		// Builds the autocomplete URL from fixed query parameters that ask for a UTF-8 JSON reply,
		// then appends the encoded text as q. If encoding throws, the raw text is appended.
		urlBuilder.append(ServerAPIConstants.getAutoSearchUrl());

		urlBuilder.append("?q_enc=UTF-8");
		urlBuilder.append("&st=00111");
		urlBuilder.append("&r_lt=11111");
		urlBuilder.append("&t_koreng=1");
		urlBuilder.append("&r_format=json");
		urlBuilder.append("&r_enc=UTF-8");
		urlBuilder.append("&r_unicode=0");
		urlBuilder.append("&r_escape=1");

		// 검색 입력시에는 UTF-8로 인코딩 
		try {
			str = StringEncoder.getEncodedString(str);
		} catch (UnsupportedEncodingException e) {
			DebugLogger.e(TAG, "UnsupportedEncodingException: " + e.getMessage());
		}

		urlBuilder.append("&q=").append(str);
		
		request(urlBuilder.toString());
	}
	
	public boolean request(String url) {
		String translateURL = "";
		boolean isRequestSucess = true;
		try {
			// The URL is signed by MACManager; if that throws, nothing is sent and false is
			// returned.
			translateURL = MACManager.getEncryptUrl(url);
		} catch (Exception e) {
			e.printStackTrace();
			return !isRequestSucess;
		}

		// The handler is created on the calling thread, the main thread for the callers in this
		// class, so the posted callbacks run there.
		if (handler == null) {
			handler = new Handler();
		}
		
		if (downloader == null) {
			downloader = new Downloader();
		}
		
		isRequestSucess = true;
		try {
			// Make ContentListRequest
			ContentListRequest request = new ContentListRequest(
					new URL(translateURL), this, autoSearchContentListListener);

			request.setHeaderProperty(HttpHeader.getProperty());

			// Enqueue download request to Downloader
			downloader.enqueue(request, 10);
		} catch (Exception e) {
			DebugLogger.e(TAG, e.getMessage());
			isRequestSucess = false;
		}
		return isRequestSucess;
	}
	
	
	/**
	 * Parses the reply into AutoSearchData and stores it on the request, where the autocomplete
	 * listener reads it. A false return leaves the result unset.
	 */
	public boolean parseJSON(ContentListRequest request, InputStream is) {
		boolean isParse;
		
		AutoSearchJSONParser jsonParser = new AutoSearchJSONParser();
		if (!jsonParser.parse(is)) {
			isParse = false;
		} else {
			AutoSearchData results = jsonParser.getResult();
			request.setResult(results);
			isParse = true;
		}

		return isParse;
	}
	
	@Override
	public void requestStarted(DownloadRequest request) {
	}
	
	@Override
	public boolean handleStream(int contentLength, InputStream is, DownloadRequest req) {
		// Any exception during parsing is logged and treated as a failed parse.
		boolean isParse = false;
		try {
			isParse = parseJSON((ContentListRequest) req, is);
		} catch (Exception e) {
			DebugLogger.w(TAG, "handleStream() " + e.getMessage());
		}
		return isParse;
	}
	
	@Override
	public void requestProcessed(DownloadRequest req) {
		// Forwards through postListCompleted, which runs the listener on handler's thread.
		postListCompleted((ContentListRequest) req);
	}
	
	@Override
	public void requestFailed(DownloadRequest request) {
		postListFailed((ContentListRequest) request);
	}
	
	protected void postListCompleted(final ContentListRequest request) {
		if (handler == null) {
			DebugLogger.e(TAG, "handler is null");
		} else {
			handler.post(new Runnable() {
				@Override
				public void run() {
					// The listener is called with a null worker; the autocomplete listener does
					// not read it.
					if (null != request.contentListListener) {
						request.contentListListener.onListCompleted(null,
								request);
					}
				}
			});
		}
	}
	
	protected void postListFailed(final ContentListRequest request) {
		// Unlike the completion path, a null handler here is skipped without a log.
		if (handler != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (null != request) {
						if (null != request.contentListListener) {
							request.contentListListener.onListFailed(null);
						}
					}
				}
			});
		}
	}
	
	// 16개 넘었을 경우 값 조정
	private ArrayList<AutoSearchItem> setMaxList(ArrayList<AutoSearchItem> list) {
		
		// Caps the title, author and publisher items at 16 when they total 17 or more. It first
		// sets per-type targets from floors of 8 titles, 4 authors and 4 publishers, then removes
		// items past each target. Every total of 17 or more matches one of the seven branches,
		// since 7 + 3 + 3 is below 17.
		int isAuthPublCnt = 4;
		int isTitleCnt = 8;
		
		int nTitleCount = 0;
		int nAuthorCount = 0;
		int nPublisherCount = 0;
		int nCategoryCount = 0;
		
		for (int i=0; i<list.size(); i++) {
			if (list.get(i).type == 1) {
				nTitleCount++;
			} else if (list.get(i).type == 2) {
				nAuthorCount++;
			} else if (list.get(i).type == 3) {
				nPublisherCount++;
			} else if (list.get(i).type == 0) {
				nCategoryCount++;
			}
		}
		
		// 도서명+저작자+출판사 가 최대 보여줄 수 있는 갯수보다 더 많을때 제일 큰내용 자르기
		if (nTitleCount + nAuthorCount + nPublisherCount < 17) {
			return list;
		} 
		else {
			// Example: 10 titles, 5 authors and 5 publishers all reach their floors, giving
			// targets of 8, 4 and 4.
			if (nTitleCount >= isTitleCnt && nAuthorCount >= isAuthPublCnt && nPublisherCount >= isAuthPublCnt) {	
				nTitleCount = isTitleCnt;
				nAuthorCount = isAuthPublCnt;
				nPublisherCount = isAuthPublCnt;
			}
			else if (nTitleCount >= isTitleCnt && nAuthorCount >= isAuthPublCnt && nPublisherCount < isAuthPublCnt) {	// nPublisherCount
				// Example: 10 titles, 5 authors and 2 publishers: authors become 4 and titles 16 -
				// 2 - 4 = 10, keeping all publishers.
				nAuthorCount = isAuthPublCnt;
				nTitleCount = 16 - nPublisherCount - isAuthPublCnt;
			}
			else if (nTitleCount >= isTitleCnt && nAuthorCount < isAuthPublCnt && nPublisherCount >= isAuthPublCnt) {	// nAuthorCount
				nPublisherCount = isAuthPublCnt;
				nTitleCount = 16 - nAuthorCount - isAuthPublCnt;
			}
			else if (nTitleCount >= isTitleCnt && nAuthorCount < isAuthPublCnt && nPublisherCount < isAuthPublCnt) {
				nTitleCount = 16 - nAuthorCount - nPublisherCount;
			}
			// 도서명이 최소 갯수(isTitleCnt) 보다 적고, 저작자, 출판사명이 최소갯수(isAuthPublCnt) 보다 더 많을때
			else if (nTitleCount < isTitleCnt && nAuthorCount >= isAuthPublCnt && nPublisherCount >= isAuthPublCnt) {
				// Example: 3 titles, 10 authors and 10 publishers: the 13 remaining slots split
				// into 6 and 6 by integer division, 15 items in all.
				int tempCnt = 16 - nTitleCount;
				nAuthorCount = tempCnt/2;
				nPublisherCount = tempCnt/2;
			} 
			// 도서명과 저작자의 갯수가 최소갯수보다 적고, 출판사명 갯수가 더 많을때, 나머지 갯수만큼 출판사명 자르기
			else if (nTitleCount < isTitleCnt && nAuthorCount < isAuthPublCnt && nPublisherCount >= isAuthPublCnt) {	// nPublisherCount
				nPublisherCount = 16 - nTitleCount - nAuthorCount;
			}
			// 도서명과 출판사명의 갯수가 최소갯수보다 적고, 저작자가 더 많은경우
			else if (nTitleCount < isTitleCnt && nAuthorCount >= isAuthPublCnt && nPublisherCount <isAuthPublCnt) {	// nAuthorCount
				nAuthorCount = 16 - nTitleCount - nPublisherCount;
			}

			// The index tests assume the items are grouped in order: categories, then titles,
			// authors and publishers. A position minus the earlier groups' targets is then the
			// item's rank within its own group. Example for 10, 5, 5 with no categories: titles at
			// 8 and 9 are removed; the fifth author then sits at index 12, where 12 - 8 = 4
			// reaches the target of 4; the fifth publisher lands at 16 and is removed the same
			// way.
			for(int i=0; i<list.size(); i++) {
				DebugLogger.d("autosearch", "for loop i=" + i);
				if (list.get(i).type == 1 && nTitleCount <= i-nCategoryCount) {
					DebugLogger.d("autosearch", "remove title i=" + i);
					list.remove(i);
					// Stepping i back re-checks the item that shifted into the removed slot.
					i--;
					continue;
				}
				if (list.get(i).type == 2 && nAuthorCount <= i-nCategoryCount-nTitleCount) {
					DebugLogger.d("autosearch", "remove author i=" + i);
					list.remove(i);
					i--;
					continue;
				}
				if (list.get(i).type == 3 && nPublisherCount <= i-nCategoryCount-nTitleCount-nAuthorCount) {
					DebugLogger.d("autosearch", "remove publisher i=" + i);
					list.remove(i);
					i--;
					continue;
				}
			}
		}
		
		return list;
	}
	
	private void callNClicks(String searchType) {
		// A null or unknown type logs the generic run event.
		if (TextUtils.equals(searchType, TITLE_SEARCH)) {
			NClicks.getInstance().enqueue("sti.title", 0, 0);
		} else if (TextUtils.equals(searchType, AUTHOR_SEARCH)) {
			NClicks.getInstance().enqueue("sti.writer", 0, 0);
		} else if (TextUtils.equals(searchType, PUBLISHER_SEARCH)) {
			NClicks.getInstance().enqueue("sti.publisher", 0, 0);
		} else {
			NClicks.getInstance().enqueue("sti.run", 0, 0);
		}
	}

	@Override
	public void executeFinish(View view) {
		// The close button behaves like the back key, so it too pops a result page before closing
		// the screen.
		onBackPressed();
	}
}
