/*
 * Builds a TrailerResourceList from SAX element events that arrive as integer tag indexes.
 * Starting tag 1 opens the list builder and starting tag 5815 opens a builder for one resource.
 * End events for field tags copy the element text into whichever builder is open. Ending 5815
 * builds that resource and appends it to the list builder, and ending 1 builds the list that
 * getResult returns. Tags not handled in the switch statements go to the ContentXmlParser base
 * class.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.TrailerResource;
import com.nhn.android.nbooks.entry.TrailerResourceList;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**트레일러 컨텐츠의 문의 타입별 메타 정보와 리소스 정보를 제공하는 API의 결과 xml파서클래스
 * 
 * TrailerContentsResourceList 데이터 엔트리 생성
 * */
public class TrailerContentsResourceListXmlParser extends ContentXmlParser{
	
	/**
	 * Log tag for the warnings written when numeric fields fail to parse.
	 */
	private static final String TAG = "TrailerContentsResourceListXmlParser";
	
	/**
	 * Stays null until tag 1 closes, so it is null before parsing and after any input where tag 1
	 * never closed.
	 */
	private TrailerResourceList trailerResourceList;	//트레일러 리소스 목록
	
	/**
	 * Non-null only between the start and end of tag 1; every list field setter checks it, so
	 * values that arrive outside that element are dropped.
	 */
	private TrailerResourceList.Builder trailerResourceListBuilder;	//빌더
	/**
	 * Non-null only between the start and end of tag 5815; the URL and format setters check it, so
	 * values outside a resource element are dropped.
	 */
	private TrailerResource.Builder trailerResourceBuilder;
	
	/**
	 * Read this only after parsing; it returns null if tag 1 never closed.
	 */
	public TrailerResourceList getResult() {
		return trailerResourceList;
	}

	@Override
	protected DefaultHandler getContentHandler() {
        // Binds the handler to this instance, so the element callbacks come back to the overrides
        // below.
        return new ContentXmlHandler(this);
	}

	
	@Override
	public void onDocumentStart() {
		// No fields are reset here, so the previous result stays until a new tag 1 closes.
		super.onDocumentStart();
	}

	@Override
	public void onDocumentEnd() {
		super.onDocumentEnd();
    }
	
	@Override
	public void onElementStart(int tagIndex, Attributes attributes, String tagName) throws SAXException {
		switch (tagIndex) {
			case 1 :
				// A second start of tag 1 discards any list builder that was left unfinished.
				trailerResourceListBuilder = new TrailerResourceList.Builder();
				break;
			case 5815 :
				trailerResourceBuilder = new TrailerResource.Builder();
				break;
	        default :
	            // Only tags 1 and 5815 open builders; all other start tags go to the base class.
	            super.onElementStart(tagIndex, attributes, tagName);
	            break;
		}
	}

    @Override
    public void onElementEnd(int tagIndex, String value, String tagName) throws SAXException {

        switch (tagIndex) {
            case 1 :	//빌더 엔트리 생성
                if (trailerResourceListBuilder != null) {
                	// Clearing the builder means field tags after the closing tag are ignored
                	// rather than written into a finished list.
                	trailerResourceList = trailerResourceListBuilder.build();
                	trailerResourceListBuilder = null;
                }
                break;
            case 4 :	//작품명
                if (trailerResourceListBuilder != null) {
                    trailerResourceListBuilder.setTitle(value);
                }
                break;
            case 20 :	//글작가
                if (trailerResourceListBuilder != null) {
                    trailerResourceListBuilder.setWritingAuthor(value);
                }
                break;
            case 21 : //그림작가
                if (trailerResourceListBuilder != null) {
                    trailerResourceListBuilder.setPictureAuthor(value);
                }
                break;
            case 3 :	//컨텐츠 타입
                if (trailerResourceListBuilder != null) {
                	trailerResourceListBuilder.setServiceType(value);
                }
                break;
            case 5517 :	//타겟 타입 
                if (trailerResourceListBuilder != null) {
                	trailerResourceListBuilder.setTargetType(value);
                }
                break;
            case 5535 :		//타겟넘버
                if (trailerResourceListBuilder != null) {
                	// Integer.valueOf throws NumberFormatException for text such as "abc", for an
                	// empty string and for null; the warning is logged, the target number stays
                	// unset and parsing continues.
                	try {
                		trailerResourceListBuilder.setTargetNo(Integer.valueOf(value));
                	} catch (NumberFormatException e) {
                		DebugLogger.w(TAG, "TAG_TARGETNO-NumberFormatException");
                	}
                }
                break;
            case 5814 :	//리소스 카운트
                if (trailerResourceListBuilder != null) {
                	try {
                		// The count is copied from the element text and is not checked against the
                		// number of resources actually added.
                		trailerResourceListBuilder.setResourceCount(Integer.valueOf(value));
                	} catch (NumberFormatException e) {
                		DebugLogger.w(TAG, "TAG_RESOURCE_COUNT-NumberFormatException");
                	}
                }
                break;
            case 5815 :		//트레일러 리소스별 타입 정보
                // A resource is added only when both builders are open; a resource that closes
                // outside tag 1 is not added anywhere.
                if (trailerResourceBuilder != null && trailerResourceListBuilder != null) {
                	trailerResourceListBuilder.addTrailerContentsResource(trailerResourceBuilder.build());
                	trailerResourceBuilder = null;
                }
                break;
            case 5816 :	//트레일러 리소스 url
                // These two cases consume their tags even when no builder is open, so the base
                // class never receives them.
                if (trailerResourceBuilder != null) {
                	trailerResourceBuilder.setResourceURL(value);
                }
                break;
            case 5817 :	//트레일러 리소스 타입
                if (trailerResourceBuilder != null) {
                	trailerResourceBuilder.setResourceFormat(value);
                }
                break;
            default :
                super.onElementEnd(tagIndex, value, tagName);
                break;
        }
    }

}
