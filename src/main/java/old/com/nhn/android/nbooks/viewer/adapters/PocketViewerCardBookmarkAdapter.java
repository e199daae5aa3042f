/*
 * Binds card-book bookmark rows that show a page label built from the scrap's tocIdx and its
 * update time. In normal mode a bookmark icon is shown; in edit mode a selection check box
 * replaces it. The go-top row and the shared selection state come from BookmarkAdapter. The label
 * format is chosen by hasBackPage, which parses the scrap's location string with
 * EPubBookmarkImpl.getBookmarkInfo.
 */
package old.com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.naver.epub.R;
import com.naver.epub.api.EPubBookmarkImpl;

import old.com.nhn.android.nbooks.utils.TimeUtility;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

public class PocketViewerCardBookmarkAdapter extends BookmarkAdapter {

    private static class BookmarkViewHolder {
        public CheckBox checkBox;
        public ImageView bookmarkImage;
        public TextView infoText;
        public TextView dateText;
    }

    public PocketViewerCardBookmarkAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindViewHolder(int position, View itemView) {
        BookmarkViewHolder viewHolder = new BookmarkViewHolder();
        viewHolder.checkBox = (CheckBox) itemView.findViewById(com.naver.series.R.id.viewerEditCheckBox);
        viewHolder.bookmarkImage = (ImageView) itemView.findViewById(com.naver.series.R.id.viewerBookmarkImage);
        viewHolder.infoText = (TextView) itemView.findViewById(com.naver.series.R.id.viewerCardbookListItemInfo);
        viewHolder.dateText = (TextView) itemView.findViewById(com.naver.series.R.id.viewerCardbookListItemDate);
        itemView.setTag(viewHolder);
    }

    @Override
    protected void bindItemView(int position, View itemView) {

        // go_top 버튼에 대한 설정
        if (getItemViewType(position) == 1) {
            bindGoTopButton(itemView);
            return;
        }

        BookmarkViewHolder viewHolder = (BookmarkViewHolder) itemView.getTag();
        final PocketViewerScrap scrap = (PocketViewerScrap) items.get(position);
        // A true hasBackPage result picks viewer_card_bookmark_page_name and false picks the _back
        // variant; both are filled with tocIdx.
        String format = hasBackPage(scrap.location) 
                ? context.getResources().getString(R.string.viewer_card_bookmark_page_name)
                : context.getResources().getString(R.string.viewer_card_bookmark_page_name_back);
        viewHolder.infoText.setText(String.format(format, scrap.tocIdx));
        viewHolder.dateText.setText(TimeUtility.formatShortDateTime(scrap.lastUpdate));

        // In edit mode the check box hides the bookmark icon and reflects the shared selection;
        // normal mode shows the icon again on recycled rows.
        if (editMode) { // edit mode 아이템
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setChecked(selectedItems.contains(scrap));
            viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    toggleSelection(scrap, v);
                }
            });
            viewHolder.bookmarkImage.setVisibility(View.GONE);
        } else { // normal mode
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.bookmarkImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getItemLayoutId(int position) {
        // With 3 items and load-more on, getCount is 4, so position 3 gets loadmore_go_top.
        return (position == getCount() - 1 && isLoadMoreEnabled()) ? com.naver.series.R.layout.loadmore_go_top
                : com.naver.series.R.layout.viewer_card_bookmark_edit_item;
    }

    @Override
    protected void updateCheckState(View v, boolean checked) {
        if (v instanceof CheckBox) {
            if (editMode) {
                ((CheckBox) v).setChecked(checked);
            }
        } else {
            BookmarkViewHolder holder = (BookmarkViewHolder) v.getTag();
            if (editMode) {
                holder.checkBox.setChecked(checked);
            }
        }
    }

    /**
     * Returns true for a null or empty location. Otherwise it returns true unless the second field
     * from getBookmarkInfo is exactly "0", so a location must parse into at least two fields.
     */
    private boolean hasBackPage(final String location) {
        if(TextUtils.isEmpty(location)) {
            return true;
        }
        String[] pageinfo = EPubBookmarkImpl.getBookmarkInfo(location);
        return !pageinfo[1].equals("0");
    }
}
