/*
 * Backs an editable grid of PocketViewerScrap bookmarks. setScraps supplies the list and fixes the
 * item count. Each cell is a PocketViewerEpub3BookmarkItemView that reports check changes back to
 * this adapter through onCheckedChanged, which toggles the scrap. Selection is stored in each
 * scrap's own selected flag, while selectedCount is kept separately by toggleScrap, selectAll and
 * deselectAll. The count is reported to the selection listener after every change, so
 * setSelectionListener must be called before setEditMode, selectAll, deselectAll or toggleScrap.
 */
package old.com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;

import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEpub3BookmarkItemView;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

public class PocketViewerEpub3FixedBookmarkGridAdapter extends PocketViewerEpub3BaseGridAdapter
        implements PocketViewerEpub3BookmarkItemView.ICheckedChangeListener {
    /**
     * Receives the current selected count after each selection change and when edit mode is
     * switched on.
     */
    private BookmarkAdapter.ISelectedItemListener selectionListener;
    /**
     * 편집 모드 여부
     */
    private boolean editMode;

    /**
     * 북마크 Scraps
     *
     */
    private ArrayList scraps = null;

    /**
     * item view 갯수
     */
    private int itemCount;

    /**
     * Selected count of this adapter instance.
     */
    private int selectedCount = 0;

    public PocketViewerEpub3FixedBookmarkGridAdapter(Context context) {
        super(context);
    }

    public void setSelectionListener(BookmarkAdapter.ISelectedItemListener listener) {
        selectionListener = listener;
    }

    /**
     * position에 있는 Scrap 객체를 반환
     */
    private PocketViewerScrap getScrap(int position) {
        // Returns null for a null or empty list, or for a position at or past the end, instead of
        // throwing.
        if (scraps == null || scraps.size() == 0) {
            return null;
        }
        if (scraps.size() > position) {
            return (PocketViewerScrap)scraps.get(position);
        }
        return null;
    }

    /**
     * Accepts either a plain CheckBox or the bookmark item view itself. Outside edit mode it
     * leaves the widget unchanged, although toggleScrap still flips the scrap's flag.
     */
    private void updateCheckState(View checkBoxView, boolean checked) {
        if (checkBoxView instanceof CheckBox) {
            if (editMode) {
                CheckBox checkbox = (CheckBox)checkBoxView;

                checkbox.setChecked(checked);
            }
        } else if (checkBoxView instanceof PocketViewerEpub3BookmarkItemView) {
            if (editMode) {
                PocketViewerEpub3BookmarkItemView itemView = (PocketViewerEpub3BookmarkItemView)checkBoxView;

                itemView.setChecked(checked);
            }
        }
    }

    private void setSelectedCount(int count) {
        selectedCount = count;
    }

    /**
     * Called by cells, because createItemView registers this adapter as their listener.
     */
    @Override
    public void onCheckedChanged(PocketViewerScrap scrap, View v) {
        toggleScrap(scrap, v);
    }

    @Override
    protected void bindItemView(int index, View gridItemView) {
        // With no scraps the method returns without logging, and a recycled cell keeps its earlier
        // content.
        if (scraps == null || scraps.size() == 0) {
            return;
        }
        PocketViewerScrap scrap = getScrap(index);

        if (scrap == null) {
            DebugLogger.error("PocketViewerEpub3FixedBookmarkGridAdapter",
                    "PocketViewerScrap is null... position: " + index);
            return;
        }
        if (!(gridItemView instanceof PocketViewerEpub3BookmarkItemView)) {
            DebugLogger.error("PocketViewerEpub3FixedBookmarkGridAdapter",
                    "view is not instance of PocketViewerEpub3BookmarkItemView.");
            return;
        }
        PocketViewerEpub3BookmarkItemView itemView = (PocketViewerEpub3BookmarkItemView)gridItemView;

        // The cell receives the activity, the scrap, the current edit mode and its position.
        itemView.bindItem(activity, scrap, editMode, index);
    }

    @Override
    protected View createItemView() {
        PocketViewerEpub3BookmarkItemView itemView = new PocketViewerEpub3BookmarkItemView(context);

        // Registering the adapter here routes every cell's check change into toggleScrap.
        itemView.setCheckedChangeListener(this);
        return itemView;
    }

    /**
     * 모든 item을 체크 해제, 선택 갯수 초기화 후 체크 갯수를 listener에 전달한다.
     */
    public void deselectAll() {
        // Clears every flag and resets the count to 0 before reporting, so the listener always
        // receives 0.
        for (PocketViewerScrap scrap : (ArrayList<PocketViewerScrap>)scraps) {
            scrap.setSelected(false);
        }
        setSelectedCount(0);
        selectionListener.onSelectionChanged(selectedCount);
    }

    @Override
    public int getCount() {
        // Returns the size recorded by setScraps; later changes to the list itself do not change
        // this count.
        return itemCount;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getScrap, this indexes the list directly, so an out-of-range position throws
        // IndexOutOfBoundsException.
        return scraps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public ArrayList getCheckedScraps() {
        // Returns null rather than an empty list when there are no scraps. Otherwise it returns
        // the selected scraps in list order, which may be an empty list.
        if (scraps == null || scraps.isEmpty()) {
            return null;
        }

        ArrayList checkedScraps = new ArrayList();

        for (PocketViewerScrap scrap : (ArrayList<PocketViewerScrap>)scraps) {
            if (scrap.isSelected()) {
                checkedScraps.add(scrap);
            }
        }
        return checkedScraps;
    }

    /**
     * selectedCount를 초기화 한다.
     */
    public void resetSelectedCount() {
        // Zeroes only the counter; the scraps' selected flags stay as they were and the listener
        // is not called.
        setSelectedCount(0);
    }

    /**
     * edit mode를 설정한다. edit mode가 true인 경우 listener에 선택 갯수를 넘겨주고, false인 경우 선택 상태를 해제한다.
     */
    public void setEditMode(boolean mode) {
        // With no scraps the call returns early and editMode keeps its old value. Switching on
        // reports the current count, and switching off clears all selections through deselectAll.
        if (scraps == null || itemCount == 0) {
            return;
        }
        editMode = mode;
        if (mode) {
            selectionListener.onSelectionChanged(selectedCount);
        } else {
            deselectAll();
        }
    }

    public void setScraps(ArrayList scraps) {
        this.scraps = scraps;

        if (scraps != null) {
            itemCount = scraps.size();
        } else {
            itemCount = 0;
        }
    }

    /**
     * 모든 item을 체크 후 체크된 아이템 전체 숫자를 listener에 전달한다.
     */
    public void selectAll() {
        for (PocketViewerScrap scrap : (ArrayList<PocketViewerScrap>)scraps) {
            scrap.setSelected(true);
        }
        // The count becomes the list size, so five scraps report 5.
        selectedCount = scraps.size();
        selectionListener.onSelectionChanged(selectedCount);
    }

    /**
     * 선택된 Scrap 토글 및 선택된 옵션의 check 뷰 토글 처리 후 listener에 전달한다.
     */
    public void toggleScrap(PocketViewerScrap scrap, View checkBoxView) {
        // For example, an unselected scrap with the count at 2 becomes selected, the count becomes
        // 3, its check view is checked in edit mode, and the listener receives 3.
        boolean current = scrap.isSelected();

        if (current) {
            scrap.setSelected(false);
            selectedCount--;
        } else {
            scrap.setSelected(true);
            selectedCount++;
        }
        updateCheckState(checkBoxView, !current);
        selectionListener.onSelectionChanged(selectedCount);
    }
}
