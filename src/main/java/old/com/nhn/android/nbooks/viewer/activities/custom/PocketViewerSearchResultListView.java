/*
 * Shows in-book search results as a list grouped into one section per key of the search list's
 * result map. It shows an empty view when there is nothing to show, and adds a go-to-top footer
 * when the rows are estimated to overflow the screen. The owner injects the search list, viewer
 * activity, service type and listeners through the setters, then calls refreshList. refreshList
 * rebuilds the sectioned adapter through populateAdapter, switches between the result and empty
 * layouts, and restores the saved selection. Tapping a row reports a location to the item listener
 * and stores the tapped position back into the search list; the web search button opens the query
 * in a HelperWebView activity.
 */
package old.com.nhn.android.nbooks.viewer.activities.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.naver.series.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.TreeMap;

import old.com.nhn.android.nbooks.HelperWebView;
import old.com.nhn.android.nbooks.NaverBooksBaseFrameLayout;
import old.com.nhn.android.nbooks.nclicks.ViewerSearchNClicks;
import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import old.com.nhn.android.nbooks.utils.ViewerUtil;
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import old.com.nhn.android.nbooks.viewer.adapters.PocketViewerSearchListAdapter;
import old.com.nhn.android.nbooks.viewer.adapters.PocketViewerSeparatedListAdapter;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerSearchList;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerSearch;

public class PocketViewerSearchResultListView extends NaverBooksBaseFrameLayout implements View.OnClickListener {

    /**
     * Guards the web search button against repeated taps. onClick sets it and clears it only on
     * its early-exit paths, so after a successful launch it stays set until setClickedFlag(false)
     * is called.
     */
    private boolean clicked = false;
    private PocketViewerEpubBaseActivity epubViewer;
    private View resultLayout, emptyView, goTopView;
    private ListView listView;
    private Button naverSearchButton;
    private TextView countText;
    private PocketViewerSearchList searchList;
    private PocketViewerSeparatedListAdapter separatedAdapter;
    private ISearchItemClickListener itemClickListener;
    private INaverSearchClickListener naverSearchClickListener;
    private String serviceType;
    /**
     * Number of sections added by the last successful populateAdapter run;
     * updateLoadmoreVisibility multiplies it by the section header height.
     */
    private int sectionCount;

    public PocketViewerSearchResultListView(final Context context) {
        super(context);
        initViews();
    }

