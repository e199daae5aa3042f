/*
 * Shows the pager under the comment list. After each load, notifyPageChanged updates the page
 * count in the shared pagination info, writes the shown range and total, and enables or disables
 * the previous and next buttons. The pager is hidden when the total is 25 or less. A button click
 * changes the shared page number first and then asks the owner to request the list again, because
 * the request reads that number.
 */
package com.naver.android.books.v2.comment.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.naver.android.books.v2.comment.request.CommentListPaginationInfo;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

public class CommentListFooterView extends NaverBooksBaseView {

    private TextView pagingInfo;
    private Button prevPagingBtn;
    private Button nextPagingBtn;
    private CommentListPaginationInfo paginationInfo;
    private View paginationLayout;

    public CommentListFooterView(Context context) {
        super(context);
    }

    public CommentListFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(final CommentListPaginationInfo paginationInfo, final CommentListUpdatable commentListRequestable) {
        this.paginationInfo = paginationInfo;

        paginationLayout = findViewById(R.id.pagination_layout);
        pagingInfo = (TextView) findViewById(R.id.pagination_info);
        prevPagingBtn = (Button) findViewById(R.id.prev);
        nextPagingBtn = (Button) findViewById(R.id.next);
        // Disabled from the start because loading begins on the first page.
        prevPagingBtn.setEnabled(false);

        nextPagingBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The page number must change before the request, since requestCommentList reads
                // getPageNo when it builds the call.
                paginationInfo.increasePageNo();

                commentListRequestable.requestCommentList();
            }
        });

        prevPagingBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                paginationInfo.decreasePageNo();

                commentListRequestable.requestCommentList();
            }
        });

    }

    public void notifyPageChanged(int totalCount) {
        paginationInfo.evaluatePageCount(totalCount);
        // 25 is the page size used by the list request; one full page or less needs no pager.
        if (totalCount > 25) {
            paginationLayout.setVisibility(View.VISIBLE);
            setPagingInfo(paginationInfo.getPageNo(), totalCount);
            changeButtonStatus(paginationInfo.getPageNo(), paginationInfo.getPageCount());
        } else {
            paginationLayout.setVisibility(View.GONE);
        }
    }

    private void setPagingInfo(int pageNo, int totalCount) {
        // Example with pageNo 3 and total 60: cnt is 50, and 75 > 60, so cnt becomes 60 and the
        // text is "51-60". With total 51, cnt becomes 51, equal to the first index, so the text is
        // just "51".
        int cnt = (pageNo - 1) * 25;
        if (cnt + 25 > totalCount) {
            cnt = totalCount;
        } else {
            cnt = cnt + 25;
        }

        String strCnt;
        if (((pageNo - 1) * 25 + 1) == cnt) {
            strCnt = String.valueOf(((pageNo - 1) * 25 + 1));
        } else {
            strCnt = String.valueOf(((pageNo - 1) * 25 + 1)) + "-" + String.valueOf(cnt);
        }

        pagingInfo.setText(Html.fromHtml(getActivity().getResources().getString(R.string.comment_list_pagination_info, strCnt, totalCount)));
    }

    private void changeButtonStatus(int pageNo, int pageCount) {
        // The last-page case is checked before the first-page case, so if both hold, previous is
        // enabled and next is disabled.
        if (pageNo == pageCount) {
            prevPagingBtn.setEnabled(true);
            nextPagingBtn.setEnabled(false);
        } else if (pageNo == 1) {
            prevPagingBtn.setEnabled(false);
            nextPagingBtn.setEnabled(true);
        } else {
            prevPagingBtn.setEnabled(true);
            nextPagingBtn.setEnabled(true);
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.v2_comment_list_pagination;
    }
}
