package com.naver.series.core.architecture.mapper

/**
 * Declares no members; type parameters name five sources and a result.
 */
interface MapperQuintuple<S1, S2, S3, S4, S5, R>
