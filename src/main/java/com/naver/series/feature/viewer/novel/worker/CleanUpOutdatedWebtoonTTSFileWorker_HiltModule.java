package com.naver.series.feature.viewer.novel.worker;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * This module is empty and installed in the singleton component. It adds no bindings of its own.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = CleanUpOutdatedWebtoonTTSFileWorker.class
)
public interface CleanUpOutdatedWebtoonTTSFileWorker_HiltModule {
}
