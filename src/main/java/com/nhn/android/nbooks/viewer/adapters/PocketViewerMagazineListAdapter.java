/*
 * Supplies the magazine page thumbnail grid and inserts one placeholder cell at adapter position
 * 0, so adapter position p shows list entry p - 1. getView inflates or reuses a cell and attaches
 * a fresh view holder. fillContent then sets the focus frame, the side the cell leans to, the
 * cover or page label and the thumbnail. Thumbnails come from PocketViewerThumbnailCache when
 * present; otherwise a placeholder is shown and the image view is tagged empty, so outside code
 * can check getImageViewTag and later push a bitmap through setThumbnailImage. Focus is kept both
 * as a view and as a position, which lets reused cells redraw the highlight correctly.
 */
package com.nhn.android.nbooks.viewer.adapters;

import old.com.nhn.android.nbooks.viewer.adapters.BookmarkAdapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailCache;
import com.nhn.android.nbooks.viewer.entry.PocketViewerMagazineListItem;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerThumbnail;

import java.util.ArrayList;

public class PocketViewerMagazineListAdapter extends BaseAdapter {
    
    private Context mContext = null;
    private ArrayList<PocketViewerMagazineListItem> mList = null;
    private int mListCount = 0;
    /**
     * Cell whose focus frame is currently shown. fillContent drops it when that view is rebound to
     * another position, and setFocusItem hides its frame when focus moves.
     */
    private View lastFocusView;    // 전에 선택했던 View
    /**
     * Two padding values read from resources. Indexes 0 and 1 are swapped between odd and even
     * positions, so neighbouring cells get mirrored padding.
     */
    private int[] itemPadding = null;
    /**
     * Page number that gets the current-page marker in drawListThumbnailImage. It is compared with
     * each item's pageNum, not with the adapter position.
     */
    private int mCurrentPage = 0;
    /**
     * Adapter position, placeholder included, of the focused cell, or -1 for none. Unlike
     * lastFocusView it stays valid when views are recycled.
     */
    private int mFocusPosition = -1;

    public PocketViewerMagazineListAdapter(Context context) {
        mContext = context;
        itemPadding = mContext.getResources().getIntArray(R.array.maganize_item_padding);
    }

    /**
     * With 5 pages this returns 6 because of the placeholder; with no pages it returns 0, so an
     * empty list shows no placeholder either.
     */
    @Override
    public int getCount() {
        // 첫 위치에 더미 아이템이 하나 추가됨
        if (mListCount > 0) {
            return mListCount + 1;
        } else {
            return mListCount;
        }
    }

