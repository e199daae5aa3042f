/*
 * SPLogManager never passes PAGE_MOVE_END on; it reports the matching specific end instead.
 */
package com.naver.epub.api.callback;

public enum SPLogType {

    PAGE_GENERAL_MOVE_START,
    PAGE_JUMP_MOVE_START,
    PAGE_GENERAL_MOVE_END,
    PAGE_JUMP_MOVE_END,
    PAGE_MOVE_END,
}
