/*
 * Keeps one global open mode, which starts as general, and reports whether it is currently set to
 * preview.
 */
package com.naver.epub.api.util;

import com.naver.epub.api.etc.OpenMode;

/**
 * OpenMode에 대한 판단을 처리 
 */
public class OpenModeChecker {

  public static OpenMode mode = OpenMode.OPENMODE_GENERAL;  
  
  public static boolean isPreviewMode() {    
    return mode == OpenMode.OPENMODE_PREVIEW;
  }
}
