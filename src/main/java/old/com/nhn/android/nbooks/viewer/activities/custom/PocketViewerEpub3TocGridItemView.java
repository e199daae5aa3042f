/*
 * Fills one grid cell of the fixed-layout table of contents with up to two page thumbnails: a left
 * one for tocIndex and a right one for pageIndex. bindItem first clears both slots. It then marks
 * the cell when the viewer reports either index as current, shows placeholder frames for valid
 * indices, and requests the thumbnails. A thumbnail returned with a bitmap is set at once.
 * onThumbnailLoaded also places the bitmaps it receives by matching them against the tocInfo
 * stored by the latest non-null bindItem.
 */
package old.com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.naver.series.R;

import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerEpub3FixedTocInfo;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerThumbnail;

public class PocketViewerEpub3TocGridItemView extends PocketViewerEpub3ThumbnailItemView {

    /**
     * Only a non-null bindItem sets this. A null bind leaves the previous value, and
     * onThumbnailLoaded still matches against it.
     */
    private PocketViewerEpub3FixedTocInfo tocInfo;

    private ImageView currentPageIcon;
    private ImageView videoIconView;
    private ImageView audioIconView;

    public PocketViewerEpub3TocGridItemView(Context context) {
        super(context);
    }

    public PocketViewerEpub3TocGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.viewer_grid_item_thumbnail;
    }

    @Override
    protected void initViews() {
        super.initViews();

        currentPageIcon = (ImageView) findViewById(R.id.thumbnailCurrentPage);
        videoIconView = (ImageView) findViewById(R.id.videoIcon);
        audioIconView = (ImageView) findViewById(R.id.audioIcon);
    }

    public void bindItem(PocketViewerEpubBaseActivity viewer, PocketViewerEpub3FixedTocInfo tocInfo, int currentToc) {
        // Clearing happens before the null check, so binding null still empties both slots of a
        // reused cell.
        resetLeftThumbnail();
        resetRightThumbnail();

        if(tocInfo==null) {
            return;
        }

        this.tocInfo = tocInfo;

        updateCurrentPage(viewer, tocInfo);

        setThumbnailDummy(tocInfo);

        loadThumbnails(viewer, tocInfo, currentToc);
    }

    private void updateCurrentPage(PocketViewerEpubBaseActivity viewer, PocketViewerEpub3FixedTocInfo tocInfo) {
        boolean isTrue = false;
        if (viewer != null) {
            // Either index can make the cell current. Here isCurrentPage is called with true,
            // whereas the list rows pass false.
            isTrue = viewer.isCurrentPage(tocInfo.tocIndex, true) || viewer.isCurrentPage(tocInfo.pageIndex, true);
        }
        setCurrentThumbnailPage(isTrue ? View.VISIBLE : View.GONE);
    }
    private void loadThumbnails(PocketViewerEpubBaseActivity viewer, PocketViewerEpub3FixedTocInfo tocInfo, int currentToc) {
        // An index of -1 or lower marks a side as absent and requests nothing. A thumbnail without
        // a bitmap leaves the slot as it was cleared.
        if (tocInfo.tocIndex > -1) {
            PocketViewerThumbnail thumb = requestThumbnail(viewer, currentToc, tocInfo.tocIndex, new Point(106, 135));
            if (thumb != null && thumb.getBitmap() != null) {
                setLeftThumbnail(thumb.getBitmap());
            }
        }

        if (tocInfo.pageIndex > -1) {
            PocketViewerThumbnail thumb = requestThumbnail(viewer, currentToc, tocInfo.pageIndex, new Point(106, 135));
            if (thumb != null && thumb.getBitmap() != null) {
                setRightThumbnail(thumb.getBitmap());
            }
        }
    }

    private void setThumbnailDummy(PocketViewerEpub3FixedTocInfo tocInfo) {
        if (tocInfo.tocIndex < 0) {
            setLeftThumbnailDummy(View.GONE);
        } else {
            setLeftThumbnailDummy(View.VISIBLE);
        }

        if(tocInfo.pageIndex<0) {
            setRightThumbnailDummy(View.GONE);
        } else {
            setRightThumbnailDummy(View.VISIBLE);
        }
    }

    protected void setCurrentThumbnailPage(int visibility) {
        currentPageIcon.setVisibility(visibility);
    }

    protected void setVideoIcon(int visibility) {
        videoIconView.setVisibility(visibility);
    }

    protected void setAudioIcon(int visibility) {
         audioIconView.setVisibility(visibility);
    }

    @Override
    public void onThumbnailLoaded(PocketViewerThumbnail thumbnail) {
        // The thumbnail's height field is compared with tocIndex first, so when both indices are
        // equal only the left slot is filled.
        if (thumbnail != null && thumbnail.getBitmap() != null && tocInfo != null) {
            if (thumbnail.height == tocInfo.tocIndex) {
                setLeftThumbnail(thumbnail.getBitmap());
            } else if (thumbnail.height == tocInfo.pageIndex) {
                setRightThumbnail(thumbnail.getBitmap());
            }
        }
    }

}
