/*
 * Turns a JSON comment-list response into a CommentListData. parse reads the whole stream, records
 * the error object's no and message, and when no is "0" asks the subclass, through
 * getCommentListObject, for the object that holds the lists. setItem then turns each entry into a
 * CommentItem on the shared list builder. Recommended entries are added first, and only on page 1;
 * the regular list follows. getResult returns the data built by the last successful parse.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.CommentItem;
import com.nhn.android.nbooks.entry.CommentListData;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.StringUtils;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 댓글 목록을 파싱하기 위한 abstract 클래스
 * 
 */
public abstract class AbstractCommentListJSONParser {

    private static final String TAG = "AbstractCommentListJSONParser";

    /**
     * Set only when parse returns true; a failed parse leaves the value from an earlier call, or
     * null if no call has succeeded.
     */
    protected CommentListData commentListData;

    protected CommentItem.Builder commentItemBuilder;
    protected CommentListData.Builder commentListDataBuilder;

    public CommentListData getResult() {
        return commentListData;
    }

    /**
     * InputStream 의 데이터를 파싱하여 Model 을 생성한다.
     */
    public boolean parse(InputStream is) {
        if (is == null) {
            DebugLogger.e(TAG, "stream is null");
            return false;
        }

        // A fresh builder per call keeps comments from an earlier parse out of this one; setItem
        // appends to this same field, so it must exist before any item is read.
        commentListDataBuilder = new CommentListData.Builder();

        try {
            String input = StringUtils.convertStreamToString(is);
            JSONObject rootObject = new JSONObject(input);

            // A missing key or a wrong type anywhere on this path throws JSONException, and parse
            // then returns false with no new result.
            JSONObject errorObj = rootObject.getJSONObject("error");
            String needCode = errorObj.getString("no");
            commentListDataBuilder.setCode(needCode);
            commentListDataBuilder.setMessage(errorObj.getString("message"));

            // A code other than "0" still yields true; the result then carries only the code and
            // message, with no comments.
            if ("0".equals(needCode)) {
                JSONObject commentListObject = getCommentListObject(rootObject);

                if (commentListObject != null) {
                    commentListDataBuilder.setTotalCount(commentListObject.getInt("total_count"));

                    int pageNo = commentListObject.getInt("page_no");
                    JSONArray bestItemsArray = commentListObject.getJSONArray("recommended_list");

                    // Example: page_no 1 with three recommended entries adds those three, flagged
                    // best, ahead of the page's comments; on page 2 they are skipped.
                    if (pageNo == 1 && bestItemsArray != null && bestItemsArray.length() > 0) {
                        for (int i = 0; i < bestItemsArray.length(); i++) {
                            JSONObject item = (JSONObject)bestItemsArray.get(i);
                            setItem(item, true);
                        }
                    }

                    JSONArray itemsArray = commentListObject.getJSONArray("comment_list");

                    for (int i = 0; i < itemsArray.length(); i++) {
                        JSONObject item = (JSONObject)itemsArray.get(i);
                        setItem(item, false);
                    }
                }
            }
        } catch (JSONException e) {
            DebugLogger.e(TAG, "JSONException: " + e.getMessage());

            return false;
        }

        commentListData = commentListDataBuilder.build();

        return true;
    }

    protected abstract JSONObject getCommentListObject(JSONObject rootObject);

    /**
     * A JSONException partway through is logged, and the item is still added with only the fields
     * set before the failure; category_id is optional and stays unset when it is absent or JSON
     * null.
     */
    protected void setItem(JSONObject item, boolean isBestItem) {
        if (item != null) {
            commentItemBuilder = new CommentItem.Builder();

            try {
                commentItemBuilder.setCommentNo(item.getInt("comment_no"));
                commentItemBuilder.setUserID(item.getString("writer_id"));
                commentItemBuilder.setContent(item.getString("contents"));
                commentItemBuilder.setModifyDate(item.getString("modified_ymdt"));
                commentItemBuilder.setRegisteredDate(item.getString("registered_ymdt"));
                commentItemBuilder.setNickName(item.getString("writer_nickname"));
                commentItemBuilder.setIsMime(item.getString("is_mine"));
                commentItemBuilder.setLikeItCount(item.getInt("up_count"));
                commentItemBuilder.setDislikeCount(item.getInt("down_count"));
                if (!item.isNull("category_id")) {
                    commentItemBuilder.setCategoryId(item.getString("category_id"));
                }
                commentItemBuilder.setIsBest(isBestItem);
            } catch (JSONException e) {
                DebugLogger.e(TAG, "JSONException: " + e.getMessage());
            }

            commentListDataBuilder.addComment(commentItemBuilder.build());
        }
    }

}
