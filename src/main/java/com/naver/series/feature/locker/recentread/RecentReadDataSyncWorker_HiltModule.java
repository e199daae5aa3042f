package com.naver.series.feature.locker.recentread;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Installed in the singleton component so the worker's factory is reachable app-wide.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = RecentReadDataSyncWorker.class
)
public interface RecentReadDataSyncWorker_HiltModule {
}
