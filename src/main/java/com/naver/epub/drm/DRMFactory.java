/*
 * Creates a DRMResolver from a DRM key, or throws DRMException.
 */
package com.naver.epub.drm;

import com.naver.epub.drm.exception.DRMException;

public interface DRMFactory {
    DRMResolver resolver(Object drmKey) throws DRMException;
}
