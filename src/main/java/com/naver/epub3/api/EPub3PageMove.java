/*
 * Declares queries for whether moving to the next or previous page is possible.
 */
package com.naver.epub3.api;

public interface EPub3PageMove{


    boolean canMoveNext();


    boolean canMovePrevious();
}
