/*
 * A ListView that handles the vote, delete and claim buttons of each comment row by implementing
 * CommentExtraButtonListener. initialize must run before any button is handled, because it stores
 * the service type, content number, pagination info and count callback, and builds the
 * CommentClaim. Each handler first checks login through LogInHelper, and if the user is logged out
 * it opens the login screen instead. Otherwise it reads the tapped CommentItem from the
 * CommentListAdapter wrapped in a HeaderViewListAdapter and sends a request through
 * CommentRequestHelper or CommentClaim. For votes and deletes, a response code of "0" updates the
 * item or the list, and any other code shows the server's message as a toast.
 */
package com.naver.android.books.v2.comment.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.naver.android.books.v2.comment.Ticket;
import com.naver.android.books.v2.comment.listener.CommentExtraButtonListener;
import com.naver.android.books.v2.comment.listener.ICommentListener;
import com.naver.android.books.v2.comment.request.CommentClaim;
import com.naver.android.books.v2.comment.request.CommentListPaginationInfo;
import com.naver.android.books.v2.comment.request.CommentRequestHelper;
import com.naver.android.books.v2.comment.view.adapter.CommentListAdapter;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.entry.CommentItem;
import com.nhn.android.nbooks.entry.CommentListData;
import com.nhn.android.nbooks.entry.CommentVoteData;
import com.nhn.android.nbooks.model.CommentWorker;
import com.nhn.android.nbooks.request.CommentRequest;

public class CommentListView extends ListView implements CommentExtraButtonListener {
    private static final String TAG = "CommentListView";

    private NaverBooksServiceType serviceType;

    private int contentsNo;

    /**
     * Supplied by the caller of initialize: a successful delete lowers its total count by one, and
     * every delete request sends its current page number.
     */
    private CommentListPaginationInfo commentListPaginationInfo;

    private CommentClaim commentClaim;

    private CommentListUpdatable commentListUpdatable;

    /**
     * Guards vote requests only. It is set before a vote is sent and cleared in both the completed
     * and failed callbacks, so taps made while a vote is pending are ignored. Delete and claim
     * never read it.
     */
    private boolean isRequestInProgress;

