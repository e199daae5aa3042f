/*
 * Maps chapter-relative paragraph positions to absolute seekbar positions.
 */
package com.naver.epub.repository.cache;

public interface SeekbarDataCalculable {

    int getTotal();

    int toAbsolutePosition(int tocIndex, int paragraphPosition);

    boolean isInitialized();
}
