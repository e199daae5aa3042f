package com.naver.epub.api;

import com.naver.epub.SelectionURIProvider;
import com.naver.epub.api.etc.OpenMode;

import java.util.List;

/**
 * EPubViewerImpl passes one instance to both the renderer and the page navigation, so they share
 * selection state.
 */
public interface SelectionManager {

	/**
	 * 선택영역을 제거한다
	 */
	void delete(String uri);

	/**
	 * 선택영역을 초기화한다
	 * @param epubName 새로운 epub파일명을 인자로 주거나 이전 epub파일명을 인자로 준다
	 */
	void clearSelection(String epubName);

	/**
	 * 기존 선택영역에 새로운 선택영역을 더한다
	 */
	SelectionManager addSelectionUris(String[] uris, boolean isExtraction);

	/**
	 * 선택영역을 얻는다
	 */
	List getSelections();

	/**
	 * 인자의 선택영역에 대해 판명을 한 다음 마킹을 하고, 로케이션을 선택영역 시작점으로 보낸다
	 */
	SelectionManager createSelections(String[] uris, OpenMode mode, boolean isExtraction);

	/**
	 * 선택영역을 가지고 있는지 유무
	 */
	boolean hasSelections();

	SelectionURIProvider getSelectionUriProvider(
			 int doctype);

	void setViewerType(EPubUIRendering.VIEWER_TYPE type);
	
}