    public PocketViewerSearchResultListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.viewer_search_result_layout;
    }

    /**
     * Rebuilds separatedAdapter from the search list's result map, one section per key in
     * ascending key order because the map is a TreeMap. Returns false when no search list is set
     * or the map is null or empty, and refreshList then shows the empty view.
     */
    private boolean populateAdapter() {
        if (searchList == null) {
            return false;
        }

        // The adapter is created once and reused. On later calls its sections are cleared and
        // observers notified before the map is checked, so an empty result still leaves an emptied
        // adapter.
        if (this.separatedAdapter == null) {
            this.separatedAdapter = new PocketViewerSeparatedListAdapter(getContext());
        } else {
            this.separatedAdapter.clearSections();
            this.separatedAdapter.notifyDataSetChanged();
        }

        final TreeMap<Integer, ArrayList<PocketViewerSearch>> map = this.searchList.getResultMap();
        if (map == null || map.isEmpty()) {
            return false;
        }

        // Counted afresh on each rebuild, and only reached when the map has entries.
        this.sectionCount = 0;
        for (final Integer idx : map.keySet()) {
            // Each section gets its own list adapter holding that key's hits, the viewer activity
            // and the query string.
            final PocketViewerSearchListAdapter adapter = new PocketViewerSearchListAdapter(getContext());
            adapter.setActivity(this.epubViewer);
            adapter.setSearches(map.get(idx));
            adapter.setKeyword(this.searchList.getQuery());
            if (this.epubViewer != null) {
                String chapterName = this.epubViewer.getPageFileName(idx);
                // When the viewer has no file name for this index, the title becomes idx spaces:
                // idx 3 gives three spaces, and idx 0 gives an empty string.
                if (TextUtils.isEmpty(chapterName)) {
                    final StringBuilder chapterNameBuilder = new StringBuilder();
                    for (int count = 0; count < idx; count++) {
                        chapterNameBuilder.append(" ");
                    }
                    chapterName = chapterNameBuilder.toString();
                }
                this.separatedAdapter.addSection(chapterName, adapter);
            } else {
                // Without a viewer the raw key is the section title, e.g. key 12 gives "12".
                this.separatedAdapter.addSection(String.valueOf(idx), adapter);
            }
            this.sectionCount++;
        }
        return true;
    }

    /**
     * Estimates the list height as section count times one header dimension plus result count
     * times one row dimension. The footer is shown when that estimate reaches or exceeds the
     * screen height. Example: on a 1920 px screen, if the dimensions resolve to 50 px and 100 px,
     * then 2 sections and 20 results give 1920 - 100 - 2000 = -180, so the footer is added.
     */
    private void updateLoadmoreVisibility() {
        final Resources res = getResources();
        int sectionHeight = res.getDimensionPixelSize(com.naver.epub.R.dimen._34px) * this.sectionCount;
        int itemHeight = res.getDimensionPixelSize(com.naver.epub.R.dimen._90px) * this.searchList.getResultCount();
        final DisplayMetrics metrics = res.getDisplayMetrics();
        if ((metrics.heightPixels - sectionHeight - itemHeight) > 0) {
            setLoadmoreVisibility(false);
        } else {
            setLoadmoreVisibility(true);
        }
    }

    /**
     * Shows a managed dialog by id on the hosting activity and does nothing without one; any
     * exception from showDialog is logged instead of propagating.
     */
    private void showDialogSafely(int dialogId) {
        try {
            final Activity activity = getActivity();
            if(activity != null) {
                activity.showDialog(dialogId);
            }
        } catch(Exception e) {
            DebugLogger.error("PocketViewerSearchResultListView", "showDialog(" + dialogId + "). " + e.getMessage());
        }
    }

    private void showEmptyView() {
        if (this.emptyView != null) {
            this.emptyView.setVisibility(View.VISIBLE);
        }
        if (this.resultLayout != null) {
            this.resultLayout.setVisibility(View.GONE);
        }
    }

    private void showResultLayout() {
        if (this.emptyView != null) {
            this.emptyView.setVisibility(View.GONE);
        }
        if (this.resultLayout != null) {
            this.resultLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds goTopView only while the list has no footer and removes it only while one exists, so
     * repeated calls with the same value do not add it twice.
     */
    private void setLoadmoreVisibility(boolean showLoadmore) {
        if (showLoadmore) {
            if (listView.getFooterViewsCount() <= 0) {
                listView.addFooterView(goTopView);
            }
        } else {
            if (listView.getFooterViewsCount() > 0) {
                listView.removeFooterView(goTopView);
            }
        }
    }

    /**
     * Runs from both constructors and expects the views of the layout from getLayoutResourceId to
     * be present already, since the found views are used without null checks.
     */
    private void initViews() {

        resultLayout = findViewById(R.id.viewer_search_result_layout);
        emptyView = (View) findViewById(R.id.search_result_empty);
        listView = (ListView) findViewById(R.id.search_result_listview);
        naverSearchButton = (Button) findViewById(R.id.naver_search_btn);
        countText = (TextView) findViewById(R.id.search_result_cnt_text);

        final TextView resultText = (TextView) findViewById(R.id.search_result_text);
        final String resultPage = getResources().getString(com.naver.epub.R.string.viewer_search_result_text) + " ";
        resultText.setText(resultPage);

        goTopView = (View) View.inflate(getContext(), R.layout.loadmore_go_top, null);
        goTopView.setOnClickListener(this);

        // The list also shows the empty view by itself whenever its adapter has no rows, alongside
        // the explicit toggling in showEmptyView and showResultLayout.
        listView.setEmptyView(findViewById(R.id.search_result_empty));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView parent, View v, int position, long id) {
                if (itemClickListener != null) {
                    // N클릭 수집
                    ViewerSearchNClicks.clickViewerList(serviceType);

                    final PocketViewerSearch item = (PocketViewerSearch) separatedAdapter.getItem(position);
                    // EPUB2 results pass positionIndex as the third argument; every other type
                    // passes pageNoInChapter.
                    if (item.type == ViewerUtil.ServiceContentsFileType.EPUB2) {
                        itemClickListener.onItemClicked(item.bookmarkUri, item.tocIdx, item.positionIndex);
                    } else {
                        itemClickListener.onItemClicked(item.bookmarkUri, item.tocIdx, item.pageNoInChapter);
                    }
                }
                // Stored even when no item listener is set, so a later refreshList can scroll back
                // to this row.
                if (searchList != null) {
                    searchList.setSelectedIndex(position);
                }
            }
        });
        naverSearchButton.setOnClickListener(this);
    }

    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.go_top:
                // Scrolls back to the first row, aligned to the top.
                listView.setSelectionFromTop(0, 0);
                break;
            case R.id.naver_search_btn:
                // 연속 클릭 방지
                if (clicked) {
                    return;
                }
                clicked = true;
                // The connectivity check runs only while attached to an activity. On failure it
                // shows a dialog and clears the flag so the button can be tapped again.
                if (getActivity() != null) {
                    if (!NetworkStater.getInstance().isMobileConnected2()) {
                        showDialogSafely(106);
                        clicked = false;
                        return;
                    }
                }
                String encQuery = null;
                try {
                    // UTF-8 is a charset every Java platform must support, so the catch is not
                    // expected to run; an empty encoded result clears the flag and opens nothing.
                    encQuery = URLEncoder.encode(this.searchList.getQuery(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(encQuery)) {
                    clicked = false;
                    return;
                }

                // The listener and click logging run before the URL is built, and the clicked flag
                // stays set after the activity starts.
                if (this.naverSearchClickListener != null) {
                    this.naverSearchClickListener.onNaverSearchClicked();
                }
                // N클릭 수집
                ViewerSearchNClicks.clickNext(serviceType);

                // Appends the encoded query and fixed parameters to the search URL, then opens it
                // in HelperWebView with the option menu enabled.
                final StringBuilder search = new StringBuilder();
                search.append("https://m.search.naver.com/search.naver?query=");
                search.append(encQuery);
                search.append("&where=m&sm=mob_bks");
                final String url = search.toString();
                final Context context = getContext();
                final Intent intent = new Intent(getContext(), HelperWebView.class);
                intent.putExtra("url", url);
                intent.putExtra("support_option_menu", true);
                context.startActivity(intent);
                break;
        }
    }

    /**
     * Empties the sections without notifying the adapter's observers, unlike populateAdapter.
     */
    public void clearAdapter() {
        if (separatedAdapter != null) {
            separatedAdapter.clearSections();
        }
    }

    /**
     * Returns -1 when the list view is missing.
     */
    public int getFirstVisiblePosition() {
        if(listView != null) {
            return listView.getFirstVisiblePosition();
        }
        return -1;
    }

    /**
     * Call after setPocketViewerSearchList. The footer is decided before setAdapter because older
     * ListView versions accept addFooterView only before an adapter is set. The count text is
     * filled from a format string and rendered as HTML.
     */
    public void refreshList() {
        if (populateAdapter()) {
            showResultLayout();
            updateLoadmoreVisibility();
            listView.setAdapter(separatedAdapter);
            final int selectedIndex = this.searchList.getSelectedIndex();
            // Index 0 is skipped because a freshly set adapter already starts at the top.
            if (selectedIndex > 0) {
                listView.setSelectionFromTop(selectedIndex, 0);
            }
            countText.setText(Html.fromHtml(getResources().getString(com.naver.epub.R.string.viewer_search_result_cnt_fmt, this.searchList.getResultCount())));
        } else {
            showEmptyView();
        }
    }

    public void setClickedFlag(final boolean clicked) {
        this.clicked = clicked;
    }

    public void setEPubViewer(final PocketViewerEpubBaseActivity epubViewer) {
        this.epubViewer = epubViewer;
    }

    public void setNaverSearchBtnEnabled(final boolean enabled) {
        naverSearchButton.setEnabled(enabled);
    }

    public void setNaverSearchClickListener(final INaverSearchClickListener naverSearchClickListener) {
        this.naverSearchClickListener = naverSearchClickListener;
    }

    public void setPocketViewerSearchList(final PocketViewerSearchList list) {
        this.searchList = list;
    }

    public void setSearchItemClickListener(final ISearchItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Negative positions are ignored, such as the -1 that getFirstVisiblePosition returns when no
     * list exists.
     */
    public void setSelection(final int position) {
        if (position > -1 && listView != null) {
            listView.setSelection(position);
        }
    }

    public void setServiceType(final String serviceType) {
        this.serviceType = serviceType;
    }

    public interface INaverSearchClickListener {

        void onNaverSearchClicked();
    }

    public interface ISearchItemClickListener {

        /**
         * The third argument is a position index for EPUB2 results and a page number within the
         * chapter otherwise, as chosen in the item click handler.
         */
        void onItemClicked(String bookmarkUri, int tocIdx, int position);
    }
}
