package com.nhn.android.nbooks.utils;

import android.view.View;
import android.widget.ListView;

public class ListViewHelper {
    /**
     * The row view at an adapter position, or null for a null list or a row not on screen.
     */
    public static View getViewAtPosition(ListView listView, int position) {
        if (listView == null) {
            return null;
        }
        int first = listView.getFirstVisiblePosition();
        int last = listView.getLastVisiblePosition();
        if (position < first || position > last) {
            return null;
        }
        return listView.getChildAt(position - first);
    }
}
