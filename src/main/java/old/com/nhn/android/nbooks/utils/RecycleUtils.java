/*
 * Tears down a view tree to release its images. It walks the hierarchy depth first, clearing
 * backgrounds, letting four known adapter types recycle their own views, detaching the children of
 * ordinary view groups and recycling ImageView drawing caches. Children are processed before their
 * parent, so inner views are cleared before being detached.
 */
package old.com.nhn.android.nbooks.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import old.com.nhn.android.nbooks.viewer.adapters.PocketViewerEpub3BaseGridAdapter;
import old.com.nhn.android.nbooks.viewer.adapters.PocketViewerEpub3Toc2DepthItemListAdapter;
import old.com.nhn.android.nbooks.viewer.adapters.PocketViewerSearchListAdapter;
import old.com.nhn.android.nbooks.viewer.adapters.PocketViewerUseGuideGalleryAdapter;

public class RecycleUtils {
    public static void recycleView(View view) {
        if (view == null) {
            return;
        }
        view.setBackgroundDrawable(null);
        int i = 0;
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int index = 0; index < childCount; index++) {
                recycleView(viewGroup.getChildAt(index));
            }
            // AdapterView throws on removeAllViews, so its children stay attached and only the
            // listed adapters are asked to recycle; any other adapter is left alone.
            if (view instanceof AdapterView) {
                Adapter adapter = ((AdapterView) view).getAdapter();
                if (adapter instanceof BaseAdapter) {
                    if (adapter instanceof PocketViewerEpub3BaseGridAdapter) {
                        ((PocketViewerEpub3BaseGridAdapter) adapter).recycleViews();
                    } else if (adapter instanceof PocketViewerEpub3Toc2DepthItemListAdapter) {
                        ((PocketViewerEpub3Toc2DepthItemListAdapter) adapter).recycleViews();
                    } else if (adapter instanceof PocketViewerSearchListAdapter) {
                        ((PocketViewerSearchListAdapter) adapter).recycleViews();
                    } else if (adapter instanceof PocketViewerUseGuideGalleryAdapter) {
                        ((PocketViewerUseGuideGalleryAdapter) adapter).recycleViews();
                    }
                }
            } else {
                // Logs each child's class before all children are detached.
                int childCount2 = viewGroup.getChildCount();
                while (i < childCount2) {
                    DebugLogger.debug("RecycleUtils", i + " view remove:" + viewGroup.getChildAt(i).getClass());
                    i++;
                }
                viewGroup.removeAllViews();
            }
        }
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Bitmap drawingCache = imageView.getDrawingCache();
            // The drawing cache is freed only if present and not yet recycled; clearing the
            // drawable afterwards leaves the view holding no image.
            if (drawingCache != null && !drawingCache.isRecycled()) {
                drawingCache.recycle();
            }
            imageView.setImageDrawable(null);
        }
    }
}
