package com.naver.gfpsdk.provider;

import com.naver.gfpsdk.internal.services.adcall.AdType;
import com.naver.gfpsdk.internal.services.adcall.ProductType;
import com.naver.gfpsdk.internal.services.adcall.RenderSubType;
import com.naver.gfpsdk.internal.services.adcall.RenderType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 프로바이더를 정의하기 위한 정보를 담고있는 어노테이션입니다.<br>
 * <ul>
 *     <li>크리에이티브 타입 (CreativeType)</li>
 *     <li>랜더 타입 (RenderType)</li>
 *     <li>애드 프로덕트 타입 (ProductType)</li>
 *     <li>랜더 서브 타입 (RenderSubType)</li>
 * </ul>
 * 위 정보를 기재해야하고, 일부 필드는 기본 값이 지정되어있습니다.<br>
 * 기본값이 지정된 필드는 Provider사가 부수적인 기능을 제공하는 경우에만 추가로 지정해야합니다.<br>
 * @see ProviderType 보기
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Provider {
    /**
     * Provider는 하나 이상의 CreativeType을 지원 할 수 있습니다.
     * @see AdType
     * @return 해당 프로바이더가 서비스하는 크리에이티브 타입 모음
     */
    AdType[] creativeType();

    /**
     * Provider는 하나 이상의 RenderType을 지원 할 수 있습니다.
     * 콜링 전략과 요청방식이 다를 경우 새로운 RenderType을 작성해야합니다.
     * @see RenderType
     * @return 해당 프로바이더가 제공하는 Rendering 타입 모음
     */
    RenderType[] renderType();

    /**
     *  새롭게 만들어진 ProductType은 GFP 서버로부터 신호를 받아야하기에,<BR>
     *  renderSubType과 함께 등록이 필요합니다.
     * @see ProductType
     * @return 해당 프로덕트가 가지는 프로덕트 타입
     */
    ProductType productType() default ProductType.BANNER;

    /**
     * 새롭게 만들어진 RenderSubType은 GFP 서버로부터 신호를 받아야하기에,<BR>
     * productType과 함께 등록이 필요합니다.
     * @see RenderSubType
     * @return 해당 프로덕트가 가지는 RenderSubType (None이 기본 값)
     */
    RenderSubType renderSubType() default RenderSubType.NONE;
}
