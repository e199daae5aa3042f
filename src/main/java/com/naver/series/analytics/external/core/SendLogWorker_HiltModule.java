package com.naver.series.analytics.external.core;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Empty module installed in SingletonComponent and tied to SendLogWorker through
 * OriginatingElement.
 */
@dagger.Module
@InstallIn({SingletonComponent.class})
@OriginatingElement(topLevelClass = SendLogWorker.class)
public interface SendLogWorker_HiltModule {
}
