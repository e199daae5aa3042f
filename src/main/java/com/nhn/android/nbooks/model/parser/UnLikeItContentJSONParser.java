/*
 * Reads a whole JSON response from a stream and turns it into an UnLikeItContentData through its
 * builder. The top-level success, code and message keys and a result object are required, while
 * resultStatusCode inside result is optional. parse returns true, and replaces the value returned
 * by getResult, only when every required key is read.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.UnLikeItContentData;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.StringUtils;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**좋은 책 취소 설정에 대한 JSON 파서 클래스 
 * 
 * UnLikeItContentData 데이터 엔트리 생성
 * */
public class UnLikeItContentJSONParser {
	
	private static final String TAG = "UnLikeItContentJSONParser";

	/**
	 * A new builder is created on each parse call, so no fields carry over between calls.
	 */
	private UnLikeItContentData.Builder unLikeItContentAddDataBuilder;
	private UnLikeItContentData unLikeItContentData; 
	

	/**
	 * Returns null until the first successful parse; a failed parse leaves the earlier result in
	 * place.
	 */
	public UnLikeItContentData getResult() {
		return unLikeItContentData;
	}

	
	public boolean parse(InputStream inputStream) {
		boolean parsingSuccess = false;
		
		if(inputStream == null)
		{
			DebugLogger.e(TAG, "stream is null");
			return parsingSuccess;
			
		}
		
		unLikeItContentAddDataBuilder = new UnLikeItContentData.Builder();
		
		try 
		{
			String json = StringUtils.convertStreamToString(inputStream);
			JSONObject jObject = new JSONObject(json);
			
			// Each org.json getter throws JSONException if its key is missing, which sends control
			// to the catch block.
			boolean success = jObject.getBoolean("success");
			String code = jObject.getString("code");
			String message = jObject.getString("message");
			
			unLikeItContentAddDataBuilder.setSuccess(success);
			unLikeItContentAddDataBuilder.setCode(code);
			unLikeItContentAddDataBuilder.setMessage(message);
			
			// The result object is required even though its one field is optional, so a response
			// without "result" fails the whole parse.
			JSONObject objResult = jObject.getJSONObject("result");
			
			//결과 정보 중 예외 판단 상태번호
			if(!objResult.isNull("resultStatusCode"))
				unLikeItContentAddDataBuilder.setResultStatusCode(objResult.getInt("resultStatusCode"));
			
			
			parsingSuccess = true;
		
		}
		catch (JSONException e) {
			DebugLogger.e(TAG, "JSONException: " + e.getMessage());
			// Returns false before build runs, so getResult keeps whatever the last successful
			// parse produced.
			return parsingSuccess;
		}
		
		unLikeItContentData = unLikeItContentAddDataBuilder.build();
		
		
		return parsingSuccess;
	}
}
