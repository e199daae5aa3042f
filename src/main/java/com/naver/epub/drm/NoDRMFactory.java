/*
 * Produces a NoDRMResolver for unprotected files and ignores the object passed in.
 */
package com.naver.epub.drm;

import com.naver.series.core.viewer.drm.DRMFactory;
import com.naver.series.core.viewer.drm.DRMResolver;

public class NoDRMFactory implements DRMFactory{

  @Override
  public DRMResolver createResolver(Object object) {
    return new NoDRMResolver();
  }

}
