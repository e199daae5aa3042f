package com.naver.epub3.api.handler;

/**
 * 현재 선형 파일 배치를(EPub3Navigator 의 리스트) 스캔하기 위한 인터페이스.
 */
public interface EPub3XHTMLLinearFileIndex {

    /**
     * 현재 index 이후 처음으로 isMandatoryItem 을 만족하는 index 를 반환한다. 없으면 -1 을 반환한다.
     */
    int nextIndex();

    /**
     * 현재 index 이전 처음으로 isMandatoryItem 을 만족하는 index 를 반환한다. 없으면 -1 을 반환한다.
     */
    int findPreviousIndex();

}
