package com.naver.series.core.architecture.mapper

/**
 * Declares no members; type parameters name three sources and a result.
 */
interface MapperTriple<S1, S2, S3, R>
