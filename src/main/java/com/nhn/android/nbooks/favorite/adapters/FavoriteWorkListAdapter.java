/*
 * Turns the base class's list of Content entries into list rows using two view types, keyed by
 * whether serviceType equals the ebook constant. getItemViewType and makeView apply the same test,
 * so a row built for one type is always refilled with an entry of that type. makeView creates an
 * edit row or a detail row with an alarm button depending on editMode, and fillContent binds the
 * detail rows and picks the divider. getUrl supplies the thumbnail address, getPosition finds an
 * entry by id, and updateItem replaces an entry.
 */
package com.nhn.android.nbooks.favorite.adapters;

import android.content.Context;
import android.view.View;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.CatalogMagazineEbookContentView;
import com.nhn.android.nbooks.activities.custom.ComicNovelContentView;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.PushYnChangeable;
import com.nhn.android.nbooks.favorite.view.FavoriteWorkEbookItemEditView;
import com.nhn.android.nbooks.favorite.view.FavoriteWorkItemEditView;
import com.nhn.android.nbooks.listener.ICheckedChangeListener;
import com.nhn.android.nbooks.utils.DebugLogger;

/**
 * 
 * @class FavoriteWorkListAdapter
 * @description 즐겨찾기 작품 리스트 adapter 
 *
 */
public class FavoriteWorkListAdapter extends FavoriteListBaseAdapter implements ItemUpdatable{
    /** debug tag  */
    private static final String TAG = "FavoriteWorkListAdapter";

    /** viewtype : comic/novel  */
    private static final int COMIC_NOVEL_FAVORITE_TYPE = 0;
    /** viewtype : ebook */
    private static final int EBOOK_FAVORITE_TYPE = 1;
    /** viewtype count */
    private static final int FAVORITE_TYPE_COUNT = 2;
    
    /** editmode flag */
    private boolean editMode = false;
    /** checkbox change listener  */
    private ICheckedChangeListener changeListener;
    
    /** generator  */
    public FavoriteWorkListAdapter(Context context) {
        // Passes false for bAddAlarmBtn; makeView shows the alarm button on detail rows without
        // reading it.
        this(context, false);
    }
    
    /** generator  */
    public FavoriteWorkListAdapter(Context context,boolean bAddAlarmBtn) {
        super(context, bAddAlarmBtn);
    }

    /** thumbnail image url of the item  */
    @Override
    public String getUrl(int position) {
        // Stays null when the position is past the list end or no entry is found.
        String url = null;
        if(position < favoriteItemList.size()) {
            Content content = (Content) getItemByPosition(position);
            if(content != null) url = content.thumbnailImageUrl;
        }
        
        return url;
    }
    
    /** filling content  */
    @Override
    protected void fillContent(int position, View view) {
        // No list or an empty list means there is nothing to bind.
        if(favoriteItemList == null || favoriteItemList.size() == 0) return;
        
        // getItemByPosition returns null for positions at or past the list size.
        Content content = (Content) getItemByPosition(position);
        
        if(content == null) {
            DebugLogger.e(TAG, "Content is null... position: " + position);
            return;
        }
        
        // Each view class carries its own fillContent and divider setters, so the two branches
        // repeat the same steps for comic/novel and ebook rows.
        if(view instanceof ComicNovelContentView) {
            ComicNovelContentView contentView = (ComicNovelContentView) view;
            contentView.fillContent(content, position);
            
            // End-divider colour goes on the last row when fewer than 30 items are shown and no
            // load-more row follows. For example, 5 items put it on position 4, while 30 items or
            // bShowLoadmore true give the common line drawable.
            if (position == getCount() - 1 && favoriteItemList.size() < 30 && !bShowLoadmore) {
                contentView.setDividerBackgroundColor(context.getResources().getColor(R.color.v2_favorite_list_item_end_divider));
            } else {
                contentView.setDividerBackgroundDrawable(context.getResources().getDrawable(R.drawable.list_line_common));
            }
        } else if(view instanceof CatalogMagazineEbookContentView) {
            CatalogMagazineEbookContentView contentView = (CatalogMagazineEbookContentView) view;
            contentView.fillContent(content, position);
            
            if (position == getCount() - 1 && favoriteItemList.size() < 30 && !bShowLoadmore) {
                contentView.setDividerBackgroundColor(context.getResources().getColor(R.color.v2_favorite_list_item_end_divider));
            } else {
                contentView.setDividerBackgroundDrawable(context.getResources().getDrawable(R.drawable.list_line_common));
            }
        } else {
            DebugLogger.e(TAG, "view is not instance of ComicNovelContentView, CatalogMagazineEbookContentView.");
            return;
        }

    }

