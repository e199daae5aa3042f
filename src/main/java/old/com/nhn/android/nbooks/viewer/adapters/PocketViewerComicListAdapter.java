/*
 * Fills the rows of a comic table-of-contents list. Each row shows an entry's anchor as its title
 * and its page number as its subtitle, or a cover label for page 0, plus a thumbnail looked up in
 * PocketViewerThumbnailCache. Entries come from the base ListAdapter's items. initViewHolder
 * stores a holder in each row's tag, and bindView, getThumbnailTag and setThumbnailBitmap read
 * that holder back. The thumbnail ImageView's own tag records whether a real bitmap or the
 * placeholder is showing, so callers can tell which rows still need a bitmap and supply it later
 * through setThumbnailBitmap.
 */
package old.com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.naver.series.R;

import old.com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailCache;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerThumbnail;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerTocInfo;

public class PocketViewerComicListAdapter extends ListAdapter {

    /**
     * Caches the four subviews of a row, so binding a reused row does not repeat the findViewById
     * lookups.
     */
    private static class ComicTocInfoViewHolder {
        ImageView dividerLine;
        TextView mainTitle;
        TextView subTitle;
        ImageView thumbnailImage;
    }

    public PocketViewerComicListAdapter(Context context) {
        super(context);
    }

    /**
     * Looks up the page with second argument 0. On a miss or a null bitmap it shows the
     * placeholder drawable and tags the image emptyTag. On a hit it sets a white background, shows
     * the bitmap, tags it thumbnailLoadedTag and reports the hit back to the cache through
     * touchThumbnail.
     */
    private void bindThumbnail(int pageNo, View view) {
        ComicTocInfoViewHolder viewHolder = (ComicTocInfoViewHolder)view.getTag();
        PocketViewerThumbnail cachedThumbnail = PocketViewerThumbnailCache.findThumbnail(pageNo, 0);

        if (cachedThumbnail == null || cachedThumbnail.getBitmap() == null) {
            viewHolder.thumbnailImage.setImageResource(com.naver.epub.R.drawable.list_thumnail_dum);
            viewHolder.thumbnailImage.setTag(BookmarkAdapter.emptyTag);
        } else {
            viewHolder.thumbnailImage.setBackgroundColor(context.getResources().getColor(R.color.white));
            viewHolder.thumbnailImage.setImageBitmap(cachedThumbnail.getBitmap());
            viewHolder.thumbnailImage.setTag(BookmarkAdapter.thumbnailLoadedTag);
            PocketViewerThumbnailCache.touchThumbnail(cachedThumbnail);
        }
    }

    @Override
    protected void bindView(int position, View view) {
        ComicTocInfoViewHolder viewHolder = (ComicTocInfoViewHolder)view.getTag();
        PocketViewerTocInfo tocInfo = (PocketViewerTocInfo)items.get(position);

        viewHolder.mainTitle.setText(tocInfo.anchor);

        String bookmarkPageStr = context.getResources().getString(com.naver.epub.R.string.viewer_bookmark_page_name);
        // The entry's title must hold a decimal integer, because Integer.valueOf throws
        // NumberFormatException otherwise. For example, "12" yields page 12, which is formatted
        // with the bookmark page string, and "0" selects the cover text instead.
        int pageNo = Integer.valueOf(tocInfo.title);

        if (pageNo == 0)
            viewHolder.subTitle.setText(com.naver.epub.R.string.viewer_cover_text);
        else
            viewHolder.subTitle.setText(String.format(bookmarkPageStr, pageNo));

        // The background is set before bindThumbnail runs. On a cache hit bindThumbnail replaces
        // it with white, so this color only stays behind the placeholder.
        viewHolder.thumbnailImage.setBackgroundColor(context.getResources().getColor(com.naver.epub.R.color.viewer_bookmark_bg));
        bindThumbnail(pageNo, view);

        // Both branches set the divider, so a reused row never keeps the style of its earlier
        // position. Only the last item gets the bottom divider color.
        if (position == items.size() - 1)
            viewHolder.dividerLine.setBackgroundColor(context.getResources().getColor(com.naver.epub.R.color.list_divider_bottom));
        else
            viewHolder.dividerLine.setBackgroundDrawable(context.getResources().getDrawable(
                        com.naver.epub.R.drawable.list_line_common));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.viewer_bookmark_edit_item;
    }

    /**
     * Returns null for a row that initViewHolder has not prepared. Otherwise it returns emptyTag
     * or thumbnailLoadedTag, as set by bindThumbnail or setThumbnailBitmap.
     */
    public Object getThumbnailTag(View view) {
        ComicTocInfoViewHolder viewHolder = (ComicTocInfoViewHolder)view.getTag();

        if (viewHolder == null)
            return null;

        return viewHolder.thumbnailImage.getTag();
    }

    @Override
    protected void initViewHolder(View view) {
        ComicTocInfoViewHolder viewHolder = new ComicTocInfoViewHolder();
        viewHolder.thumbnailImage = (ImageView)view.findViewById(R.id.viewerThumbnailImage);
        viewHolder.dividerLine = (ImageView)view.findViewById(R.id.viewerDividerLine);
        viewHolder.mainTitle = (TextView)view.findViewById(R.id.viewerListItem2lineMainTitle);
        viewHolder.subTitle = (TextView)view.findViewById(R.id.viewerListItem2lineSubTitle);
        view.setTag(viewHolder);
    }

    /**
     * Puts a bitmap into an already bound row and ignores a null view or a row without a holder.
     * It applies the same white background and loaded tag as a cache hit in bindThumbnail, but
     * does not touch the cache.
     */
    public void setThumbnailBitmap(View view, Bitmap bitmap) {
        if (view == null)
            return;

        ComicTocInfoViewHolder viewHolder = (ComicTocInfoViewHolder)view.getTag();

        if (viewHolder == null)
            return;

        viewHolder.thumbnailImage.setBackgroundColor(context.getResources().getColor(R.color.white));
        viewHolder.thumbnailImage.setImageBitmap(bitmap);
        viewHolder.thumbnailImage.setTag(BookmarkAdapter.thumbnailLoadedTag);
    }
}
