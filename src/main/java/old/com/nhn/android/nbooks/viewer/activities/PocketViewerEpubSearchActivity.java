/*
 * Runs a text search inside the open EPUB viewer, shown as a panel that slides up from the bottom.
 * On create, the activity registers itself as the viewer's search listener. It stores the typed
 * query in the shared PocketViewerSearchList and passes it to the viewer through applyHighlight,
 * then waits for onSearchEnd or onSearchCancel before pushing the result list onto the
 * ViewStackLayout. The searchInProgress flag links these steps: performSearch sets it, the two
 * callbacks clear it, and editing the text while it is set also clears it and empties the stored
 * query. Picking a result opens that location in the viewer and slides the panel down before
 * finishing.
 */
package old.com.nhn.android.nbooks.viewer.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.series.R;
import com.naver.series.extension.android.ContextExtensionKt;

import old.com.nhn.android.nbooks.activities.custom.ViewStackLayout;
import old.com.nhn.android.nbooks.nclicks.ViewerSearchNClicks;
import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.RecycleUtils;
import old.com.nhn.android.nbooks.utils.SoftKeypadManager;
import old.com.nhn.android.nbooks.viewer.activities.custom.PocketViewerSearchResultListView;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerSearchList;
import old.com.nhn.android.nbooks.viewer.utils.LockScreenRotation;

public class PocketViewerEpubSearchActivity extends PocketViewerBaseActivity implements PocketViewerEpubBaseActivity.IEpubSearchListener, PocketViewerSearchResultListView.ISearchItemClickListener, PocketViewerSearchResultListView.INaverSearchClickListener {
    private static final String TAG = "PocketviewerEpubSearchActivity";
    private LinearLayout mainSearchLayout; // 검색창 레이아웃
    private EditText searchEditText; // 입력 EditText
    private ImageButton titleSearchButton;
    private ImageView deleteAllButton; // 지우기 버튼
    private LinearLayout searchingLayout;
    private ViewStackLayout viewStackLayout;
    private SoftKeypadManager softKeypadManager;
    private PocketViewerSearchResultListView searchResultListView;
    /**
     * Viewer activity taken from PocketViewerEpubBaseActivity.getInstance() in onCreate and set to
     * null in finishViewer.
     */
    private PocketViewerEpubBaseActivity epubViewer;
    /**
     * Slide-down animation built at the end of each setupViews call and played by handleBackPress;
     * when it ends, it hides the layout and finishes the activity.
     */
    private Animation exitAnimation = null;
    /**
     * Query to restore when the views are built: the search_pattern intent extra on create, or the
     * current input text before a configuration change rebuilds the views. When it is non-empty,
     * setupViews fills the input and searches at once, and the entry animation does not pop up the
     * keypad.
     */
    private String searchPattern;
    private String searchText; // 검색어
    private String serviceType;
    private boolean paused = false;
    /**
     * Set when the Naver search button in the result list is clicked; onResume consumes it once,
     * clearing it here and in the list view.
     */
    private boolean clickedFlag = false;
    /**
     * Also blocks a second search: performSearch returns false without doing anything while this
     * is true.
     */
    private boolean searchInProgress = false; // 전자책 스레드의 인 페이지 검색 유무

    /**
     * Orientation from the intent; 0 leaves screen rotation unlocked in setupViews.
     */
    private int orientation = 0;

	/*************************************************************************************************
	 * Private methods
	 *************************************************************************************************/

