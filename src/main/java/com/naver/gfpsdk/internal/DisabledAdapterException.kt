/*
 * Exception for an ad provider adapter that is disabled; the render, creative and product types
 * are passed to the base class.
 */
package com.naver.gfpsdk.internal

import com.naver.gfpsdk.internal.services.adcall.CreativeType
import com.naver.gfpsdk.internal.services.adcall.ProductType
import com.naver.gfpsdk.internal.services.adcall.RenderType

/**
 * Indicates that the adapter of an ad provider is disabled.
 */
internal class DisabledAdapterException(
    renderType: RenderType,
    creativeType: CreativeType,
    productType: ProductType
) : AbstractAdapterException(renderType, creativeType, productType) {

    /**
     * The message names only the render type.
     */
    override val message: String
        get() = "Ad Provider[$renderType] Blacklisted"
}
