/*
 * Builds the set of tab content views for the title-end info page and hands each tab the listeners
 * and synopsis item held by the parent view. The service type decides which tab slots exist. Each
 * slot is keyed by its tab index, so gaps between indices are kept. The setters only forward to
 * the parent, and the values they store before createTabViewList runs are the ones the tabs
 * receive.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.listener.ITitleEndBtnClickListener;
import com.nhn.android.nbooks.titleend.TitleEndSynopsisItem;
import old.com.nhn.android.nbooks.utils.StringUtils;

public abstract class TitleEndInfoTabPageBaseView extends TitleEndInfoTabBaseView {

    public TitleEndInfoTabPageBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleEndInfoTabPageBaseView(Context context, String serviceType) {
        super(context, serviceType);
    }
    
    public void setTitleEndSynopsisItem(TitleEndSynopsisItem item) {
        super.setTitleEndSynopsisItem(item);
    }
    
    public void setLauchedTab(int lauchedTab) {
        super.setLauchedTab(lauchedTab);
    }
    
    public void setOnBtnClickListener(ITitleEndBtnClickListener btnClickListener) {
        super.setOnBtnClickListener(btnClickListener);
    }
    
    /**
     * Comic and novel types get keys 0, 1 and 3. Ebooks get 0 to 3. Any other type gets only 0 and
     * 3. Key 3 always maps to the tab4_view.
     */
    protected SparseArray<TitleEndInfoBaseView> createTabViewList() {

        SparseArray<TitleEndInfoBaseView> tabViewList = new SparseArray<TitleEndInfoBaseView>();

        if (StringUtils.isComicNovelServiceType(serviceType)) {
            tabViewList.put(0, (TitleEndInfoBaseView) this.findViewById(R.id.tab1_view));
            tabViewList.put(1, (TitleEndInfoBaseView) this.findViewById(R.id.tab2_view));
            tabViewList.put(3, (TitleEndInfoBaseView) this.findViewById(R.id.tab4_view));
        } else if (StringUtils.isEbookServiceType(serviceType)) {
            tabViewList.put(0, (TitleEndInfoBaseView) this.findViewById(R.id.tab1_view));
            tabViewList.put(1, (TitleEndInfoBaseView) this.findViewById(R.id.tab2_view));
            tabViewList.put(2, (TitleEndInfoBaseView) this.findViewById(R.id.tab3_view));
            tabViewList.put(3, (TitleEndInfoBaseView) this.findViewById(R.id.tab4_view));
        } else {
            tabViewList.put(0, (TitleEndInfoBaseView) this.findViewById(R.id.tab1_view));
            tabViewList.put(3, (TitleEndInfoBaseView) this.findViewById(R.id.tab4_view));
        }

        // Keys can skip numbers, so the loop walks by position with valueAt instead of by key. For
        // a comic, size is 3 and positions 0, 1 and 2 hold keys 0, 1 and 3.
        for (int i = 0; i < tabViewList.size(); i++) {
            TitleEndInfoBaseView tabView = tabViewList.valueAt(i);
            // findViewById returns null when the inflated layout has no view with that id, so such
            // a slot stays in the array holding null and gets no listeners.
            if (tabView != null) {
                tabView.setContentListListener(this.getContentListListener());
                tabView.setOnBtnClickListener(this.getTitleEndBtnClickListener());
                tabView.setTitleEndSynopsisItem(this.getTitleEndSynopsisItem());
            }
        }

        return tabViewList;
    }
}
