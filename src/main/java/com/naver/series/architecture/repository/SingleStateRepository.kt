package com.naver.series.architecture.repository

import kotlinx.coroutines.flow.Flow

/**
 * 단일 데이터 스트림 레포지토리.
 *
 * @param <I> Control 액션 인터페이스
 * @param <O> Listen 액션 인터페이스
 */
interface SingleStateRepository<I, O> {

    /**
     * 스트림 데이터 수정.
     */
    suspend fun control(input: I)

    /**
     * 스트림 수신
     */
    fun listen(): Flow<O>

}
