/*
 * Feeds a list view with saved scraps grouped under chapter headings. setContentList splits the
 * scrap list into runs of consecutive entries that share a tocIdx and records one ScrapItemInfo
 * per run, holding the heading text and the run length. getCount, getItemViewType and
 * getHeaderCntInPosition each walk those run lengths to map a flat list position to either a
 * heading or a scrap, with every heading placed directly before its run. getView then fills a
 * chapter view or a scrap view, picking the plain or checkable scrap view from editMode.
 */
package com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.nbooks.listener.ICheckedChangeListener;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;
import com.nhn.android.nbooks.viewer.view.ScrapListChapterItemView;
import com.nhn.android.nbooks.viewer.view.ScrapListItemEditView;
import com.nhn.android.nbooks.viewer.view.ScrapListItemView;

import java.util.ArrayList;
import java.util.Vector;

public class ScrapListAdapter extends BaseAdapter{
    public static final int LIST_TYPE_HEADER = 0;
    public static final int LIST_TYPE_ITEM = 1;
    public static final int SCRAP_TYPE_COUNT = 2;

    private final Context context;
    /**
     * One entry per run of same-chapter scraps, in list order; null after an empty list is set.
     */
    private Vector<ScrapItemInfo> header;
    private ArrayList<PocketViewerScrap> scrapItemList = null;
    private ICheckedChangeListener changeListener;
    private PocketViewerEpubBaseActivity epv;
    /**
     * Chooses between ScrapListItemEditView and ScrapListItemView for scrap rows; getView replaces
     * recycled rows of the wrong class, so a toggle needs no new adapter.
     */
    private boolean editMode = false;

    
    public ScrapListAdapter(Context context) {
        this.context = context;
    }
    public void setEpubViewer(PocketViewerEpubBaseActivity epv) {
        this.epv = epv;
    }
    /**
     * Counts scraps plus headings but reports zero when there are no scraps, so headings never
     * show alone; runs of 2 and 3 scraps give 5 + 2 = 7.
     */
    @Override
    public int getCount() {
        int count = 0;

        if (scrapItemList != null && header != null) {
            count += scrapItemList.size();

            if (count != 0) {
                count += header.size();
            }
        }

        return count;
    }

    /**
     * Subtracts the headings up to position to get the scrap index, e.g. position 4 with runs of 2
     * and 3 passes two headings and returns scrap 2.
     */
    @Override
    public PocketViewerScrap getItem(int position) {
        if (scrapItemList == null || scrapItemList.size() == 0) {
            return null;
        }
        
        int nHeaderCnt= getHeaderCntInPosition(position);
        int index = position - nHeaderCnt;
        return scrapItemList.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        // A recycled scrap row built for the other edit mode is rebuilt, because the casts below
        // need the exact class.
        if(convertView==null || (viewType == LIST_TYPE_ITEM
                && convertView.getClass() != (editMode ? ScrapListItemEditView.class : ScrapListItemView.class)))
            convertView = makeView(viewType);
        
        switch(viewType){
            // The heading count is one-based, so minus one indexes this row's ScrapItemInfo;
            // position 3 with runs of 2 and 3 gives header 1.
            case LIST_TYPE_HEADER:
                ((ScrapListChapterItemView)convertView).fillContent(header.get(getHeaderCntInPosition(position)-1).chapter, position);
                break;
            case LIST_TYPE_ITEM:
                int realpos = position - getHeaderCntInPosition(position);
                PocketViewerScrap item = scrapItemList.get(realpos);
                if(item != null){
                    // The listener is set again on reused edit rows so they pick up the current
                    // one.
                    if(editMode){
                        ((ScrapListItemEditView)convertView).setCheckedChangedListener(changeListener);
                        ((ScrapListItemEditView)convertView).fillContent(scrapItemList.get(realpos));
                    }else{
                        ((ScrapListItemView)convertView).fillContent(scrapItemList.get(realpos));
                    }
                }
                break;
        }
        
        return convertView;
    }

