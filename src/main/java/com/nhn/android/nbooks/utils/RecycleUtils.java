/*
 * Walks a view tree depth-first and drops what each view holds so its drawables and bitmaps can be
 * released. Every view loses its background, and each child is handled before its parent. After
 * that, plain ViewGroups detach their children, while AdapterViews instead call recycle() on their
 * adapter, and ImageViews recycle their drawing-cache bitmap and clear their image. The tree is
 * not usable afterwards, so call this only on views that are being discarded.
 */
package com.nhn.android.nbooks.utils;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nhn.android.nbooks.adapters.AbstractChartAdapter;
import com.nhn.android.nbooks.viewer.adapters.PocketViewerEpub3BaseGridAdapter;
import com.nhn.android.nbooks.viewer.adapters.PocketViewerEpub3Toc2DepthItemListAdapter;
import com.nhn.android.nbooks.viewer.adapters.PocketViewerSearchListAdapter;
import com.nhn.android.nbooks.viewer.adapters.PocketViewerUseGuideGalleryAdapter;

public class RecycleUtils {
    private static final String TAG = "RecycleUtils";

    /**
     * Static-only helper; the private constructor blocks instances.
     */
    private RecycleUtils() {
    }

    @SuppressWarnings("rawtypes")
    public static void recursiveRecycle(View root) {
        if (root == null)
            return;

        root.setBackgroundDrawable(null);

        if (root instanceof ViewGroup) {
            int count;
            ViewGroup group = (ViewGroup) root;
            count = group.getChildCount();
            // Children are recursed into before removeAllViews below, because once they are
            // detached getChildAt can no longer reach them.
            for (int i = 0; i < count; i++)
                recursiveRecycle(group.getChildAt(i));

            // AdapterView rejects removeAllViews with an UnsupportedOperationException, so its
            // children stay attached and only the adapter is asked to release its data.
            if (!(root instanceof AdapterView)) {
                int count2 = ((ViewGroup) root).getChildCount();
                for (int i = 0; i < count2; i++) {
                    DebugLogger.i(TAG, i + " view remove:" + ((ViewGroup) root).getChildAt(i).getClass());
                }
                group.removeAllViews();
            } else {
                Adapter adpt = ((AdapterView) root).getAdapter();
                // Only the adapter types listed here get recycle(); any other adapter is left
                // untouched.
                if (adpt instanceof BaseAdapter) {
                    if (adpt instanceof AbstractChartAdapter) {
                        ((AbstractChartAdapter) adpt).recycle();
                    } else if (adpt instanceof PocketViewerEpub3BaseGridAdapter) {
                        ((PocketViewerEpub3BaseGridAdapter) adpt).recycle();
                    } else if (adpt instanceof PocketViewerEpub3Toc2DepthItemListAdapter) {
                        ((PocketViewerEpub3Toc2DepthItemListAdapter) adpt).recycle();
                    } else if (adpt instanceof PocketViewerSearchListAdapter) {
                        ((PocketViewerSearchListAdapter) adpt).recycle();
                    } else if (adpt instanceof PocketViewerUseGuideGalleryAdapter) {
                        ((PocketViewerUseGuideGalleryAdapter) adpt).recycle();
                    }
                } else if (adpt instanceof PagerAdapter) {
                }
            }
        }

        if (root instanceof ImageView) {
            Bitmap bitmap = ((ImageView) root).getDrawingCache();
            // Null and already recycled caches are skipped; the image drawable is cleared either
            // way.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            ((ImageView) root).setImageDrawable(null);
        }
    }
}
