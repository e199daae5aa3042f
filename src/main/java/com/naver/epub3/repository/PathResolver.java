/*
 * Strips the query part: "a.html?x=1" becomes "a.html".
 */
package com.naver.epub3.repository;

public class PathResolver {

    public static String stripQuery(String path) {
        int index = path.indexOf("?");
        return index > -1 ? path.substring(0, index) : path;
    }

}
