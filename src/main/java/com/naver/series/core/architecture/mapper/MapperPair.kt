package com.naver.series.core.architecture.mapper

/**
 * Declares no members; type parameters name two sources and a result.
 */
interface MapperPair<S1, S2, R>
