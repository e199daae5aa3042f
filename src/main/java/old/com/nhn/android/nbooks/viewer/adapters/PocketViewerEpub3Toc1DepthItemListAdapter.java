/*
 * Shows top-level ToCItem entries using ArrayAdapter's own item storage. getView does not inflate
 * the resource id passed to the constructor; it builds a PocketViewerEpub3Toc1DepthItemView for
 * each new row instead. Binding hands the row its item together with the activity from
 * setActivity, so rows bound before setActivity receive null.
 */
package old.com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.naver.epub3.toc.ToCItem;

import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import old.com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEpub3Toc1DepthItemView;

public class PocketViewerEpub3Toc1DepthItemListAdapter extends ArrayAdapter<ToCItem> {

    private Context context;
    private PocketViewerEpubBaseActivity activity;

    public PocketViewerEpub3Toc1DepthItemListAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);

        this.context = context;
    }

    private void bindItemView(int index, View itemView) {
        // The item comes from ArrayAdapter's storage. A null item is logged and the row keeps its
        // previous content.
        ToCItem item = getItem(index);

        if (item == null) {
            DebugLogger.error("PocketViewerEpub3Toc1DepthItemListAdapter",
                    "ToCItem is null... position: " + index);
            return;
        }
        // A view of any other type is logged and left unbound rather than cast.
        if (!(itemView instanceof PocketViewerEpub3Toc1DepthItemView)) {
            DebugLogger.error("PocketViewerEpub3Toc1DepthItemListAdapter",
                    "view is not instance of PocketViewerEpub3Toc1DepthItemView.");
            return;
        }
        PocketViewerEpub3Toc1DepthItemView tocItemView = (PocketViewerEpub3Toc1DepthItemView)itemView;

        tocItemView.bindItem(item, activity);
    }

    private View createItemView() {
        PocketViewerEpub3Toc1DepthItemView itemView = new PocketViewerEpub3Toc1DepthItemView(context);

        return itemView;
    }

    public void setActivity(PocketViewerEpubBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public View getView(int position, View listItemView, ViewGroup parent) {
        if (listItemView == null) {
            listItemView = createItemView();
            if (listItemView == null) {
                return null;
            }
        }
        // Recycled rows are rebound on every call, so each row always shows the item at its
        // current position.
        bindItemView(position, listItemView);
        return listItemView;
    }
}
