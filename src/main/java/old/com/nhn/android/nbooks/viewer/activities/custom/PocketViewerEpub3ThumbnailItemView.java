/*
 * Abstract base for views that show a left and a right page thumbnail, each an image with a
 * placeholder image beside it. Subclasses reset the sides, request thumbnails through
 * requestThumbnail and show bitmaps with setLeftThumbnail and setRightThumbnail, which hide the
 * matching placeholder. requestThumbnail passes this view as the listener, so thumbnails that
 * arrive later return through onThumbnailLoaded, which subclasses implement. Both constructors
 * call the overridable initViews, and overriding versions call super first so these child views
 * exist.
 */
package old.com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.naver.epub.R;

import old.com.nhn.android.nbooks.NaverBooksBaseFrameLayout;
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailList;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerThumbnail;

public abstract class PocketViewerEpub3ThumbnailItemView extends NaverBooksBaseFrameLayout implements PocketViewerThumbnailList.IThumbnailRequestListener {

    private ImageView leftDummy;
    private ImageView leftThumbnail;
    private ImageView rightDummy;
    private ImageView rightThumbnail;

    // 섬네일 요청을 처리하는 리스트.
    private PocketViewerThumbnailList thumbnailList;

    /**
     * Custom View를 new Instance로 생성할 경우 쓰인다.
     */
    public PocketViewerEpub3ThumbnailItemView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Layout을 inflater할 경우(xml에 선언해서 붙일 경우) 쓰인다.
     */
    public PocketViewerEpub3ThumbnailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Shows the placeholder again and swaps in a transparent image, so a reused view drops its old
     * bitmap.
     */
    protected void resetLeftThumbnail() {
        setLeftThumbnailDummy(View.VISIBLE);
        leftThumbnail.setImageResource(R.drawable.transparent_img);
    }

    protected void resetRightThumbnail() {
        setRightThumbnailDummy(View.VISIBLE);
        rightThumbnail.setImageResource(R.drawable.transparent_img);
    }

    /**
     * Each view gets its own PocketViewerThumbnailList, created anew every time this runs.
     */
    protected void initViews() {
        leftDummy = (ImageView) findViewById(com.naver.series.R.id.thumbnailLeftDummy);
        leftThumbnail = (ImageView) findViewById(com.naver.series.R.id.thumbnailLeft);

        rightDummy = (ImageView) findViewById(com.naver.series.R.id.thumbnailRightDummy);
        rightThumbnail = (ImageView) findViewById(com.naver.series.R.id.thumbnailRight);

        thumbnailList = new PocketViewerThumbnailList();
    }

    /**
     * pageIndex에 해당하는 섬네일 요청하고 return.
     *
     * @param activity
     * @param viewIndex adapter 쪽의 position
     * @param pageIndex
     * @param size      섬네일 크기
     * @return pageIndex에 해당하는 섬네일 인스턴스
     */
    protected PocketViewerThumbnail requestThumbnail(PocketViewerEpubBaseActivity activity, int viewIndex, int pageIndex, Point size) {
        // Returns whatever the list has for the page, which may be null or have no bitmap yet.
        return thumbnailList.requestThumbnail(activity, viewIndex, pageIndex, size, this);
    }

    protected void setLeftThumbnail(Bitmap bitmap) {
        // A null bitmap is ignored, so the placeholder stays visible.
        if (bitmap == null) {
            return;
        }
        setLeftThumbnailDummy(View.GONE);
        leftThumbnail.setImageBitmap(bitmap);
    }

    protected void setLeftThumbnailDummy(int visibility) {
        leftDummy.setVisibility(visibility);
    }

    protected void setRightThumbnail(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        setRightThumbnailDummy(View.GONE);
        rightThumbnail.setImageBitmap(bitmap);
    }

    protected void setRightThumbnailDummy(int visibility) {
        rightDummy.setVisibility(visibility);
    }

}
