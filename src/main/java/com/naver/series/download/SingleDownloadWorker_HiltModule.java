package com.naver.series.download;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Installed in the singleton component, so the worker binding is available app-wide.
 */
@dagger.Module
@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = SingleDownloadWorker.class
)
public interface SingleDownloadWorker_HiltModule {
}
