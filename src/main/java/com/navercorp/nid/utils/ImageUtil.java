package com.navercorp.nid.utils;

/**
 * Declares no members. Only the public no-argument constructor exists.
 */
public class ImageUtil {
   public ImageUtil() {
   }
}
