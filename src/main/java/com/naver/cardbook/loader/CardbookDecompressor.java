/*
 * Reuses EPubDecompressor, built with null, creatable only within its package or subclasses.
 */
package com.naver.cardbook.loader;

import com.naver.epub.loader.decompressor.EPubDecompressor;

public class CardbookDecompressor extends EPubDecompressor
{
  protected CardbookDecompressor()
  {
    super(null);
  }
}
