/*
 * Not-found adapter exception that adds a sub-render type to the inherited render, creative and
 * product types and builds its message from all four. The three-argument constructor delegates
 * with SubRenderType.NONE. Because toGfpError calls getMessage, this message also becomes the text
 * of the resulting GfpError.
 */
package com.naver.gfpsdk.internal;

import com.naver.gfpsdk.internal.services.adcall.CreativeType;
import com.naver.gfpsdk.internal.services.adcall.ProductType;
import com.naver.gfpsdk.internal.services.adcall.RenderType;
import com.naver.gfpsdk.internal.services.adcall.SubRenderType;

public class NotFoundAdapterException extends AbstractAdapterException {
    private final SubRenderType subRenderType;

    public NotFoundAdapterException(
        RenderType renderType,
        CreativeType creativeType,
        ProductType productType
    ) {
        this(
            renderType,
            creativeType,
            productType,
            SubRenderType.NONE
        );
    }

    public NotFoundAdapterException(
        RenderType renderType,
        CreativeType creativeType,
        ProductType productType,
        SubRenderType subRenderType
    ) {
        super(renderType, creativeType, productType);
        this.subRenderType = subRenderType;
    }

    @Override
    public String getMessage() {
        // %s prints each value through its toString, so a RenderType shows its render type name
        // and not its constant name. For example, NDA_VIDEO prints as GV. A null field prints as
        // "null".
        return String.format(
            "Not found adapter: %s, %s, %s, %s",
            renderType,
            creativeType,
            productType,
            subRenderType
        );
    }
}
