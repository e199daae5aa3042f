package com.naver.epub.api;

/**
 * 이미지 뷰어 interface
 * 
 *
 */
public interface EPubImageViewer {


}
