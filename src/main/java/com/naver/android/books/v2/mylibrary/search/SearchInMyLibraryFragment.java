/*
 * Shows a search screen over the user's library. Each edit in the search box is debounced by 300
 * ms and then passed to the list adapter's filter. The soft keypad is shown on resume and on taps
 * in the box, and hidden on pause, destroy, list scrolling and a list touch while it is up. On
 * view creation, library data is reloaded only when previousFragmentTag names the detail screen,
 * and leaving records "myLibrarySearch" there. Download callbacks are forwarded to the list view,
 * with started, progress and completed updates dropped while paused.
 */
package com.naver.android.books.v2.mylibrary.search;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.naver.android.books.v2.mylibrary.MyLibraryBaseFragment;
import com.naver.android.books.v2.mylibrary.search.view.SearchInMyLibraryListView;
import com.naver.android.books.v2.util.SoftKeypadManager;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.mylibrary.data.contents.LibraryItemHelper;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.utils.DebugLogger;

public class SearchInMyLibraryFragment extends MyLibraryBaseFragment implements View.OnClickListener, AbsListView.OnScrollListener {

    private static final String TAG = "SearchInMyLibraryFragment";

    private ImageView btnDelSearchText;
    private SearchInMyLibraryListView searchInMyLibraryListView;

    private EditText editText;
    private SoftKeypadManager softKeypadManager;

    /**
     * Handler for the debounced search; at most one searchRunnable is pending at a time.
     */
    private Handler searchHandler = new Handler();
    /**
     * Latest trimmed query, read by searchRunnable when it fires, so a filter uses the newest
     * text.
     */
    private String searchText;


    public SearchInMyLibraryFragment() {
        super();
    }

