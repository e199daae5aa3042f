/*
 * Base panel that lists a reader's scraps (bookmarks, highlights, memos) or shows an empty-state
 * illustration instead. The constructor inflates the subclass layout. init, which a subclass must
 * call before the other methods, finds the list, creates the adapter, adds a "go top" footer and
 * finds the empty-state views. Item taps skip chapter header rows, log a click tag chosen by
 * service type, then pass to the subclass's onItemClick. The footer is added or removed after each
 * scroll state change, depending on whether all rows fit on screen.
 */
package com.nhn.android.nbooks.viewer.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.ConfigConstants;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.listener.ICheckedChangeListener;
import com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import com.nhn.android.nbooks.viewer.adapters.ScrapListAdapter;
import com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

import java.util.ArrayList;

public abstract class ScrapBaseListView extends LinearLayout implements AdapterView.OnItemClickListener, ICheckedChangeListener, AbsListView.OnScrollListener, View.OnClickListener {

    protected Context context;
    
    /**
     * A null value means the all-types tab in showEmptyImage.
     */
    protected ConfigConstants.ScrapType scrapType;
    
    protected ListView listView;
    protected ScrollView emptyLayout;
    protected ImageView emptyImage1;
    protected View emptyLine;
    protected ImageView emptyImage2;
    protected TextView emptyText;
    protected View listViewFooterView;
    
    protected ScrapListAdapter adapter;
    protected IScrapListener scrapListener;
    
    /**
     * Viewer activity, also handed to the adapter.
     */
    protected PocketViewerEpubBaseActivity epv;
    
