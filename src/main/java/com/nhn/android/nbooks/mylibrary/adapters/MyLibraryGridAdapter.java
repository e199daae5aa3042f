/*
 * Binds library entries to grid cells. makeView chooses one of four cell classes from the group
 * and edit flags. fillContent casts the entry at a position and fills the cell. For single,
 * non-edit items it also shows download progress from ContentDownloadController. For single items
 * it sets the title highlight from the ids held by HighlightContentDataManager. getUrl returns the
 * thumbnail for a position, and getPosition finds an entry by a linear scan.
 */
package com.nhn.android.nbooks.mylibrary.adapters;

import android.content.Context;
import android.view.View;

import com.nhn.android.nbooks.controller.ContentDownloadController;
import com.nhn.android.nbooks.controller.HighlightContentDataManager;
import com.nhn.android.nbooks.data.DownloadedContentList;
import com.nhn.android.nbooks.data.LibraryGroupItem;
import com.nhn.android.nbooks.data.LibraryItem;
import com.nhn.android.nbooks.mylibrary.view.grid.MLEachEditGridItem;
import com.nhn.android.nbooks.mylibrary.view.grid.MLEachGridItem;
import com.nhn.android.nbooks.mylibrary.view.grid.MLGroupEditGridItem;
import com.nhn.android.nbooks.mylibrary.view.grid.MLGroupGridItem;
import com.nhn.android.nbooks.utils.DebugLogger;

public class MyLibraryGridAdapter extends MyLibraryBaseAdapter {

    private static final String TAG = "MyLibraryGridAdapter";

    public MyLibraryGridAdapter(Context context, boolean isLogin) {
        super(context, isLogin);
    }

    @Override
    protected void fillContent(int position, View view) {
        // With no data there is nothing to bind, and the cell is left as it is.
        if (myLibContentList == null || myLibContentList.size() == 0) {
            return;
        }

        // The cast relies on the group flag matching the kind of entry in the list.
        if (isGroupMode) {
            LibraryGroupItem item = (LibraryGroupItem) getItemByPosition(position);
            if (item == null) {
                DebugLogger.e(TAG, "DownloadItemGroup is null... position: " + position);
                return;
            }

            // A view of the wrong class is logged and left unfilled, not cast.
            if (!(view instanceof MLGroupGridItem)) {
                DebugLogger.e(TAG, "view is not instance of DownloadItemCoverGroupView.");
                return;
            }

            MLGroupGridItem itemview = (MLGroupGridItem) view;
            itemview.setDownloadListContent(item, position, isLogin);

        } else {
            LibraryItem item = (LibraryItem) getItemByPosition(position);
            if (item == null) {
                DebugLogger.e(TAG, "DownloadItem is null... position: " + position);
                return;
            }

            if (!(view instanceof MLEachGridItem)) {
                DebugLogger.e(TAG, "view is not instance of DownloadItemCoverBaseView.");
                return;
            }

            MLEachGridItem itemview = (MLEachGridItem) view;
            itemview.setDownloadListContent(item, position, isLogin);

            // 에디트 모드와 구분.
            if (!(view instanceof MLEachEditGridItem)) {
                MLEachGridItem downloadItemCoverView = (MLEachGridItem) view;

                // Progress is looked up by content id and volume, so each cell shows its own
                // download state.
                DownloadedContentList.DownloadItemData downloadItemData = ContentDownloadController.getInstance().get(
                        item.getContentId(), item.getVolume());

                if (downloadItemData != null) {
                    // Only entries with status 200 update the progress; for any other status the
                    // cell keeps whatever progress it already had.
                    if (downloadItemData.getDownloadStatus() == 200) {
                        long downloadedTotal = downloadItemData.getDownloadSize();
                        long contentsTotalSize = downloadItemData.getContentLength();

                        // If either size is zero the progress is 0, which also avoids dividing by
                        // zero.
                        if (downloadedTotal == 0l || contentsTotalSize == 0l) {
                            downloadItemCoverView.setProgress(0);
                        } else {
                            // Multiplies in long before dividing to keep the percentage whole; for
                            // example, 3,000,000 of 12,000,000 bytes gives 300,000,000 /
                            // 12,000,000 = 25.
                            downloadItemCoverView.setProgress((int) ((downloadedTotal * 100) / contentsTotalSize));
                        }
                    }
                }
            }
            // 하이라이트 설정.
            itemview.setTitleHighlight(false);
            // The highlight was reset to false just above, so a reused cell does not keep the mark
            // of a previous item.
            HighlightContentDataManager hlDataMng = HighlightContentDataManager.getInstance();
            String[] hlCids = hlDataMng.getHighlightContentIds();
            String[] hlVols = hlDataMng.getHighlightVolumes();
            if (hlCids != null && hlCids.length >= 1) {
                for (int i = 0; i < hlCids.length; i++) {
                    // The two arrays are read in parallel by index, and each string goes through
                    // Integer.parseInt, which throws NumberFormatException on text that is not a
                    // number; any pair matching both the id and the volume turns the highlight on.
                    if (item.getContentId() == Integer.parseInt(hlCids[i])
                            && item.getVolume() == Integer.parseInt(hlVols[i])) {
                        itemview.setTitleHighlight(true);
                    }
                }
            }

        }
    }

