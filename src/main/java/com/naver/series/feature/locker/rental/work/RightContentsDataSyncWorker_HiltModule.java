package com.naver.series.feature.locker.rental.work;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Installed in SingletonComponent, so any bindings declared here apply application-wide.
 */
@OriginatingElement(
    topLevelClass = RightContentsDataSyncWorker.class
)
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface RightContentsDataSyncWorker_HiltModule {
}
