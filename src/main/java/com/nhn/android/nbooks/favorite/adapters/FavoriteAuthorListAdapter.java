/*
 * Turns the base class's list of AuthorDetail entries into list rows. makeView creates a checkbox
 * edit row or an author detail row with an alarm button, depending on editMode. fillContent then
 * binds the entry to a detail row and picks its divider style. setEditMode and
 * setCheckedChangeListener are read only when makeView runs, so they must be called before the
 * rows they should affect are built. getPosition maps an author id to its list index, and
 * updateItem replaces the entry at a given index.
 */
package com.nhn.android.nbooks.favorite.adapters;

import android.content.Context;
import android.view.View;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.FavoriteAuthorDetailView;
import com.nhn.android.nbooks.entry.AuthorDetail;
import com.nhn.android.nbooks.entry.PushYnChangeable;
import com.nhn.android.nbooks.favorite.view.FavoriteAuthorItemEditView;
import com.nhn.android.nbooks.listener.ICheckedChangeListener;
import com.nhn.android.nbooks.utils.DebugLogger;

/**
 * 
 * @class FavoriteAuthorListAdapter
 * @description 즐겨찾기 작가 리스트 adapter 
 *
 */
public class FavoriteAuthorListAdapter extends FavoriteListBaseAdapter implements ItemUpdatable {
    /** debug tag */
    @SuppressWarnings("unused")
    private static final String TAG = "FavoriteAuthorListAdapter";
    
    /** editmode flag */
    private boolean editMode = false;
    /** checkbox change listener  */
    private ICheckedChangeListener changeListener;
    
    /** generator  */
    public FavoriteAuthorListAdapter(Context context) {
        // Passes false for bAddAlarmBtn. The base class stores it as isAlarmBtnVisible, but
        // makeView here does not read that flag.
        this(context, false);
    }
    
    /** generator  */
    public FavoriteAuthorListAdapter(Context context, boolean bAddAlarmBtn) {
        super(context, bAddAlarmBtn);
    }
    
    /** filling content  */
    @Override
    protected void fillContent(int position, View view) {
        // An unset or empty list leaves the view untouched.
        if(favoriteItemList == null || favoriteItemList.size() == 0) return;
        
        // getItemByPosition returns null for a position at or past the list size, which the null
        // check below handles.
        AuthorDetail content = (AuthorDetail) getItemByPosition(position);
        
        if(content == null) {
            DebugLogger.e(TAG, "Content is null... position: " + position);
            return;
        }
        
        // Only detail rows are bound here. An edit-mode FavoriteAuthorItemEditView takes the else
        // branch and is only logged.
        if(view instanceof FavoriteAuthorDetailView) {
            FavoriteAuthorDetailView contentView = (FavoriteAuthorDetailView) view;
            contentView.fillContent(content, position);
            
            // The last row of a short list with no load-more row gets the end-divider colour. For
            // example, with 12 items, position 11 and bShowLoadmore false, the colour is used;
            // with bShowLoadmore true, it gets the common line drawable.
            if (position == getCount() - 1 && favoriteItemList.size() < 30 && !bShowLoadmore) {
                contentView.setDividerBackgroundColor(context.getResources().getColor(R.color.v2_favorite_list_item_end_divider));
            } else {
                contentView.setDividerBackgroundDrawable(context.getResources().getDrawable(R.drawable.list_line_common));
            }
        } else {
            DebugLogger.e(TAG, "view is not instance of FavoriteAuthorDetailView.");
            return;
        }
    }

    /** have no URL  */
    @Override
    public String getUrl(int position) {
        return null;
    }
    
    /** get position by author id */
    @Override
    public int getPosition(int seconday_id) {
        // Stays -1 when the list is unset or empty, or when no author id matches. The scan stops
        // at the first match, so with duplicate ids the lowest index wins.
        int position = -1;
        if (favoriteItemList != null && favoriteItemList.size() > 0) {
            for(int i = 0 ; i < favoriteItemList.size() ; i++) {
                AuthorDetail item = (AuthorDetail) favoriteItemList.get(i);
                
                if(item.authorId == seconday_id ){
                    position = i;
                    break;
                }
            }
        }
        
        return position;
    }

    /**
     * create view
     * alarm btn이 있는 view (FavoriteAuthorDetailView), edit mode일때 add된 view(FavoriteAuthorItemEditView)가 다르다. 
     */
    @Override
    protected View makeView(int position) {
        View view = null;
        if(favoriteItemList == null || favoriteItemList.size() == 0) return view;
        
        // The mode is read only when a view is built, so each row keeps the type it was created
        // with.
        if(editMode) {
            // The edit row receives the listener held now; a later setCheckedChangeListener call
            // does not reach rows already made.
            view = new FavoriteAuthorItemEditView(context);
            ((FavoriteAuthorItemEditView) view).setCheckedChangeListener(changeListener);
        } else {
            // Passes this adapter, which implements ItemUpdatable, together with a visible alarm
            // button.
            view = new FavoriteAuthorDetailView(context);
            ((FavoriteAuthorDetailView)view).setAlarmButtonVisible(true, this);
        }
        
        return view;
    }
    
    /** checked change listener setter  */
    public void setCheckedChangeListener(ICheckedChangeListener listener){
        // Takes effect only for edit rows that makeView builds after this call.
        changeListener = listener;
    }

    public void setEditMode(boolean dropDown) {
        // The dropDown argument is the new edit-mode value.
        editMode = dropDown;
    }

    @Override
    public void updateItem(int position, PushYnChangeable obj) {
        // Replaces the entry in place and does not refresh the list. The position must be within
        // bounds, or ArrayList throws IndexOutOfBoundsException.
        favoriteItemList.set(position, obj);
    }
}
