/*
 * Maps an adapter position to its on-screen row view, since a ListView holds children only for
 * visible rows, indexed from the first visible one (position 12 with first visible 10 is child 2).
 * Null for a null list or off-screen position.
 */
package old.com.nhn.android.nbooks.utils;

import android.view.View;
import android.widget.ListView;

public class ListViewHelper {
    public static View getVisibleChild(ListView listView, int position) {
        if (listView == null) {
            return null;
        }
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int lastVisiblePosition = listView.getLastVisiblePosition();
        if (position < firstVisiblePosition || position > lastVisiblePosition) {
            return null;
        }
        return listView.getChildAt(position - firstVisiblePosition);
    }
}
