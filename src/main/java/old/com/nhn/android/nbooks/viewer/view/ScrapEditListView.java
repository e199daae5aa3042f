/*
 * Edit-mode scrap list that lets the user select scraps and delete them, keeping the delete button
 * and the select-all toggle in step with the current selection. Selection lives in each
 * PocketViewerScrap's selected flag, so every count is rebuilt by scanning adapter.getScraps()
 * rather than taken from callback arguments. Tapping a row or checkbox changes flags, then
 * updateDeleteCount refreshes the delete label and recomputes selectAllMode. Deleting removes each
 * selected scrap from the shared PocketViewerScrapList and from the activity, then notifies
 * scrapListener. The buttons are null until initViews has run from the constructor.
 */
package old.com.nhn.android.nbooks.viewer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.naver.series.R;

import java.util.ArrayList;

import old.com.nhn.android.nbooks.activities.custom.ButtonOutline;
import old.com.nhn.android.nbooks.viewer.adapters.ScrapListAdapter;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerScrapList;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

/**
 * 스크랩 편집화면
 */
public class ScrapEditListView extends ScrapBaseListView
{
    /**
     * One listener serves both buttons; onButtonClicked tells them apart by view id.
     */
    private OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(final View v) {
            onButtonClicked(v);
        }
    };
    private ButtonOutline deleteButton;
    private ButtonOutline selectAllButton;
    /**
     * True when every scrap in the adapter is selected, or after select-all is tapped; it decides
     * whether delete removes items here or hands off to onItemRemoved.
     */
    private boolean selectAllMode = false;

    public ScrapEditListView(final Context context, final AttributeSet s) {

        super(context, s);
        initViews();
    }

    @Override
    public void onItemCheckedChanged(final int checkedCount, final int id, final boolean checked) {

        // The checkedCount argument is ignored; the count is rebuilt from the adapter so the label
        // matches the actual selected flags.
        ArrayList<PocketViewerScrap> scrapList = getSelectedItemList();

        if (scrapList == null || scrapList.size() < 0) {
            return;
        }
        int count = scrapList.size();
        updateDeleteCount(count);
    }

    /**
     * With an empty adapter list, updateDeleteCount(0) sees 0 == 0 and turns selectAllMode on, so
     * the toggle shows the clear-all label even with nothing to select.
     */
    public void clearSelection() {

        setAllChecked(false);
        updateDeleteCount(0);
    }

    /**
     * 선택된 스크랩 삭제
     */
    public void deleteSelected() {

        ArrayList<PocketViewerScrap> sl = getSelectedItemList();
        if (sl == null || sl.size() < 0)
            return;

        // Each scrap is removed from the shared list and the activity before the label is reset;
        // onListChanged then lets the listener reload the list.
        deleteScraps(sl);

        updateDeleteCount(0);
        if (scrapListener != null) {
            scrapListener.onListChanged();
        }
    }

    private int getDeleteSelectedCount() {

        ArrayList<PocketViewerScrap> sl = getSelectedItemList();
        if (sl == null) {
            return 0;
        }
        return sl.size();
    }

    /**
     * Returns a new list of selected scraps in adapter order, an empty list when none are
     * selected, and null only when the adapter has no list.
     */
    private ArrayList<PocketViewerScrap> getSelectedItemList() {

        ArrayList<PocketViewerScrap> scraps = adapter.getScraps();

        if (scraps == null) {
            return null;
        }

        ArrayList<PocketViewerScrap> selectedItmeList = new ArrayList<>();

        for (PocketViewerScrap scrap : scraps) {
            if (scrap.isSelected()) {
                selectedItmeList.add(scrap);
            }
        }
        return selectedItmeList;
    }

    @Override
    protected int getLayoutResourceId() {

        return R.layout.scrap_edit_listview;
    }

    @Override
    protected void initViews() {

        super.initViews();
        LinearLayout layout = (LinearLayout)findViewById(R.id.viewerDeleteBtnLayout);
        // The delete and select-all button row is switched on here, so the edit layout can reuse
        // the base list markup.
        layout.setVisibility(View.VISIBLE);
        selectAllButton = (ButtonOutline)findViewById(R.id.viewerSelectAllBtn);
        selectAllButton.setOnClickListener(clickListener);
        deleteButton = (ButtonOutline)findViewById(R.id.viewerDeleteBtn);
        deleteButton.setOnClickListener(clickListener);
        // Starting at 0 disables the delete button until something is selected.
        setDeleteItemCount(0);
        // Puts the adapter in edit mode, so its rows can show selection.
        adapter.setEditMode(true);
    }

    @Override
    protected void onScrapClicked(final View view, final PocketViewerScrap scrap) {

        // The flag is toggled on the scrap itself; the recount and notifyDataSetChanged then
        // redraw the label and the row.
        scrap.setSelected(!scrap.isSelected());

        ArrayList<PocketViewerScrap> scrapList = getSelectedItemList();
        if (scrapList == null)
            return;

        updateDeleteCount(scrapList.size());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateEmptyView(final boolean empty, final int descriptionResourceId) {

        super.updateEmptyView(empty, descriptionResourceId);

        // Select-all is only usable when the list has items.
        if (empty) {
            selectAllButton.setEnabled(false);
        } else {
            selectAllButton.setEnabled(true);
        }
    }

    /**
     * For each scrap, HIGHLIGHT and MEMO are removed in the activity with removeScrapByKey, and
     * BOOKMARK calls highlightScrap, all keyed by location. Any other type is only dropped from
     * the shared list.
     */
    private void deleteScraps(final ArrayList<PocketViewerScrap> scrapList) {

        if (scrapList == null || scrapList.size() <= 0) {
            return;
        }

        for (PocketViewerScrap scrap : scrapList) {
            PocketViewerScrapList.getInstance().remove(scrap);

            switch (scrap.type) {
                case HIGHLIGHT:
                    activity.removeScrapByKey(scrap.location);
                    break;
                case MEMO:
                    activity.removeScrapByKey(scrap.location);
                    break;
                case BOOKMARK:
                    activity.highlightScrap(scrap.location);
                    break;
            }
        }
    }

    private void onButtonClicked(final View v) {

        int id = v.getId();
        if (id == R.id.viewerDeleteBtn) {
            onDeleteClicked(v);
        } else if (id == R.id.viewerSelectAllBtn) {
            onSelectAllClicked(v);
        }
    }

    /**
     * Example: with 5 scraps, a count of 5 switches to clear-all mode and 4 switches back to
     * select-all. The mode is left unchanged when the adapter or its list is null.
     */
    private void updateDeleteCount(final int count) {

        setDeleteItemCount(count);
        ScrapListAdapter adapter = this.adapter;

        if (adapter != null) {

            ArrayList<PocketViewerScrap> scraps = adapter.getScraps();
            if (scraps != null) {

                if (count == scraps.size()) {
                    setSelectAllMode(true);
                } else {
                    setSelectAllMode(false);
                }
            }
        }
    }

    private void onDeleteClicked(final View v) {

        // Outside select-all mode only the flagged scraps are deleted here. In select-all mode
        // nothing is deleted locally, and the listener receives onItemRemoved with 302.
        if (!selectAllMode) {
            deleteSelected();
        } else {
            if (scrapListener != null) {
                scrapListener.onItemRemoved(302);
            }
        }
    }

    private void onSelectAllClicked(final View v) {

        // The mode is flipped first, then applied to every item, so the count below is read from
        // the new flags.
        setSelectAllMode(!this.selectAllMode);
        setAllChecked(this.selectAllMode);
        if (selectAllMode) {
            setDeleteItemCount(getDeleteSelectedCount());
        } else {
            setDeleteItemCount(0);
        }
        adapter.notifyDataSetChanged();
    }

    private void setDeleteItemCount(final int count) {

        // The label is formatted from a string resource that takes the count as its argument.
        deleteButton.setText(getResources().getString(com.naver.epub.R.string.viewer_bookmark_edit_delete, count));

        // A zero count disables delete, so it can't fire with nothing selected.
        if (count == 0) {
            deleteButton.setEnabled(false);
        } else {
            deleteButton.setEnabled(true);
        }
    }

    private void setSelectAllMode(final boolean selected) {

        selectAllMode = selected;

        // In select-all mode the toggle offers clear-all, otherwise select-all.
        if (selectAllMode) {
            selectAllButton.setText(com.naver.epub.R.string.edit_clear_all);
        } else {
            selectAllButton.setText(com.naver.epub.R.string.edit_select_all);
        }
    }

}
