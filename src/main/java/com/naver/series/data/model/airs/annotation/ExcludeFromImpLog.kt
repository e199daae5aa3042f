package com.naver.series.data.model.airs.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Airs 노출 로그의 이너 컨텐츠에서 제외할 필드를 표시하는 어노테이션
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ExcludeFromImpLog
