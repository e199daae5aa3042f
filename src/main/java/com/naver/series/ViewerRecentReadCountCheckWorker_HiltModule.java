package com.naver.series;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Empty module installed in SingletonComponent and tied to the worker class.
 */
@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = ViewerRecentReadCountCheckWorker.class
)
public interface ViewerRecentReadCountCheckWorker_HiltModule {
}
