/*
 * Implements edit mode for the scrap screen, where the user selects scraps in one of four
 * ScrapEditListViews and deletes them. onCreate runs the base setup and binds the views, which
 * fills editListViews and wires each to the epub viewer instance and this listener. It then opens
 * the tab named by the currentTab extra. Tab changes and the cancel button set result code 100
 * plus the tab index, for example 102 for highlights, so the caller learns the last tab shown. A
 * tab click made while a selection is pending first goes through a confirm dialog.
 */
package old.com.nhn.android.nbooks.viewer.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.naver.series.extension.android.ui.DialogExtensionKtKt;

import old.com.nhn.android.nbooks.activities.custom.AlertDialogEx;
import old.com.nhn.android.nbooks.constants.ConfigConstants;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.utils.RecycleUtils;
import old.com.nhn.android.nbooks.viewer.adapters.ScrapListAdapter;
import old.com.nhn.android.nbooks.viewer.view.ScrapBaseListView;
import old.com.nhn.android.nbooks.viewer.view.ScrapEditListView;

public class PocketViewerScrapEditActivity extends PocketViewerScrapBaseActivity {

    /**
     * One list view per tab, indexed like currentTab. releaseListViews sets the array to null.
     */
    public ScrapEditListView[] editListViews = new ScrapEditListView[4];

    @Override
    protected int getLayoutResId() {
        return com.naver.series.R.layout.main_scrap_edit;
    }

    @Override
    protected ScrapBaseListView getCurrentListView() {
        // Requires currentTab to be 0–3 and the list views not yet released.
        return editListViews[currentTab];
    }

    @Override
    public void selectAllTab() {
        super.selectAllTab();
        // The result code is 100 plus the tab index and is set after the base switch has run.
        setResult(100);
    }

    @Override
    public void selectBookmarkTab() {
        super.selectBookmarkTab();
        setResult(101);
    }

    @Override
    public void selectHighlightTab() {
        super.selectHighlightTab();
        setResult(102);
    }

    @Override
    public void selectMemoTab() {
        super.selectMemoTab();
        setResult(103);
    }

    @Override
    protected void releaseListViews() {
        // Clears the current tab's selection, then detaches each list view from the epub viewer
        // and listener, recycles it and drops it. Because the array becomes null, a second call
        // does nothing.
        if (null != editListViews) {

            editListViews[currentTab].clearSelection();

            for (int i = 0; i < 4; i++) {
                editListViews[i].setEpubViewer(null);
                editListViews[i].setIScrapListener(null);
                RecycleUtils.recycleView(editListViews[i]);
                editListViews[i] = null;
            }
            editListViews = null;
        }
    }

