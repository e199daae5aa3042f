package com.naver.gfpsdk.mediation;

import com.naver.gfpsdk.internal.services.adcall.CreativeType;
import com.naver.gfpsdk.internal.services.adcall.ProductType;
import com.naver.gfpsdk.internal.services.adcall.RenderType;
import com.naver.gfpsdk.internal.services.adcall.SubRenderType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an adapter class with the ads it can show: an ad is given to the adapter whose render
 * types, creative types, product type and sub render type all match it.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Provider {
    RenderType[] renderType();

    CreativeType[] creativeType();

    ProductType productType() default ProductType.BANNER;

    SubRenderType renderSubType() default SubRenderType.NONE;
}
