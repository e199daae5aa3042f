/*
 * Turns a liked-content friend list JSON response into LikeItContentFriendListData. parse reads
 * the whole stream and copies the top-level success, code and message. It then reads the optional
 * status, user status, total count and friend array from the required result object. setItem turns
 * each array element into a LikeItContentFriendItem and appends it to the shared list builder. The
 * result is built and stored only if parsing finishes without a JSONException.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.LikeItContentFriendItem;
import com.nhn.android.nbooks.entry.LikeItContentFriendListData;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.StringUtils;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LikeItContentFriendListJSONParser {

    private static final String TAG = "LikeItContentFriendListJSONParser";

    /**
     * Created anew by each parse call and shared with setItem, which appends into it. setItem
     * therefore depends on parse having set it first.
     */
    private LikeItContentFriendListData.Builder likeItContentFriendListDataBuilder;

    /**
     * Per-item scratch builder, replaced for every array element.
     */
    private LikeItContentFriendItem.Builder likeItContentFriendItemBuilder;

    /**
     * Keeps its previous value, possibly null, when parse fails.
     */
    private LikeItContentFriendListData likeItContentFriendListData;

    public LikeItContentFriendListData getResult() {
        return likeItContentFriendListData;
    }

    public boolean parse(InputStream stream) {
        
        if (stream == null) {
            DebugLogger.e(TAG, "stream is null");
            return false;
        }
        
        likeItContentFriendListDataBuilder = new LikeItContentFriendListData.Builder();
        
        JSONObject jsonObject;
        boolean success;
        String code;
        String message;
        
        try {
            String ins = StringUtils.convertStreamToString(stream);
            jsonObject = new JSONObject(ins);
            
            // success, code, message and the result object are required. A missing one throws
            // JSONException, and parse returns false.
            success = jsonObject.getBoolean("success");
            code = jsonObject.getString("code");
            message = jsonObject.getString("message");
            likeItContentFriendListDataBuilder.setSuccess(success);
            likeItContentFriendListDataBuilder.setCode(code);
            likeItContentFriendListDataBuilder.setMessage(message);
            
            JSONObject objResult;
            
            objResult = jsonObject.getJSONObject("result");
            
            int resultStatusCode;
            String likeItUserStatus;
            int totalCount;
            if (!objResult.isNull("resultStatusCode")) {
                resultStatusCode = objResult.getInt("resultStatusCode");
                likeItContentFriendListDataBuilder.setResultStatusCode(resultStatusCode);
            }
            
            if (!objResult.isNull("likeItUserStatus")) {
                likeItUserStatus = objResult.getString("likeItUserStatus");
                likeItContentFriendListDataBuilder.setLikeItUserStatusn(likeItUserStatus);
            }
            
            // totalCount is stored as sent and is not compared with the number of array elements
            // added.
            if (!objResult.isNull("totalCount")) {
                totalCount = objResult.getInt("totalCount");
                likeItContentFriendListDataBuilder.setTotalCount(totalCount);
            }
            
            if (!objResult.isNull("likeItContentFriendList")) {
                JSONArray itemsArray = objResult.getJSONArray("likeItContentFriendList");
                
                // Items are appended in array order. An empty array adds no items but still lets
                // the result be built.
                for (int i = 0; i < itemsArray.length(); i++) {
                    JSONObject item = (JSONObject) itemsArray.get(i);
                    setItem(item);    
                }
                
            }
            
            
        } catch (JSONException e) {
            DebugLogger.e(TAG, "JSONException: " + e.getMessage());
            return false;
        } 
        
        likeItContentFriendListData =  likeItContentFriendListDataBuilder.build();
        
        return true;
    }
    
    private void setItem(JSONObject item){
        if(item == null){
            return;
        }
        
        likeItContentFriendItemBuilder = new LikeItContentFriendItem.Builder();
        
        // The five fields are read in this order, and a missing one throws, so the fields after it
        // stay unset. For example, without "pictureUrl" only displayName and mid are set. The
        // exception is only logged, and the partly filled item is still added below.
        try {
            likeItContentFriendItemBuilder.setDisplayName(item.getString("displayName"));
            likeItContentFriendItemBuilder.setMid(item.getString("mid"));
            likeItContentFriendItemBuilder.setPictureUrl(item.getString("pictureUrl"));
            likeItContentFriendItemBuilder.setNaverId(item.getString("naverId"));
            likeItContentFriendItemBuilder.setSmallPictureUrl(item.getString("smallPictureUrl"));
        } catch (JSONException e) {
            DebugLogger.e(TAG, "JSONException: " + e.getMessage());
        }
        
        
        
        likeItContentFriendListDataBuilder.addLikeItContentFriendList(likeItContentFriendItemBuilder.build());
    }
}
