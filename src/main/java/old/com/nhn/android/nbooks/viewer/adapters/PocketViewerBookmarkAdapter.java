/*
 * Binds bookmark rows that show the update date, a page label, a cached page thumbnail and an
 * edit-mode check box, plus the go-to-top row inherited from BookmarkAdapter. Thumbnails come from
 * PocketViewerThumbnailCache keyed by the scrap's percent. When none is cached, a placeholder is
 * shown and tagged emptyTag, and a caller can later read getThumbnailTag and supply the bitmap
 * with setThumbnail. Each row view carries its BookmarkViewHolder as its tag; bindViewHolder sets
 * it before bindItemView reads it.
 */
package old.com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.naver.series.R;

import old.com.nhn.android.nbooks.utils.TimeUtility;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailCache;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerThumbnail;

public class PocketViewerBookmarkAdapter extends BookmarkAdapter {

    private static class BookmarkViewHolder {

        public CheckBox checkBox;
        public ImageView thumbnailImage;
        public ImageView dividerLine;
        public TextView mainTitle;
        public TextView subTitle;
    }

    public PocketViewerBookmarkAdapter(final Context context) {
        super(context);
    }

    /**
     * The first argument is the cache key passed to findThumbnail, which bindItemView fills with
     * the scrap's percent. A cache hit sets a white background and passes the entry to
     * touchThumbnail.
     */
    private void loadThumbnail(int position, View itemView) {

        BookmarkViewHolder viewHolder = (BookmarkViewHolder) itemView.getTag();
        PocketViewerThumbnail thumbnail = PocketViewerThumbnailCache.findThumbnail(position, 0);
        if (thumbnail == null || thumbnail.getBitmap() == null) {
            viewHolder.thumbnailImage.setImageResource(com.naver.epub.R.drawable.list_thumnail_dum);
            viewHolder.thumbnailImage.setTag(BookmarkAdapter.emptyTag);
        } else {
            viewHolder.thumbnailImage.setBackgroundColor(context.getResources().getColor(R.color.white));
            viewHolder.thumbnailImage.setImageBitmap(thumbnail.getBitmap());
            viewHolder.thumbnailImage.setTag(BookmarkAdapter.thumbnailLoadedTag);
            PocketViewerThumbnailCache.touchThumbnail(thumbnail);
        }
    }

    /**
     * Returns null both for a view without a holder, such as the go-top row, and for a placeholder
     * thumbnail, since emptyTag is null.
     */
    public Object getThumbnailTag(View itemView) {
        BookmarkViewHolder viewHolder = (BookmarkViewHolder) itemView.getTag();
        if (viewHolder == null) {
            return null;
        }
        return viewHolder.thumbnailImage.getTag();
    }
    
    /**
     * Does nothing for a null view or one without a holder, such as the go-top row.
     */
    public void setThumbnail(View itemView, Bitmap thumbnail) {
        if (itemView != null) {
            BookmarkViewHolder viewHolder = (BookmarkViewHolder) itemView.getTag();
            if (viewHolder != null) {
                viewHolder.thumbnailImage.setBackgroundColor(context.getResources().getColor(R.color.white));
                viewHolder.thumbnailImage.setImageBitmap(thumbnail);
                viewHolder.thumbnailImage.setTag(BookmarkAdapter.thumbnailLoadedTag);
            }            
        }
    }
    
    @Override
    protected void bindViewHolder(int position, View itemView) {
        // A new holder is built on every bind, so each call repeats the five view lookups.
        BookmarkViewHolder viewHolder = new BookmarkViewHolder();
        viewHolder.checkBox = (CheckBox) itemView.findViewById(R.id.viewerEditCheckBox);
        viewHolder.thumbnailImage = (ImageView) itemView.findViewById(R.id.viewerThumbnailImage);
        viewHolder.dividerLine = (ImageView) itemView.findViewById(R.id.viewerDividerLine);
        viewHolder.mainTitle = (TextView) itemView.findViewById(R.id.viewerListItem2lineMainTitle);
        viewHolder.subTitle = (TextView) itemView.findViewById(R.id.viewerListItem2lineSubTitle);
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
        // The page label format takes the percent as its argument; a percent of 0 shows the cover
        // text instead.
        String format = context.getResources().getString(com.naver.epub.R.string.viewer_bookmark_page_name);

        viewHolder.mainTitle.setText(TimeUtility.formatKoreanDateWithWeekday(scrap.lastUpdate));

        if (scrap.percent == 0) { // 책표지
            viewHolder.subTitle.setText(com.naver.epub.R.string.viewer_cover_text);
        } else {
            viewHolder.subTitle.setText(String.format(format, scrap.percent));
        }

        // The bookmark background color is set before loadThumbnail, which replaces it with white
        // only when a cached bitmap exists.
        viewHolder.thumbnailImage.setBackgroundColor(context.getResources().getColor(com.naver.epub.R.color.viewer_bookmark_bg));
        loadThumbnail(scrap.percent, itemView);

        // 마지막 아이템일 경우 하단 라인 변경
        if (position == itemCount - 1) { // last item

            // The last item gets the bottom divider color only when no go-top row follows.
            // Otherwise its divider keeps whatever the recycled view last had.
            if (!isLoadMoreEnabled()) {
                viewHolder.dividerLine.setBackgroundColor(context.getResources().getColor(com.naver.epub.R.color.list_divider_bottom));
            }
        } else {
            viewHolder.dividerLine.setBackgroundDrawable(context.getResources().getDrawable(com.naver.epub.R.drawable.list_line_common));
        }

        if (editMode) { // edit mode 아이템
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setChecked(selectedItems.contains(scrap));
            // A new listener is attached on each bind, so the check box toggles the scrap
            // currently shown in this row.
            viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    toggleSelection(scrap, v);
                }
            });
        } else { // normal mode
            viewHolder.checkBox.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getItemLayoutId(int position) {
        // The last row uses the go-top layout when load-more is on: 5 items give 6 rows, and
        // position 5 uses loadmore_go_top.
        return (position == getCount() - 1 && isLoadMoreEnabled()) ? R.layout.loadmore_go_top : R.layout.viewer_bookmark_edit_item;
    }

    @Override
    protected void updateCheckState(View v, boolean checked) {
        // Accepts either the check box itself or a row view carrying a holder; outside edit mode
        // nothing changes.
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

}
