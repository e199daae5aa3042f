/*
 * Parses JSON text into an ImagePosition with the shared JsonParser setup.
 */
package com.naver.epub3.selection;

public class ImagePositionJsonParser extends JsonParser<ImagePosition> {
    public ImagePositionJsonParser(String jsonString) {
        super(jsonString, ImagePosition.class);
    }
}
