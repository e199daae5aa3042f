/*
 * Treats a screen as wide when height is at least 150 percent of width.
 */
package com.naver.cardbook.api;

public class ScreenRatio
{
  public static boolean isWideRatio(int width, int height)
  {
    return (height * 100 / width >= 150);
  }
}