    @Override
    public void onResume() {

        // softKeypadManager is created in onCreateView, which runs before onResume, so it is set
        // by now.
        softKeypadManager.showKeypad();

        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        initPageData();

        // isNeedUpdate also clears the detail tag, so the reload happens once per return from the
        // detail screen.
        if (isNeedUpdate() == true) {
            if (mDataHelper == null) {
                mDataHelper = LibraryItemHelper.getInstance();
            }

            // Reloads local library data and rebuilds contentList before the list view receives it
            // below.
            mDataHelper.updateLocalLibrary(-1);
            contentList.createContentList(getActivity());
        }

        View layoutView = inflater.inflate(R.layout.search_in_mylibrary_main, container, false);

        Button backBtn = (Button) layoutView.findViewById(R.id.back_btn);

        editText = (EditText) layoutView.findViewById(R.id.edittext_search);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // This listener reads softKeypadManager only when clicked, so it can be set before the
        // manager is created below.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                softKeypadManager.showKeypad();
            }
        });
        setEditTextListener();
        editText.requestFocus();

        softKeypadManager = new SoftKeypadManager(mContext, editText);

        btnDelSearchText = (ImageView) layoutView.findViewById(R.id.imageview_deleteallbtn);

        backBtn.setOnClickListener(this);
        btnDelSearchText.setOnClickListener(this);

        searchInMyLibraryListView = (SearchInMyLibraryListView) layoutView.findViewById(R.id.search_in_mylibrary_list_view_layout);
        searchInMyLibraryListView.setOnBtnClickListener(this);
        searchInMyLibraryListView.getListView().setOnScrollListener(this);
        searchInMyLibraryListView.setMylibContentList(contentList);

        // A touch while the keypad is up only hides it; returning true consumes that touch so it
        // does not also act on the list.
        searchInMyLibraryListView.getListView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                DebugLogger.d(TAG, "searchInMyLibraryListView onTouch");

                if (softKeypadManager.isKeypadShow()) {
                    softKeypadManager.hideKeypad();
                    return true;
                }
                return false;
            }
        });

        return layoutView;
    }

    @Override
    protected void fillList() {
        //Do Nothing
    }

    @Override
    public void onInvalidRequest(int requestCode) {

        //Do Nothing
    }

    @Override
    public void onSyncCompleted(boolean modified) {

        //Do Nothing
    }

    @Override
    public void onSyncFailed() {

        //Do Nothing
    }

    /**
     * Pops this fragment off the activity's back stack after recording search as the last screen.
     */
    private void executeFinish() {
        previousFragmentTag = "myLibrarySearch";

        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onPause() {

        if (softKeypadManager != null) {
            softKeypadManager.hideKeypad();
        }

        super.onPause();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Recorded on every view teardown, not only on the back button path.
        previousFragmentTag = "myLibrarySearch";
    }

    @Override
    public void onDestroy() {

        if (softKeypadManager != null) {
            softKeypadManager.hideKeypad();
        }

        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        // Clearing the text goes through the TextWatcher, which hides this button and schedules a
        // filter with the empty query.
        if (v.getId() == R.id.imageview_deleteallbtn) {
            NClicks.getInstance().enqueue("lsr.del", 0, 0);
            editText.setText("");
            softKeypadManager.showKeypad();
        }
        else if (v.getId() == R.id.back_btn) {
            NClicks.getInstance().enqueue("lsr.back", 0, 0);
            executeFinish();
        }
    }

    /**
     * Returns true once per return from the detail screen, clearing the tag so a later call
     * reports false.
     */
    @Override
    protected boolean isNeedUpdate() {
        boolean isNeedUpdate = false;

        if ("myLibraryDetail".equals(previousFragmentTag)) {
            previousFragmentTag = "";
            isNeedUpdate = true;
        }

        return isNeedUpdate;
    }

    private void setEditTextListener() {

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any change empties the hint, even when the text is then deleted.
                editText.setHint("");
            }

            @Override
            public void afterTextChanged(Editable s) {

                searchText = getSearchText();
                // Visibility counts characters other than spaces: "a b" gives 2 and shows the
                // button, while "   " gives 0 and hides it.
                int searchTextLength = searchText.replace(" ", "").length();

                if (searchTextLength > 0) {
                    btnDelSearchText.setVisibility(View.VISIBLE);
                }
                else {
                    btnDelSearchText.setVisibility(View.GONE);
                }

                // Cancelling the pending search before posting a new one means only the last edit
                // within 300 ms runs the filter; typing "abc" quickly filters once, with "abc".
                searchHandler.removeCallbacks(searchRunnable);

                searchHandler.postDelayed(searchRunnable, 300);
            }
        };

        editText.addTextChangedListener(textWatcher);
    }

    private String getSearchText() {
        String text = editText.getText().toString().trim();

        return text;
    }

    /**
     * Filters the adapter with searchText as it stands when the runnable fires.
     */
    private Runnable searchRunnable = new Runnable() {

        @Override
        public void run() {

            searchInMyLibraryListView.getSearchInMyLibraryAdapter().getFilter().filter(searchText);
        }
    };

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // Any non-idle state, touch scroll or fling, hides the keypad.
        if (scrollState != SCROLL_STATE_IDLE) {
            softKeypadManager.hideKeypad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void downloadStarted(int contentId, int volume) {
        // Started, progress and completed updates are dropped while paused; cancel and failure are
        // always forwarded.
        if (isPaused()) return;

        searchInMyLibraryListView.downloadStarted(contentId, volume);
    }

    @Override
    protected void cancelContentDownload(int itemContentId, int itemVolume) {
        searchInMyLibraryListView.cancelContentDownload(itemContentId, itemVolume);
    }

    @Override
    public void downloadProgress(int contentId, int volume, int percentage) {
        if (isPaused()) return;

        searchInMyLibraryListView.downloadProgress(contentId, volume, percentage);
    }

    @Override
    public void downloadCompleted(int contentId, int volume) {
        if (isPaused()) return;

        searchInMyLibraryListView.downloadCompleted(contentId, volume);
    }

    @Override
    public void downloadFailed(int contentId, int volume, int errorType, String errorMsg) {
        // Base handling runs first, then the list view gets the error type but not the message,
        // even while paused.
        super.downloadFailed(contentId, volume, errorType, errorMsg);

        searchInMyLibraryListView.downloadFailed(contentId, volume, errorType);
    }
}
