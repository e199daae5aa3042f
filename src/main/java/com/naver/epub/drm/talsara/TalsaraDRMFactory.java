/*
 * Creates a TalsaraDRMResolver from the given object. The resolver rejects anything that is not a
 * DRMFile with DRMException.
 */
package com.naver.epub.drm.talsara;

import com.naver.series.core.viewer.drm.DRMException;
import com.naver.series.core.viewer.drm.DRMFactory;
import com.naver.series.core.viewer.drm.DRMResolver;

public class TalsaraDRMFactory implements DRMFactory {

  @Override
  public DRMResolver createResolver(Object object) throws DRMException {
    return new TalsaraDRMResolver(object);
  }
}
