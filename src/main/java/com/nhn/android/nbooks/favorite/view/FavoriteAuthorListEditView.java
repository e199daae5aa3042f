/*
 * List view for deleting favorite authors: it adds a select-all button, a delete button and
 * checkable rows to the author list. Selection is held in the AuthorDetail delete flags of the
 * shared author list. Row taps toggle one flag and select-all sets them all; after each change,
 * updateBtnState recounts the selection to set the delete count and the select-all label.
 * isSelectAllMode decides that label, and also whether delete first asks the host activity for a
 * dialog or sends the request at once.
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
import com.nhn.android.nbooks.entry.AuthorDetail;
import com.nhn.android.nbooks.favorite.adapters.FavoriteAuthorListAdapter;
import com.nhn.android.nbooks.favorite.adapters.FavoriteListBaseAdapter;
import com.nhn.android.nbooks.listener.ICheckedChangeListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.FavoriteAuthorListWorker;
import com.nhn.android.nbooks.nclicks.FavoriteNClicks;
import com.nhn.android.nbooks.request.ContentListRequest;

import java.util.ArrayList;

/**
 * ユーザー自身作家お気に入りListviewと利用レイヤー。
 * 
 */
public class FavoriteAuthorListEditView extends FavoriteAuthorListView implements View.OnClickListener,ICheckedChangeListener, AdapterView.OnItemClickListener {

    /**
     * True while every item counts as selected. It is only changed through setSelectAllMode, so
     * the button text always matches it.
     */
    private boolean isSelectAllMode;

    private TextView selectAllBtn;
    private TextView deleteBtn;

    public FavoriteAuthorListEditView(Context context,AttributeSet attrs) {
        super(context,attrs);
        init();
    }
    
    @Override
    protected FavoriteListBaseAdapter createFavoriteListAdapter(){
        return new FavoriteAuthorListAdapter(getContext());
    }

    @Override
    // implements method LAYOUT IN CHILD
    protected int getLayoutResourceId() {
        return R.layout.favorite_edit_listview;
    }

    /**
     * The listener is attached to the two buttons instead of this view, so the host's onClick
     * receives the button ids.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        selectAllBtn.setOnClickListener(onClickListener);
        deleteBtn.setOnClickListener(onClickListener);
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        listView.setOnItemClickListener(onItemClickListener);
    }

    /**
     * The cast relies on the adapter being the FavoriteAuthorListAdapter that
     * createFavoriteListAdapter builds.
     */
    public void setCheckedChangeListener(ICheckedChangeListener changeListener) {
        ((FavoriteAuthorListAdapter)adapter).setCheckedChangeListener(changeListener);
    }

    /*
     * (非 Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick (android.view.View)
     */
    public void onClick(View v) {
        if (v != null) {
            // Each button click is recorded through FavoriteNClicks before it is acted on; clicks
            // with any other id are ignored.
            switch (v.getId()) {
                case R.id.viewerSelectAllBtn:
                    FavoriteNClicks.selectAll();
                    onSelectAllClicked();
                    break;
                case R.id.viewerDeleteBtn:
                    FavoriteNClicks.delete();
                    onDeleteClicked();
                    break;
            }
        }
    }

    public void onCheckedChanged(int contentId, int volume, boolean bChecked) {
        // The arguments are not used; the selection is recounted from the list instead.
        updateBtnState();
    }

    @Override
    public void onListCompleted(AbstractContentListWorker worker,ContentListRequest request) {
        super.onListCompleted(worker, request);
        
        if(worker instanceof FavoriteAuthorListWorker){
            updateBtnState();
        }
    }

    @Override
    public void onListFailed(AbstractContentListWorker worker) {
        super.onListFailed(worker);

        if(worker instanceof FavoriteAuthorListWorker){
            updateBtnState();
        }
    }

    /**
     * すべての選択を解除して更新する。
     */
    public void refresh() {
        // This clears only the ListView's checked positions. The AuthorDetail delete flags stay as
        // they are, so updateBtnState still counts them.
        int listCount = favoriteAuthorList.size();
        for (int i = 0; i < listCount; i++) {
            listView.setItemChecked(i, false);
        }
        updateBtnState();
        super.refresh();
    }

