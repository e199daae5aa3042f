package com.navercorp.nid.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * View sizing helpers of the login screens.
 */
public class ImageUtil {
   public ImageUtil() {
   }

   /**
    * Sizes a list view inside a scrolling screen to show all its rows (sum of the measured rows
    * plus dividers); does nothing without an adapter.
    */
   public static void setListViewHeight(ListView listView) {
      ListAdapter adapter = listView.getAdapter();
      if (adapter == null) {
         return;
      }
      int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
      int height = 0;
      for (int i = 0; i < adapter.getCount(); i++) {
         View row = adapter.getView(i, null, listView);
         row.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
         height += row.getMeasuredHeight();
      }
      ViewGroup.LayoutParams params = listView.getLayoutParams();
      params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
      listView.setLayoutParams(params);
   }
}
