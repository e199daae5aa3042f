package com.naver.epub.api;

import java.io.RandomAccessFile;

/**
 * viewer, repository의 초기화 interface
 * 
 *
 */
public interface EPubFile {

    /**
     * EPUB파일을 사용하여 viewer, repository을 초기화한다.
     * 
     * @param decryptionDeviceId 디바이스 ID
     * @param raf 암호파일 용 RandomAccessFile 객체. repository 객체에 세팅하여 사용함
     * @param decryptionKey 복호화 키
     * @param decryptionRootPath 복호화 루트 경로
     * @param mediaOverlayActive true면 MediaOverlay 기능, false면 일반 뷰어로 사용
     * @param tagNamesAddedOnSanitize 부가 태그이름 목록
     * @return    EPub파일의 열기 성공 여부
     */
    int openFile(String decryptionDeviceId, RandomAccessFile raf, String decryptionKey, String decryptionRootPath, boolean mediaOverlayActive, String[] tagNamesAddedOnSanitize);

    /**
     * EPUB 파일을 닫는다.
     * @return int 정리 중 오류가 발생하면 0, 그 이외에는 1
     */
    int close();
}
