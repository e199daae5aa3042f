package com.cymenix.android.compose.epubreader.epubparser.processor

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/*
 * 전자책 파싱 작업을 비동기적으로 처리하기 위한 코루틴 디스패처를 정의하는 파일입니다.
 * 가용 프로세서 수에 맞춘 고정된 크기의 스레드 풀을 생성하여 제공합니다.
 *
 * 초기화 절차
 * 1) 스레드 수 산정 - 현재 기기의 사용 가능한 프로세서 개수를 파악하여 최소 8개 이상의 스레드 수를 결정합니다.
 * 2) 스레드 풀 생성 - 결정된 개수의 고정 스레드 풀(Executor Service)을 생성합니다.
 * 3) 코루틴 브릿지 - 생성된 서비스를 코루틴 환경에서 사용 가능한 CoroutineDispatcher로 변환합니다.
 */
@Suppress("MagicNumber")
private val parseDispatcher: CoroutineDispatcher by lazy(::createDispatcher)

/**
 * At least 8 threads even on small devices: 4 cores give 8, 12 cores give 12. The lazy delegate
 * creates a single pool on first access.
 */
private fun createDispatcher(): ExecutorCoroutineDispatcher =
    Executors.newFixedThreadPool(
        Runtime.getRuntime().availableProcessors().coerceAtLeast(8),
    ).asCoroutineDispatcher()

/**
 * 파싱용 디스패처를 외부에 제공한다.
 */
val epubParseDispatcher: CoroutineDispatcher get() = parseDispatcher
