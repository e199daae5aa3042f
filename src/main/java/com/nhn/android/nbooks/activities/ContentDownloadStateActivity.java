/*
 * Shows the download queue as a panel that slides up from the bottom, and lets the user cancel one
 * queued download or all of them. Each rebuild copies only the controller items with status 1, 100
 * or 200 into contentList, sorted by oldest request first. The adapter reads that same list
 * instance. Download callbacks from the controller refresh the rows, the cancel-all button or the
 * whole list. A tapped row stores its content id and volume in cancelContentId and cancelVolume,
 * and the confirmation dialog reads them back. Thumbnails for the visible rows load 200 ms after
 * scrolling stops.
 */
package com.nhn.android.nbooks.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.ContentDownloadItemView;
import com.nhn.android.nbooks.activities.custom.ContentDownloadItemView.IAutoDeleteListener;
import com.nhn.android.nbooks.activities.custom.ContentDownloadItemView.OnBtnClickListener;
import com.nhn.android.nbooks.adapters.ContentDownloadStateAdapter;
import com.nhn.android.nbooks.controller.ContentDownloadController;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import com.nhn.android.nbooks.data.DownloadedContentList;
import com.nhn.android.nbooks.data.DownloadedContentList.DownloadItemData;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import com.nhn.android.nbooks.utils.DeviceInfoHelper;
import com.nhn.android.nbooks.utils.ListViewHelper;
import com.nhn.android.nbooks.viewer.utils.LockScreenRotation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Acts as its own scroll listener for lazy thumbnails, the row cancel-button listener, the
 * auto-delete listener of the row views and the close-button listener; the close button leads to
 * the same exit animation as Back.
 */
