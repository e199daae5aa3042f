/*
 * Base for grid adapters whose cells are built on demand. getView asks the subclass to create a
 * cell only when no recycled view is passed in, then calls bindItemView with the position on every
 * call. Cells that are PocketViewerEpub3ThumbnailItemView are recorded by weak reference, so
 * recycleViews can later pass each one to RecycleUtils. Subclasses use the context given to the
 * constructor and the activity set through setActivity.
 */
package old.com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import old.com.nhn.android.nbooks.utils.RecycleUtils;
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import old.com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEpub3ThumbnailItemView;

public abstract class PocketViewerEpub3BaseGridAdapter extends BaseAdapter {

    protected PocketViewerEpubBaseActivity activity;
    protected Context context;
    private List itemViews = new ArrayList();

    public PocketViewerEpub3BaseGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * Grid ItemView를 생성한다.
     */
    protected abstract View createItemView();

    /**
     * Grid ItemView의 View를 할당한다.
     */
    protected abstract void bindItemView(int index, View gridItemView);

    /**
     * 생성된 ItemView의 reference 배열를 clear하고 View내에 존재하는 Bitmap object를 recycling한다.
     */
    public void recycleViews() {
        // The references are weak so that recorded cells can still be collected. item.get() yields
        // null for a collected cell, and that null is passed on as is.
        for (Iterator iter = itemViews.iterator(); iter.hasNext();) {
            WeakReference item = (WeakReference)iter.next();
            RecycleUtils.recycleView((View)item.get());
        }
        itemViews.clear();
        // The list itself is dropped, so recycleViews must come after the last getView call that
        // creates a thumbnail cell.
        itemViews = null;
    }

    public void setActivity(PocketViewerEpubBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public View getView(int index, View gridItemView, ViewGroup parent) {
        if (gridItemView == null) {
    		gridItemView = createItemView();
    		// A null from createItemView is returned without binding or recording.
    		if (gridItemView == null) {
    			return null;
    		}
    		if (gridItemView instanceof PocketViewerEpub3ThumbnailItemView) {
    		    itemViews.add(new WeakReference(gridItemView));
    		}
    	}
    	bindItemView(index, gridItemView);
    	return gridItemView;
    }
}
