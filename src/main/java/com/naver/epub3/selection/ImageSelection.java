/*
 * Holds the type and source of a selected image in two public fields.
 */
package com.naver.epub3.selection;

public class ImageSelection {
    public String type;
    public String src;
}
