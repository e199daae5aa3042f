/*
 * Turns a JSON reply into CommentCountData. parse reads the whole stream into a string, takes "no"
 * and "message" from the required "error" object, and takes the count from the first element of
 * "count_list". It returns false for a null stream or any JSONException. In that case the result
 * keeps its earlier value, which is null if parse has never succeeded, so call parse before
 * getResult.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.CommentCountData;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.StringUtils;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 댓글 갯수 json 파서
 */
public class CommentCountJSONParser {

    private static final String TAG = "CommentCountJSONParser";

    private CommentCountData commentCountData;

    private CommentCountData.Builder commentCountDataBuilder;

    public CommentCountData getResult() {
        return commentCountData;
    }

    public boolean parse(InputStream is) {
        if (is == null) {
            DebugLogger.e(TAG, "stream is null");
            return false;
        }

        commentCountDataBuilder = new CommentCountData.Builder();
        try {
            String input = StringUtils.convertStreamToString(is);
            JSONObject jsonObject = new JSONObject(input);
            // error 정보
            JSONObject jsonError = jsonObject.getJSONObject("error");
            commentCountDataBuilder.setCode(jsonError.getString("no"));
            commentCountDataBuilder.setMessage(jsonError.getString("message"));
            // count 정보
            JSONArray countList = jsonObject.getJSONArray("count_list");
            if (countList != null && countList.length() > 0) {
                // Only the first element is read: for [{"count":"12"},{"count":"3"}] the count is
                // 12, and an empty array leaves the count unset.
                JSONObject item = (JSONObject) countList.get(0);
                commentCountDataBuilder.setCount(Integer.valueOf(item.getString("count")));
            }
        } catch (JSONException e) {
            DebugLogger.e(TAG, "JSONException: " + e.getMessage());
            return false;
        }
        // The result is built only after every read has succeeded.
        commentCountData = commentCountDataBuilder.build();
        return true;
    }

}
