/*
 * Gives AbstractCommentListJSONParser its comment-list object by taking the first entry of the
 * "category_list" array in the root JSON, or null when there is none.
 */
package com.nhn.android.nbooks.model.parser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryCommentListJSONParser extends AbstractCommentListJSONParser {
    @Override
    protected JSONObject getCommentListObject(JSONObject rootJsonObject) {
        JSONObject ret = null;
        try {
            // getJSONArray throws when the key is missing or not an array; the catch turns that
            // into null, the same result as an empty array.
            JSONArray categoryList = rootJsonObject.getJSONArray("category_list");
            if (categoryList != null) {
                if (categoryList.length() > 0) {
                    ret = (JSONObject) categoryList.get(0);
                }
            }
        } catch (JSONException e) {
        }
        return ret;
    }
}