    @Override
    protected void updateListVisibility() {
        // Only the current tab's list view is visible, and the other three are removed from
        // layout.
        for (int i = 0; i < 4; i++) {
            if (i == currentTab) {
                editListViews[i].setVisibility(View.VISIBLE);
            } else {
                editListViews[i].setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void loadCurrentList() {

        // The tab's scraps are handed over only while its adapter is empty, so later visits just
        // refresh the existing data. The resulting item count then drives the empty view and the
        // right button.
        ScrapListAdapter adapter = editListViews[currentTab].getAdapter();

        if (adapter.isEmpty()) {
            editListViews[currentTab].setScrapList(getScrapListForTab());
        }

        adapter.notifyDataSetChanged();

        editListViews[currentTab].updateLoadMore();

        updateRightTextButton(adapter.getCount());

    }

    protected Dialog createConfirmDialog() {

        DialogInterface.OnClickListener okClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Deletes the selection of whichever tab is current when OK is pressed.
                editListViews[currentTab].deleteSelected();
            }
        };

        return DialogHelper.createDialogByCode(302, this, okClick, null, null);
    }

    @Override
    public void onClick(final View v) {

        int id = v.getId();

        // The cancel button closes edit mode with the current tab's result code and bypasses the
        // pending-selection check.
        if (id == com.naver.series.R.id.btn_right_text) {

            if (currentTab == 0) {
                setResult(100);
            } else if (currentTab == 1) {
                setResult(101);
            } else if (currentTab == 2) {
                setResult(102);
            } else if (currentTab == 3) {
                setResult(103);
            }
            onListChanged();
            return;
        }

        // Ask before switching tabs while items are still selected
        if (scrapList.hasPendingScrap()) {

            AlertDialogEx.Builder builder = DialogHelper.createDialogBuilder(this);
            builder.setTitle(com.naver.epub.R.string.id_ok);
            builder.setMessage(getResources().getText(com.naver.epub.R.string.dlgmsg_clear_seleted_item));
            builder.setPositiveButton(com.naver.epub.R.string.id_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {

                    // On OK the selection is cleared, and the original click goes straight to tab
                    // handling without checking for pending items again.
                    editListViews[currentTab].clearSelection();
                    dispatchClick(PocketViewerScrapEditActivity.this, v);
                }
            });
            builder.setNegativeButton(com.naver.epub.R.string.id_cancel, null);

            AlertDialog dialog = builder.create();
            // Errors from showing the dialog are printed, and the click is dropped.
            try {
                DialogExtensionKtKt.showDialogSafely(dialog);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return;
        }

        dispatchClick(PocketViewerScrapEditActivity.this, v);
    }

    static void dispatchClick(PocketViewerScrapEditActivity act, View v) {
        act.handleTabClick(v);
    }

    /**
     * Routes a tab button id to its select method and ignores any other id.
     */
    private void handleTabClick(View v) {

        int id = v.getId();
        if (id == com.naver.series.R.id.allBtn) {
            selectAllTab();
        } else if (id == com.naver.series.R.id.bookmarkBtn) {
            selectBookmarkTab();
        } else if (id == com.naver.series.R.id.highlightBtn) {
            selectHighlightTab();
        } else if (id == com.naver.series.R.id.memoBtn) {
            selectMemoTab();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (null != intent) {

            // Tab to open first. Values outside 0–3 select no tab, so currentTab stays -1.
            int defaultPage = intent.getIntExtra("currentTab", 0);

            // Views must be bound before a tab is selected, because the select methods index
            // editListViews.
            bindViews();

            if (defaultPage == 0) {
                selectAllTab();
            } else if (defaultPage == 1) {
                selectBookmarkTab();
            } else if (defaultPage == 2) {
                selectHighlightTab();
            } else if (defaultPage == 3) {
                selectMemoTab();
            }
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {

        Dialog dlg = null;

        switch (id) {

        // Dialog 302 is the delete confirmation requested by onItemRemoved.
        case 302:
            dlg = createConfirmDialog();
            break;

        default:
            dlg = super.onCreateDialog(id);
        }

        return dlg;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void bindViews() {
        // The base call wires the shared buttons, and edit mode then relabels the right button as
        // cancel and hides refresh.
        super.bindViews();

        rightTextButton.setText(getResources().getString(com.naver.epub.R.string.id_cancel));
        refreshButton.setVisibility(View.GONE);

        editListViews[0] = (ScrapEditListView) findViewById(com.naver.series.R.id.scrap_AllEditListView);
        // A null scrap type marks the all-tab list.
        editListViews[0].setScrapType(null);

        editListViews[1] = (ScrapEditListView) findViewById(com.naver.series.R.id.scrap_BookmarkEditListView);
        editListViews[1].setScrapType(ConfigConstants.ScrapType.BOOKMARK);

        editListViews[2] = (ScrapEditListView) findViewById(com.naver.series.R.id.scrap_HighlightEditListView);
        editListViews[2].setScrapType(ConfigConstants.ScrapType.HIGHLIGHT);

        editListViews[3] = (ScrapEditListView) findViewById(com.naver.series.R.id.scrap_MemoEditListView);
        editListViews[3].setScrapType(ConfigConstants.ScrapType.MEMO);

        for (int i = 0; i < 4; i++) {
            PocketViewerEpubBaseActivity epubViewer = PocketViewerEpubBaseActivity.getInstance();
            editListViews[i].setEpubViewer(epubViewer);
            editListViews[i].setIScrapListener(this);
        }
    }

}
