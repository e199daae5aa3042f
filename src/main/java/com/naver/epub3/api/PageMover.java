package com.naver.epub3.api;

import com.naver.epub3.view.EPub3ScriptRunner;

/**
 * 페이지 이동에 사용되는 interface.
 *
 */
public interface PageMover {
    /**
     * Moves by count pages using the given runner and returns an int.
     */
    int movePage(EPub3ScriptRunner runner, int count);
}
