/*
 * Parses a liked-content JSON response into LikeItContentData. After the top-level success, code
 * and message, it requires a result object holding resultStatusCode and a nested likeItContent
 * object. That nested object must carry serviceId, contentsId and likeItCount, while
 * likeItContentsYn and isLinkedWithLine are optional. Any missing required key throws
 * JSONException, so parse returns false and the stored result is left unchanged.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.LikeItContentData;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.StringUtils;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class LikeItContentJSONParser {

    private static final String TAG = "LikeItContentJsonParser";

    private LikeItContentData.Builder likeItContentDataBuilder;

    private LikeItContentData likeItContentData;

    public LikeItContentData getResult() {
        return likeItContentData;
    }

    public boolean parse(InputStream stream) {

        if (stream == null) {
            DebugLogger.e(TAG, "stream is null");
            return false;
        }

        // A fresh builder per call keeps values from a previous response out of this one.
        likeItContentDataBuilder = new LikeItContentData.Builder();

        JSONObject jsonObject;
        boolean success;
        String code;
        String message;

        try {
            String ins = StringUtils.convertStreamToString(stream);
            jsonObject = new JSONObject(ins);

            success = jsonObject.getBoolean("success");
            code = jsonObject.getString("code");
            message = jsonObject.getString("message");
            likeItContentDataBuilder.setCode(code);
            likeItContentDataBuilder.setMessage(message);
            likeItContentDataBuilder.setSuccess(success);

            JSONObject objResult;

            objResult = jsonObject.getJSONObject("result");

            int resultStatusCode;
            boolean isLinkedWithLine;
            String likeItContentsYn;

            // Unlike the optional keys below, resultStatusCode is read without an isNull check, so
            // its absence fails the whole parse.
            resultStatusCode = objResult.getInt("resultStatusCode");
            likeItContentDataBuilder.setResultStatusCode(resultStatusCode);

            if (!objResult.isNull("likeItContentsYn")) {
                likeItContentsYn = objResult.getString("likeItContentsYn");
                likeItContentDataBuilder.setLikeItContentsYn(likeItContentsYn);
            }

            if (!objResult.isNull("isLinkedWithLine")) {
                isLinkedWithLine = objResult.getBoolean("isLinkedWithLine");
                likeItContentDataBuilder.setIsLinkedWithLine(isLinkedWithLine);
            }

            // likeItContent is required. Without it, none of serviceId, contentsId or likeItCount
            // are read and nothing is built.
            JSONObject objLikeItContent = objResult.getJSONObject("likeItContent");

            String serviceId;
            String contentsId;
            int likeItCount;

            serviceId = objLikeItContent.getString("serviceId");
            contentsId = objLikeItContent.getString("contentsId");
            // A likeItCount that cannot be read as a number throws and fails the parse.
            likeItCount = objLikeItContent.getInt("likeItCount");

            likeItContentDataBuilder.setServiceId(serviceId);
            likeItContentDataBuilder.setContentsId(contentsId);
            likeItContentDataBuilder.setLikeItCount(likeItCount);

        } catch (JSONException e) {
            DebugLogger.e(TAG, "JSONException: " + e.getMessage());

            return false;
        }

        likeItContentData = likeItContentDataBuilder.build();

        return true;
    }

}
