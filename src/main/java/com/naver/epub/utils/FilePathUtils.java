/*
 * Joins two path strings, adding the platform file separator only when the first part is non-empty
 * and doesn't already end with one.
 */
package com.naver.epub.utils;

import android.text.TextUtils;

import java.io.File;

public class FilePathUtils{
    public static String combinePath(String path, String path2){
        String combined = path;
        if (!TextUtils.isEmpty(path)){
            if (!path.endsWith(File.separator))
                combined += File.separator;
        }
        return combined + path2;
    }
}