    /** return viewtype of the item */
    @Override
    public int getItemViewType(int position) {
        // Returned as -1 only when no entry exists at the position.
        int type = -1;
        
        Content content = (Content) getItemByPosition(position); 
        
        if(content == null) {
            DebugLogger.e(TAG, "Content is null... position: " + position);
            return type;
        }
        
        // The comparison calls equals on serviceType itself, so the value must be set on every
        // entry.
        if(content.serviceType.equals(ServerAPIConstants.SERVICE_TYPE_EBOOK)) {
            type = EBOOK_FAVORITE_TYPE;
        } else {
            type = COMIC_NOVEL_FAVORITE_TYPE;
        }
        
        return type;
    }

    /** return number of viewtype  */
    @Override
    public int getViewTypeCount() {
        // Two types: COMIC_NOVEL_FAVORITE_TYPE (0) and EBOOK_FAVORITE_TYPE (1), as returned by
        // getItemViewType.
        return FAVORITE_TYPE_COUNT;
    }

    /** get position by content's id */
    public int getPosition(int seconday_id) {
        // Returns -1 for an unset or empty list or an unknown id. With duplicate ids, the first
        // index is returned.
        int position = -1;
        if (favoriteItemList != null && favoriteItemList.size() > 0) {
            for(int i = 0 ; i < favoriteItemList.size() ; i++){
                Content item = (Content)favoriteItemList.get(i);
                
                if(item.id == seconday_id) {
                    position = i; 
                    break;
                }
            }
        }
        
        return position;
    }


    /**
     * create view
     * alarm btn이 있는 view (ComicNovelContentView, CatalogMagazineEbookContentView), edit mode일때 add된 view(FavoriteWorkItemEditView, FavoriteWorkEbookItemEditView)가 다르다.
     * 또한 웹툰/소설/만화/잡지와 ebook의 kind값으로  나눠서 다른 view(각각에 필요한 view_layout)를 사용하여 만들어준다.
     */
    @Override
    protected View makeView(int position) {
        // The entry is read before the emptiness check below, so a valid position is needed here.
        Content content = (Content)getItemByPosition(position);
        String kind = content.serviceType;
        
        View view = null;
        
        if(favoriteItemList == null || favoriteItemList.size() == 0) return view;
        
        // Two choices give four row classes: edit or detail, each split into ebook or other kinds.
        // editMode is read only when the view is built.
        if(editMode) {
            if(kind.equals(ServerAPIConstants.SERVICE_TYPE_EBOOK)) {
                view = new FavoriteWorkEbookItemEditView(context);
                ((FavoriteWorkEbookItemEditView) view).setCheckedChangeListener(changeListener);
            } else {
                view = new FavoriteWorkItemEditView(context);
                ((FavoriteWorkItemEditView) view).setCheckedChangeListener(changeListener);
            }
        } else {
            // This ebook test matches getItemViewType, so recycled views stay consistent with
            // their type.
            if(kind.equals(ServerAPIConstants.SERVICE_TYPE_EBOOK)) {
                view =  new CatalogMagazineEbookContentView(context);  
                ((CatalogMagazineEbookContentView)view).setAlarmButtonVisible(true, this);
            } else {
                // Each detail row gets this adapter, an ItemUpdatable, with a visible alarm
                // button.
                view = new ComicNovelContentView(context);
                ((ComicNovelContentView)view).setAlarmButtonVisible(true, this);
            }
        }
        
        return view;
    }
    
    /** checked change listener setter  */
    public void setCheckedChangeListener(ICheckedChangeListener listener){
        // Only edit rows built after this call receive the new listener.
        changeListener = listener;
    }

    public void setEditMode(boolean dropDown) {
        // dropDown is the new edit-mode value.
        editMode = dropDown;
    }

    @Override
    public void updateItem(int position, PushYnChangeable obj) {
        // Replaces the entry in place without refreshing the list. The position must be in range,
        // or ArrayList throws.
        favoriteItemList.set(position, obj);
    }
}