    public CommentListView(Context context) {
        super(context);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must be called before any click handler runs, because the handlers dereference commentClaim,
     * commentListPaginationInfo and commentListUpdatable, which stay null until then.
     */
    public void initialize(NaverBooksServiceType serviceType, int contentsNo,
                           CommentListPaginationInfo commentListPaginationInfo, CommentListUpdatable commentListUpdatable) {
        this.serviceType = serviceType;
        this.contentsNo = contentsNo;
        this.commentListPaginationInfo = commentListPaginationInfo;
        this.commentListUpdatable = commentListUpdatable;
        // Resetting the flag here means a view that is initialized again accepts votes even if an
        // earlier vote never called back.
        this.isRequestInProgress = false;
        this.commentClaim = new CommentClaim(getContext(), serviceType, contentsNo);
    }

    @Override
    public void onClickCommentVote(final int position, final boolean isRecommend) {
        if (!LogInHelper.getInstance().isLoggedIn()) {
            // The cast requires the view's context to be an Activity, or it throws
            // ClassCastException. The vote is dropped rather than queued for after login.
            LogInHelper.getInstance().startLoginActivityForResult((Activity) getContext());
        } else if (!isRequestInProgress) {
            isRequestInProgress = true;
            requestVote(position, isRecommend);
        }
    }

    private void requestVote(final int position, final boolean isRecommend) {
        // position indexes the wrapped CommentListAdapter, taken from the tag its getView set, so
        // header rows do not shift it. The item is captured now so the callback changes this
        // object even if the list changes before the response arrives.
        final CommentItem item = (CommentItem) getCommentListAdapter().getItem(position);
        CommentRequestHelper.requestCommentVote(
                serviceType,
                Ticket.getTicket(serviceType),
                contentsNo,
                item.commentNo,
                isRecommend,
                new ICommentListener() {
                    @Override
                    public void onCommentCompleted(CommentWorker worker,
                                                   CommentRequest request) {
                        CommentVoteData commentVoteData = (CommentVoteData) request
                                .getResult();
                        // Only the string "0" counts as success. A null code fails the equals
                        // check and falls through to the message toast.
                        if ("0".equals(commentVoteData.getCode())) {
                            // isRecommend says which button was tapped (like or dislike).
                            // commentVoteData.isRecommend says whether the server applied the vote
                            // (count up by one) or withdrew it (count down by one).
                            if (isRecommend) {
                                if (commentVoteData.isRecommend) {
                                    // 동감
                                    ++item.likeItCount;
                                    CommentListContainerView.showToast(
                                            getContext(),
                                            getContext().getString(R.string.dialog_comment_recommend_sympathy));
                                } else {
                                    // 동감 취소
                                    --item.likeItCount;
                                    CommentListContainerView.showToast(
                                            getContext(),
                                            getContext().getString(R.string.dialog_cancel_comment_recommend_sympathy));
                                }
                            } else {
                                if (commentVoteData.isRecommend) {
                                    // 비추천
                                    ++item.dislikeCount;
                                    CommentListContainerView.showToast(
                                            getContext(),
                                            getContext().getString(R.string.dialog_comment_recommend_antipathy));
                                } else {
                                    // 비추천 취소
                                    --item.dislikeCount;
                                    CommentListContainerView.showToast(
                                            getContext(),
                                            getContext().getString(R.string.dialog_cancel_comment_recommend_antipathy));
                                }
                            }
                            // Counts are changed in place on the CommentItem, so the adapter must
                            // be told to redraw for the new numbers to appear.
                            getCommentListAdapter().notifyDataSetChanged();
                        } else {
                            CommentListContainerView.showToast(getContext(), commentVoteData.getMessage());
                        }

                        // Cleared on both the success and error-code paths so later votes are not
                        // blocked.
                        isRequestInProgress = false;
                    }

                    @Override
                    public void onCommentFailed(CommentWorker worker) {
                        // A failed request shows nothing and leaves counts unchanged, but it still
                        // releases the guard.
                        isRequestInProgress = false;
                    }
                }
        );
    }

    @Override
    public void onClickCommentDelete(final int position) {
        if (!LogInHelper.getInstance().isLoggedIn()) {
            LogInHelper.getInstance().startLoginActivityForResult((Activity) getContext());
        } else {
            // Only the positive button sends the delete; the negative button just closes the
            // dialog. Login is checked when the dialog opens, not when Yes is tapped.
            new AlertDialog.Builder(getContext())
                    .setTitle(getContext().getText(R.string.id_ok))
                    .setMessage(R.string.dialog_msg_delete_comment)
                    .setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestDelete(position);
                        }
                    })
                    .setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        }
    }

    /**
     * position is resolved when Yes is tapped, and on success the row holding that same item is
     * looked up again and removed.
     */
    private void requestDelete(final int position) {
        final CommentItem item = (CommentItem) getCommentListAdapter().getItem(position);
        // The delete request also carries the current page number from the pagination info.
        CommentRequestHelper.requestCommentDelete(
                serviceType,
                Ticket.getTicket(serviceType),
                commentListPaginationInfo.getPageNo(),
                25,
                contentsNo,
                item.commentNo,
                new ICommentListener() {
                    @Override
                    public void onCommentCompleted(CommentWorker worker,
                                                   CommentRequest request) {
                        CommentListData commentListData = (CommentListData) request
                                .getResult();
                        if ("0".equals(commentListData.code)) {
                            if (getCommentListAdapter() != null) {
                                // The total is lowered and reported through commentListUpdatable
                                // before the row search, so the count drops even if no matching
                                // row is found.
                                commentListPaginationInfo.setTotalCommentCount(commentListPaginationInfo.getTotalCommentCount() - 1);
                                commentListUpdatable.updateCommentCount(commentListPaginationInfo.getTotalCommentCount());
                                for (int i = 0; i < getCommentListAdapter().getCount(); i++) {
                                    // Compares by reference, so only the exact CommentItem
                                    // captured at tap time matches, even if another item holds
                                    // equal data.
                                    if (getCommentListAdapter().getItem(i) == item) {
                                        getCommentListAdapter().deleteItem(i);
                                        break;
                                    }
                                }
                            }
                        } else {
                            CommentListContainerView.showToast(getContext(), commentListData.getMessage());
                        }
                    }

                    // Failures leave the list and count untouched and show no message.
                    @Override
                    public void onCommentFailed(CommentWorker worker) {
                    }
                });
    }

    @Override
    public void onClickCommentClaim(int position) {
        if (!LogInHelper.getInstance().isLoggedIn()) {
            LogInHelper.getInstance().startLoginActivityForResult((Activity) getContext());
        } else {
            // Unlike voting, claims have no in-progress guard, so repeated taps each call
            // CommentClaim.request.
            CommentItem commentItem = (CommentItem)getCommentListAdapter().getItem(position);
            commentClaim.request(commentItem);
        }
    }

    private CommentListAdapter getCommentListAdapter() {
        // Both casts assume the adapter is a HeaderViewListAdapter wrapping a CommentListAdapter.
        // Any other adapter throws ClassCastException.
        return (CommentListAdapter) ((HeaderViewListAdapter) getAdapter()).getWrappedAdapter();
    }
}