    /**
     * unselect状態。
     */
    protected void setListItemUnCheck() {
        int listCount = favoriteAuthorList.size();
        for (int i = 0; i < listCount; i++) {
            listView.setItemChecked(i, false);
        }
        // Unlike refresh, this also clears every delete flag in the data. The recount then gives
        // 0, and the change notice redraws the rows unchecked.
        favoriteAuthorList.setAllChecked(false);

        updateBtnState();
        nofityChanged();
    }

    /* クリックdeleteボタン,get save選択されたデータ */
    public void onDeleteClicked() {
        // In select-all mode the host activity shows dialog 306 instead of deleting. With no host
        // activity, nothing happens.
        if (isSelectAllMode) {
            //すべて選んで削除を選択するとpopupを表示
            Activity ac = getActivity();
            if(ac != null){
                ac.showDialog(306);
            }
        } else {
            deleteSelectedList();
        }
    }


    /**
     * The buttons are recomputed right after the request is sent, before any response arrives.
     */
    public void deleteSelectedList(){
        //すべて削除または単一コンテンツを削除してAPI request
        requestDeleteItem(favoriteAuthorList.getSeletedItemList());
        updateBtnState();
    }

    public void onSelectAllClicked() {
        // A null or empty list leaves the mode and the buttons unchanged.
        if (favoriteAuthorList == null || favoriteAuthorList.size() == 0) {
            return;
        }
        // Example: with 4 items and the mode off, the mode turns on, all 4 flags are set, and the
        // delete button shows 4 and is enabled. A second click clears all flags and disables the
        // button.
        setSelectAllMode(!isSelectAllMode);
        int listCount = favoriteAuthorList.size();
        favoriteAuthorList.setAllChecked(isSelectAllMode);
        if (isSelectAllMode) {
            setDeleteItemCount(listCount);
        } else {
            setDeleteItemCount(0);
        }
        // Rows are redrawn so they pick up the changed flags.
        adapter.notifyDataSetChanged();
    }

    private void init() {
        findViewById(R.id.viewerDeleteBtnLayout).setVisibility(View.VISIBLE);
        selectAllBtn = (TextView) findViewById(R.id.viewerSelectAllBtn);
        deleteBtn = (TextView) findViewById(R.id.viewerDeleteBtn);
        // Starting at 0 keeps the delete button disabled until something is selected.
        setDeleteItemCount(0);
        ((FavoriteAuthorListAdapter)adapter).setEditMode(true);
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only edit rows react. The tap is recorded with a 1-based position, and toggle fires the
        // row's checkbox listener, which stores the new flag in its AuthorDetail.
        if (view instanceof FavoriteAuthorItemEditView) {
            FavoriteNClicks.select(position + 1);
            FavoriteAuthorItemEditView itemView = (FavoriteAuthorItemEditView) view;
            itemView.toggle();
        }
    }

    private void setSelectAllMode(boolean selectAllMode) {
        isSelectAllMode = selectAllMode;
        if (isSelectAllMode) {
            selectAllBtn.setText(R.string.edit_clear_all);
        } else {
            selectAllBtn.setText(R.string.edit_select_all);
        }
    }

    private void setDeleteItemCount(int count) {
        // The count is formatted into the string resource and the result is parsed as HTML markup.
        deleteBtn.setText(Html.fromHtml(getResources().getString(R.string.viewer_bookmark_edit_delete,count)));
        if(count == 0){
            deleteBtn.setEnabled(false);
        }else{
            deleteBtn.setEnabled(true);
        }
    }
    
    // 選択件数に合わせて削除ボタンと全選択ボタンの表示を更新する
    protected void updateBtnState() {
        int selectedCount = 0;
        ArrayList<AuthorDetail> selectedList = favoriteAuthorList.getSeletedItemList();
        if (selectedList != null) {
            selectedCount = selectedList.size();
        }
        setDeleteItemCount(selectedCount);
        // Example: 3 of 5 selected gives a delete count of 3 with select-all mode off. An empty
        // list with nothing selected counts as 0 of 0 and turns select-all mode on.
        if (selectedCount == favoriteAuthorList.size()) {
            setSelectAllMode(true);
        } else {
            setSelectAllMode(false);
        }
    }
}
