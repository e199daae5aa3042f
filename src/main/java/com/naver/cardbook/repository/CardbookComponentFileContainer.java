package com.naver.cardbook.repository;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * 메타데이터나 카드 데이터를 저장하고 있는 패키지 안의 특정 파일을 읽어오는 역할을 한다.
 */
public interface CardbookComponentFileContainer {

    /**
     * Opens a file by its package-relative path, or throws FileNotFoundException.
     */
    public InputStream openFile(String path) throws FileNotFoundException;

}
