/*
 * A download request for like API calls that carries a like listener and the API type, so the code
 * handling a response knows which like operation it is answering. The parsed response sits in the
 * inherited result field, and errorCode and errorMsg are public fields shown by toString.
 */
package com.nhn.android.nbooks.request;

import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.listener.IDownloadResponseListener;
import com.nhn.android.nbooks.listener.ILikeItListener;

import java.net.URL;

public class LikeItRequest extends DownloadRequest {
	public ILikeItListener likeItListner;
	public String errorCode;
	public String errorMsg;
	public ServerAPIConstants.APItype likeitApiType;
	
	public LikeItRequest(URL url, IDownloadResponseListener listener, ILikeItListener likeItListener, ServerAPIConstants.APItype apiType) {
		super(url, listener);
		
		this.likeItListner = likeItListener;
		this.likeitApiType = apiType;
	}
	
	/**
	 * Reads and writes the protected result field inherited from DownloadRequest, like the other
	 * request types.
	 */
	public Object getResult(){
		
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}
	
	public ServerAPIConstants.APItype getLikeitApiType() {
		return likeitApiType;
	}
	
	/**
	 * Logs only the error code and message, marked with this request's class name.
	 */
	@Override
    public String toString() {

        StringBuilder builder = new StringBuilder();

        builder.append("[NAVERBOOKS] errorCode=").append(errorCode).append("\n");
        builder.append("[NAVERBOOKS] errorMsg=").append(errorMsg).append("\n");

        String result = "*************** LikeItRequest ***************\n" + builder.toString();

        return result;
    }
}