public class ContentDownloadStateActivity extends BaseActivity implements
        OnScrollListener, OnBtnClickListener
		, IAutoDeleteListener
		  , OnActivityCloseButtonClickListener
{
    private static final String TAG = ContentDownloadStateActivity.class
            .getSimpleName();

    /**
     * Every scroll event cancels the pending thumbnail request and posts it again, so a fling
     * causes one load 200 ms after the last event instead of one per frame.
     */
    private static final long REQUEST_THUMBNAIL_DELAY_TIME = 200;

    /**
     * Dialog ids passed to showAlertDialog; onCreateDialog maps them to the single-item or
     * cancel-all confirmation.
     */
    private static final int DIALOG_ID_SELECTED_CANCEL_DOWNLOAD = 0;
    private static final int DIALOG_ID_SELECTED_CANCEL_ALL_DOWNLOAD = 1;

    /**
     * Loaded on first use; the non-null exit animation also serves as the guard in onBackPressed
     * that stops a second Back press from replaying it.
     */
    private Animation aniStartDownStateActivity = null;
    private Animation aniEndDownStateActivity = null;

    /**
     * The adapter gets this exact instance in onCreate, so updates clear and refill it in place
     * and then call notifyDataSetChanged; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private ArrayList<DownloadedContentList.DownloadItemData> contentList;
    private ContentDownloadController downloadController;
    private ContentDownloadStateAdapter contentListAdapter;
    private ListView contentListView;
    private TextView btnCancelAll;

    /**
     * Set by onCancelBtnClick and used when the single-cancel dialog is confirmed, then reset to
     * 0.
     */
    private int cancelContentId;
    private int cancelVolume;

    private RequestThumbnailRunnable requestThumbRunnable;
    private LinearLayout mainLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        LockScreenRotation.lockScreenRotation(this, DeviceInfoHelper.getCurrentOrientation(this));

        setContentView(R.layout.content_download_state);

        mainLayout = (LinearLayout)findViewById(R.id.content_download_state_layout);

        if (aniStartDownStateActivity == null) {
            aniStartDownStateActivity = AnimationUtils.loadAnimation(this,
                    R.anim.slide_bottom_to_top);
        }

        // Plays the slide-up entrance on the root layout; onBackPressed plays the matching
        // slide-down.
        mainLayout.startAnimation(aniStartDownStateActivity);

        // Stays empty until onResume calls updateContentDownloadList.
        contentList = new ArrayList<DownloadedContentList.DownloadItemData>();

        downloadController = ContentDownloadController.getInstance();
        contentListAdapter = new ContentDownloadStateAdapter(this);
        contentListAdapter.setContentList(contentList);
        contentListAdapter.setAutoDeleteListener(this);
        contentListView = (ListView) findViewById(R.id.ContentDownloadList);
        contentListView.setAdapter(contentListAdapter);
        contentListView.setEmptyView(findViewById(R.id.empty_view));
        // Tapping anywhere on a row acts like that row's cancel button; rows whose item has null
        // data are ignored.
        contentListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DownloadItemData item = (DownloadItemData) contentListAdapter
                        .getItem(position);
                MyLibraryData data = item.getData();
                if (data != null) {
                    onCancelBtnClick(data.getContentId(), data.getVolume());
                }
            }
        });
        
        // Hidden and disabled until a refresh finds at least one item to show.
        btnCancelAll = (TextView) findViewById(R.id.AllCancelBtn);
        btnCancelAll.setOnClickListener(onClickListener);
        btnCancelAll.setEnabled(false);
        btnCancelAll.setVisibility(View.INVISIBLE);
    }

	@Override
	public void onBackPressed()
	{
        // Only the first Back press builds and starts the exit animation. Later presses find it
        // non-null and do nothing, so finish() runs once, from onAnimationEnd.
        if (aniEndDownStateActivity == null) {
            aniEndDownStateActivity = AnimationUtils.loadAnimation(this,
                    R.anim.slide_top_to_bottom);
            aniEndDownStateActivity.setAnimationListener(new AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hides the layout once the slide-down ends so it does not snap back into view
                    // before finish() takes effect.
                    mainLayout.setVisibility(View.GONE);
                    finish();
                }
            });


            mainLayout.startAnimation(aniEndDownStateActivity);
        }
	}

    @Override
    protected void onPause() {
        super.onPause();
        // Detached while paused so scrolling posts no thumbnail requests; onResume attaches it
        // again.
        contentListView.setOnScrollListener(null);

    }

    @Override
    protected void onResume() {
        super.onResume();
        contentListView.setOnScrollListener(this);

        // Rebuilds on every resume so that changes made in the controller while this screen was
        // hidden are shown.
        updateContentDownloadList();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning false shows no options menu.
        return false;
    }

    /**
     * Rebuilds contentList from the controller's current list. Example: controller statuses [1,
     * 300, 200] give two rows, and the cancel-all button becomes visible and enabled; an empty or
     * null controller list gives no rows and a hidden button.
     */
    private void updateContentDownloadList() {

        contentList.clear();
        ArrayList<DownloadedContentList.DownloadItemData> list = downloadController
                .getList();

        if (list != null && !list.isEmpty()) {
            // 다운로드 요청 중에 list에서 남아있는 리스트들만 추가해 화면에 표시
            for (DownloadedContentList.DownloadItemData item : list) {

                int status = item.getDownloadStatus();

                switch (status) {
                    case 1:
                    case 100:
                    case 200: {
                        contentList.add(item);
                        break;
                    }

                    default:
                        break;
                }
            }
        }

        if (contentList.isEmpty())
        {
            btnCancelAll.setEnabled(false);
            btnCancelAll.setVisibility(View.INVISIBLE);
        }
        else
        {
            if (contentList.size() > 0)
            {
                btnCancelAll.setEnabled(true);
                btnCancelAll.setVisibility(View.VISIBLE);
            }
            else
            {
                btnCancelAll.setEnabled(false);
                btnCancelAll.setVisibility(View.INVISIBLE);
            }

            // Sorted only when non-empty, so rows appear in ascending request-date order.
            sort(contentList);
        }

        contentListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // One runnable is created lazily and reused, so removeCallbacks below can find the copy
        // that is still pending.
        if (requestThumbRunnable == null) {
            requestThumbRunnable = new RequestThumbnailRunnable();
        }

        // Removing before posting again debounces the request. Example: scroll events at 0, 100
        // and 150 ms give a single run at 350 ms with the range from the last event.
        view.removeCallbacks(requestThumbRunnable);

        // The end index is first plus count, one past the last visible row; run() loops with <=
        // and stops at getCount(). Example: first=3, visible=5 asks for rows 3 to 8.
        requestThumbRunnable.setRequestIndex(firstVisibleItem, firstVisibleItem
                + visibleItemCount);

        view.postDelayed(requestThumbRunnable, REQUEST_THUMBNAIL_DELAY_TIME);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    private class RequestThumbnailRunnable implements Runnable {

        private int firstItemIndex;
        private int lastItemIndex;

        public void setRequestIndex(int first, int last) {
            this.firstItemIndex = first;
            this.lastItemIndex = last;
        }

        @Override
        public void run() {

            if (contentListAdapter != null) {
                // Returns at the first position with no on-screen view, so the rows after it in
                // the range are skipped.
                for (int i = firstItemIndex; i <= lastItemIndex
                        && i < contentListAdapter.getCount(); i++) {
                    String url = contentListAdapter.getUrl(i);

                    View v = ListViewHelper.getViewAtPosition(contentListView,
                            i);

                    if (v == null) {
                        return;
                    }

                    contentListAdapter.setThumbnail(v, url);
                }
            }
        }
    }

    /**
     * Only the cancel-all button is wired here, and it only opens the confirmation; cancelling
     * happens when the dialog is accepted.
     */
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
			case R.id.AllCancelBtn:
				showAlertDialog(DIALOG_ID_SELECTED_CANCEL_ALL_DOWNLOAD);
				break;
			default:
				break;
			}
        }
    };

    /**
     * Returns null when the row is off screen or its view is not a ContentDownloadItemView, and
     * callers skip the update in that case.
     */
    private ContentDownloadItemView getContentDownloadItemView(int position) {
        View v = ListViewHelper.getViewAtPosition(contentListView, position);

        ContentDownloadItemView view = null;

        if (v != null && v instanceof ContentDownloadItemView) {
            view = (ContentDownloadItemView) v;
        }

        return view;
    }

    /**
     * Leaves the item in the list. Removal comes later through onAutoDelete once the row view
     * reports it.
     */
    @Override
    public void downloadCompleted(int contentId, int volume) {
        // 다운로드 완료 후 전체취소 버튼 상태 갱신
        setEnabledBtnCancelAll();

        contentListAdapter.notifyDataSetChanged();
    }

    /**
     * Counts controller items whose status is not 300, so any other status makes the button
     * visible. Example: statuses [300, 100] give a count of 1 and an enabled button; [300] or an
     * empty list hides it.
     */
    private void setEnabledBtnCancelAll() {
        // 다운로드 태스크가 없으면 전체취소 버튼 비활성화
        ArrayList<DownloadedContentList.DownloadItemData> list = downloadController
                .getList();

        int availCancelCount = 0;

        if (list != null && !list.isEmpty()) {
            for (DownloadedContentList.DownloadItemData item : list) {
                int status = item.getDownloadStatus();

                if (status != 300) {
                    availCancelCount++;
                }
            }
        }

        if (availCancelCount > 0) {
            btnCancelAll.setEnabled(true);
            btnCancelAll.setVisibility(View.VISIBLE);
        } else {
            btnCancelAll.setEnabled(false);
            btnCancelAll.setVisibility(View.INVISIBLE);
        }
    }
    
    /**
     * A 404 skips the base handling, which the comment above says shows the alert. The list is
     * rebuilt either way, so the failed item drops out unless its status is still 1, 100 or 200.
     */
    @Override
    public void downloadFailed(int contentId, int volume, int failedResult,
            String errorMsg) {
        // 실패 사유가 404가 아닐 경우에만 alert를 띄운다.
        if (failedResult != 404) {
            super.downloadFailed(contentId, volume, failedResult, errorMsg);
        }

        updateContentDownloadList();
    }

    /**
     * Updates only the one visible row's size text rather than calling notifyDataSetChanged, so
     * progress ticks do not redraw the whole list. Items not in the adapter or rows off screen are
     * ignored.
     */
    @Override
    public void downloadProgress(int contentId, int volume, int percentage) {
        int position = contentListAdapter.getPosition(contentId, volume);

        if (position < 0) {
            return;
        }

        DownloadItemData item = (DownloadItemData) contentListAdapter
                .getItem(position);

        if (item != null) {
            ContentDownloadItemView itemLayout = getContentDownloadItemView(position);

            if (itemLayout != null) {
                itemLayout.setDownloadingText(item.getDownloadSize(),
                        item.getContentLength());
            }
        }
    }

    @Override
    public void downloadStarted(int contentId, int volume) {
        contentListAdapter.notifyDataSetChanged();
    }

    /**
     * Sorts in place by request date, oldest first, using the comparator at the end of the class.
     */
    protected void sort(ArrayList<DownloadedContentList.DownloadItemData> list) {
        DownlaodDateCompare downCmp = new DownlaodDateCompare();
        Collections.sort(list, downCmp);
    }

	/**
	 * Both ids share one builder that differs only in the cancel-all flag; any other id goes to
	 * the base class.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch(id)
		{
		case DIALOG_ID_SELECTED_CANCEL_DOWNLOAD:
			dialog = getContentDownloadCancelDialog(false);
			break;
		case DIALOG_ID_SELECTED_CANCEL_ALL_DOWNLOAD:
			dialog = getContentDownloadCancelDialog(true);
			break;			
		default:
			return super.onCreateDialog(id);
		}
		return dialog;
	}
	
    /**
     * 다운로드 취소
     * 
     * @param isCancelAll
     *            true이면 큐에 들어가있는 전체 아이템을 취소, false이면 하나만 취소
     */
	private void cancelDownload(boolean isCancelAll) {
        if (isCancelAll) {
            downloadController.cancelAllDownload();
        } else {
            downloadController.cancelDownload(cancelContentId, cancelVolume);
        }
        
        Toast.makeText(this, R.string.toast_message_download_cancel,
                Toast.LENGTH_SHORT).show();
    }

	private Dialog getContentDownloadCancelDialog(final boolean isCancelAll) {
        // DialogHelper code 118 is used for cancel-all and 117 for a single item.
        int dialogId = isCancelAll ? 118 : 117;
		
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The controller is told first, then the screen: cancel-all rebuilds from the
                // controller, while a single cancel removes just that row at once through
                // itemDelete with canceled=true.
                cancelDownload(isCancelAll);

                if (isCancelAll) {
                    updateContentDownloadList();
                } else {
                    itemDelete(cancelContentId, cancelVolume, true);
                }

                // Clears the stored selection so a later dialog cannot act on a stale id pair.
                cancelContentId = 0;
                cancelVolume = 0;
            }
        };

        Dialog dialog = DialogHelper.createDialogByCode(dialogId,
                this, listener, null, null);
        return dialog;
	}
	
    /**
     * Stores the pair before checking it, so the fields hold this pair even when no dialog opens.
     * The dialog opens only if the controller knows the item and its status is not 300.
     */
    @Override
    public void onCancelBtnClick(int contentId, int volume) {
        cancelContentId = contentId;
        cancelVolume = volume;

        DownloadItemData item = downloadController.get(contentId, volume);

        if (item != null) {
            int status = item.getDownloadStatus();
            if (status != 300) {
                // 완료되지 않은 경우에만 취소 허용
                showAlertDialog(DIALOG_ID_SELECTED_CANCEL_DOWNLOAD);
            }
        }
    }

    /**
     * Auto-delete goes through the delayed path of itemDelete.
     */
    @Override
    public void onAutoDelete(int contentId, int volume) {
        itemDelete(contentId, volume, false);
    }

    /**
     * Finds the row by content id and volume and returns quietly if it is missing. A user cancel
     * removes the row immediately; an auto-delete captures the item now and removes it 4000 ms
     * later on a Handler bound to the calling thread's looper.
     */
    private void itemDelete(int contentId, int volume, boolean canceled) {
        int position = contentListAdapter.getPosition(contentId, volume);

        if (position < 0) {
            return;
        }

        final DownloadItemData item = (DownloadItemData) contentListAdapter
                .getItem(position);

        if (item == null) {
            return;
        }

        // 취소 시에는 바로 삭제하고, 자동 삭제 시에는 4초 후에 삭제한다.
        if (canceled) {
            removeContent(item);
        } else {
            Handler delayHandler = new Handler();
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeContent(item);
                }
            }, 4000);
        }
    }

    /**
     * Removes the item from the controller's completed list and from contentList, then refreshes
     * the adapter. item.getData() is dereferenced, so it must be non-null here.
     */
    private void removeContent(final DownloadItemData item) {
    	if(item != null && contentList != null)
    	{
            synchronized (contentList)
            {
                // 다운로드 완료 목록에서 아이템 삭제
                downloadController.removeDownloadCompletedList(item.getData().getContentId(),
                        item.getData().getVolume());
                contentList.remove(item);
                contentListAdapter.notifyDataSetChanged();

                // Button state follows the local list size here, while setEnabledBtnCancelAll
                // counts the controller's list.
                if (contentList.size() > 0) {
                    btnCancelAll.setEnabled(true);
                    btnCancelAll.setVisibility(View.VISIBLE);
                } else {
                    btnCancelAll.setEnabled(false);
                    btnCancelAll.setVisibility(View.INVISIBLE);
                }
            }
    	}
    }

    /**
     * Refreshes the list before the base class handles the update.
     */
    @Override
    protected void notifyUpdate() {
        updateContentDownloadList();

        super.notifyUpdate();
    }

	/**
	 * Orders items by request date, ascending.
	 */
	private static class DownlaodDateCompare implements
			Comparator<DownloadItemData>, Serializable {
		private static final long serialVersionUID = 1L;

		@Override
		public int compare(DownloadItemData object1, DownloadItemData object2) {
			long obj1Date = object1.getRequestDate();
			long obj2Date = object2.getRequestDate();
			// Compares the longs explicitly instead of subtracting them and casting to int, which
			// could overflow and flip the sign. Example: dates 100 and 250 return -1; equal dates
			// return 0.
			return obj1Date == obj2Date ? 0 : obj1Date < obj2Date ? -1 : 1;
		}
	}

	/**
	 * The close button reuses the Back path, so it gets the same slide-down animation and single
	 * finish.
	 */
	@Override
	public void executeFinish(View v)
	{
		onBackPressed();
	}
}