    /**
     * Position 0 is the placeholder and has no item; position 3 returns list index 2.
     */
    @Override
    public Object getItem(int position) {
        return position == 0 ? null : mList.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.viewer_magazine_list_item, null);
            if (convertView == null) {
                return null;
            }
        }
        
        // A new holder is built and stored in the tag on every call, reused views included, before
        // fillContent reads it.
        setViewHolder(convertView);
        fillContent(position, convertView);
        return convertView;
    }

    /**
     * Keeps the list reference as given and caches its size; a null list counts as empty.
     */
    public void setList(final ArrayList<PocketViewerMagazineListItem> list) {
        mList = list;
        if (mList != null) {
            mListCount = mList.size();
        } else {
            mListCount = 0;
        }
    }

    /**
     * Returns the thumbnail's tag, which is either the loaded or the empty marker set in this
     * class, or null when the view has no holder. The view must be one returned by getView.
     */
    public Object getImageViewTag(final View convertView) {
        ListItemViewHolder holder = (ListItemViewHolder) convertView.getTag();
        return holder == null ? null : holder.mThumbnailImage.getTag();
    }
    
    /**
     * Shows a bitmap that arrives after the cell was drawn. It switches the background to white
     * and tags the image as loaded so getImageViewTag reports it.
     */
    public void setThumbnailImage(final View convertView, final Bitmap bitmap) {
        if (convertView == null) {
            return;
        }
        ListItemViewHolder listItemViewHolder = (ListItemViewHolder) convertView.getTag();
        listItemViewHolder.mThumbnailImage.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        listItemViewHolder.mThumbnailImage.setImageBitmap(bitmap);
        listItemViewHolder.mThumbnailImage.setTag(BookmarkAdapter.thumbnailLoadedTag);
    }

    /**
     * Moves the focus frame to the given cell and reads its position from the holder; passing null
     * clears focus and resets mFocusPosition to -1.
     */
    public void setFocusItem(View view) {
        
        if (view == null) {
            if (lastFocusView != null) {      // 함수 진입 전 선택했던 Item의 포커스 이미지를 숨김
                ListItemViewHolder tempItemViewHolder = (ListItemViewHolder) lastFocusView.getTag();
                tempItemViewHolder.mThumbnailFocusImage.setVisibility(View.GONE);
                lastFocusView = null;
                mFocusPosition = -1;
            }
            
        } else {
            // 현재 선택한 Item 에 selected 이미지를 표시해주기 위해 View 를 갖고와서 selected  이미지를 보여주도록
            ListItemViewHolder listItemViewHolder = (ListItemViewHolder) view.getTag();
            listItemViewHolder.mThumbnailFocusImage.setVisibility(View.VISIBLE);
            
            if (lastFocusView != null && lastFocusView != view) {      // 함수 진입 전 선택했던 Item의 포커스 이미지를 숨김
                ListItemViewHolder tempItemViewHolder = (ListItemViewHolder) lastFocusView.getTag();
                tempItemViewHolder.mThumbnailFocusImage.setVisibility(View.GONE);
            }
            
            lastFocusView = view;    // 잡고 있는 view가 선택된 아이템
            // This is the adapter position that fillContent last bound to this view.
            mFocusPosition = listItemViewHolder.mPosition;
        }
    }

    public void setCurrentPage(int currPage) {
        mCurrentPage = currPage;
    }
    
    private void setViewHolder(final View convertView) {
        ListItemViewHolder viewHolder = new ListItemViewHolder();
        viewHolder.mListItemLayout = (FrameLayout) convertView.findViewById(R.id.viewerMagazineListLayout);
        viewHolder.mItemLayout = (RelativeLayout) convertView.findViewById(R.id.viewerMagazineListItemLayout);
        viewHolder.mSelectorLayout = convertView.findViewById(R.id.gridviewSelector);
        viewHolder.mThumbnailImage = (ImageView) convertView.findViewById(R.id.viewerMagazineListThumbnailImage);
        viewHolder.mThumbnailCurrentPageImage = (ImageView) convertView.findViewById(R.id.viewerMagazineListCurrentPage);
        viewHolder.mThumbnailFocusImage = (ImageView) convertView.findViewById(R.id.viewerMagazineListFocus);
        viewHolder.mCover = (TextView) convertView.findViewById(R.id.viewerMagazineListCover);
        viewHolder.mPage = (TextView) convertView.findViewById(R.id.viewerMagazineListNum);
        convertView.setTag(viewHolder);
    }

    private void fillContent(int position, View convertView) {
        
        ListItemViewHolder listItemViewHolder = (ListItemViewHolder) convertView.getTag();
        // 썸네일 배경색 설정
        listItemViewHolder.mThumbnailImage.setBackgroundColor(mContext.getResources().getColor(R.color.viewer_bookmark_bg));
        // Stored so setFocusItem can tell which position this view currently shows.
        listItemViewHolder.mPosition = position;
        // Focus is reapplied per position because views are reused. If this view last showed the
        // focused cell but now shows another, its frame is hidden and lastFocusView is released.
        if (position == mFocusPosition) {
            listItemViewHolder.mThumbnailFocusImage.setVisibility(View.VISIBLE);
            lastFocusView = convertView;
        } else {
            listItemViewHolder.mThumbnailFocusImage.setVisibility(View.GONE);
            if (convertView == lastFocusView) {
                lastFocusView = null;
            }
        }
        
        // The placeholder cell gets the placeholder image tagged as loaded, the same padding as
        // even positions, and no labels or current-page marker.
        if (position == 0) {
            listItemViewHolder.mThumbnailImage.setImageResource(R.drawable.content_thumnail_dum);
            listItemViewHolder.mThumbnailImage.setTag(BookmarkAdapter.thumbnailLoadedTag);
            listItemViewHolder.mListItemLayout.setPadding(itemPadding[1], 0, itemPadding[0], 0);
            
            listItemViewHolder.mThumbnailCurrentPageImage.setVisibility(View.GONE);
            listItemViewHolder.mCover.setVisibility(View.GONE);
            listItemViewHolder.mPage.setVisibility(View.GONE);
        } else {
            // The adapter position is one ahead of the list index.
            PocketViewerMagazineListItem item = mList.get(position -1);
            
            Resources res = mContext.getResources();
            // The item layout and the selector share these fixed width and height params.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(res.getDimensionPixelSize(R.dimen.viewer_magazine_list_gridview_item_width), res.getDimensionPixelSize(R.dimen._163px));
            
            // Even positions align right and odd ones left, with mirrored padding; position 1
            // leans left and position 2 leans right.
            if (position % 2 == 0) {
                params.gravity = Gravity.RIGHT;
                listItemViewHolder.mListItemLayout.setPadding(itemPadding[1], 0, itemPadding[0], 0);
            } else {
                params.gravity = Gravity.LEFT;
                listItemViewHolder.mListItemLayout.setPadding(itemPadding[0], 0, itemPadding[1], 0);
            }
            listItemViewHolder.mItemLayout.setLayoutParams(params);
            listItemViewHolder.mSelectorLayout.setLayoutParams(params);
            
            // pageNum 0 is labelled "Cover"; any other page shows its number.
            if (item.pageNum == 0) {
                listItemViewHolder.mCover.setVisibility(View.VISIBLE);
                listItemViewHolder.mPage.setVisibility(View.GONE);
                listItemViewHolder.mCover.setText("Cover");
            } else {
                listItemViewHolder.mCover.setVisibility(View.GONE);
                listItemViewHolder.mPage.setVisibility(View.VISIBLE);
                listItemViewHolder.mPage.setText(Integer.toString(item.pageNum));
            }
            drawListThumbnailImage(item.pageNum, convertView);
        }
        
    }
    
    /**
     * Looks up pageNum in the shared cache with 0 as the second argument. A hit with a bitmap is
     * shown on white, tagged loaded and touched in the cache. A miss shows the placeholder tagged
     * empty, ready for a later setThumbnailImage.
     */
    private void drawListThumbnailImage(int pageNum, View convertView) {
        ListItemViewHolder holder = (ListItemViewHolder) convertView.getTag();
        
        PocketViewerThumbnail pocketViewerThumbnail = PocketViewerThumbnailCache.findThumbnail(pageNum, 0);
        if (pocketViewerThumbnail != null && pocketViewerThumbnail.getBitmap() != null) {
            holder.mThumbnailImage.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.mThumbnailImage.setImageBitmap(pocketViewerThumbnail.getBitmap());
            holder.mThumbnailImage.setTag(BookmarkAdapter.thumbnailLoadedTag);
            PocketViewerThumbnailCache.touchThumbnail(pocketViewerThumbnail);
        } else {
            holder.mThumbnailImage.setImageResource(R.drawable.content_thumnail_dum);
            holder.mThumbnailImage.setTag(BookmarkAdapter.emptyTag);
        }
        // The else branch matters for reused views, which may still show the marker from an
        // earlier page.
        if (pageNum == mCurrentPage) {
            holder.mThumbnailCurrentPageImage.setVisibility(View.VISIBLE);
        } else {
            holder.mThumbnailCurrentPageImage.setVisibility(View.GONE);
        }
            
    }

    // 리스트 아이템 하나의 view 들을 보관하는 홀더
    private static class ListItemViewHolder {
        FrameLayout mListItemLayout;
        RelativeLayout mItemLayout;
        ImageView mThumbnailImage;
        ImageView mThumbnailCurrentPageImage;
        ImageView mThumbnailFocusImage;
        View mSelectorLayout;
        TextView mCover;
        TextView mPage;
        /**
         * Adapter position bound by fillContent and read by setFocusItem.
         */
        int mPosition;
    }

}
