/*
 * Grid cell for a group of library items. Binding stores the group, hides the single-item sub row,
 * then sets the title and the sub-title. The count, expiry and trial-edition texts all share
 * subTextLayout. setCountText hides that row for an eBook group with at most one item, and
 * otherwise shows a total and a volume label. The expiry and trial texts force the row visible
 * through enforceSubTextLayoutVisible, which first clears stale text if the row was hidden. The
 * new and bookmark icons do nothing for groups.
 */
package com.nhn.android.nbooks.mylibrary.view.grid;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.android.books.v2.mylibrary.contentslock.MyLibraryContentsLockManager;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.data.LibraryGroupItem;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import com.nhn.android.nbooks.mylibrary.view.common.CTextView;
import com.nhn.android.nbooks.mylibrary.view.common.MyLibraryCommonItem;

/** 
 * 내 서재 Grid 뷰 그룹 행 Class.
 */
public class MLGroupGridItem extends MyLibraryCommonItem {

    private static final String TAG = "MLGroupGridItem";

    private TextView subCount;

    private TextView totalLabel;

    private TextView subCountText;

    private TextView subState;

    private LinearLayout subTextLayout;

    public MLGroupGridItem(Context context) {
        super(context);
        init();
    }

    public MLGroupGridItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        subState = (TextView) findViewById(R.id.grid_item_sub_state);
        totalLabel = (TextView) findViewById(R.id.grid_item_sub_total_label);
        subCount = (TextView) findViewById(R.id.grid_item_sub_count);
        subCountText = (TextView) findViewById(R.id.grid_item_sub_count_text);

        // This is the group-specific sub row, separate from the single-item row hidden in
        // initialize.
        subTextLayout = (LinearLayout) findViewById(R.id.grid_item_cover_sub_down_layout_group);
    }

    /**
     * A null group skips the whole bind.
     */
    public void setDownloadListContent(LibraryGroupItem item, int position, boolean isLogin) {
        if (item != null) {
            super.setDownloadListContent(item, position, isLogin);
            initialize();
            setMainTitle();
            setSubTitle();
        }
    }

    protected int getLayoutResourceId() {
        return R.layout.grid_item_mylibrary;
    }

    @Override
    protected void initialize() {
        // Hides the single-item sub row so that only the group row can appear in this cell.
        LinearLayout subTextView = (LinearLayout) findViewById(R.id.grid_item_cover_sub_down_layout);
        subTextView.setVisibility(View.GONE);
        subState.setVisibility(View.GONE);
    }

    @Override
    public void setCountText(boolean serialYn, int count) {
     // 그룹아이템의 컨텐츠 타입에 따른 카운트 정보 노출 여부 처리 
        if ((NaverBooksServiceType.EBOOK.toString().equals(item.getServiceType()) && count <= 1)) {
            // For example, an eBook group with count 1 hides the row, while a count of 3, or any
            // count for another service type, shows "total 3" and a volume label.
            subTextLayout.setVisibility(View.GONE);
        } else {
            subTextLayout.setVisibility(View.VISIBLE);
            totalLabel.setText(getResources().getString(R.string.total));
            subCount.setText(Integer.toString(count));
            // serialYn chooses the serial-volume label instead of the plain volume label.
            if (serialYn) {
                subCountText.setText(getResources().getString(R.string.volume_serial));
            } else {
                subCountText.setText(getResources().getString(R.string.volume));
            }
        }
    }

    @Override
    protected void setMainTitle() {
        MyLibraryData bookTitleData = null;
        if (item != null) {
            CTextView cMainTitle = (CTextView) mainTitle;

            cMainTitle.setMaxLines(2);

            if (MyLibraryContentsLockManager.getInstance().isLockContent(item.getContentId())) {
                cMainTitle.setText(MyLibraryContentsLockManager.getInstance().getTitleText(item.getContentId()));
            } else {
                cMainTitle.setText(item.getTitle().trim());
            }
            // 타이틀 권정보 영역 처리
            // /////////////eBook///////////// Title

            if (NaverBooksServiceType.EBOOK.toString().equals(item.getServiceType())) {
                LibraryGroupItem libraryGroupItem = (LibraryGroupItem) item;
                // For an eBook group, the volume name comes from the first entry in the group's
                // list, so the list must not be empty.
                bookTitleData = (MyLibraryData) libraryGroupItem.getLibraryData().getList().get(0);

                String titleVolume = bookTitleData.getVolumeName();
                if (!TextUtils.isEmpty(titleVolume)) {
                    cMainTitle.setTextExt(" " + titleVolume.trim());
                } else {
                    // An empty volume name clears the extension text.
                    cMainTitle.setTextExt("");
                }
            }
        }
    }

    @Override
    public void setExperienceEditionText() {
        // Makes sure the shared row is showing before the trial-edition text is put in it.
        enforceSubTextLayoutVisible();
        subState.setVisibility(View.VISIBLE);
        subState.setText(getResources().getString(R.string.exp_edition));
    }

    /**
     * 그룹 아이템은 subTextLayout의 버전 정보(번전/전권 등)와 만료, 체험판 기간 표시를
     * 서로 다른 레벨의 뷰에서 컨트롤 한다. 따라서 버전 정보를 디스플레이하지 않는 케이스에도 subTextLayout이
     * visible 상태일 수 있으므로 한번 표시한 정보를 다시 갱신하는 경우 클리어 해줄 필요가 있다.
     */
    private void enforceSubTextLayoutVisible() {
        // Clears the row only when it was hidden. If the count is already shown, it is kept and
        // only the state text changes.
        if (View.VISIBLE != subTextLayout.getVisibility()) {
            totalLabel.setText("");
            subCount.setText("");
            subCountText.setText("");
            subState.setText(""); // 만료/체험판 표시 뷰도 클린
            // The row is made visible only after clearing, so stale count text never appears
            // alongside the new state.
            subTextLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setExpiredText() {
        enforceSubTextLayoutVisible();
        subState.setVisibility(View.VISIBLE);
        subState.setText(getResources().getString(R.string.download_item_text_expired));

    }

    @Override
    public void updateStatus() {
        // Refreshes the buttons and sub-title only. The title and the initialize reset are not
        // re-run.
        updateButtonState();
        setSubTitle();
    }

    @Override
    protected void setNewIcon() {
        // no action
    }

    @Override
    protected void setBookmarkIcon() {
        // no action
    }
}
