package com.nhn.android.nbooks.model.parser;

import org.json.JSONObject;

/**
 * 댓글 목록 Parser
 */
public class CommentListJSONParser extends AbstractCommentListJSONParser {

    /**
     * json오브젝트에서 comment 정보가 들어있는 object 반환
     */
    @Override
    protected JSONObject getCommentListObject(JSONObject rootJsonObject) {
        // The comment fields sit at the root of the response, so the root object is returned
        // unchanged.
        return rootJsonObject;
    }

}
