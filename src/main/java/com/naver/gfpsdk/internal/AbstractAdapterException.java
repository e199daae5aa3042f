/*
 * Exception that records the render, creative and product types of an ad whose adapter was not
 * found, and converts itself into an internal GfpError. toGfpError picks the error code from the
 * product type first and the creative type second. It uses getMessage, which subclasses may
 * override, as the error message.
 */
package com.naver.gfpsdk.internal;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpErrorType;
import com.naver.gfpsdk.internal.services.adcall.CreativeType;
import com.naver.gfpsdk.internal.services.adcall.ProductType;
import com.naver.gfpsdk.internal.services.adcall.RenderType;

public class AbstractAdapterException extends Exception {
    protected final RenderType renderType;
    protected final CreativeType creativeType;
    protected final ProductType productType;

    /**
     * No message is passed to Exception, so getMessage returns null here unless a subclass
     * overrides it.
     */
    public AbstractAdapterException(
        RenderType renderType,
        CreativeType creativeType,
        ProductType productType
    ) {
        this.renderType = renderType;
        this.creativeType = creativeType;
        this.productType = productType;
    }

    public GfpError toGfpError() {
        String errorCode;

        // Product type takes precedence: a REWARDED or INTERSTITIAL product gets its own code
        // whatever the creative type. For example, product INTERSTITIAL with creative VIDEO yields
        // GFP_NOT_FOUND_INTERSTITIAL_ADAPTER.
        if (productType == ProductType.REWARDED) {
            errorCode = "GFP_NOT_FOUND_REWARDED_ADAPTER";
        } else if (productType == ProductType.INTERSTITIAL) {
            errorCode = "GFP_NOT_FOUND_INTERSTITIAL_ADAPTER";
        } else {
            // Any creative type not listed falls to the unknown code. A null creativeType throws
            // NullPointerException at this switch.
            switch (creativeType) {
                case BANNER:
                    errorCode = "GFP_NOT_FOUND_BANNER_ADAPTER";
                    break;
                case VIDEO:
                    errorCode = "GFP_NOT_FOUND_VIDEO_ADAPTER";
                    break;
                case NATIVE:
                    errorCode = "GFP_NOT_FOUND_NATIVE_ADAPTER";
                    break;
                case COMBINED:
                    errorCode = "GFP_NOT_FOUND_COMBINED_ADAPTER";
                    break;
                default:
                    errorCode = "GFP_NOT_FOUND_UNKNOWN_ADAPTER";
                    break;
            }
        }

        return GfpError.create(
            GfpErrorType.INTERNAL_ERROR,
            errorCode,
            this.getMessage()
        );
    }
}
