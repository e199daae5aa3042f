/*
 * Empty utility class; declares only a public no-argument constructor.
 */
package com.navercorp.nid.utils;

public class TimeUtil {
   public TimeUtil() {
   }
}
