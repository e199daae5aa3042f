/*
 * Builds a server description from a JSON object whose five string fields are each passed through
 * a native decoder before being stored, and parses the decoded version as a float. The JSON object
 * itself is kept, so getJSONString reproduces the received data rather than the decoded values,
 * and getFullUrl joins the decoded URL and port into one address.
 */
package com.dalrinex.m.dns;

import android.util.Log;

import com.dalrinex.m.Native;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class FMGServerInfo implements Serializable
{
	private static final long serialVersionUID = 8004226883294833189L;

	private float mVersion;

	private String mName;
	private String mUrl;
	private String mPort;
	private String mDsdCode;

	private JSONObject mOriginalData;

	public FMGServerInfo(JSONObject data) throws JSONException
	{
		try
		{
			this.mDsdCode 	= plainString(data.getString("DSDCODE"));
			this.mName 		= plainString(data.getString("COMPANY_NAME"));
			this.mUrl 			= plainString(data.getString("SERVER_ADDRESS"));
			this.mPort 		= plainString(data.getString("PORT"));
			this.mVersion 	= Float.parseFloat(plainString(data.getString("VERSION")));
			this.mOriginalData = data;
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			throw e;
		}
		catch (NumberFormatException e) 
		{
			e.printStackTrace();
			// A version that does not parse as a float is rethrown as a JSONException, so callers
			// handle a single exception type for any bad field.
			throw new JSONException("NumberFormatException");
		}
		
		Log.i("FMGServerInfo", this.toString());
	}

	private String plainString(String base64) throws JSONException
	{
		if(base64 == null)
		{
			throw new JSONException("Null Point Exception");
		}
		// The string is turned into bytes and the decoded bytes back into a String, both in the
		// platform default charset.
		return new String(Native.decodeObfuscate(base64.getBytes()));
	}
	
	public String getDsdCode() {
		return this.mDsdCode;
	}
	
	public String getFullUrl() {
		return this.mUrl + ":" + this.mPort;
	}

	public String getJSONString() {
		return this.mOriginalData.toString();
	}

	public String getName() {
		return this.mName;
	}

	public String getPort() {
		return this.mPort;
	}

	public String getUrl() {
		return this.mUrl;
	}

	public float getVersion() {
		return this.mVersion;
	}

	@Override
	public String toString() {
		return "FMGServerInfo [mDsdCode=" + mDsdCode
				+ ", mName=" + mName + ", mUrl=" + mUrl + ", mPort="
				+ mPort + ", mVersion=" + mVersion 
				+ "]";
	}
}
