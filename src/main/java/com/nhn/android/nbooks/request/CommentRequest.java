/*
 * A download request for comment API calls that carries a comment listener and the API type, so
 * the code handling a response can tell which comment operation it belongs to. The parsed result
 * goes in the base class's shared result field, and errorCode and errorMsg are public fields that
 * toString prints for logging.
 */
package com.nhn.android.nbooks.request;

import com.naver.android.books.v2.comment.listener.ICommentListener;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.listener.IDownloadResponseListener;

import java.net.URL;

public class CommentRequest extends  DownloadRequest {
	public ICommentListener commentListner;
	public String errorCode;
	public String errorMsg;
	public ServerAPIConstants.APItype commentApiType;
	
	public CommentRequest(URL url, IDownloadResponseListener listener, ICommentListener commentListener, ServerAPIConstants.APItype apiType) {
		super(url, listener);
		
		this.commentListner = commentListener;
		this.commentApiType = apiType;
	}
	
	/**
	 * Reads the protected result field inherited from DownloadRequest; setResult writes the same
	 * field.
	 */
	public Object getResult(){
		
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}
	public ServerAPIConstants.APItype getCommentApiType() {
		return commentApiType;
	}
	
	/**
	 * Only the two error fields are included, so a log line shows why a comment call failed but
	 * not what it requested.
	 */
	@Override
    public String toString() {

        StringBuilder builder = new StringBuilder();

        builder.append("[NAVERBOOKS] errorCode=").append(errorCode).append("\n");
        builder.append("[NAVERBOOKS] errorMsg=").append(errorMsg).append("\n");

        String result = "*************** CommentRequest ***************\n" + builder.toString();

        return result;
    }
}
