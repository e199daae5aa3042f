package com.naver.epub.drm;

import com.naver.epub.drm.talsara.TalsaraDRMFactory;
import com.naver.epub.drm.pasoo.PasooDRMFactory;
import com.naver.series.core.viewer.drm.DRMFactory;

/**
 * DRM 종류에 따라 적합한 종류의 DRM 생성 프로세스를 구동하는 Factory 객체를 제공한다
 */
public enum DRMProvider {
    /**
     * Each constant holds one factory, created once when the enum loads and shared by every
     * caller.
     */
    NODRM(new NoDRMFactory()),
    DALRINEX(new PasooDRMFactory()),
    TALSARA(new TalsaraDRMFactory());

    final DRMFactory factory;

    DRMProvider(DRMFactory drmResolverFactory) {
        this.factory = drmResolverFactory;
    }

    public DRMFactory factory() {
        return factory;
    }
}
