package com.naver.epub.drm;

import com.naver.epub.drm.exception.DRMNotSupportingProviderException;
import com.naver.series.core.viewer.drm.DRMFactory;

public class DRMBuilder {

    /**
     * drmProvider must exactly match a constant name: NODRM, DALRINEX or TALSARA. Matching is
     * case-sensitive.
     */
    public DRMFactory createFactory(String drmProvider) throws DRMNotSupportingProviderException {

        try {

            // An unknown name throws IllegalArgumentException, which is caught below. A null name
            // throws NullPointerException, which is not caught.
            DRMProvider provider = DRMProvider.valueOf(drmProvider);
            return provider.factory();


        } catch (IllegalArgumentException e) {
            throw new DRMNotSupportingProviderException(drmProvider);
        }
    }

}
