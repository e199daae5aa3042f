/*
 * Fills the rows of an EPUB bookmark list of PocketViewerScrap entries, on top of
 * BookmarkAdapter's items, itemCount, editMode, selectedItems and load-more state. Rows of view
 * type 1 are bound as a go-to-top button; every other row gets a thumbnail, a title, a date
 * subtitle, a divider and, in edit mode, a checkbox. For external-link locations the thumbnail
 * area is shown and the title comes from library data or a fixed label. For other locations the
 * thumbnail area is hidden and the title is the stored highlight, or text fetched from the
 * activity when the stored highlight is all digits. Each use of the activity is null-checked;
 * without one, thumbnails and fetched titles stay empty.
 */
package old.com.nhn.android.nbooks.viewer.adapters;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.naver.epub.R;

import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import old.com.nhn.android.nbooks.utils.Cropper;
import old.com.nhn.android.nbooks.utils.StringUtils;
import old.com.nhn.android.nbooks.utils.TimeUtility;
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

public class PocketViewerEpubBookmarkAdapter extends BookmarkAdapter {

    private static class BookmarkViewHolder {
        FrameLayout thumbnailLayout;
        ImageView portraitDividerLine;
        ImageView landscapeDividerLine;
        CheckBox checkBox;
        ImageView thumbnailImage;
        TextView mainTitle;
        TextView subTitle;
    }

    private PocketViewerEpubBaseActivity activity;

    protected PocketViewerEpubBookmarkAdapter() {
        super(null);
    }

    /**
     * The visibility of the thumbnail area and the portrait divider follows isExternalLink. Page
     * bytes are still loaded whenever there is an activity, and non-empty bytes are passed to
     * Cropper.crop with 80 and 114, with the result shown.
     */
    private void bindThumbnail(String location, View view) {
        BookmarkViewHolder viewHolder = (BookmarkViewHolder)view.getTag();

        if (activity != null && activity.isExternalLink(location)) {
            viewHolder.thumbnailLayout.setVisibility(View.VISIBLE);
            viewHolder.portraitDividerLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.thumbnailLayout.setVisibility(View.GONE);
            viewHolder.portraitDividerLine.setVisibility(View.GONE);
        }

        byte[] bytes = null;
        // Clearing the image first keeps a reused row from showing the previous page when no bytes
        // load.
        viewHolder.thumbnailImage.setImageDrawable(null);

        if (activity != null)
            bytes = activity.loadPageBytes(location);
        if (bytes != null && bytes.length > 0) {
            Bitmap image = Cropper.crop(bytes, 80, 114);
            viewHolder.thumbnailImage.setImageBitmap(image);
        }
    }

