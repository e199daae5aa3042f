package com.naver.series.feature.purchase.multi.polling;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Empty module in the singleton component that ties BackgroundPollingWorker into the app-wide
 * graph.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = BackgroundPollingWorker.class
)
public interface BackgroundPollingWorker_HiltModule {
}
