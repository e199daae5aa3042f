/*
 * Builds a paged comment list from three parts that share one CommentListPaginationInfo: a header
 * with the write box and count, a list view, and a footer pager. initialize wires these parts
 * together and must run before any other method, because every field stays null until then.
 * requestCommentList fetches the page whose number is held in the shared pagination info, 25 items
 * at a time. On success, requestCommentListPostProcess refreshes the adapter, the header count and
 * the footer pager. The footer buttons and the header's write flow call back into this view
 * through CommentListUpdatable.
 */
package com.naver.android.books.v2.comment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Toast;

import com.naver.android.books.v2.comment.Ticket;
import com.naver.android.books.v2.comment.listener.ICommentListener;
import com.naver.android.books.v2.comment.request.CommentListPaginationInfo;
import com.naver.android.books.v2.comment.request.CommentRequestHelper;
import com.naver.android.books.v2.comment.view.adapter.CommentListAdapter;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.CommentItem;
import com.nhn.android.nbooks.entry.CommentListData;
import com.nhn.android.nbooks.model.CommentWorker;
import com.nhn.android.nbooks.request.CommentRequest;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentListContainerView extends NaverBooksBaseView implements AbsListView.OnScrollListener, CommentListUpdatable {

    private CommentListView commentListView;
    private CommentListAdapter commentAdapter;
    private NaverBooksServiceType serviceType;
    private RunBy runBy;
    private int contentsNo;
    private int volumeNo;
    private CommentListHeaderView headerView;
    private CommentListFooterView footerView;
    /**
     * The same instance is handed to the header, footer and list view, so a page change made by
     * the footer is what requestCommentList reads next.
     */
    private CommentListPaginationInfo paginationInfo;

    public CommentListContainerView(Context context) {
        super(context);
    }

    public CommentListContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * volumeNames is used only by the adapter; the other arguments are kept for building requests
     * and for choosing between the volume-level and title-level endpoints.
     */
    public void initialize(NaverBooksServiceType serviceType, int contentsNo, int volumeNo, HashMap<Integer, String> volumeNames, RunBy runBy) {
        this.runBy = runBy;
        this.serviceType = serviceType;
        this.contentsNo = contentsNo;
        this.volumeNo = volumeNo;

        // Created before the header and footer so that all three parts receive the same object.
        paginationInfo = new CommentListPaginationInfo();

        headerView = new CommentListHeaderView(getActivity());
        headerView.initialize(serviceType, contentsNo, volumeNo, runBy, this, paginationInfo);

        footerView = new CommentListFooterView(getActivity());
        footerView.initialize(paginationInfo, this);

        // The comment_list id must exist in this view's layout; otherwise the cast or the
        // initialize call on the result fails.
        commentListView = (CommentListView) findViewById(R.id.comment_list);
        commentListView.initialize(serviceType, contentsNo, paginationInfo, this);
        commentAdapter = new CommentListAdapter(getActivity(), commentListView, volumeNames);

        // The header and footer are added before setAdapter, because on older platform versions
        // ListView rejects a header added after the adapter is set.
        commentListView.addHeaderView(headerView);
        commentListView.addFooterView(footerView);
        commentListView.setAdapter(commentAdapter);
        commentListView.setOnScrollListener(this);
        // The listener returns false, so the list still scrolls and handles taps; touching the
        // list only closes the keypad.
        commentListView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                headerView.hideSoftKeypad();

                return false;
            }
        });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.v2_comment_list;
    }

    @Override
    public void requestCommentList() {
        // Failures are ignored here, so a failed request leaves the current list and page text
        // unchanged.
        ICommentListener commentListener = new ICommentListener() {

            @Override
            public void onCommentFailed(CommentWorker worker) {

            }

            @Override
            public void onCommentCompleted(CommentWorker worker, CommentRequest request) {
                CommentListData commentListData = (CommentListData) request.getResult();
                // Only the code "0" counts as success; any other code shows the server's message
                // and leaves the list as it was.
                if ("0".equals(commentListData.getCode())) {
                    requestCommentListPostProcess(commentListData);
                } else {
                    showToast(getContext(), commentListData.getMessage());
                }
            }
        };
        // Only COMIC or NOVEL content opened from the viewer loads comments for the single volume;
        // every other case loads title-level comments. The page size of 25 matches the 25
        // hard-coded in the footer.
        if (serviceType == NaverBooksServiceType.COMIC || serviceType == NaverBooksServiceType.NOVEL) {
            if (runBy == RunBy.VIEWER_ACTIVITY) {
                CommentRequestHelper.requestVolumeCommentList(serviceType, Ticket.getTicket(serviceType), paginationInfo.getPageNo(),
                        25, contentsNo, volumeNo, commentListener);
            } else {
                CommentRequestHelper.requestTitleEndCommentList(serviceType, Ticket.getTicket(serviceType), paginationInfo.getPageNo(),
                        25, contentsNo, commentListener);
            }
        } else {
            CommentRequestHelper.requestTitleEndCommentList(serviceType, Ticket.getTicket(serviceType), paginationInfo.getPageNo(),
                    25, contentsNo, commentListener);
        }

    }

    @Override
    public void updateCommentCount(int commentCount) {
        headerView.setTotalCount(commentCount);
    }

    @Override
    public void requestCommentListPostProcess(CommentListData commentListData) {
        updateCommentList(commentListData);

        footerView.notifyPageChanged(commentListData.getTotalCount());
    }

    private void updateCommentList(CommentListData commentListData) {
        if (commentAdapter != null) {
            // When opened from the viewer, best comments are dropped from the visible page. For
            // example, 25 items with 3 marked best show 22 rows. The count shown still comes from
            // getTotalCount, not from the filtered size.
            if (runBy == RunBy.VIEWER_ACTIVITY && commentListData.getCommentList() != null) {
                List<CommentItem> commentItemList = new ArrayList<CommentItem>();
                for (CommentItem commentItem : commentListData.getCommentList()) {
                    if (!commentItem.isBest) {
                        commentItemList.add(commentItem);
                    }
                }
                commentAdapter.setList(commentItemList);
            } else {
                commentAdapter.setList(commentListData.getCommentList());
            }
            updateCommentCount(commentListData.getTotalCount());
            // Stored so that getTotalCommentCount can report it later without another request.
            paginationInfo.setTotalCommentCount(commentListData.getTotalCount());
            commentAdapter.notifyDataSetChanged();
        }
    }

    public void hideSoftKeypad() {
        headerView.hideSoftKeypad();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any scroll state other than idle (touch scroll or fling) closes the keypad.
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            headerView.hideSoftKeypad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    public int getTotalCommentCount() {
        return paginationInfo.getTotalCommentCount();
    }

    /**
     * Static so the header can show server error messages the same way; the toast is centred on
     * screen.
     */
    public static void showToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
