/*
 * Shows the reader's saved scraps as a grid of thumbnails and runs a delete and select-all bar
 * over it. In normal mode a tap on an item passes that scrap's location to the IItemClickListener.
 * In edit mode a tap toggles the scrap's selection in the adapter. The adapter reports each new
 * selection count back through onSelectionChanged, which relabels the delete button and sets
 * select-all mode. The scrap data comes from a PocketViewerScrapList, by default the shared
 * instance. Deleting takes two steps: the delete button only notifies the IDeleteClickListener,
 * and removeSelectedScraps or clearAll then does the removal. Both of those need the reader set
 * through setEPubViewer first.
 */
package old.com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.naver.series.R;

import java.util.ArrayList;

import old.com.nhn.android.nbooks.NaverBooksBaseView;
import old.com.nhn.android.nbooks.activities.custom.ButtonOutline;
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import old.com.nhn.android.nbooks.viewer.adapters.BookmarkAdapter;
import old.com.nhn.android.nbooks.viewer.adapters.PocketViewerEpub3FixedBookmarkGridAdapter;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerScrapList;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

public class PocketViewerEpub3BookmarkGridView extends NaverBooksBaseView implements View.OnClickListener, BookmarkAdapter.ISelectedItemListener {

    public interface IItemClickListener {
        void onItemSelected(String location);
    }

    /**
     * 삭제 클릭 리스너.
     */
    public interface IDeleteClickListener {
        /**
         * 삭제 버튼 클릭되었을 때 호출.
         * Delete 버튼 클릭 시 자동으로 deselect 하지 않는다.
         *
         * @param isAllSelected 선택 상태가 전체 선택일 경우 true, 아닐 경우 false
         */
        public void onDeleteRequested(boolean isAllSelected);
    }

    /**
     * Reader activity handed to the adapter and called with the location of each deleted scrap. It
     * stays null until setEPubViewer is called.
     */
    private PocketViewerEpubBaseActivity epubViewer;
    private GridView gridView;
    private LinearLayout deleteBtnLayout;
    private ButtonOutline deleteButton;
    private ButtonOutline selectAllButton;
    private PocketViewerEpub3FixedBookmarkGridAdapter adapter;
    private PocketViewerScrapList scrapList;
    /**
     * Decides whether a grid tap toggles selection (true) or reports the scrap's location (false).
     */
    private boolean isEditMode = false;
    /**
     * True when the selected count equals the item count. It flips the select-all button between
     * select and clear, and it is passed to the delete listener.
     */
    private boolean isSelectAllMode = false;
    private IDeleteClickListener deleteClickListener;
    private IItemClickListener itemClickListener;

