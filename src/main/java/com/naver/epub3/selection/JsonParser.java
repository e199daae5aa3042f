/*
 * Reads JSON text into an instance of a given class with one Jackson ObjectMapper shared by every
 * parser, set to ignore properties the class lacks.
 */
package com.naver.epub3.selection;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class JsonParser<T> {
    private static final ObjectMapper objectMapper = new ObjectMapper();
    private String jsonString;
    private Class<T> clazz;

    static {
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    public JsonParser(String jsonString, Class<T> clazz) {
        // Every single quote becomes a double quote, so single-quoted JSON parses; any single
        // quote inside a value is turned into a double quote too.
        this.jsonString = jsonString.replace('\'', '\"');
        this.clazz = clazz;
    }

    public T parse() throws IOException {
        // getBytes encodes with the platform default charset.
        return objectMapper.readValue(new ByteArrayInputStream(jsonString.getBytes()), clazz);
    }
}
