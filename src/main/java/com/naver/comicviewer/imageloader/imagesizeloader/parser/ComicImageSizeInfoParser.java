/*
 * Parses JSON size info with Jackson into an ImageInfoJsonObject and returns its imageInfo entries
 * sorted.
 */
package com.naver.comicviewer.imageloader.imagesizeloader.parser;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.naver.comicviewer.imageloader.imagesizeloader.model.ImageInfo;
import com.naver.comicviewer.imageloader.imagesizeloader.model.ImageInfoJsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class ComicImageSizeInfoParser extends ImageSizeInfoParser {

    /**
     * One shared mapper, configured once in the static block, serves every instance. Unknown JSON
     * fields are skipped instead of failing the parse.
     */
    private static final ObjectMapper objectMapper = new ObjectMapper();

    static {
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    @Override
    public List<ImageInfo> parse(String sizeInfo) throws JsonParseException, JsonMappingException, IOException,
            NullPointerException {
        if (sizeInfo == null) {
            throw new NullPointerException("Input string is null.");
        }
        // getBytes encodes with the platform default charset.
        ImageInfoJsonObject imageSizeInfoObjects = objectMapper.readValue(new ByteArrayInputStream(sizeInfo.getBytes()), ImageInfoJsonObject.class);
        // Sorts by ImageInfo's natural ordering, so ImageInfo must implement Comparable or this
        // throws ClassCastException.
        Arrays.sort(imageSizeInfoObjects.imageInfo);
        // The returned list is fixed-size and backed by the sorted array.
        return Arrays.asList(imageSizeInfoObjects.imageInfo);
    }

}