    private View makeView(int itemViewType){
        View view = null;
        switch(itemViewType){
            case LIST_TYPE_HEADER:
                view = new ScrapListChapterItemView(context);
                break;
            case LIST_TYPE_ITEM:
                if(editMode){
                    view = new ScrapListItemEditView(context);
                    ((ScrapListItemEditView)view).setCheckedChangedListener(changeListener);
                }else{
                    view = new ScrapListItemView(context);
                }
                break;
        }
        
        return view;
    }
    
    /**
     * Position 0 is always a heading; after each run, catagoriIndex (headings so far plus scraps
     * so far) is the next heading's position. With runs of 2 and 3, the first run gives 3, so
     * positions 1 and 2 are scraps and 3 a heading; the second gives 7, covering scraps 4 to 6.
     */
    @Override
    public int getItemViewType(int position) {
        int itemSize = 0;
        int headerCount = 0;

        for (int i = 0; i < header.size(); i++) {
            itemSize += header.elementAt(i).itemCount;

            if (itemSize != 0) {
                headerCount++;
                int catagoriIndex = headerCount + itemSize;

                if (position == 0 || catagoriIndex == position) {
                    return LIST_TYPE_HEADER; // 경계
                } else if (position < catagoriIndex) {
                    return LIST_TYPE_ITEM;
                }
            }
        }

        return LIST_TYPE_ITEM;
    }
    
    @Override
    public int getViewTypeCount() {
        return SCRAP_TYPE_COUNT;
    }
    public void setCheckedChangeListener(ICheckedChangeListener changeListener) {
        this.changeListener = changeListener;
    }
    /**
     * A null list leaves the current content; an empty list only drops the headings, so getCount
     * returns zero. The list is kept by reference.
     */
    public void setContentList(ArrayList<PocketViewerScrap> list) {
        if (list == null) {
            return;
        }

        if (list.isEmpty()) {
            header = null;
            return;
        }
        header = new Vector<ScrapItemInfo>();
        
        this.scrapItemList = list;

        // Sentinel so the first scrap opens a new run.
        int nChapter = -9999;
        ScrapItemInfo itemInfo = null;

        for(PocketViewerScrap item : list) {
            // Only adjacent scraps are grouped, so a chapter whose scraps are split apart gets
            // more than one heading.
            if (nChapter != item.tocIdx) {
                if (itemInfo != null) {
                    header.add(itemInfo);
                }

                String paragraph = item.tocParagraph;

                // Falling back to the viewer's table-of-contents text needs setEpubViewer called
                // before this method.
                if (TextUtils.isEmpty(paragraph) && epv != null) {
                    paragraph = epv.getTOCString(item.tocIdx);
                }
                itemInfo = new ScrapItemInfo(paragraph);
                nChapter = item.tocIdx;
            }else {
                if (itemInfo != null) {
                    itemInfo.itemCount++;
                }
            }
        }

        // The loop only adds a run when the next one starts, so the last run is added here.
        if (itemInfo != null) {
            header.add(itemInfo);
        }
    }

    public ArrayList<PocketViewerScrap> getContentList() {
        return scrapItemList;
    }
    
    /**
     * Adds run lengths until position falls before the end of the current run, headings included,
     * and returns that one-based heading count; past the last run it returns the total number of
     * headings.
     */
    private int getHeaderCntInPosition(int position) {
        DebugLogger.v("dev_two", "getHeaderCntInPosition(" + position + ")");

        int itemSize = 0;
        int headerCount = 0;

        for (int i = 0; i < header.size(); i++) {
            itemSize += header.elementAt(i).itemCount;

            if (itemSize != 0) {
                headerCount++;

                if (position < headerCount + itemSize) {
                    break;
                }
            }
        }

        DebugLogger.v("dev_two", "headerCount = " + headerCount);

        return headerCount;
    }

    /**
     * Heading for one run; itemCount starts at 1 because the constructor is called for the run's
     * first scrap.
     */
    private static class ScrapItemInfo {
        protected int itemCount;
        protected String chapter;

        public ScrapItemInfo(String chapter) {
            this.chapter = chapter;
            itemCount++;
        }
    }
    public void setEditMode(boolean b) {
        editMode = b;
        
    }
    /**
     * Empties the list given to setContentList itself, so the caller's list is cleared too.
     */
    public void clear() {
        if(header!=null)
            header.clear();
        if(scrapItemList!=null)
            scrapItemList.clear();
    }

}
