/*
 * Groups empty nested interfaces naming categories of open, page-move, out-of-page, general and
 * image-view codes.
 */
package com.naver.epub.api;

/**
 * EPub 관련 상수 모음
 *
 */
public interface EPubConstant {

    interface EPubCodeResultOpen {
    }

    interface EPubCodeGotoPage {
    }

    interface EPubCodeOutOfPage {
    }

    interface EPubCodeGeneralMessage {
    }

    interface EPubImageViewMessage {
    }
}
