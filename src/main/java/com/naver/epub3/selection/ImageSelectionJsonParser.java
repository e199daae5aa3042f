/*
 * Parses JSON text into an ImageSelection with the shared JsonParser setup.
 */
package com.naver.epub3.selection;

public class ImageSelectionJsonParser extends JsonParser<ImageSelection> {
    public ImageSelectionJsonParser(String jsonString) {
        super(jsonString, ImageSelection.class);
    }
}
