/*
 * Shows the EPUB table of contents as a list in a panel that slides up from the bottom, and moves
 * the open viewer to the chosen entry. A row click sets busy and asks the viewer activity to move
 * to that entry's title. While resumed, this activity is registered as the viewer's load-HTML
 * listener: onLoadStart shows a progress dialog, and onLoadFinish dismisses it and closes the
 * list. On resume it may show a content-expired dialog whose choices finish with a result code. A
 * back press slides the panel down and finishes.
 */
package old.com.nhn.android.nbooks.viewer.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.naver.series.R;

import java.util.ArrayList;

import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.RecycleUtils;
import old.com.nhn.android.nbooks.viewer.adapters.ListAdapter;
import old.com.nhn.android.nbooks.viewer.adapters.PocketViewerEpubListAdapter;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailCache;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerTocInfoList;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerViewingContentInfo;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerTocInfo;
import old.com.nhn.android.nbooks.viewer.utils.LockScreenRotation;

public class PocketViewerEpubTableOfContentsActivity extends PocketViewerBaseActivity
        implements PocketViewerEpubBaseActivity.ILoadHtmlListener {
    /**
     * Starts at -1 but onCreate replaces it with the intent value, where 0 means rotation is not
     * locked.
     */
    protected int orientation = -1;
    protected ListView listView;
    protected ListAdapter adapter;
    protected TextView titleView;
    /**
     * Raw entry list from the shared PocketViewerTocInfoList; items are cast to
     * PocketViewerTocInfo when a row is clicked.
     */
    protected ArrayList tocList;

    private PocketViewerEpubBaseActivity epubViewer;

    /**
     * Runs on create and again after each configuration change, each time rebuilding the layout
     * and binding a new adapter over the current entry list; the two title-bar buttons are hidden.
     */
    private void setupView() {
        if (orientation != 0)
            LockScreenRotation.lockOrientation(this, this.orientation);

        setContentView(getLayoutId());

        titleView = (TextView) findViewById(R.id.viewerBookmarkTitle);
        findViewById(R.id.btn_right_text).setVisibility(View.GONE);
        findViewById(R.id.refreshBtn).setVisibility(View.GONE);
        titleView.setText(com.naver.epub.R.string.viewer_bookmark_list_text);

        setupListView();
        setupList();
    }

    private int getLayoutId() {
        return R.layout.viewer_epub_table_of_contents;
    }

    private void setupList() {
        adapter = new PocketViewerEpubListAdapter(this);
        tocList = PocketViewerTocInfoList.getInstance().getInfos();
        adapter.setItems(tocList);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView l, View v, int position, long id) {
                // Ignores clicks whose position lies outside the entry list, and clicks after the
                // viewer reference was released.
                if (tocList == null || tocList.size() <= position)
                    return;

                PocketViewerTocInfo info = (PocketViewerTocInfo) tocList.get(position);
                if (epubViewer == null)
                    return;

                // Busy stays set until onLoadFinish finishes the activity or onResume clears it;
                // meanwhile back presses are ignored and the load callbacks show the progress
                // dialog.
                setBusy(true);
                epubViewer.moveToEpub3Toc(info.title);
            }
        });

        adapter.notifyDataSetChanged();
    }

    protected void setupListView() {
        listView = (ListView) findViewById(R.id.viewerTableofContentView);
        // The ListView shows this empty view while the adapter has no items.
        listView.setEmptyView(findViewById(R.id.ViewerTableOfContentEmptyview));
    }

    private Dialog createConfirmDialog() {
        // The first button finishes with result 502, the second with 501, and cancelling the
        // dialog also gives 501.
        return DialogHelper.createContentExpiredDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finishWithResult(502);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finishWithResult(501);
            }
        }, new Dialog.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finishWithResult(501);
            }
        });
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 401:
                return createConfirmDialog();
            default:
                return super.onCreateDialog(id);
        }
    }

    /**
     * Sets the result, then runs the same cleanup as the other exit paths.
     */
    private void finishWithResult(final int result) {
        setResult(result);
        finishViewer();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Shows the expired-content dialog only when isSameServiceType accepts the current user id
        // and isDbRecordMissing is true.
        PocketViewerViewingContentInfo info = PocketViewerViewingContentInfo.getInstance();
        String userId = LogInHelper.getInstance().getUserId();
        if (info.isSameServiceType(userId)) {
            if (PocketViewerViewingContentInfo.getInstance().isDbRecordMissing()) {
                showDialog(401);
            }
        }

        // Registered from resume to pause, so load events reach this list only while it is in the
        // foreground.
        PocketViewerEpubBaseActivity.setLoadHtmlListener(this);

        if (isBusy()) {
            setBusy(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        PocketViewerEpubBaseActivity.setLoadHtmlListener(null);
    }

    @Override
    protected void onDestroy() {
        // The thumbnail cache is released only on a real finish, not when the activity is
        // destroyed for recreation.
        if (this.isFinishing())
            PocketViewerThumbnailCache.releaseAll(this);
        super.onDestroy();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Remembers the first visible row, rebuilds the views and scrolls the new list back to it.
        int index = -1;
        if (listView != null) {
            index = listView.getFirstVisiblePosition();
        }
        setupView();
        if (index > -1) {
            listView.setSelection(index);
        }
    }

    private void startEntryAnimation() {
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.viewer_epub_table_of_contents_layout);
        Animation animation = AnimationUtils.loadAnimation(this, com.naver.epub.R.anim.slide_bottom_to_top);
        mainLayout.startAnimation(animation);
    }

    @Override
    public void finishViewer() {
        if (isBusy())
            setBusy(false);

        if (listView != null) {
            RecycleUtils.recycleView(listView);
            listView = null;
        }

        epubViewer = null;

        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        epubViewer = PocketViewerEpubBaseActivity.getInstance();
        orientation = getIntent().getIntExtra("orientation", 0);
        setupView();
        startEntryAnimation();
    }

    @Override
    public void onLoadFinish() {
        // Only a load started by a row click, which set busy, dismisses the progress dialog and
        // closes the list.
        if (isBusy()) {
            ProgressDialogHelper.dismiss();
            finishViewer();
        }
    }

    @Override
    public void onLoadStart() {
        // Shows the progress dialog only for a load started from this list.
        if (isBusy()) {
            ProgressDialogHelper.showCancelable(this, false);
        }
    }

    @Override
    public void handleBackPress() {
        // The first press sets busy and plays the slide-down animation, whose end finishes the
        // activity; further presses, or a press during a row's load, are ignored.
        if (!isBusy()) {
            setBusy(true);
            LinearLayout mainLayout = (LinearLayout) findViewById(R.id.viewer_epub_table_of_contents_layout);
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
                    finishViewer();
                }
            });
            mainLayout.startAnimation(animation);
        }
    }
}
