/*
 * A pair of thumbnails over the progress control for fixed-layout books: the left one uses
 * tocInfo.tocIndex and the right one uses pageIndex. bind clears both, stores tocInfo and shows
 * placeholders only for sides with a non-negative index, then requests the thumbnails. Late
 * arrivals come through onThumbnailLoaded and are matched against the stored tocInfo. The
 * container starts hidden, and setVisible fades it in or out while relaying each animation start,
 * repeat and end to the IAnimationListener.
 */
package old.com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.naver.series.R;

import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerEpub3FixedTocInfo;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerThumbnail;

public class PocketViewerEpub3FixedProgressThumbnailView extends PocketViewerEpub3ThumbnailItemView {

    /**
     * Set by initViews, which the base constructor calls during super(). This field must keep
     * having no initializer, because one would run after super() and overwrite the value.
     */
    private FrameLayout thumbnailLayout;

    /**
     * The info from the last non-null bind; null until the first one.
     */
    private PocketViewerEpub3FixedTocInfo tocInfo;

    private PocketViewerControlSlideLayout.IAnimationListener animationListener;

    public PocketViewerEpub3FixedProgressThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An index below zero skips that side. Both requests pass viewIndex and the same fixed size.
     */
    private void loadThumbnails(PocketViewerEpubBaseActivity activity, PocketViewerEpub3FixedTocInfo tocInfo, int viewIndex) {
        int tocPageIndex = tocInfo.tocIndex;
        if (tocPageIndex > -1) {
            PocketViewerThumbnail thumbnail = requestThumbnail(activity, viewIndex, tocPageIndex, new Point(106, 135));
            if (thumbnail != null && thumbnail.getBitmap() != null) {
                setLeftThumbnail(thumbnail.getBitmap());
            }
        }

        int pageIndex = tocInfo.pageIndex;
        if (pageIndex > -1) {
            PocketViewerThumbnail thumbnail = requestThumbnail(activity, viewIndex, pageIndex, new Point(106, 135));
            if (thumbnail != null && thumbnail.getBitmap() != null) {
                setRightThumbnail(thumbnail.getBitmap());
            }
        }
    }

    private void setThumbnailDummy(PocketViewerEpub3FixedTocInfo tocInfo) {
        if (tocInfo.tocIndex < 0) {
            setLeftThumbnailDummy(View.GONE);
        } else {
            setLeftThumbnailDummy(View.VISIBLE);
        }

        if (tocInfo.pageIndex < 0) {
            setRightThumbnailDummy(View.GONE);
        } else {
            setRightThumbnailDummy(View.VISIBLE);
        }
    }

    @Override
    public void onThumbnailLoaded(PocketViewerThumbnail thumbnail) {
        if (thumbnail == null || thumbnail.getBitmap() == null) {
            return;
        }

        if (tocInfo != null) {
            if (thumbnail.height == tocInfo.tocIndex) {
                setLeftThumbnail(thumbnail.getBitmap());
            } else if (thumbnail.height == tocInfo.pageIndex) {
                setRightThumbnail(thumbnail.getBitmap());
            }
        }
    }

    @Override
    protected void initViews() {
        // 좌/우 섬네일 로드 등 공통 로직 담고 있는 부모 view 초기화.
        super.initViews();
        thumbnailLayout = (FrameLayout) findViewById(R.id.viewerEpub3FixedProgressThumbnailLayout);
        thumbnailLayout.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.viewer_epub3_fixed_progress_thumbnail;
    }

    public void bind(PocketViewerEpubBaseActivity activity, PocketViewerEpub3FixedTocInfo tocInfo, int viewIndex) {
        resetLeftThumbnail();
        resetRightThumbnail();

        if (tocInfo == null) {
            return;
        }

        this.tocInfo = tocInfo;

        setThumbnailDummy(tocInfo);

        loadThumbnails(activity, tocInfo, viewIndex);
    }

    public void setAnimationListener(PocketViewerControlSlideLayout.IAnimationListener listener) {
        animationListener = listener;
    }

    /**
     * When showing, the layout is made visible before the fade-in so the fade can be seen. When
     * hiding, it becomes GONE only in onAnimationEnd, so the fade-out plays first.
     */
    public void setVisible(final boolean visible) {
        Animation fadeAnim;
        if (visible) {
            fadeAnim = AnimationUtils.loadAnimation(getContext(), com.naver.epub.R.anim.fade_in);
            thumbnailLayout.setVisibility(View.VISIBLE);
        } else {
            fadeAnim = AnimationUtils.loadAnimation(getContext(), com.naver.epub.R.anim.fade_out);
        }
        fadeAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The visibility change comes before onSlideEnd, so the listener sees the final
                // state.
                if (!visible) {
                    thumbnailLayout.setVisibility(View.GONE);
                }
                if (animationListener != null) {
                    animationListener.onSlideEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (animationListener != null) {
                    animationListener.onSlideRepeat();
                }
            }

            @Override
            public void onAnimationStart(Animation animation) {
                if (animationListener != null) {
                    animationListener.onSlideStart();
                }
            }
        });
        thumbnailLayout.startAnimation(fadeAnim);
    }

}
