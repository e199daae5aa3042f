/*
 * Turns a comment vote reply into CommentVoteData. The "no" and "message" fields of the "error"
 * object are required, while "comment_no" and "recommend_new_yn" are optional. parse returns false
 * for a null stream or a JSONException and leaves any earlier result unchanged. On success,
 * getResult returns the newly built data.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.CommentVoteData;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.StringUtils;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 댓글 추천/비추천 투표 결과 json 파서
 */
public class CommentVoteJSONParser {

    private static final String TAG = "CommentVoteJSONParser";

    private CommentVoteData commentVoteData;

    private CommentVoteData.Builder commentVoteDataBuilder;

    public CommentVoteData getResult() {
        return commentVoteData;
    }

    public boolean parse(InputStream is) {
        if (is == null) {
            DebugLogger.e(TAG, "stream is null");
            return false;
        }

        commentVoteDataBuilder = new CommentVoteData.Builder();
        try {
            String input = StringUtils.convertStreamToString(is);
            JSONObject jsonObject = new JSONObject(input);
            // error 정보
            JSONObject jsonError = jsonObject.getJSONObject("error");
            commentVoteDataBuilder.setCode(jsonError.getString("no"));
            commentVoteDataBuilder.setMessage(jsonError.getString("message"));
            // comment_no 정보
            if (!jsonObject.isNull("comment_no")) {
                commentVoteDataBuilder.setCommentNo(Integer.valueOf(jsonObject.getString("comment_no")));
            }
            // 추천 여부
            if (!jsonObject.isNull("recommend_new_yn")) {
                // Only an exact "Y" counts as a recommendation; "y", "N" or any other string sets
                // false.
                if ("Y".equals(jsonObject.getString("recommend_new_yn"))) {
                    commentVoteDataBuilder.setIsRecommend(true);
                } else {
                    commentVoteDataBuilder.setIsRecommend(false);
                }
            }
        } catch (JSONException e) {
            DebugLogger.e(TAG, "JSONException: " + e.getMessage());
            return false;
        }
        // The result replaces the earlier one only after every field has been read without error.
        commentVoteData = commentVoteDataBuilder.build();
        return true;
    }
}
