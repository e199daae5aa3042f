/*
 * Fills one-line table-of-contents rows. initViewHolder finds the title view in each new row and
 * stores it in the row's tag, and bindView shows the entry's anchor there. Entries come from the
 * base ListAdapter's items as PocketViewerTocInfo.
 */
package old.com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.naver.series.R;

import old.com.nhn.android.nbooks.viewer.entry.PocketViewerTocInfo;

public class PocketViewerEpubListAdapter extends ListAdapter {
	
	private static class TocInfoViewHolder {
		TextView titleView;
	}

	public PocketViewerEpubListAdapter(Context context) {
		super(context);
	}

	@Override
	protected void bindView(int index, View listItemView) {
		// The holder must have been set by initViewHolder. Its titleView is null when the layout
		// lacks the id, and in that case neither branch below touches the row.
		TocInfoViewHolder headerViewHolder = (TocInfoViewHolder)listItemView.getTag();
		PocketViewerTocInfo item = (PocketViewerTocInfo)items.get(index);
		String anchor = item.anchor;
		
        // A null anchor clears the row's text, so a reused row does not keep its earlier title.
        if (anchor != null && headerViewHolder.titleView != null) {
            headerViewHolder.titleView.setText(anchor);
        } else if (headerViewHolder.titleView != null) {
            headerViewHolder.titleView.setText("");
        }
	}
	
    @Override
    protected int getLayoutId() {
        return R.layout.viewer_epub_table_of_content_list_item;
    }

    @Override
    protected void initViewHolder(View listItemView) {
        TocInfoViewHolder viewHolder = new TocInfoViewHolder();

        // findViewById returns null if the inflated layout has no view with this id, which is why
        // bindView checks titleView.
        viewHolder.titleView = (TextView)listItemView.findViewById(R.id.viewerEpubListItem1lineMainTitle);
        listItemView.setTag(viewHolder);
    }
}
