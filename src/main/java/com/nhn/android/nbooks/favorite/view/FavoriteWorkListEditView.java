/*
 * A list view used in edit mode that adds select-all and delete buttons to FavoriteWorkListView
 * and keeps their labels and enabled state consistent with how many items in favoriteWorkList are
 * checked. Check changes, load results, refresh and uncheck all end in updateBtnState, which
 * counts the selected items, writes that count onto the delete button and turns select-all mode on
 * when every item is selected. The select-all button flips isSelectAllMode and applies it to all
 * items. The delete button either shows a dialog (in select-all mode) or deletes the selected
 * items immediately.
 */
package com.nhn.android.nbooks.favorite.view;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.favorite.adapters.FavoriteListBaseAdapter;
import com.nhn.android.nbooks.favorite.adapters.FavoriteWorkListAdapter;
import com.nhn.android.nbooks.listener.ICheckedChangeListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.FavoriteListWorker;
import com.nhn.android.nbooks.nclicks.FavoriteNClicks;
import com.nhn.android.nbooks.request.ContentListRequest;

import java.util.ArrayList;

public class FavoriteWorkListEditView extends FavoriteWorkListView implements View.OnClickListener, ICheckedChangeListener, AdapterView.OnItemClickListener {
    private TextView selectAllBtn, deleteBtn;

    private boolean isSelectAllMode;

