/*
 * Provides the shared logic for a four-tab scrap screen (all, bookmarks, highlights, memos), and
 * subclasses supply the list views behind it. onCreate sets the subclass layout, reads the content
 * id, volume and service type from the launching intent, and takes the shared scrap list.
 * Subclasses then call bindViews and one select method. Each select method logs a click event,
 * stores the tab in currentTab, restyles the tab buttons and asks the subclass to load and show
 * that tab's list. Back press and list changes both release the subclass list views before the
 * screen finishes.
 */
package old.com.nhn.android.nbooks.viewer.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import java.util.ArrayList;

import old.com.nhn.android.nbooks.BaseActivity;
import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerScrapList;
import old.com.nhn.android.nbooks.viewer.view.ScrapBaseListView;

public abstract class PocketViewerScrapBaseActivity extends BaseActivity implements View.OnClickListener,
        ScrapBaseListView.IScrapListener {
    /**
     * Header button on the right, enabled only while the current tab's list has items; see
     * updateRightTextButton.
     */
    protected Button rightTextButton;
    public PocketViewerScrapList scrapList;
    protected String serviceType;
    protected int contentId;
    protected int volume;
    protected String userId;
    /**
     * Index of the selected tab: 0 all, 1 bookmark, 2 highlight, 3 memo. It stays -1 until a
     * select method runs, and subclasses index their list views with it.
     */
    public int currentTab = -1;
    protected int initialTab = -1;

    protected ImageButton refreshButton;

    /**
     * Maps a tab index to its header button, and any index outside 0–3 falls back to the all-tab
     * button.
     */
    private View getTabButton(int index) {
        switch (index) {
            case 0:
                return findViewById(com.naver.series.R.id.allBtn);
            case 1:
                return findViewById(com.naver.series.R.id.bookmarkBtn);
            case 2:
                return findViewById(com.naver.series.R.id.highlightBtn);
            case 3:
                return findViewById(com.naver.series.R.id.memoBtn);
        }
        return findViewById(com.naver.series.R.id.allBtn);
    }

    @Override
    public void handleBackPress() {

        // Releases the list views and finishes before the base back handling runs.
        onListChanged();

        super.handleBackPress();
    }

    /**
     * Returns the list for currentTab from the shared scrap list. Any other value, such as the
     * initial -1, gets the fresh empty list made here.
     */
    protected ArrayList getScrapListForTab() {

        ArrayList targetScraplist = new ArrayList();

        switch (currentTab) {
        case 0:
            targetScraplist = scrapList.getScraps();
            break;
        case 1:
            targetScraplist = scrapList.getBookmarks();
            break;
        case 2:
            targetScraplist = scrapList.getHighlights();
            break;
        case 3:
            targetScraplist = scrapList.getMemos();
            break;
        }

        return targetScraplist;
    }

    protected abstract int getLayoutResId();

    protected abstract ScrapBaseListView getCurrentListView();

    /**
     * Logs the click with a prefix chosen by service type, and logs nothing when serviceType
     * matches neither. It then switches to tab 0, restyles the buttons, loads the list and updates
     * visibility, in that order. The bookmark, highlight and memo methods repeat these steps for
     * tabs 1, 2 and 3.
     */
    public void selectAllTab() {

        if (TextUtils.equals(serviceType, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv*s.all", 0, 0);
        } else if (TextUtils.equals(serviceType, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov*s.all", 0, 0);
        }

        // Tapping the tab that is already current only reloads its list and skips restyling and
        // visibility changes.
        if (currentTab == 0) {
            loadCurrentList();
            return;
        }

        setCurrentTab(0);

        updateTabButtons(currentTab);
        loadCurrentList();
        updateListVisibility();
    }

    public void selectBookmarkTab() {

        if (TextUtils.equals(serviceType, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv*s.mark", 0, 0);
        } else if (TextUtils.equals(serviceType, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov*s.mark", 0, 0);
        }

        if (currentTab == 1) {
            loadCurrentList();
            return;
        }

        setCurrentTab(1);

        updateTabButtons(currentTab);
        loadCurrentList();
        updateListVisibility();
    }

    public void selectHighlightTab() {

        if (TextUtils.equals(serviceType, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv*s.highlight", 0, 0);
        } else if (TextUtils.equals(serviceType, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov*s.highlight", 0, 0);
        }

        if (currentTab == 2) {
            loadCurrentList();
            return;
        }

        setCurrentTab(2);

        updateTabButtons(currentTab);
        loadCurrentList();
        updateListVisibility();
    }

    public void selectMemoTab() {

        if (TextUtils.equals(serviceType, NaverBooksServiceType.NOVEL.toString())) {
            NClicks.getInstance().enqueue("nvv*s.memo", 0, 0);
        } else if (TextUtils.equals(serviceType, NaverBooksServiceType.EBOOK.toString())) {
            NClicks.getInstance().enqueue("bov*s.memo", 0, 0);
        }

        if (currentTab == 3) {
            loadCurrentList();
            return;
        }

        setCurrentTab(3);

        updateTabButtons(currentTab);
        loadCurrentList();
        updateListVisibility();
    }

    protected abstract void releaseListViews();

    protected void setCurrentTab(int tabIndex) {
        currentTab = tabIndex;
    }

    protected abstract void updateListVisibility();

    /**
     * Walks the four tab buttons. The selected one gets a dark shadow one pixel up, and the rest
     * are unselected with a light shadow one pixel down. Views that are null or not Buttons are
     * skipped.
     */
    protected void updateTabButtons(int tabIndex) {

        for (int i = 0; i < 4; i++) {
            View v = getTabButton(i);
            if (null != v && v instanceof Button) {
                Button btn = (Button) v;
                if (i == tabIndex) {
                    v.setSelected(true);
                    btn.setShadowLayer(1, 0, -1, this.getResources().getColor(com.naver.epub.R.color.black_opa25));
                } else {
                    v.setSelected(false);
                    btn.setShadowLayer(1, 0, 1, this.getResources().getColor(com.naver.epub.R.color.white_opa60));
                }
            }
        }
    }

    /**
     * A count of 0 shows the current list's empty view and disables the right button. Any other
     * count hides the empty view and enables the button.
     */
    protected void updateRightTextButton(int count) {
        if (count == 0) {
            getCurrentListView().updateEmptyView(true, currentTab);
            rightTextButton.setEnabled(false);
        } else {
            getCurrentListView().updateEmptyView(false, currentTab);
            rightTextButton.setEnabled(true);
        }
    }

    protected abstract void loadCurrentList();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutResId());

        Intent intent = getIntent();

        // Missing extras default to 0, and the service type to null.
        contentId = intent.getIntExtra("content_Id", 0);
        volume = intent.getIntExtra("volume", 0);
        serviceType = intent.getStringExtra("service_type");

        userId = LogInHelper.getInstance().getUserId();
        // Singleton, so every scrap screen reads and changes the same data.
        scrapList = PocketViewerScrapList.getInstance();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Wires the header buttons and the four tab buttons to this activity's onClick. It must run
     * after setContentView, or findViewById returns null and the listener calls throw.
     */
    protected void bindViews() {

        rightTextButton = (Button) findViewById(com.naver.series.R.id.btn_right_text);
        rightTextButton.setOnClickListener(this);

        refreshButton = (ImageButton) findViewById(com.naver.series.R.id.refreshBtn);
        refreshButton.setOnClickListener(this);

        ((Button) findViewById(com.naver.series.R.id.allBtn)).setOnClickListener(this);
        ((Button) findViewById(com.naver.series.R.id.bookmarkBtn)).setOnClickListener(this);
        ((Button) findViewById(com.naver.series.R.id.highlightBtn)).setOnClickListener(this);
        ((Button) findViewById(com.naver.series.R.id.memoBtn)).setOnClickListener(this);
    }

    @Override
    public void onListChanged() {
        // Called from back press and by the list views through the listener. Either way the list
        // views are released first, then the screen closes.
        releaseListViews();
        finish();
    }

    @Override
    public void onItemRemoved(int idx) {
        // Shows managed dialog 302, which subclasses build in onCreateDialog.
        showDialog(302);
    }

    @Override
    public void onScrapEvent(String scrapUri) {
        // Hands the scrap URI back to the caller under RESULT_CANCELED, and the activity is not
        // finished here.
        Intent i = new Intent();
        i.putExtra("epub_scrap_uri", scrapUri);
        setResult(Activity.RESULT_CANCELED, i);
    }
}
