package com.naver.epub.render.config;

/**
 * Reference to changeable elements of the UI
 *
 */
public class ViewConfiguration {
}
