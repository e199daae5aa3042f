/*
 * A download request for content-list API calls that can carry several result slots at once: the
 * inherited result and etcResult fields plus typed lists for trend hash tags, today's free
 * content, time-deal content and genres. The response side fills whichever slots apply through the
 * setters, and the content-list listener set at construction reads them back. errorCode and
 * errorMsg are public fields that toString includes for logging.
 */
package com.nhn.android.nbooks.request;

import com.nhn.android.nbooks.entry.Genre;
import com.nhn.android.nbooks.entry.HashTagDetail;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.IDownloadResponseListener;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ContentListRequest extends DownloadRequest {
	public IContentListListener contentListListener;
	public String errorCode;
	public String errorMsg;
	private ArrayList<HashTagDetail> hashTagResult; //트랜드 태그 결과
	//타임딜 콘텐츠리스트/ 오늘의무료 콘텐츠리스트
	private List<Content> freeFromTodayContentListResult;
	/**
	 * Like the other typed slots, it stays null until a setter fills it, so readers must handle
	 * null.
	 */
	private List<Content> timeDealContentListResult;
	private ArrayList<Genre> genreArray;
	
	
	/**
	 * Only the two error fields are logged, not any of the result slots.
	 */
	@Override
    public String toString() {

        StringBuilder builder = new StringBuilder();

        builder.append("[NAVERBOOKS] errorCode=").append(errorCode).append("\n");
        builder.append("[NAVERBOOKS] errorMsg=").append(errorMsg).append("\n");

        String result = "*************** ContentListRequest ***************\n" + builder.toString();

        return result;
    }
	
	public ContentListRequest(URL url, IDownloadResponseListener listener, IContentListListener iContentListListener) {
		super(url, listener);
		this.contentListListener = iContentListListener;
	}
	
	/**
	 * Reads the protected result field from DownloadRequest, the same field that setResult writes.
	 */
	public Object getResult(){
		
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}
	
	/**
	 * 한가지의 request에 다른 종류의 value를 넘기기 위해 사용
	 * @param result
	 */
	public void setEtcResult(Object result) {
		this.etcResult = result;
	}
	
	public Object getEtcResult(){
		return etcResult;
	}
	
	public void setHashTagResult(ArrayList<HashTagDetail> result){
		this.hashTagResult = result;
	}
	public ArrayList<HashTagDetail> getHashTagResult(){
		return this.hashTagResult;
	}

	/**
	 * 오늘의 무료
	 */
	public List<Content> getFreeFromTodayContentListResult() {
		return freeFromTodayContentListResult;
	}

	public void setFreeFromTodayContentListResult(List<Content> freeFromTodayContentListResult) {
		this.freeFromTodayContentListResult = freeFromTodayContentListResult;
	}

	/**
	 * 타임딜 콘텐츠리스트
	 */
	public List<Content> getTimeDealContentListResult() {
		return timeDealContentListResult;
	}

	public void setTimeDealContentListResult(List<Content> timeDealContentListResult) {
		this.timeDealContentListResult = timeDealContentListResult;
	}

	/**
	 * 장르결과값
	 */
	public ArrayList<Genre> getGenreArray() {
		return genreArray;
	}

	public void setGenreArray(ArrayList<Genre> genreArray) {
		this.genreArray = genreArray;
	}
	
	
}