    @Override
    protected View makeView(int position) {
        // Returns null rather than a cell when no list is set or the list is empty.
        if (myLibContentList == null || myLibContentList.size() == 0) {
            return null;
        }
        View view = null;

        if (isGroupMode) {
            // Edit cells take the listener held at the moment they are built, so calling
            // setCheckedChangeListener later does not reach cells that already exist.
            if (isEditMode) {
                view = new MLGroupEditGridItem(context);
                ((MLGroupEditGridItem) view).setCheckedChangeListener(changeListener);
            } else {
                view = new MLGroupGridItem(context);
            }
        } else {
            if (isEditMode) {
                view = new MLEachEditGridItem(context);
                ((MLEachEditGridItem) view).setCheckedChangeListener(changeListener);
            } else {
                view = new MLEachGridItem(context);
            }
        }

        // Reuse goes back on only after a cell of the current kind exists, undoing the switch made
        // in setContentList.
        setReuseView(true);
        return view;
    }

    /**
     * 썸네일 가져올 url
     * 규칙 : 그룹 또는 단권 썸네일
     */
    @Override
    public String getUrl(int position) {

        // Returns null for a position outside the list; the cast relies on the group flag matching
        // the entries.
        if (isGroupMode) {
            LibraryGroupItem groupItem = (LibraryGroupItem) getItemByPosition(position);
            return groupItem != null ? groupItem.getThumbnailUrl() : null;
        } else {
            LibraryItem item = (LibraryItem) getItemByPosition(position);
            return item != null ? item.getThumbnailUrl() : null;
        }
    }

    /**
     * 컨텐츠ID, 벌륨 넘버로 리스트 상의 위치를 구한다.
     *
     * @param cid (contentId)
     * @param vol (volumeNumId)
     * @return 위치, 없으면 -1
     */
    @Override
    public int getPosition(int cid, int vol) {
        int position = -1;

        // In group mode only the content id is compared and vol is ignored; the first match wins,
        // so ids 5, 7, 7 with cid 7 give 1.
        if (isGroupMode) {
            if (myLibContentList != null && myLibContentList.size() > 0) {
                for (int i = 0; i < myLibContentList.size(); i++) {
                    LibraryGroupItem groupItem = (LibraryGroupItem) myLibContentList.get(i);
                    if (groupItem.getContentId() == cid) {
                        position = i;
                        break;
                    }
                }
            }
        } else {
            if (myLibContentList != null && myLibContentList.size() > 0) {
                for (int i = 0; i < myLibContentList.size(); i++) {
                    LibraryItem item = (LibraryItem) myLibContentList.get(i);
                    if (item.getContentId() == cid && item.getVolume() == vol) {
                        position = i;
                        break;
                    }
                }
            }
        }

        return position;

    }

    /**
     * Does nothing in this adapter.
     */
    @Override
    public void isShowLoadmore(boolean isShow) {
    }

}
