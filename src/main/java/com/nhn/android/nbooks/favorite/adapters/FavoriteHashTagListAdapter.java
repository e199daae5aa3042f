/*
 * Turns the base class's list of HashTagDetail entries into list rows. makeView creates either a
 * checkbox edit row or a hashtag detail row with an alarm button, depending on editMode.
 * fillContent binds the entry to a detail row and chooses its divider. Mode and listener are read
 * only when a view is built, so they must be set first. getPosition looks up a tag by its seq, and
 * updateItem swaps the entry at an index.
 */
package com.nhn.android.nbooks.favorite.adapters;

import android.content.Context;
import android.view.View;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.FavoriteHashTagDetailView;
import com.nhn.android.nbooks.entry.HashTagDetail;
import com.nhn.android.nbooks.entry.PushYnChangeable;
import com.nhn.android.nbooks.favorite.view.FavoriteHashTagItemEditView;
import com.nhn.android.nbooks.listener.ICheckedChangeListener;
import com.nhn.android.nbooks.utils.DebugLogger;

/**
 * 
 * @class FavoriteHashTagListAdapter
 * @description 즐겨찾기 해시태그 리스트 adapter 
 *
 */
public class FavoriteHashTagListAdapter extends FavoriteListBaseAdapter implements ItemUpdatable {
    /** debug tag */
    private static final String TAG = "FavoriteHashTagListAdapter";
    /** editmode flag */
    private boolean editMode = false;
    /** checkbox change listener  */
    private ICheckedChangeListener changeListener;
    
    /** generator  */
    public FavoriteHashTagListAdapter(Context context) {
        // Passes false for bAddAlarmBtn; makeView here shows the alarm button without reading that
        // flag.
        this(context, false);
    }

    /** generator  */
    public FavoriteHashTagListAdapter(Context context, boolean bAddAlarmBtn) {
        super(context, bAddAlarmBtn);
    }

    /** filling content  */
    @Override
    protected void fillContent(int position, View view) {
        // No list or an empty list means there is nothing to bind.
        if (favoriteItemList == null || favoriteItemList.size() == 0)
            return;

        // A position at or past the list size yields null and is logged below.
        HashTagDetail content = (HashTagDetail) getItemByPosition(position);

        if (content == null) {
            DebugLogger.e(TAG, "Content is null... position: " + position);
            return;
        }

        // Edit-mode FavoriteHashTagItemEditView rows are not bound here; they reach the else
        // branch and are only logged.
        if (view instanceof FavoriteHashTagDetailView) {
            FavoriteHashTagDetailView contentView = (FavoriteHashTagDetailView) view;  
            contentView.fillContent(content, position);

            // For example, 8 tags with no load-more row put the end-divider colour on position 7.
            // Every other row, and the last row when bShowLoadmore is true, gets the common line
            // drawable.
            if (position == getCount() - 1 && favoriteItemList.size() < 30 && !bShowLoadmore) {
                contentView.setDividerBackgroundColor(context.getResources().getColor(R.color.v2_favorite_list_item_end_divider));
            } else {
                contentView.setDividerBackgroundDrawable(context.getResources().getDrawable(R.drawable.list_line_common));
            }
        } else {
            DebugLogger.e(TAG, "view is not instance of FavoriteHashTagDetailView.");
            return;
        }
    }

    /** have no URL  */
    @Override
    public String getUrl(int position) {
        return null;
    }

    /** get position by contents seq */
    public int getPosition(int seq) {
        // Returns -1 for an unset or empty list or an unknown seq. With duplicate seq values, the
        // first index is returned.
        int position = -1;
        if (favoriteItemList != null && favoriteItemList.size() > 0) {
            for(int i = 0 ; i < favoriteItemList.size() ; i++){
                HashTagDetail item = (HashTagDetail)favoriteItemList.get(i);
                if(item.seq == seq){
                    position = i; 
                    break;
                }
            }
        }
        
        return position;
    }
    /**
     * create view
     * alarm btn이 있는 view (FavoriteHashTagDetailView), edit mode일때 add된 view(FavoriteHashTagItemEditView)가 다르다. 
     */
    @Override
    protected View makeView(int position) {
        View view = null;
        if(favoriteItemList == null || favoriteItemList.size() == 0) return view;
        
        // editMode is read only here, so existing rows keep their type after the mode changes.
        if(editMode) {
            view = new FavoriteHashTagItemEditView(context);
            ((FavoriteHashTagItemEditView) view).setCheckedChangeListener(changeListener);
        } else {
            // Passes this adapter, an ItemUpdatable, with a visible alarm button.
            view = new FavoriteHashTagDetailView(context);
            ((FavoriteHashTagDetailView)view).setAlarmButtonVisible(true, this);
        }
        
        return view;
    }
    
    /** checked change listener setter  */
    public void setCheckedChangeListener(ICheckedChangeListener listener){
        // Only edit rows built after this call receive the new listener.
        changeListener = listener;
    }

    public void setEditMode(boolean dropDown) {
        // dropDown holds the new edit-mode value.
        editMode = dropDown;
    }

    @Override
    public void updateItem(int position, PushYnChangeable obj) {
        // Swaps the entry without notifying the list. An out-of-range position makes ArrayList
        // throw.
        favoriteItemList.set(position, obj);
    }
}
