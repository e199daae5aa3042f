/*
 * One grid cell for a scrap: up to two page thumbnails for the pages its highlight covers, its
 * date and page number, and a checkbox in edit mode. bindItem clears both thumbnails, stores the
 * scrap and resets leftPage and rightPage to -1. It then calls loadThumbnails, which asks the
 * activity for the highlight's page range and requests one thumbnail per side. A thumbnail that is
 * ready at once is shown directly. One that arrives later comes through onThumbnailLoaded and is
 * matched to a side by page. Checkbox clicks are forwarded with the stored scrap to the
 * ICheckedChangeListener; the box itself is set only by bindItem and setChecked.
 */
package old.com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.series.R;

import old.com.nhn.android.nbooks.utils.TimeUtility;
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerThumbnail;

public class PocketViewerEpub3BookmarkItemView extends PocketViewerEpub3ThumbnailItemView implements View.OnClickListener {

    public interface ICheckedChangeListener {
        /**
         * 체크 항목 변경 시 호출
         *
         * @param scrap 변경된 캐시 데이터
         * @param view  변경된 뷰
         */
        public void onCheckedChanged(PocketViewerScrap scrap, View view);
    }

    private LinearLayout thumbnailInfoLayout;
    private TextView dateText;
    private TextView pageNumText;
    private ImageView divider;
    private LinearLayout checkboxLayout;
    private CheckBox checkBox;
    /**
     * The scrap from the last non-null bindItem, reported with each checkbox click.
     */
    private PocketViewerScrap scrap;
    private PocketViewerEpub3BookmarkItemView.ICheckedChangeListener checkedChangeListener;
    /**
     * Page indices shown on each side. A value of -1 means that side is unused for the current
     * scrap.
     */
    private int leftPage;
    private int rightPage;

    /**
     * Custom View를 new Instance로 생성할 경우 쓰인다.
     */
    public PocketViewerEpub3BookmarkItemView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Layout을 inflater할 경우(xml에 선언해서 붙일 경우) 쓰인다.
     */
    public PocketViewerEpub3BookmarkItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * A null or empty range returns before any page is set, so both placeholders stay visible from
     * the reset in bindItem. With one page, fixed layout uses the left side and other layouts the
     * right. With two or more pages, only the first two are used, and fixed layout swaps them: a
     * range {12, 13} gives left 13 and right 12, or left 12 and right 13 otherwise.
     */
    private void loadThumbnails(PocketViewerEpubBaseActivity activity, PocketViewerScrap scrap, int position) {
        if (activity == null) {
            return;
        }

        int[] highlightRanges = activity.getHighlightRange(scrap.location);

        if (highlightRanges == null || highlightRanges.length == 0) {
            return;
        } else if (highlightRanges.length == 1) {
            // 페이지가 하나면 좌/우 중 한쪽에만 넣는다.
            if (activity.isFixedLayout()) {
                leftPage = highlightRanges[0];
            } else {
                rightPage = highlightRanges[0];
            }
        } else {
            if (activity.isFixedLayout()) {
                // first/last 뒤집기
                leftPage = highlightRanges[1];
                rightPage = highlightRanges[0];
            } else {
                leftPage = highlightRanges[0];
                rightPage = highlightRanges[1];
            }
        }

        // Hides the placeholder on any side still at -1.
        updateThumbnailDummies();

        if (leftPage > -1) {
            // A null result or one without a bitmap leaves the placeholder until onThumbnailLoaded
            // delivers the bitmap.
            PocketViewerThumbnail thumbnail = requestThumbnail(activity, position, leftPage, new Point(106, 135));
            if (thumbnail != null && thumbnail.getBitmap() != null) {
                setLeftThumbnail(thumbnail.getBitmap());
            }
        }

        if (rightPage > -1) {
            PocketViewerThumbnail thumbnail = requestThumbnail(activity, position, rightPage, new Point(106, 135));
            if (thumbnail != null && thumbnail.getBitmap() != null) {
                setRightThumbnail(thumbnail.getBitmap());
            }
        }
    }

    private void updateThumbnailDummies() {
        if (leftPage < 0) {
            setLeftThumbnailDummy(View.GONE);
        } else {
            setLeftThumbnailDummy(View.VISIBLE);
        }

        if (rightPage < 0) {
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

        if (thumbnail.height == leftPage) {
            setLeftThumbnail(thumbnail.getBitmap());
        } else if (thumbnail.height == rightPage) {
            setRightThumbnail(thumbnail.getBitmap());
        }
    }

    @Override
    protected void initViews() {
        // 좌/우 섬네일 로드 등 공통 로직 담고 있는 부모 view 초기화.
        super.initViews();

        thumbnailInfoLayout = (LinearLayout) findViewById(R.id.thumbnailInfo);
        dateText = (TextView) findViewById(R.id.scrapDate);
        pageNumText = (TextView) findViewById(R.id.scrapPage);
        divider = (ImageView) findViewById(R.id.scrapDivider);
        checkboxLayout = (LinearLayout) findViewById(R.id.checkboxLayout);
        checkBox = (CheckBox) findViewById(R.id.itemCheckbox);
        checkBox.setOnClickListener(this);
    }

    /**
     * The reset runs before the null check, so even a null scrap clears the previous images.
     */
    public void bindItem(PocketViewerEpubBaseActivity activity, PocketViewerScrap scrap, boolean isEditing, int position) {
        resetLeftThumbnail();
        resetRightThumbnail();

        if (scrap == null) {
            return;
        }
        this.scrap = scrap;

        // Both sides go back to -1 because loadThumbnails assigns only the sides it uses.
        leftPage = -1;
        rightPage = -1;

        // 체크박스 setting
        if (isEditing) {
            checkboxLayout.setVisibility(View.VISIBLE);
            // Outside edit mode the checkbox state is left untouched, only hidden.
            checkBox.setChecked(scrap.isSelected());
        } else {
            checkboxLayout.setVisibility(View.GONE);
        }

        // 날짜/페이지 정보 영역 표시
        setThumbnailInfo(View.VISIBLE);

        setDateText(TimeUtility.formatDotDate(scrap.lastUpdate));

        // 페이지 수 표시. 음수인 경우 표시하지 않는다.
        setPageNumText(scrap.percent);

        loadThumbnails(activity, scrap, position);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.viewer_grid_item_thumbnail;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // 체크박스
        if (viewId == R.id.itemCheckbox) {
            if (checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(scrap, v);
            }
        }
    }

    /**
     * Changes only the box, not the scrap's selected state.
     */
    public void setChecked(boolean isChecked) {
        checkBox.setChecked(isChecked);
    }

    public void setCheckedChangeListener(PocketViewerEpub3BookmarkItemView.ICheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    protected void setDateText(String date) {
        dateText.setText(date);
    }

    /**
     * A negative value hides both the text and its divider. For example, 42 shows "42page".
     */
    protected void setPageNumText(int num) {
        if (num < 0) {
            pageNumText.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            pageNumText.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            pageNumText.setText(String.valueOf(num) + "page");
        }
    }

    protected void setThumbnailInfo(int visibility) {
        thumbnailInfoLayout.setVisibility(visibility);
    }
}
