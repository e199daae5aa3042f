/*
 * Scrap list in edit mode, with a select-all toggle and a delete button that shows how many rows
 * are checked. Selection lives on each item's delete-checked flag. After any toggle,
 * updateBtnState recounts the flags and sets the button text and select-all mode from the result.
 * Delete in select-all mode is handed to the listener. Otherwise the checked items are removed
 * from the shared scrap list and the viewer, then the listener is told to finish.
 */
package com.nhn.android.nbooks.viewer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.ButtonOutline;
import com.nhn.android.nbooks.viewer.data.PocketViewerScrapList;
import com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

import java.util.ArrayList;

public class ScrapEditListView extends ScrapBaseListView {

    private static final String TAG = "ScrapEditListView";

    private boolean isSelectAllMode = false;
    
    private ButtonOutline selectAllBtn;
    private ButtonOutline  deleteBtn;
    
    public ScrapEditListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The base constructor does not call init, so it is called here.
        init();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.scrap_edit_listview;
    }
    
    /**
     * Edit mode is set on the adapter only after super.init has created it; delete starts disabled
     * with a count of 0.
     */
    @Override
    protected void init() {
        super.init();
        ((LinearLayout) findViewById(R.id.viewerDeleteBtnLayout)).setVisibility(View.VISIBLE);
        
        selectAllBtn = (ButtonOutline ) findViewById(R.id.viewerSelectAllBtn);
        selectAllBtn.setOnClickListener(buttonListener);
        deleteBtn = (ButtonOutline) findViewById(R.id.viewerDeleteBtn);
        deleteBtn.setOnClickListener(buttonListener);
        
        setDeleteItemCount(0);
        adapter.setEditMode(true);
    }
    
    private View.OnClickListener buttonListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
            case R.id.viewerSelectAllBtn:
                onSelectAllClicked(view);
                break;
                
            case R.id.viewerDeleteBtn:
                onDeleteClicked(view);
                break;

            default:
                break;
            }
        }
    };
    
    /**
     * When select-all turns on, the count is read back from the flags just set, so it equals the
     * list size. notifyDataSetChanged redraws the checkboxes.
     */
    private void onSelectAllClicked(View view) {
        setSelectAllMode(!isSelectAllMode);
        setAllChecked(isSelectAllMode);
        
        if (isSelectAllMode) {            
            setDeleteItemCount(getDeleteSelectedCount());
        } else {
            setDeleteItemCount(0);
        }
        
        adapter.notifyDataSetChanged();
    }
    
    private void onDeleteClicked(View view) {
        if (isSelectAllMode) {
            if (scrapListener != null) {
                /* 302: 전체 삭제 팝업 */
                scrapListener.onDeleteClicked(302);
            }
        } else {
            deleteSelectedList();
        }
    }
    
    private void setSelectAllMode(boolean mode){
        isSelectAllMode = mode;
        
        if(isSelectAllMode){
            selectAllBtn.setText(R.string.edit_clear_all);
        } else {
            selectAllBtn.setText(R.string.edit_select_all);
        }
    }
    
    /**
     * The count is formatted into the label, and a count of 0 disables the button.
     */
    private void setDeleteItemCount(int count) {
        deleteBtn.setText(getResources().getString(R.string.viewer_bookmark_edit_delete, count));
        
        if (count == 0) {
            deleteBtn.setEnabled(false);
        } else {
            deleteBtn.setEnabled(true);
        }
    }
    
    /**
     * Items are removed first, then the button shows the removed count, then the listener is told
     * to finish.
     */
    public void deleteSelectedList() {
        ArrayList<PocketViewerScrap> scrapList = getSelectedItemList();
        if (scrapList != null && scrapList.size() >= 0) {
            deleteDBItem(scrapList);
            
            updateBtnState(scrapList.size());
            
            if (scrapListener != null) {
                scrapListener.onActivityFinish();
            }
        }
    }
    
    public void deleteCheckClear() {
        setAllChecked(false);
        updateBtnState(0);
    }
    
    /**
     * Returns null only when the adapter has no list; otherwise a possibly empty list, in adapter
     * order.
     */
    private ArrayList<PocketViewerScrap> getSelectedItemList() {
        ArrayList<PocketViewerScrap> scrapList = adapter.getContentList();
        
        ArrayList<PocketViewerScrap> itemList = null;
        if (scrapList != null) {
            itemList = new ArrayList<PocketViewerScrap>();
            
            for (PocketViewerScrap item : scrapList) {
                if (item.isDeleteChecked()) {
                    itemList.add(item);
                }
            }
        }
                
        return itemList;
    }
    
    /**
     * epv must be set through setEpubViewer first. Bookmarks are removed by URI, while highlights
     * and memos share deleteSelection.
     */
    private void deleteDBItem(ArrayList<PocketViewerScrap> itemList) {
        if (itemList != null && itemList.size() > 0) {
            for (PocketViewerScrap item : itemList) {
                PocketViewerScrapList.getInstance().removeScrap(item);
                
                switch (item.scrapType) {
                case BOOKMARK:
                    epv.removeBookmark(item.scrapUri);
                    break;
                    
                case HIGHLIGHT:
                case MEMO:
                    epv.deleteSelection(item.scrapUri);
                    break;
                    
                default:
                    break;
                }
            }
        }
    }
    
    private int getDeleteSelectedCount() {
        ArrayList<PocketViewerScrap> itemList = getSelectedItemList();
        
        if (itemList != null) {
            return itemList.size();
        }
        
        return 0;
    }
    
    /**
     * Select-all mode turns on exactly when the checked count equals the list size. Example: 5 of
     * 5 turns it on, 4 of 5 turns it off, and an empty list with 0 checked also turns it on.
     */
    private void updateBtnState(int listSize) {
        setDeleteItemCount(listSize);

        if (adapter != null) {
            ArrayList<PocketViewerScrap> scrapList = adapter.getContentList();
            
            if (scrapList != null) {
                if (listSize == scrapList.size()) {
                    setSelectAllMode(true);
                } else {
                    setSelectAllMode(false);
                }
            }
        }
    }
    
    /**
     * Select-all is disabled while the list is empty.
     */
    @Override
    public void showEmptyImage(boolean isEmpty, int currentTab) {
        super.showEmptyImage(isEmpty, currentTab);
        
        if (isEmpty) {
            selectAllBtn.setEnabled(false);
        } else {
            selectAllBtn.setEnabled(true);
        }
    }
    
    /**
     * Tapping a row toggles its flag, the same as ticking its checkbox.
     */
    @Override
    protected void onItemClick(View view, PocketViewerScrap item) {
        boolean isChecked = !item.isDeleteChecked();
        item.setDeleteChecked(isChecked);
        
        ArrayList<PocketViewerScrap> scrapList = getSelectedItemList();
        
        if (scrapList != null) {
            updateBtnState(scrapList.size());
            adapter.notifyDataSetChanged();
        }
    }
    
    /**
     * Called from the row checkbox through the adapter; the arguments are unused and the button
     * state is recounted from the flags.
     */
    @Override
    public void onCheckedChanged(int contentId, int volume, boolean isChecked) {
        ArrayList<PocketViewerScrap> scrapList = getSelectedItemList();
        if (scrapList != null && scrapList.size() >= 0) {
            updateBtnState(scrapList.size());
        }
    }
}
