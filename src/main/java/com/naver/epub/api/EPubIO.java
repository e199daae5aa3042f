package com.naver.epub.api;

import com.naver.epub.api.etc.OpenMode;

import java.io.RandomAccessFile;

/**
 * viewer, repository의 초기화 interface
 * 
 *
 */
public interface EPubIO {

    int close();

    /**
     * 열려 있는 repository를 정리한 뒤 EPUB파일에 대해 viewer, repository을 다시 초기화한다.
     * 
     * @param filename epub파일 경로
     * @param raf 암호파일 용 RandomAccessFile 객체. repository 객체에 세팅하여 사용함
     * @param decryptionDeviceId 디바이스 ID
     * @param epubOpenMode 열기 모드
     * @param mediaOverlayActive true면 MediaOverlay 기능, false면 일반 뷰어로 사용
     * @param tagNamesAddedOnSanitize 부가 태그이름 목록
     * @return int 성공하면 1, 실패하면 0 또는 오류 코드
     */
    int reopen(String filename, RandomAccessFile raf, String decryptionDeviceId, OpenMode epubOpenMode, boolean mediaOverlayActive, String[] tagNamesAddedOnSanitize);
    
    /**
     * 책의 목차에 해당하는 url정보를 구한다.
     * 
     * @return			목차에 해당하는 url
     */
    String[] getTOCURI();

    /**
     * pageIndex에 해당하는 toc 타이틀을 구한다.
     * @param pageIndex		pageIndex
     * @return String			pageIndex에 해당하는 toc 타이틀, 없으면 빈 문자열
     */
    String getTocUriForPage(int pageIndex);

    /**
     * 주어진 TOC URI에 대한 타이틀 정보를 구한다.
     * @param tocUri		tocUri
     * @return String			tocUri에 해당하는 타이틀 정보
     */
    String getTocTitle(String tocUri);
    
    /**
     * EPUB파일에 대해 viewer, repository을 초기화한다.
     * 
     * @param filename epub파일 경로
     * @param raf 암호파일 용 RandomAccessFile 객체. repository 객체에 세팅하여 사용함
     * @param decryptionDeviceId 디바이스 ID
     * @param decryptionKey 복호화 키
     * @param epubOpenMode 열기 모드
     * @param mediaOverlayActive true면 MediaOverlay 기능, false면 일반 뷰어로 사용
     * @param tagNamesAddedOnSanitize 부가 태그이름 목록
     * @return int 성공하면 1, 실패하면 0 또는 오류 코드
     */
    int openEpub(String filename, RandomAccessFile raf, String decryptionDeviceId, String decryptionKey, OpenMode epubOpenMode, boolean mediaOverlayActive, String[] tagNamesAddedOnSanitize);
}
