/*
 * Callbacks that let the header and footer reload the list, update the count, and show returned
 * data.
 */
package com.naver.android.books.v2.comment.view;

import com.nhn.android.nbooks.entry.CommentListData;

public interface CommentListUpdatable {

    void requestCommentList();

    void updateCommentCount(int totalCount);

    void requestCommentListPostProcess(CommentListData commentListData);

}
