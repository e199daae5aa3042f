/*
 * Shows a fixed three-page guide in a gallery. getView inflates gallery_item when no view is
 * offered for reuse, then fills it by position. Pages 0 and 1 show their image with the bottom
 * buttons. Page 2 shows its image with the start button instead. Each filled image view is tracked
 * through a weak reference so that recycle() can release them all at the end.
 */
package com.nhn.android.nbooks.mylibrary.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.RecycleUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class UseGuideGalleryAdapter extends BaseAdapter {

    private static final String TAG = "UseGuideGalleryAdapter";
    /**
     * Weak references let the gallery's views be collected even while they are listed here.
     */
    private List<WeakReference<View>> mRecycleList = new ArrayList<WeakReference<View>>();
    private Context context;
    private static final int GALLERY_MAX_COUNT = 3;

    public UseGuideGalleryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Always three pages, whatever the data.
        return GALLERY_MAX_COUNT;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A view offered for reuse is filled again instead of inflating a new one.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.gallery_item, null);
        }
        fillContent(position, convertView);
        return convertView;
    }

    private void fillContent(int position, View view) {
        // Positions at or beyond the page count are left unfilled.
        if (position < GALLERY_MAX_COUNT) {
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            LinearLayout startButtonLayout = (LinearLayout) view.findViewById(R.id.start_mylib_button_layout);
            LinearLayout bottomButtonLayout = (LinearLayout) view.findViewById(R.id.bottom_button_layout);

            switch (position) {
                case 0:
                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.use_layer1));
                    bottomButtonLayout.setVisibility(View.VISIBLE);
                    startButtonLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.use_layer2));
                    bottomButtonLayout.setVisibility(View.VISIBLE);
                    startButtonLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.use_layer3));
                    // The last page swaps the bottom buttons for the start button.
                    bottomButtonLayout.setVisibility(View.GONE);
                    startButtonLayout.setVisibility(View.VISIBLE);
                    break;

                default:
                    break;
            }
            // An entry is added on every fill, so the same image view can appear several times.
            mRecycleList.add(new WeakReference<View>(imageView));
        }

    }

    public void recycle() {
        DebugLogger.i("UseGuideGalleryAdapter 's  RECYCLE", "############UseGuideGalleryAdapter##########");
        for (WeakReference<View> ref : mRecycleList) {
            // get() yields null for a view that has already been collected.
            RecycleUtils.recycleView(ref.get());
        }
        mRecycleList.clear();
        // After this the list is null, so recycle must be the last call on this adapter: a later
        // fill or recycle would reach the null list.
        mRecycleList = null;
    }


}
