/*
 * Author-name search page. requestAuthorSearch builds the query URL from the encoded term, start 1
 * and display 25, and hands it to RequestHelper with this view as the callback, showing a progress
 * dialog meanwhile. onListCompleted dismisses the dialog, forwards to the registered listener,
 * then fills the adapter with the AuthorSearchAuthorListData result. onListFailed only dismisses
 * and forwards. There is no paging, so only the first 25 results are requested.
 */
package com.nhn.android.nbooks.search.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.AuthorData;
import com.nhn.android.nbooks.entry.AuthorSearchAuthorListData;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.search.adapters.AuthorSearchListAdapter;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import com.nhn.android.nbooks.utils.StringEncoder;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

import java.io.UnsupportedEncodingException;

public class AuthorSearchListView extends NaverBooksBaseView implements IContentListListener {

    private static final String TAG = "AuthorSearchListView";

    /**
     * Unlike the content list, this view adds no header, footer or load-more, though it uses the
     * same layout.
     */
    private ListView listView;
    private AuthorSearchListAdapter adapter;
    private IContentListListener authorListListener;

    public AuthorSearchListView(Context context) {
        super(context);
        initAuthorSearchPage();
    }

    public AuthorSearchListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAuthorSearchPage();
    }

    /**
     * 작가 검색 페이지 초기화
     */
    private void initAuthorSearchPage() {
        listView = (ListView) findViewById(R.id.listview_searchAuto);
        adapter = new AuthorSearchListAdapter(getContext());
        listView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.autosearch_layout;
    }

    /**
     * 작가 리스트 리스너 등록.
     * 
     * @param listener
     */
    public void setAuthorListListener(IContentListListener listener) {
        authorListListener = listener;
    }

    /**
     * 리스트 아이템 클릭 리스너 등록
     * 
     * @param listener
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /**
     * 리스트 뷰 초기화(리스트 클리어 처리)
     */
    public void clearResult() {
        if (adapter != null) {
            adapter.clearList();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * position의 작가 리스트 데이터 가져오기.
     * 
     * @param position
     * @return AuthorData
     */
    public AuthorData getListData(int position) {
        // The position maps straight to adapter items, since no header is added to this list.
        return (AuthorData) adapter.getItem(position);
    }

    @Override
    public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
        ProgressDialogHelper.dismiss();
        // The listener is called before the adapter gets the new data, so getListData inside that
        // callback still returns the previous results.
        if (authorListListener != null) {
            authorListListener.onListCompleted(worker, request);
        }

        // Adapter 데이터 설정
        adapter.setDataSet((AuthorSearchAuthorListData) request.getResult());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onListFailed(AbstractContentListWorker worker) {
        ProgressDialogHelper.dismiss();
        if (authorListListener != null) {
            authorListListener.onListFailed(worker);
        }
    }

    /**
     * 작가 검색 요청
     * 
     * @param queryString
     */
    public void requestAuthorSearch(String queryString) {

        // A null or empty query does nothing: no dialog is shown and no request is sent.
        if (!TextUtils.isEmpty(queryString)) {
            ProgressDialogHelper.show(getActivity());

            StringBuilder url = new StringBuilder();
            url.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.searchAuthor));

            try {
                // If encoding fails, the error is logged and the URL goes on without the query
                // part, so "&start" then follows the path with no "?".
                url.append("?").append(String.format("query=%s", StringEncoder.getEncodedString(queryString)));
            } catch (UnsupportedEncodingException e) {
                DebugLogger.e(TAG, e.getMessage());
            }
            url.append("&").append(String.format("start=%d", 1));
            url.append("&").append(String.format("display=%d", 25));
            
            // The dialog was shown before sending and is dismissed here when the helper refuses
            // the request; otherwise one of the callbacks dismisses it.
            if(!RequestHelper.requestSearchAuthorList(url.toString(), this)) {
                ProgressDialogHelper.dismiss();
            }
        }
    }
}
