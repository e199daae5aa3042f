/*
 * Checked exception whose message carries the name of the unsupported DRM provider.
 */
package com.naver.epub.drm.exception;

public class DRMNotSupportingProviderException extends Exception {

    public DRMNotSupportingProviderException(String message) {
        super(message);
    }

}
