/*
 * Parses a compact size string of width-height pairs joined by '#', and assigns each entry its
 * index by position.
 */
package com.naver.comicviewer.imageloader.imagesizeloader.parser;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.naver.comicviewer.imageloader.imagesizeloader.model.ImageInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CacheFileParser extends ImageSizeInfoParser {

    @Override
    public List<ImageInfo> parse(String sizeInfo) throws JsonParseException, JsonMappingException, IOException {
        int index = 0;
        List<ImageInfo> imageInfoList = new ArrayList<>();
        // For "800-1200#640-960" this yields two entries: 800x1200 at index 0 and 640x960 at index
        // 1.
        String[] sizeInfoSet = sizeInfo.split("#");

        for(String widthHeight : sizeInfoSet) {
            String[] wh = widthHeight.split("-");
            ImageInfo imageInfo =  new ImageInfo();
            // A non-numeric part, such as the empty string that an empty input splits into, throws
            // NumberFormatException. An entry without '-' throws ArrayIndexOutOfBoundsException.
            imageInfo.width = Integer.parseInt(wh[0]);
            imageInfo.height = Integer.parseInt(wh[1]);
            imageInfo.index = index++;
            imageInfoList.add(imageInfo);
        }

        return imageInfoList;
    }

}
