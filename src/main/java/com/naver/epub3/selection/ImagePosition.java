package com.naver.epub3.selection;

import java.util.List;

/**
 * Image rectangles the page reports as JSON ({"info":[{"src":..,"position":{"left":..}}]}),
 * read by Jackson into the public fields.
 */
public class ImagePosition {
    public List<Info> info;

    public static class Info {
        public String src;
        public Position position;
    }

    public static class Position {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }
}