    @Override
    protected void bindItemView(int position, View view) {
        // Rows of view type 1 are bound as the go-to-top button and return before the
        // BookmarkViewHolder cast, since that row uses a different layout.
        if(getItemViewType(position) == 1) {
            bindGoTopButton(view);
            return;
        }

        final BookmarkViewHolder viewHolder = (BookmarkViewHolder)view.getTag();
        final PocketViewerScrap scrap = (PocketViewerScrap)items.get(position);
        String highlightText = null;

        bindThumbnail(scrap.location, view);

        if (activity != null && activity.isExternalLink(scrap.location)) {
            // Only locations with this prefix are looked up in MyLibraryList, by content id,
            // position index and bookmark URI. The title is the library title followed by the
            // volume text, or an empty string when nothing is found. Any other external link shows
            // a fixed label.
            if (scrap.location.startsWith("NIMAGEBOOK://0/0")) {
                MyLibraryData libraryData = MyLibraryList.getInstance().findItem(scrap.contentId, scrap.positionIndex, scrap.bookmarkUri);
                StringBuilder volumeTitle = new StringBuilder();

                if (libraryData != null) {
                    volumeTitle.append(libraryData.getTitle());
                    volumeTitle.append(StringUtils.getVolumeText(scrap.positionIndex, libraryData.getVolumeName(), libraryData.isSerial()));
                }
                viewHolder.mainTitle.setText(volumeTitle.toString());
            } else {
                viewHolder.mainTitle.setText("<이미지>");
            }
        } else {
            // A stored highlight made only of digits is not shown; instead the title is fetched
            // from the activity by location, and stays null without an activity.
            if (TextUtils.isDigitsOnly(scrap.highlightText)) {
                if (activity != null)
                    highlightText = activity.getBookmarkText(scrap.location);
            } else {
                highlightText = scrap.highlightText;
            }

            // A null title is set as an empty string, so a reused row does not keep its earlier
            // text.
            if (highlightText != null)
                viewHolder.mainTitle.setText(highlightText);
            else
                viewHolder.mainTitle.setText("");
        }
        viewHolder.subTitle.setText(TimeUtility.formatKoreanDateWithWeekday(scrap.lastUpdate));

        // The last data row gets the bottom divider color only when load-more is off; with
        // load-more on, its divider is left as it was.
        if (position == itemCount - 1) {
            if (!isLoadMoreEnabled()) {
                viewHolder.landscapeDividerLine.setBackgroundColor(context.getResources().getColor(
                            R.color.list_divider_bottom));
            }
        } else {
            viewHolder.landscapeDividerLine.setBackgroundDrawable(context.getResources().getDrawable(
                        R.drawable.list_line_common));
        }
        if (editMode) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            // The checked state comes from membership in selectedItems. The click listener is
            // replaced on every bind, so a tap toggles the scrap at the row's current position,
            // not the one it showed before.
            viewHolder.checkBox.setChecked(selectedItems.contains(scrap));
            viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    toggleSelection(scrap, view);
                }
            });
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }
    }

    /**
     * list item의 layout id를 반환
     */
    @Override
    protected int getItemLayoutId(int position) {
        // The final position uses the go-to-top layout only while load-more is enabled.
        if (position == getCount() - 1 && isLoadMoreEnabled())
            return com.naver.series.R.layout.loadmore_go_top;
        return com.naver.series.R.layout.viewer_epub_bookmark_edit_item;
    }

    /**
     * 입력한 checkbox view의 체크 상태를 설정한다.
     */
    @Override
    protected void updateCheckState(View checkBoxView, boolean checked) {
        // Accepts either the checkbox itself or the row, whose tag must hold a BookmarkViewHolder.
        // Outside edit mode neither case changes anything.
        if (checkBoxView instanceof CheckBox) {
            if (editMode) {
                CheckBox checkbox = (CheckBox)checkBoxView;

                checkbox.setChecked(checked);
            }
        } else {
            BookmarkViewHolder viewHolder = (BookmarkViewHolder)checkBoxView.getTag();

            if (editMode)
                viewHolder.checkBox.setChecked(checked);
        }
    }

    @Override
    protected void bindViewHolder(int position, View listItemView) {
        // Looks the subviews up once and stores them in the row's tag, where bindItemView,
        // bindThumbnail and updateCheckState read them back.
        BookmarkViewHolder viewHolder = new BookmarkViewHolder();

        viewHolder.thumbnailLayout = (FrameLayout)listItemView.findViewById(com.naver.series.R.id.viewerEpubThumbnailLayout);
        viewHolder.checkBox = (CheckBox)listItemView.findViewById(com.naver.series.R.id.viewerEpubEditCheckBox);
        viewHolder.thumbnailImage = (ImageView)listItemView.findViewById(com.naver.series.R.id.viewerEpubThumbnailImage);
        viewHolder.portraitDividerLine = (ImageView)listItemView.findViewById(com.naver.series.R.id.viewerEpubPortraitDividerLine);
        viewHolder.landscapeDividerLine = (ImageView)listItemView.findViewById(com.naver.series.R.id.viewerEpubLandscapeDividerLine);
        viewHolder.mainTitle = (TextView)listItemView.findViewById(com.naver.series.R.id.viewerEpubListItem2lineMainTitle);
        viewHolder.subTitle = (TextView)listItemView.findViewById(com.naver.series.R.id.viewerEpubListItem2lineSub1Title);
        listItemView.setTag(viewHolder);
    }
}
