/*
 * Passes every value from the flow that listenScrapUseCase returns into the receiving collector.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import com.naver.series.domain.scrap.ListenViewerScrapUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * emitAll suspends until that flow completes, so the caller resumes only afterwards.
 */
private suspend fun FlowCollector<Any?>.listenScrapFlatMap(model: NovelViewerViewModel, parameters: ListenViewerScrapUseCase.Parameters) = emitAll(
    model.listenScrapUseCase.invoke(parameters)
)