    /**
     * initViews looks up child views, so the layout from getLayoutResourceId must already be
     * inflated by the time it runs.
     */
    public PocketViewerEpub3BookmarkGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.viewer_epub3_bookmark_gridview;
    }

    /**
     * Valid only while the adapter exists, that is, before releaseAdapter.
     */
    public boolean isEmpty() {
        return adapter.getCount() <= 0;
    }

    /**
     * Clears the adapter's selection count and its activity reference, then drops this view's
     * reference. The other methods that read adapter expect it to be non-null.
     */
    public void releaseAdapter() {
        if (adapter != null) {
            adapter.resetSelectedCount();
            adapter.setActivity(null);
            adapter = null;
        }
    }

    /**
     * Reloads the adapter from the current scrap list and redraws. Use it after the list changes
     * or after setPocketViewerScrapList.
     */
    public void refreshList() {
        adapter.setScraps(scrapList.getScraps());
        notifyDataChanged();
    }

    /**
     * Runs only when at least one scrap is checked. It then calls highlightScrap for the checked
     * scraps only, but empties the whole list. For example, with 5 scraps and 2 checked,
     * highlightScrap runs twice and all 5 are removed. This method does not call
     * notifyDataChanged.
     */
    public void clearAll() {
        ArrayList<PocketViewerScrap> checkedScrapList = adapter.getCheckedScraps();
        if (checkedScrapList != null && !checkedScrapList.isEmpty()) {
            for (PocketViewerScrap checkedScrap : checkedScrapList) {
                epubViewer.highlightScrap(checkedScrap.location);
            }
            scrapList.removeAll();
            adapter.deselectAll();
            adapter.setScraps(null);
        }
    }

    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // 삭제 버튼
        if (viewId == R.id.viewerDeleteBtn) {
            onDeleteClicked(v);
        // 전체 선택 버튼
        } else if (viewId == R.id.viewerSelectAllBtn) {
            onSelectAllClicked(v);
        }
    }

    /**
     * Only reports the request and passes along whether everything is selected. Nothing is removed
     * here.
     */
    public void onDeleteClicked(View v) {
        if (deleteClickListener != null) {
            deleteClickListener.onDeleteRequested(isSelectAllMode);
        }
    }

    /**
     * Works as a toggle driven by isSelectAllMode. The flag itself is not changed here;
     * onSelectionChanged or setEditMode sets it. An empty grid returns early, so nothing is
     * selected or redrawn.
     */
    public void onSelectAllClicked(View v) {
        int count = adapter.getCount();
        if (count == 0) {
            return;
        }
        if (isSelectAllMode) {
            adapter.deselectAll();
        } else {
            adapter.selectAll();
        }
        notifyDataChanged();
    }

    private void initAdapter() {
        // Falls back to the shared instance when no list was injected. Because the constructor
        // runs this, a later setPocketViewerScrapList changes only the list used by refreshList
        // and the removal methods.
        if (scrapList == null) {
            scrapList = PocketViewerScrapList.getInstance();
        }
        if (adapter == null) {
            adapter = new PocketViewerEpub3FixedBookmarkGridAdapter(getContext());
        }
        adapter.setSelectionListener(this);
        // During construction epubViewer is still null; setEPubViewer pushes the real activity to
        // the adapter later.
        adapter.setActivity(epubViewer);
        adapter.setScraps(scrapList.getScraps());
        gridView.setAdapter(adapter);
    }

    private void initViews() {
        deleteBtnLayout = findViewById(R.id.viewerDeleteBtnLayout);
        deleteButton = findViewById(R.id.viewerDeleteBtn);
        selectAllButton = findViewById(R.id.viewerSelectAllBtn);
        deleteButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        gridView = findViewById(R.id.viewerEpub3Grid);

        // empty view 지정. gridView.length = 0 일 때 뜨게 된다.
        View emptyView = findViewById(R.id.ViewerEpub3BookmarkEmptyview);
        gridView.setEmptyView(emptyView);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions the adapter returns no scrap for are ignored.
                PocketViewerScrap scrap = (PocketViewerScrap) adapter.getItem(position);
                if (scrap == null) {
                    return;
                }
                // 편집모드일 때 아이템 선택
                if (isEditMode) {
                    adapter.toggleScrap(scrap, view);
                } else {
                    if (itemClickListener != null) {
                        itemClickListener.onItemSelected(scrap.location);
                    }
                }
            }
        });

        // Padding is computed once here from the screen width at construction time.
        applyGridPadding();
        initAdapter();
    }

    private void applyGridPadding() {
        // grid 안의 item 좌/우 여백을 맞춘다.

        Resources resources = getResources();

        DisplayMetrics dm = resources.getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int itemWidth = resources.getDimensionPixelSize(com.naver.epub.R.dimen._212px);
        int horizontalSpace =
            resources.getDimensionPixelSize(com.naver.epub.R.dimen._16px);

        // Columns are counted from item width plus inter-column spacing, so that the columns and
        // spacing together fit within the screen width.
        int itemCount = (screenWidth + horizontalSpace) / (itemWidth + horizontalSpace);

        // Centres the columns by splitting the leftover width. For example, with screenWidth 1080,
        // itemWidth 212 and space 16, itemCount is 1096 / 228 = 4, and the margin is (1080 - 848 -
        // 48) / 2 = 92 on each side. The top padding of 30 is raw pixels.
        int horizontalMargin =
            (screenWidth - (itemWidth * itemCount) - (horizontalSpace * (itemCount - 1))) / 2;
        int verticalMargin = 30;
        gridView.setPadding(horizontalMargin, verticalMargin, horizontalMargin, 0);
    }

    @Override
    public void onSelectionChanged(int selectedCount) {
        String templateText = getResources().getString(com.naver.epub.R.string.viewer_bookmark_edit_delete);
        // The template is filled with the selected count.
        String deleteBtnText = String.format(templateText, selectedCount);
        deleteButton.setText(deleteBtnText);

        if (selectedCount == 0) {
            deleteButton.setEnabled(false);
        } else {
            deleteButton.setEnabled(true);
        }

        int totalCount = adapter.getCount();

        // With zero items and zero selected, the counts are equal, so select-all mode turns on.
        if (selectedCount == totalCount) {
            setSelectAllMode(true);
        } else {
            setSelectAllMode(false);
        }
    }

    public void setDeleteClickListener(IDeleteClickListener listener) {
        deleteClickListener = listener;
    }

    /**
     * Also updates the adapter if it already exists, so the order relative to construction does
     * not matter.
     */
    public void setEPubViewer(PocketViewerEpubBaseActivity epubViewer) {
        this.epubViewer = epubViewer;
        if (adapter != null) {
            adapter.setActivity(epubViewer);
        }
    }

    /**
     * Removes each checked scrap from the list and calls highlightScrap with its location, then
     * reloads the adapter from the list. It calls neither deselectAll nor notifyDataChanged.
     */
    public void removeSelectedScraps() {
        ArrayList<PocketViewerScrap> selectedScrapList = adapter.getCheckedScraps();
        if (selectedScrapList != null && !selectedScrapList.isEmpty()) {
            for (PocketViewerScrap scrap : selectedScrapList) {
                scrapList.remove(scrap);
                epubViewer.highlightScrap(scrap.location);
            }
            adapter.setScraps(scrapList.getScraps());
        }
    }

    /**
     * Leaving edit mode hides the bar and resets the select-all label. The adapter is told the
     * mode, then the grid is redrawn.
     */
    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        if (isEditMode) {
            deleteBtnLayout.setVisibility(View.VISIBLE);
        } else {
            deleteBtnLayout.setVisibility(View.GONE);
            setSelectAllMode(false);
        }
        adapter.setEditMode(isEditMode);
        notifyDataChanged();
    }

    public void setItemClickListener(IItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Does not reload the adapter; call refreshList afterwards.
     */
    public void setPocketViewerScrapList(PocketViewerScrapList scrapList) {
        this.scrapList = scrapList;
    }

    /**
     * Changes only the flag and the button label, not the adapter's selection.
     */
    public void setSelectAllMode(boolean isSelectAllMode) {
        this.isSelectAllMode = isSelectAllMode;

        if (isSelectAllMode) {
            selectAllButton.setText(com.naver.epub.R.string.edit_clear_all);
        } else {
            selectAllButton.setText(com.naver.epub.R.string.edit_select_all);
        }
    }

    /**
     * Ignores -1, the value getFirstVisiblePosition returns without a grid, so a saved position
     * can be passed back unchecked.
     */
    public void setSelection(int firstVisiblePosition) {
        if (firstVisiblePosition > -1 && gridView != null) {
            gridView.setSelection(firstVisiblePosition);
        }
    }

    public int getFirstVisiblePosition() {
        if (gridView != null) {
            return gridView.getFirstVisiblePosition();
        }
        return -1;
    }
}