    public FavoriteWorkListEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after the super constructor, so the layout views and the adapter from
        // createFavoriteListAdapter already exist when init looks them up and casts the adapter.
        init();
    }

    @Override
    protected FavoriteListBaseAdapter createFavoriteListAdapter() {
        // Must return a FavoriteWorkListAdapter, because setCheckedChangeListener and init cast
        // the adapter to that type.
        return new FavoriteWorkListAdapter(getContext());
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.favorite_edit_listview;
    }

    @Override
    public void setOnClickListener(android.view.View.OnClickListener l) {
        selectAllBtn.setOnClickListener(l);
        deleteBtn.setOnClickListener(l);
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // Sends item clicks to the inner list view rather than to this view.
        listView.setOnItemClickListener(listener);
    }

    public void setCheckedChangeListener(ICheckedChangeListener changeListener) {
        ((FavoriteWorkListAdapter) adapter).setCheckedChangeListener(changeListener);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.viewerSelectAllBtn:
                // The click is logged before it is handled; ids other than these two are ignored.
                FavoriteNClicks.selectAll();
                onSelectAllClicked();
                break;
            case R.id.viewerDeleteBtn:
                FavoriteNClicks.delete();
                onDeleteClicked();
                break;
        }
    }

    @Override
    public void onCheckedChanged(int productNo, int sortSeqUI, boolean isChecked) {
        // The arguments are not used; the button state is recomputed from the whole list.
        updateBtnState();
    }

    @Override
    public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
        super.onListCompleted(worker, request);
        // Buttons are refreshed only after the super class has handled a FavoriteListWorker
        // result, so the count reflects the newly loaded list.
        if (worker instanceof FavoriteListWorker) {
            updateBtnState();
        }
    }

    @Override
    public void onListFailed(AbstractContentListWorker worker) {
        super.onListFailed(worker);
        if (worker instanceof FavoriteListWorker) {
            updateBtnState();
        }
    }

    @Override
    public void refresh() {
        // Clears the list view's checked state for positions 0 to size−1 before the button update
        // and the super refresh. The checked flags kept in favoriteWorkList are not touched here.
        int listCount = favoriteWorkList.size();
        for (int i = 0; i < listCount; i++) {
            listView.setItemChecked(i, false);
        }
        updateBtnState();
        super.refresh();
    }

    protected void setListItemUnCheck() {
        int listCount = favoriteWorkList.size();
        for (int i = 0; i < listCount; i++) {
            listView.setItemChecked(i, false);
        }
        // Unlike refresh, this also clears the list's own checked flags, then recomputes the
        // buttons and redraws through notifyChanged.
        favoriteWorkList.setAllChecked(false);
        updateBtnState();
        notifyChanged();
    }

    public void onDeleteClicked() {
        if (isSelectAllMode) {
            //모두 삭제할 경우 얼럿을 한번 더 띄운다.
            Activity activity = getActivity();
            if (activity != null) {
                activity.showDialog(306);
            }
        } else {
            deleteSelectedList();
        }
    }

    public void deleteSelectedList() {
        // Sends every currently selected item to requestDeleteItem, then recomputes the buttons
        // from the current selection.
        requestDeleteItem(favoriteWorkList.getSeletedItemList());
        updateBtnState();
    }

    public void onSelectAllClicked() {
        // Ignored when the list is null or empty, so the mode and the labels stay as they are.
        if (favoriteWorkList == null || favoriteWorkList.size() == 0) {
            return;
        }
        // Toggles the mode and applies it to every item. With 5 items and the mode off, one press
        // checks all 5 and the delete label shows 5; a second press unchecks all of them and shows
        // 0.
        setSelectAllMode(!isSelectAllMode);
        int listCount = favoriteWorkList.size();
        favoriteWorkList.setAllChecked(isSelectAllMode);
        if (isSelectAllMode) {
            setDeleteItemCount(listCount);
        } else {
            setDeleteItemCount(0);
        }

        // Redraws the rows so they show the new checked flags.
        adapter.notifyDataSetChanged();
    }

    private void init() {
        findViewById(R.id.viewerDeleteBtnLayout).setVisibility(View.VISIBLE);
        selectAllBtn = (TextView) findViewById(R.id.viewerSelectAllBtn);
        deleteBtn = (TextView) findViewById(R.id.viewerDeleteBtn);
        // Starts with a count of 0, which disables the delete button until something is selected.
        setDeleteItemCount(0);
        ((FavoriteWorkListAdapter) adapter).setEditMode(true);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the two edit item view types toggle; other row views are ignored. The logged
        // position is one-based, so the first row is logged as 1.
        if (view instanceof FavoriteWorkItemEditView) {
            FavoriteNClicks.select(position + 1);
            FavoriteWorkItemEditView e = (FavoriteWorkItemEditView) view;
            e.toggle();
        } else if (view instanceof FavoriteWorkEbookItemEditView) {
            FavoriteNClicks.select(position + 1);
            FavoriteWorkEbookItemEditView e = (FavoriteWorkEbookItemEditView) view;
            e.toggle();
        }
    }

    private void setSelectAllMode(boolean isSelectAllMode) {
        this.isSelectAllMode = isSelectAllMode;
        if (this.isSelectAllMode) {
            // In select-all mode the button reads as clear-all; otherwise it reads as select-all.
            selectAllBtn.setText(R.string.edit_clear_all);
        } else {
            selectAllBtn.setText(R.string.edit_select_all);
        }
    }

    private void setDeleteItemCount(int itemCount) {
        // The count is formatted into the string resource and parsed as HTML; a count of 0
        // disables the button and any other count enables it.
        deleteBtn.setText(Html.fromHtml(getResources().getString(R.string.viewer_bookmark_edit_delete, itemCount)));
        if (itemCount == 0) {
            deleteBtn.setEnabled(false);
        } else {
            deleteBtn.setEnabled(true);
        }
    }

    /**
     * 현재 선택된 아이템의 개수 변화등으로 삭제 버튼과 전체 선택 버튼의 상태가 바뀌어야하는 경우
     */
    protected void updateBtnState() {
        int itemCount = 0;
        ArrayList<Content> contentList = favoriteWorkList.getSeletedItemList();
        // A null selection list counts as zero selected items.
        if (contentList != null) {
            itemCount = contentList.size();
        }
        setDeleteItemCount(itemCount);
        // Select-all mode is on exactly when the selected count equals the list size. With 3 of 3
        // selected the button reads clear-all; with 2 of 3 it reads select-all.
        if (itemCount == favoriteWorkList.size()) {
            setSelectAllMode(true);
        } else {
            setSelectAllMode(false);
        }
    }
}
