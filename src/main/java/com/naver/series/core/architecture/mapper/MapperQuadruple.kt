package com.naver.series.core.architecture.mapper

/**
 * Declares no members; type parameters name four sources and a result.
 */
interface MapperQuadruple<S1, S2, S3, S4, R>
