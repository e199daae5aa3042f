/*
 * Parses a like-add JSON response into LikeItContentAddData. It reads the stream into a string and
 * copies the top-level success, code and message. It then takes the optional resultStatusCode and
 * likeItContentsYn from the required result object. The data object is built only when no
 * JSONException occurred.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.LikeItContentAddData;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.StringUtils;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class LikeItContentAddJSONParser {

    private static final String TAG = "LikeItContentAddJSONParser";

    private LikeItContentAddData.Builder likeItContentAddDataBuilder;

    /**
     * Holds the last successfully built value. A failed parse does not reset it, so getResult can
     * return data from an earlier call, or null.
     */
    private LikeItContentAddData likeItContentAddData;

    public LikeItContentAddData getResult() {
        return likeItContentAddData;
    }

    public boolean parse(InputStream stream) {

        if (stream == null) {
            DebugLogger.e(TAG, "stream is null");
            return false;
        }

        // A fresh builder per call keeps fields from a previous response out of this one.
        likeItContentAddDataBuilder = new LikeItContentAddData.Builder();

        JSONObject jsonObject;
        boolean success;
        String code;
        String message;

        try {
            String ins = StringUtils.convertStreamToString(stream);
            jsonObject = new JSONObject(ins);

            // These three keys and the result object are required. A missing one throws
            // JSONException, and parse returns false.
            success = jsonObject.getBoolean("success");
            code = jsonObject.getString("code");
            message = jsonObject.getString("message");
            likeItContentAddDataBuilder.setSuccess(success);
            likeItContentAddDataBuilder.setCode(code);
            likeItContentAddDataBuilder.setMessage(message);

            JSONObject objResult;

            objResult = jsonObject.getJSONObject("result");

            int resultStatusCode;
            String likeItContentsYn;

            // isNull is true both for an absent key and for an explicit JSON null, so either case
            // leaves the builder field unset.
            if (!objResult.isNull("resultStatusCode")) {
                resultStatusCode = objResult.getInt("resultStatusCode");
                likeItContentAddDataBuilder.setResultStatusCode(resultStatusCode);
            }

            if (!objResult.isNull("likeItContentsYn")) {
                likeItContentsYn = objResult.getString("likeItContentsYn");
                likeItContentAddDataBuilder.setLikeItContentsYn(likeItContentsYn);
            }

        } catch (JSONException e) {
            DebugLogger.e(TAG, "JSONException: " + e.getMessage());

            return false;
        }

        likeItContentAddData = likeItContentAddDataBuilder.build();

        return true;
    }
}