    public ScrapBaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        
        // getLayoutResourceId runs inside the base constructor, before subclass fields are
        // initialized, so overrides must only return a constant. Attaching to this view makes the
        // inflated layout its child.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(getLayoutResourceId(), this, true);
    }

    protected abstract int getLayoutResourceId();
    
    /**
     * Looks up views in the layout inflated by the constructor; listView and adapter stay null
     * until this runs.
     */
    protected void init() {
        listView = (ListView) findViewById(R.id.scrap_list_view);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        
        listViewFooterView = View.inflate(getContext(), R.layout.loadmore_go_top, null);
        listViewFooterView.setOnClickListener(this);
        
        adapter = new ScrapListAdapter(getContext());
        adapter.setCheckedChangeListener(this);
        
        // The footer is added before setAdapter, since older platform ListViews accept footers
        // only before an adapter is set. setLoadmoreVisibility later adds or removes it.
        listView.addFooterView(listViewFooterView);
        listView.setAdapter(adapter);
        
        emptyLayout = (ScrollView) findViewById(R.id.scrap_empty_list_layout);
        emptyText = (TextView) findViewById(R.id.scrap_empty_list_text);
        emptyImage1 = (ImageView) findViewById(R.id.scrap_empty_list_image1);
        emptyLine = (View) findViewById(R.id.scrap_empty_list_line);
        emptyImage2 = (ImageView) findViewById(R.id.scrap_empty_list_image2);
    }
    
    /**
     * Called before init, the adapter is still null, so only the field is stored and the adapter
     * never receives the activity.
     */
    public void setEpubViewer(PocketViewerEpubBaseActivity epubviewerLayout) {
        this.epv = epubviewerLayout;
        if (adapter != null) {
            adapter.setEpubViewer(epubviewerLayout);
        }
    }
    
    public void setScrapType(ConfigConstants.ScrapType scrapType) {
        this.scrapType = scrapType;
    }
    
    public void setIScrapListener(IScrapListener listener) {
        this.scrapListener = listener;
    }
    
    /**
     * With no scrapType, both illustrations and the divider show. A specific type shows one image
     * and hides the rest. An unmatched type leaves the previous text and images.
     */
    public void showEmptyImage(boolean isEmpty, int currentTab) {
        if (isEmpty == false) {
            listView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            
            if (scrapType == null) {
                emptyText.setText(context.getResources().getString(R.string.scrap_empty_all));
                emptyImage1.setImageResource(R.drawable.viewer_scrap_img_01);
                emptyImage2.setImageResource(R.drawable.viewer_scrap_img_02);
                emptyLine.setVisibility(View.VISIBLE);
                emptyImage2.setVisibility(View.VISIBLE);
                
            } else {
                switch (scrapType) {
                case BOOKMARK:
                    emptyText.setText(context.getResources().getString(R.string.scrap_empty_bookmark));
                    emptyImage1.setImageResource(R.drawable.viewer_scrap_img_01);
                    emptyLine.setVisibility(View.GONE);
                    emptyImage2.setVisibility(View.GONE);
                    
                    break;
                case HIGHLIGHT:
                    emptyText.setText(context.getResources().getString(R.string.scrap_empty_highlight));
                    emptyImage1.setImageResource(R.drawable.viewer_scrap_img_02);
                    emptyLine.setVisibility(View.GONE);
                    emptyImage2.setVisibility(View.GONE);
                    
                    break;
                case MEMO:
                    emptyText.setText(context.getResources().getString(R.string.scrap_empty_memo));
                    emptyImage1.setImageResource(R.drawable.viewer_scrap_img_02);
                    emptyLine.setVisibility(View.GONE);
                    emptyImage2.setVisibility(View.GONE);
                    
                    break;
                default:
                    break;
                }
            }
        }
    }
    
    public ScrapListAdapter getAdapter() {
        return adapter;
    }
    
    /**
     * A null list is ignored and the current rows stay.
     */
    public void setScrapList(ArrayList<PocketViewerScrap> scrapItemList) {
        if (scrapItemList != null) {
            setContentList(scrapItemList);
        }
    }
    
    protected void setContentList(ArrayList<PocketViewerScrap> scrapItemList) {
        if (scrapItemList != null && adapter != null) {
            adapter.setContentList(scrapItemList);
            adapter.notifyDataSetChanged();
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter != null && view != null) {
            
            int viewType = adapter.getItemViewType(position);
            /* view type 0 은 챕터 헤더 */
            if (viewType != 0) {
                PocketViewerScrap item = adapter.getItem(position);
                
                if (item != null) {
                    if(TextUtils.equals(item.serviceType, NaverBooksServiceType.NOVEL.toString())){
                        NClicks.getSingleton().requestNClick("nvv*s.list", 0, 0);
                    } else if(TextUtils.equals(item.serviceType, NaverBooksServiceType.EBOOK.toString())){
                        NClicks.getSingleton().requestNClick("bov*s.list", 0, 0);
                    }
                    
                    onItemClick(view, item);
                }
            }
        }
    }
    
    protected abstract void onItemClick(View view, PocketViewerScrap item) ;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        
    }

    /**
     * Rechecked on each scroll state change, such as when scrolling starts or the list comes to
     * rest.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        setVisibleLoadMoreButton();
    }
    
    /**
     * The listener is registered on the footer root, so the jump to the top happens only if that
     * root has the go_top id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.go_top:
            listView.setSelectionFromTop(0, 0);
            break;

        default:
            break;
        }
    }
    
    /**
     * Example: 30 items with positions 0 to 9 on screen gives a visibleCount of 10, so the footer
     * shows. Before layout, the last visible position is -1 and the first is 0, so visibleCount is
     * 0 and the footer is hidden.
     */
    public void setVisibleLoadMoreButton() {
        if (adapter != null && listView != null) {
            int itemCount = adapter.getCount();
            int visibleCount = listView.getLastVisiblePosition() - listView.getFirstVisiblePosition() + 1;

            if (itemCount > visibleCount && visibleCount != 0) {
                setLoadmoreVisibility(true);
            } else {
                setLoadmoreVisibility(false);
            }
        }
    }
    
    /**
     * The footer count check stops the footer from being added twice or removed when absent.
     */
    private void setLoadmoreVisibility(boolean show) {
        if (show) {
            if (listView.getFooterViewsCount() <= 0) {
                listView.addFooterView(listViewFooterView);
            }
        } else {
            if (listView.getFooterViewsCount() > 0) {
                listView.removeFooterView(listViewFooterView);
            }
        }
    }
    
    /**
     * Only sets the flag on each item; callers refresh the adapter afterwards.
     */
    protected void setAllChecked(boolean isChecked) {
        ArrayList<PocketViewerScrap> scrapList = adapter.getContentList();
        if (scrapList != null && scrapList.size() >= 0) {
            for (PocketViewerScrap item : scrapList) {
                item.setDeleteChecked(isChecked);
            }
        }
    }
    
    /**
     * onDeleteClicked receives a code, not a real count; ScrapEditListView passes 302.
     */
    public interface IScrapListener {
        public void onListItemClick(String uri);
        public void onDeleteClicked(int itemCount);
        public void onActivityFinish();
    }
}
