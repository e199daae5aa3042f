/*
 * Creates a PasooDRMResolver from the given object. The resolver's constructor rejects the object
 * with DRMException unless it is a DCFManager.
 */
package com.naver.epub.drm.pasoo;

import com.naver.series.core.viewer.drm.DRMException;
import com.naver.series.core.viewer.drm.DRMFactory;
import com.naver.series.core.viewer.drm.DRMResolver;

public class PasooDRMFactory implements DRMFactory {

    @Override
    public DRMResolver createResolver(Object object) throws DRMException {
        return new PasooDRMResolver(object);
    }

}
