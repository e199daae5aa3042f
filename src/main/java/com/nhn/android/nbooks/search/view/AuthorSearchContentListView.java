/*
 * Shows the content list of one author. requestContentList(authorId) stores the id and asks for a
 * first page of 30. The URL is built from authorId, start and display and handed to RequestHelper
 * with this view as the callback. When the result arrives, onListCompleted stores it in the shared
 * AuthorSearchContentItemList singleton and copies its list and total into the adapter. Later
 * pages come through the inherited load-more path with a higher start. Item clicks open the title
 * page for mobile-serviceable content and show a dialog for other content.
 */
package com.nhn.android.nbooks.search.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.CatalogMagazineEbookContentView;
import com.nhn.android.nbooks.activities.custom.ComicNovelContentView;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.AuthorSearchContentListData;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.search.AuthorSearchContentItemList;
import com.nhn.android.nbooks.search.adapters.AuthorSearchContentListAdapter;
import com.nhn.android.nbooks.titleend.ContentsTypeCode;
import com.nhn.android.nbooks.titleend.TitleEndActivity;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

public class AuthorSearchContentListView extends AuthorSearchListScrollView implements IContentListListener,
        android.widget.AdapterView.OnItemClickListener {

    private static final String TAG = "AuthorSearchContentListView";
    protected IContentListListener listener;
    protected AuthorSearchContentItemList contentItemList;
    protected String categoryType;
    /**
     * This is set only by requestContentList(int). Load-more pages reuse it, so it must be set
     * before any paging request.
     */
    private int authorId;

    public AuthorSearchContentListView(Context context) {
        super(context);
        init();
    }

    public AuthorSearchContentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // This is shared singleton state. refresh and requestContentList clear it, so every other
        // holder of the instance sees the cleared list too.
        contentItemList = AuthorSearchContentItemList.getInstance();
        initLoadMoreButton();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.autosearch_layout;
    }

    @Override
    protected AuthorSearchContentListAdapter createAuthorSearchListAdapter() {
        return new AuthorSearchContentListAdapter(getContext());
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void setContentListListener(IContentListListener listener) {
        this.listener = listener;
    }

    public AuthorSearchContentListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Resets paging (startPos 1, visibleCount 0, load-more dropped), empties the adapter and
     * scrolls to the top, then clears the shared item list only if it holds anything.
     */
    public void refresh() {
        if (adapter != null) {
            initLoadMoreButton();
            adapter.clearList();
            adapter.notifyDataSetChanged();

            listView.setSelectionFromTop(0, 0);
        }

        if (contentItemList.getTotalCount() > 0) {
            contentItemList.clearList();
            listView.setSelectionFromTop(0, 0);
        }
    }

    public void requestContentList(int authorId) {
        this.authorId = authorId;
        // The first page always starts at 1 with 30 items, the same page size that the load-more
        // request uses.
        requestContentList(1, 30);
    }

    @Override
    public void requestContentList(int start, int display) {
        // A start of 1 or less means a new search. The cached list and the adapter are emptied
        // before sending, so results from a previous author are not shown with the new page.
        if (start <= 1) {
            contentItemList.clearList();
            // 리프레쉬
            refresh();
        }

        StringBuilder sb = new StringBuilder();

        try {
            sb.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.authorContentList));
            sb.append("?").append(String.format("authorId=%d", authorId));
            sb.append("&").append(String.format("start=%d", start));
            sb.append("&").append(String.format("display=%d", display));
            // The progress dialog is shown only when the helper accepts the request;
            // onListCompleted or onListFailed dismisses it. An exception while building or sending
            // is logged and the request is dropped.
            if (RequestHelper.requestSearchAuthorContentList(sb.toString(), this)) {
                ProgressDialogHelper.show(getActivity());
            }

        } catch (Exception e) {
            DebugLogger.e(getClass().getName(), "requestContentList() " + e.getMessage());
        }
    }

    /**
     * Copies the singleton's list and total into the adapter, then sets the load-more state from
     * those counts before notifying, so the footer matches the new data on redraw.
     */
    private void setContentList() {
        adapter.setContentList(contentItemList.getAuthorSearchContentList());
        adapter.setTotalCount(contentItemList.getTotalCount());

        configLoadMoreButton();

        adapter.notifyDataSetChanged();
    }

    /**
     * With a positive total, only the load-more state is refreshed; with a total of zero, the
     * adapter list is emptied instead.
     */
    public void clearResult() {
        adapter.setTotalCount(contentItemList.getTotalCount());
        adapter.notifyDataSetChanged();

        if (contentItemList.getTotalCount() > 0) {
            configLoadMoreButton();
        } else {
            adapter.clearList();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (view instanceof ComicNovelContentView || view instanceof CatalogMagazineEbookContentView) {
            Content content = (Content) adapter.getItem(position, 0);
            Activity activity = getActivity();

            // Content with mobileServiceYn opens the title page; other content shows dialog 112.
            // Nothing happens when the content or the activity is null.
            if (content != null && content.mobileServiceYn && activity != null) {
                TitleEndActivity.runTitleEndActivityWithoutSelfAuth(activity, content.id, content.serviceType, 0,
                        ContentsTypeCode.getEnum(content.contentsTypeCode));
            } else if (content != null && !content.mobileServiceYn && activity != null) {
                // PC 서비스 안내 다이얼로그 노출
                try {
                    // BadTokenException is swallowed, so a dialog request on a window that can no
                    // longer show it does not crash the click.
                    activity.showDialog(112);
                } catch (WindowManager.BadTokenException e) {
                }
            }

        }
    }

    @Override
    public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
        ProgressDialogHelper.dismiss();

        // Clearing the flag lets the next load-more request start.
        isLoading = false;

        // The outside listener is told before the list data is stored and the adapter is updated.
        if (listener != null) {
            listener.onListCompleted(worker, request);
        }

        if (contentItemList != null) {
            contentItemList.setAuthorSearchContentListData((AuthorSearchContentListData) request.getResult());
            setContentList();
        }
    }

    @Override
    public void onListFailed(AbstractContentListWorker worker) {
        ProgressDialogHelper.dismiss();

        // The loading indicator is hidden only when a load-more was in progress. A failed first
        // page leaves the load-more state as it was.
        if (isLoading) {
            loadMore.setLoadingVisibility(false);
            isLoading = false;
        }

        if (listener != null) {
            listener.onListFailed(worker);
        }
    }

}