    /**
     * 엔트리 애니메이션
     */
    private Animation createSlideUpAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, com.naver.epub.R.anim.slide_bottom_to_top);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the slide-up ends, waits 300 ms and opens the keypad only when no query
                // was preset, so an empty panel is ready for typing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(searchPattern))
                            softKeypadManager.showKeypad();
                    }
                }, 300);
            }
        });
        return animation;
    }

    /**
     * 입력한 검색어
     *
     * @return String
     */
    private String getInputText() {
        return searchEditText.getText().toString().trim();
    }

    private boolean hasSearchText() {
        this.searchText = getInputText();
        // Stores the trimmed input in searchText and reports whether anything besides spaces
        // remains; for example "  a b " gives "a b" and true, while "   " trims to "" and gives
        // false.
        return this.searchText.replace(" ", "").length() != 0;
    }

    /**
     * 입력창 텍스트 변화 감지 리스너및 포커스 이동 및 엔터키 아웃 설정
     */
    private void setupSearchInput() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit made during a search abandons it: the viewer refreshes its page info,
                // the flag is cleared and the stored query is emptied, so the next performSearch
                // no longer matches the old query and searches again.
                if (searchInProgress) {
                    epubViewer.refreshPageInfo();
                    searchInProgress = false;
                    PocketViewerSearchList.getInstance().setQuery("");
                }

                searchText = getInputText();
                // The delete icon and the search buttons follow whether the input has any
                // non-space character; bringToFront raises the delete icon in its parent's drawing
                // order.
                if (searchText.replace(" ", "").length() > 0) {
                    setSearchButtonEnabled(true);
                    deleteAllButton.setVisibility(View.VISIBLE);
                    deleteAllButton.bringToFront();
                } else {
                    deleteAllButton.setVisibility(View.GONE);
                    setSearchButtonEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
            }
        };

        searchEditText.requestFocus();
        searchEditText.addTextChangedListener(watcher);
        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable text = searchEditText.getText();
                // Tapping the input moves the cursor to the end of the text and shows the keypad.
                Selection.setSelection(text, text.length());
                softKeypadManager.showKeypad();
            }
        });
        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // A key-down whose flags include FLAG_LONG_PRESS is consumed, so a long press
                    // does nothing in the input.
                    if ((event.getFlags() & KeyEvent.FLAG_LONG_PRESS) != 0) {
                        return true;
                    }
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    // Enter on key-up runs the search, and the key counts as consumed only when
                    // performSearch started a search or re-showed results; otherwise the event
                    // passes on.
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        return performSearch();
                    }
                    // The hardware search key is swallowed on key-up, so it has no effect inside
                    // the input.
                    if (isSearchKey(keyCode)) {
                        return true;
                    }
                }

                return false;
            }
        });
    }

    private void setSearchButtonEnabled(boolean enabled) {
        // Does nothing if the layout has no title search button.
        if (titleSearchButton == null)
            return;

        if (enabled) {
            // Alpha 255 is fully opaque and 76 is about 30 percent, which dims the disabled title
            // button; the result list's Naver search button is enabled or disabled along with it.
            titleSearchButton.setAlpha(255);
        } else {
            titleSearchButton.setAlpha(76);
        }
        titleSearchButton.setEnabled(enabled);
        searchResultListView.setNaverSearchBtnEnabled(enabled);
    }

    /**
     * 검색어 입력 안내 뷰를 보여주거나 숨김
     *
     * @param visible
     */
    private void showInputHint(boolean visible) {
        final LinearLayout searchInputStringLayout = (LinearLayout) findViewById(R.id.search_input_string_layout);
        final TextView searchInputStringTextView = (TextView) findViewById(R.id.textView_search_input_string);

        // Builds the hint as HTML: the prefix string is wrapped in a font tag using the search
        // highlight colour resource, and the suffix follows in the default colour.
        String inputString = "<font color=" + getResources().getColor(com.naver.epub.R.color.search_highlight_text) + ">"
                + getResources().getString(com.naver.epub.R.string.search_input_string_prefix) + "</font>" + getResources().getString(com.naver.epub.R.string.search_input_string_suffix);
        searchInputStringTextView.setText(Html.fromHtml(inputString));

        // The hint and the view stack are shown alternately, so exactly one of them is visible
        // after each call.
        if (visible) {
            viewStackLayout.setVisibility(View.GONE);
            searchInputStringLayout.setVisibility(View.VISIBLE);
        } else {
            searchInputStringLayout.setVisibility(View.GONE);
            viewStackLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showResultList() {
        // Keeps the result list as a single top entry: if it is already on top, nothing happens;
        // if it sits lower in the stack, it is popped out first, so pushing it again adds no
        // duplicate.
        if (viewStackLayout.getTopView() instanceof PocketViewerSearchResultListView) {
            return;
        }

        if (viewStackLayout.containsView(searchResultListView)) {
            viewStackLayout.popView(null, searchResultListView);
        }
        viewStackLayout.pushView(searchResultListView, null);
    }

    private void showSearchingView() {
        // Replaces the stack contents with the searching indicator only while the stack is
        // visible; performSearch makes it visible just before calling this, so the check passes
        // there.
        if (viewStackLayout.getVisibility() != View.VISIBLE) {
            return;
        }

        viewStackLayout.clearStack();
        viewStackLayout.pushView(searchingLayout, null);
    }

    private void startEntryAnimation() {
        mainSearchLayout.startAnimation(createSlideUpAnimation());
    }

    protected boolean isSearchKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_SEARCH;
    }

    /**
     * Returns false when the input is blank or a search is already running. Otherwise it sets
     * searchInProgress and hides the keypad. If the query equals the one stored in
     * PocketViewerSearchList, it calls onSearchEnd directly, and because the flag was just set,
     * the old results are shown again. For a new query, it shows the searching view, stores the
     * query and asks the viewer to highlight it; the list appears when onSearchEnd arrives.
     */
    private boolean performSearch() {
        if (!hasSearchText()) {
            return false;
        }
        if (searchInProgress) {
            DebugLogger.warning(TAG, "Search button already clicked");
            return false;
        }
        searchInProgress = true;
        softKeypadManager.hideKeypad();

        String query = getInputText();
        if (TextUtils.equals(query, PocketViewerSearchList.getInstance().getQuery())) {
            onSearchEnd();
        } else if (!TextUtils.isEmpty(query)) {
            showInputHint(false);
            showSearchingView();
            PocketViewerSearchList.getInstance().setQuery(query);
            if (epubViewer != null) {
                epubViewer.applyHighlight(query, 1001);
            }
        }
        return true;
    }

    private Animation createSlideDownAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, com.naver.epub.R.anim.slide_top_to_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The layout is hidden before closing, and finishViewer is posted so it runs
                // after this animation callback has returned.
                mainSearchLayout.setVisibility(View.GONE);
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        finishViewer();
                    }
                });
            }
        });
        return animation;
    }

    /**
     * Builds the whole UI and runs both from onCreate and after each configuration change, so each
     * call replaces the views, keypad manager, result list and exit animation made by the previous
     * call. The searching indicator is inflated without a parent because it is attached only when
     * pushed onto the view stack.
     */
    private void setupViews() {
        if (orientation != 0)
            LockScreenRotation.lockOrientation(this, orientation);

        setContentView(R.layout.viewer_search_layout);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        searchingLayout = (LinearLayout) inflater.inflate(R.layout.viewer_searching_layout, null);

        mainSearchLayout = (LinearLayout) findViewById(R.id.main_search_layout);
        viewStackLayout = (ViewStackLayout) findViewById(R.id.viewstacklayout);

        searchEditText = (EditText) findViewById(R.id.edittext_search);
        softKeypadManager = new SoftKeypadManager(this, searchEditText);
        deleteAllButton = (ImageView) findViewById(R.id.imageview_deleteallbtn);
        deleteAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires the watcher, which abandons any running search and
                // disables the search buttons.
                ViewerSearchNClicks.clickDelete(serviceType);
                searchEditText.setText("");
                softKeypadManager.showKeypad();
            }
        });
        titleSearchButton = (ImageButton) findViewById(R.id.title_search_btn);

        searchResultListView = new PocketViewerSearchResultListView(this);
        searchResultListView.setPocketViewerSearchList(PocketViewerSearchList.getInstance());
        searchResultListView.setSearchItemClickListener(this);
        searchResultListView.setNaverSearchClickListener(this);
        // A touch on the result list while the keypad is up only hides the keypad (see
        // touchListener).
        searchResultListView.setOnTouchListener(touchListener);
        searchResultListView.setEPubViewer(epubViewer);
        searchResultListView.setServiceType(serviceType);

        // 검색 edit text 셋팅
        setupSearchInput();

        // intent에서 넘어온 값으로 셋팅하는 경우
        if (TextUtils.isEmpty(this.searchPattern)) {
            setSearchButtonEnabled(false);
            showInputHint(true);
        }
        else {
            // A restored or passed-in query goes back into the input with the cursor at its end,
            // which fires the watcher added just above, and is then searched right away; a query
            // that matches the stored one just re-shows the previous results.
            searchEditText.setText(this.searchPattern);
            Editable text = searchEditText.getText();
            Selection.setSelection(text, text.length());
            setSearchButtonEnabled(true);
            performSearch();
        }

        // 종료 애니메이션
        exitAnimation = createSlideDownAnimation();
    }

	/*************************************************************************************************
	 * Public methods (overrided/implemented methods, otherwise)
	 *************************************************************************************************/

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Remembers the list's first visible row and copies the current input into searchPattern,
        // so the rebuilt views restore the text, rerun the search and scroll the new list back to
        // that row.
        int index = -1;
        if (searchResultListView != null) {
            index = searchResultListView.getFirstVisiblePosition();
        }

        this.searchPattern = getInputText();
        setupViews();
        if (index > -1) {
            searchResultListView.setSelection(index);
        }
    }

    @Override
    protected void onPause() {
        // paused makes onResume reapply the keypad state only after a real pause; the window is
        // also set to keep the soft input hidden while the activity is away.
        paused = true;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (paused) {
            // After a pause, the keypad is shown again if the manager still reports it visible,
            // and hidden otherwise.
            if (softKeypadManager.isKeypadVisible()) {
                softKeypadManager.showKeypad();
            } else {
                softKeypadManager.hideKeypad();
            }
            paused = false;
        }
        // Any busy state set before leaving is cleared on return.
        if (isBusy()) {
            setBusy(false);
        }

        // When returning after a Naver search click, the activity calls the viewer's
        // isSearchPending and resets the click flag both here and in the list view.
        if (clickedFlag) {
            if (epubViewer != null) {
                epubViewer.isSearchPending();
            }
            clickedFlag = false;
            searchResultListView.setClickedFlag(false);
        }

        super.onResume();
    }

    @Override
    public void finishViewer() {
        // Releases the result list by detaching the viewer, clearing the adapter and recycling its
        // views, then drops the reference. It also unregisters the search listener before
        // finishing.
        if (searchResultListView != null) {
            searchResultListView.setEPubViewer(null);
            searchResultListView.clearAdapter();
            RecycleUtils.recycleView(searchResultListView);
            searchResultListView = null;
        }

        epubViewer = null;
        PocketViewerEpubBaseActivity.setSearchListener(null);

        setBusy(false);

        finish();
    }

    @Override
    public void onSearchEnd() {
        // Results are shown only for a search this activity started. A search end that arrives
        // while none is running discards the results in the shared list instead.
        if (searchInProgress) {
            // 끝났다!
            searchInProgress = false;
            // When the shared list reports it is full, a long toast tells the user the result
            // limit was reached.
            if (PocketViewerSearchList.getInstance().isFull()) {
                String message = getResources().getString(com.naver.epub.R.string.viewer_search_result_exceeded_maximum);
                ContextExtensionKt.showToast(this, message, Toast.LENGTH_LONG);
            }
            showInputHint(false);
            showResultList();
            searchResultListView.refreshList();
        }
        else {
            PocketViewerSearchList.getInstance().clearResults();
        }
    }

    @Override
    public void onSearchCancel() {
        // Cancelling clears the flag and the stored query, so the same query is searched again
        // next time, and brings back the input hint.
        searchInProgress = false;
        PocketViewerSearchList.getInstance().setQuery("");

        showInputHint(true);
    }

    @Override
    public void onSearchStart() {
    }

    @Override
    public void onItemClicked(String href, int page, int position) {
        // Opens the clicked match with the current input as the highlight text, sets busy so back
        // presses are ignored during the exit, sets result code 511 and slides the panel down; the
        // animation's end finishes the activity.
        if (epubViewer != null) {
            softKeypadManager.hideKeypad();
            epubViewer.openContentAt(href, getInputText(), page, position);
            setBusy(true);
            setResult(511);
            mainSearchLayout.startAnimation(createSlideDownAnimation());
        }
    }

    @Override
    public void handleBackPress() {
        // Back during a search does not close the panel; it only asks the viewer to refresh its
        // page info. Otherwise, the first press sets busy and RESULT_CANCELED and plays the exit
        // animation, and later presses are ignored.
        if (searchInProgress) {
            epubViewer.refreshPageInfo();
        }
        else if (!isBusy()) {
            setBusy(true);
            setResult(Activity.RESULT_CANCELED);
            mainSearchLayout.startAnimation(exitAnimation);
        }
    }

    @Override
    public void onNaverSearchClicked() {
        clickedFlag = true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The menu key hides the keypad before normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            softKeypadManager.hideKeypad();
        }
        return super.dispatchKeyEvent(event);
    }

    public void onSearchBtnClick(View v) {
        // Reports the click through ViewerSearchNClicks with the service type, then runs
        // performSearch.
        ViewerSearchNClicks.clickSearch(serviceType);
        performSearch();
    }

    public void onClickSearchInputStringLayout(View v) {
        softKeypadManager.hideKeypad();
    }

    public void onClickEmptyLayout(View v) {
        softKeypadManager.hideKeypad();
    }

    /**
     * Attached to the result list: a touch while the keypad is up only dismisses the keypad and is
     * consumed instead of reaching the list.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            DebugLogger.verbose(TAG, "viewTouchListener onTouch()");
            if (softKeypadManager.isKeypadVisible()) {
                softKeypadManager.hideKeypad();
                return true;
            }
            return false;
        }
    };

	/*************************************************************************************************
	 * Protected methods (callback methods, otherwise)
	 *************************************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes the viewer instance and registers as its search listener before building views,
        // because setupViews may start a search immediately.
        epubViewer = PocketViewerEpubBaseActivity.getInstance();
        PocketViewerEpubBaseActivity.setSearchListener(this);

        Intent intent = getIntent();
        searchPattern = intent.getStringExtra("search_pattern");
        serviceType = intent.getStringExtra("service_type");
        // Reads the initial query, the service type and the orientation lock, which defaults to 0
        // when missing.
        this.orientation = intent.getIntExtra("orientation", 0);

        setupViews();
        startEntryAnimation();
    }

    @Override
    protected void onDestroy() {
        // Keeps the soft keyboard hidden as the activity goes away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onDestroy();
    }
}
