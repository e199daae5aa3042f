/*
 * Shows use-guide pages in a gallery, where each page is a drawable resource id from the list
 * passed to setList. Every cell is inflated from one layout and filled with its image and two page
 * dots. The dots are hidden when there is a single page; otherwise the dot for page 0 or page 1 is
 * lit. Created views are tracked through weak references so recycle can release their resources.
 */
package com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.utils.RecycleUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PocketViewerUseGuideGalleryAdapter extends BaseAdapter {

    private Context context = null;
    private ArrayList<Integer> mList = null;
    private int mListCount = 0;
    private List<WeakReference<View>> mRecycleList = new ArrayList<WeakReference<View>>();

    public PocketViewerUseGuideGalleryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return mListCount;
    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed; callers work only with positions.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = makeView();
            if (convertView == null) {
                return null;
            }
            // Only freshly inflated views are tracked, each once.
            mRecycleList.add(new WeakReference<View>(convertView));
        }
        
        fillContent(position, convertView);
        return convertView;
    }

    public void setList(final ArrayList<Integer> list) {
        mList = list;
        if (mList != null) {
            mListCount = mList.size();
        } else {
            mListCount = 0;
        }
    }

    private View makeView() {
        return View.inflate(context, R.layout.viewer_gallery_item, null);
    }
    
    private void fillContent(int position, View convertView) {
        if (mList == null || mList.size() == 0) 
            return;
        
        // -1 marks an unset list or an out-of-range position, and the cell is then left as it was.
        int drawableId = getItemByPosition(position);
        if (drawableId < 0) 
            return;
        
        // With a single page the position stays -1, which tells setUseGuide to hide both dots.
        int currentGalleryPosition = -1;
        if (mList.size() > 1) {
            currentGalleryPosition = position;
        }
        setUseGuide(convertView, drawableId, currentGalleryPosition);
    }
    
    private int getItemByPosition(int position) {
        return (mList == null || mList.size() == 0 ||  mList.size() <= position) ? -1 : mList.get(position);
    }

    /**
     * Sets the main image if the layout has one, then the dots. currentPosition -1 hides both, 0
     * lights the first and 1 lights the second. Positions 2 and up reach default, so the dots are
     * shown but keep whatever drawables they already had from the layout or an earlier binding of
     * the view.
     */
    public void setUseGuide(View convertView, int drawableId, int currentPosition) {
        ImageView mainImage = (ImageView) convertView.findViewById(R.id.image);
        ImageView imgDot1 = (ImageView) convertView.findViewById(R.id.use_guide_page1_dot);
        ImageView imgDot2 = (ImageView) convertView.findViewById(R.id.use_guide_page2_dot);
        
        if (mainImage != null) {
            mainImage.setImageDrawable(context.getResources().getDrawable(drawableId));
        }
        
        if (currentPosition < 0) {
            imgDot1.setVisibility(View.GONE);
            imgDot2.setVisibility(View.GONE);
        } else {
            switch (currentPosition) {
            case 0:
                imgDot1.setImageDrawable(context.getResources().getDrawable(R.drawable.viewer_use_dot_on));
                imgDot2.setImageDrawable(context.getResources().getDrawable(R.drawable.viewer_use_dot_off));
                break;
                
            case 1:
                imgDot1.setImageDrawable(context.getResources().getDrawable(R.drawable.viewer_use_dot_off));
                imgDot2.setImageDrawable(context.getResources().getDrawable(R.drawable.viewer_use_dot_on));
                break;
    
            default:
                break;
            }
            imgDot1.setVisibility(View.VISIBLE);
            imgDot2.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Recursively recycles each tracked view that has not been collected, then nulls the tracking
     * list. After this call the adapter should not create views.
     */
    public void recycle() {
        for (WeakReference<View> iterable_element : mRecycleList) {
            RecycleUtils.recursiveRecycle(iterable_element.get());
        }
        
        mRecycleList.clear();
        mRecycleList = null;
    }
}
