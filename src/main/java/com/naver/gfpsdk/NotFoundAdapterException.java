/*
 * Checked exception carrying the render and creative types that no adapter matched; the processor
 * picks its error code from the creative type.
 */
package com.naver.gfpsdk;

import com.naver.gfpsdk.model.type.CreativeType;
import com.naver.gfpsdk.model.type.RenderType;

public class NotFoundAdapterException extends Exception {
    private final RenderType renderType;
    private final CreativeType creativeType;

    public NotFoundAdapterException(RenderType renderType, CreativeType creativeType) {
        super("Not found adapter: " + renderType + ", " + creativeType);
        this.renderType = renderType;
        this.creativeType = creativeType;
    }

    public RenderType getRenderType() {
        return renderType;
    }

    public CreativeType getCreativeType() {
        return creativeType;
    }
}
