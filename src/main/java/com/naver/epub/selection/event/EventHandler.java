/*
 * Contract for touch handlers: take a point and a flag, return a boolean.
 */
package com.naver.epub.selection.event;

public interface EventHandler {
    boolean handle(float x, float y, boolean preventDefaultBehavior);
}
