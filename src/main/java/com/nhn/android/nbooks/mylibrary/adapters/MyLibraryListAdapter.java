/*
 * Binds library entries to list rows in the same way as the grid adapter. makeView picks one of
 * four row classes from the group and edit flags. fillContent checks both the row and the entry
 * type before filling. Every row gets a bottom divider, styled differently on the last row.
 * Single, non-edit items also show download progress, and single items get the title highlight
 * from HighlightContentDataManager.
 */
package com.nhn.android.nbooks.mylibrary.adapters;

import android.content.Context;
import android.view.View;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.controller.ContentDownloadController;
import com.nhn.android.nbooks.controller.HighlightContentDataManager;
import com.nhn.android.nbooks.data.DownloadedContentList;
import com.nhn.android.nbooks.data.LibraryGroupItem;
import com.nhn.android.nbooks.data.LibraryItem;
import com.nhn.android.nbooks.mylibrary.view.list.MLEachEditListItem;
import com.nhn.android.nbooks.mylibrary.view.list.MLEachListItem;
import com.nhn.android.nbooks.mylibrary.view.list.MLGroupEditListItem;
import com.nhn.android.nbooks.mylibrary.view.list.MLGroupListItem;
import com.nhn.android.nbooks.utils.DebugLogger;

public class MyLibraryListAdapter extends MyLibraryBaseAdapter {

    private static final String TAG = "MyLibraryListAdapter";

    public MyLibraryListAdapter(Context context, boolean isLogin) {
        super(context, isLogin);
    }

    @Override
    protected void fillContent(int position, View view) {
        if (myLibContentList == null || myLibContentList.size() == 0) {
            return;
        }

        // The entry is fetched once and checked with instanceof below, so an entry of the wrong
        // kind is logged instead of failing a cast.
        Object object = getItemByPosition(position);
        if (object == null) {
            DebugLogger.e(TAG, "DownloadItemGroup is null... position: " + position);
            return;
        }

        if (isGroupMode) {
            // Both the row class and the entry class must fit group mode before anything is bound.
            if (!(view instanceof MLGroupListItem) || !(object instanceof LibraryGroupItem)) {
                DebugLogger.e(TAG, "view is not instance of MLGroupListItem.");
                return;
            }

            LibraryGroupItem item = (LibraryGroupItem) object;
            MLGroupListItem itemview = (MLGroupListItem) view;
            itemview.setDownloadListContent(item, position, isLogin);
            // The last row gets a plain divider colour and every other row a line drawable; with 4
            // rows, only position 3 takes the colour.
            if (position == getCount() - 1) {
                itemview.setDividerColor(context.getResources().getColor(R.color.list_divider_bottom));
            } else {
                itemview.setListDividerDrawable(context.getResources().getDrawable(R.drawable.list_line_common));
            }

        } else {
            if (!(view instanceof MLEachListItem) || !(object instanceof LibraryItem)) {
                DebugLogger.e(TAG, "view is not instance of MLEachListItem.");
                return;
            }

            LibraryItem item = (LibraryItem) object;
            MLEachListItem itemview = (MLEachListItem) view;
            itemview.setDownloadListContent(item, position, isLogin);

            // 에디트 모드와 구분.
            if (!(view instanceof MLEachEditListItem)) {

                MLEachListItem downloadItemView = (MLEachListItem) view;

                DownloadedContentList.DownloadItemData downloadItemData = ContentDownloadController.getInstance().get(
                        item.getContentId(), item.getVolume());

                if (downloadItemData != null) {
                    // As in the grid, only status 200 refreshes the progress, and other statuses
                    // leave the row's progress unchanged.
                    if (downloadItemData.getDownloadStatus() == 200) {
                        long downloadedTotal = downloadItemData.getDownloadSize();
                        long contentsTotalSize = downloadItemData.getContentLength();

                        if (downloadedTotal == 0l || contentsTotalSize == 0l) {
                            downloadItemView.setProgress(0);
                        } else {
                            // For example, 512 of 2,048 bytes gives 51,200 / 2,048 = 25, with the
                            // long product computed before the division.
                            downloadItemView.setProgress((int) ((downloadedTotal * 100) / contentsTotalSize));
                        }
                    }
                }
            }

            if (position == getCount() - 1) {
                itemview.setDividerColor(context.getResources().getColor(R.color.list_divider_bottom));
            } else {
                itemview.setListDividerDrawable(context.getResources().getDrawable(R.drawable.list_line_common));
            }

            // 하이라이트 설정.
            itemview.setTitleHighlight(false);
            // The match loop below does not stop at the first hit, and any matching id and volume
            // pair marks the title.
            HighlightContentDataManager hlDataMng = HighlightContentDataManager.getInstance();
            String[] hlCids = hlDataMng.getHighlightContentIds();
            String[] hlVols = hlDataMng.getHighlightVolumes();
            if (hlCids != null && hlCids.length >= 1) {
                for (int i = 0; i < hlCids.length; i++) {
                    // Each id and volume string is parsed as an int, so text that is not a number
                    // throws NumberFormatException here.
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
        // Returns null when there is nothing to show.
        if (myLibContentList == null || myLibContentList.size() == 0) {
            return null;
        }
        View view = null;

        if (isGroupMode) {
            if (isEditMode) {
                // Only edit rows receive the checked-change listener, taken from the field when
                // the row is built.
                view = new MLGroupEditListItem(context);
                ((MLGroupEditListItem) view).setCheckedChangeListener(changeListener);
            } else {
                view = new MLGroupListItem(context);
            }
        } else {
            if (isEditMode) {
                view = new MLEachEditListItem(context);
                ((MLEachEditListItem) view).setCheckedChangeListener(changeListener);
            } else {
                view = new MLEachListItem(context);
            }
        }

        // Turns reuse back on after a row matching the current flags has been built.
        setReuseView(true);
        return view;
    }

    /**
     * 썸네일 가져올 url
     * 규칙 : 그룹 또는 단권 썸네일
     */
    @Override
    public String getUrl(int position) {

        // Returns null for a position outside the list.
        if (isGroupMode) {
            LibraryGroupItem groupItem = (LibraryGroupItem) getItemByPosition(position);
            return groupItem != null ? groupItem.getThumbnailUrl() : null;
        } else {
            LibraryItem item = (LibraryItem) getItemByPosition(position);
            return item != null ? item.getThumbnailUrl() : null;
        }
    }

    @Override
    public int getPosition(int cid, int vol) {
        int position = -1;

        // Group entries are matched on content id alone; single entries need both the id and the
        // volume to match.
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
