/*
 * Looks up the on-screen child view of a GridView for an adapter position, returning null for a
 * null grid or for a position outside the visible range.
 */
package com.nhn.android.nbooks.viewer.utils;

import android.view.View;
import android.widget.GridView;

public class GridViewHelper {
    public static View getViewAtPosition(GridView gridview, int position) {
        View view = null;
        if (gridview != null) {
            int firstVisiblePosition = gridview.getFirstVisiblePosition();
            int lastVisiblePosition = gridview.getLastVisiblePosition();
            if ((position >= firstVisiblePosition) && (position <= lastVisiblePosition)) {
                // Children exist only for visible items, so position 15 with first visible
                // position 12 is child 3.
                view = gridview.getChildAt(position - firstVisiblePosition);
            }
        }
        return view;
    }
}
