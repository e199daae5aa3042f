package com.naver.series.feature.contents.home.single.download;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Empty singleton-scoped module whose only role is linking back to RetentionVolumeDownloadWorker.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = RetentionVolumeDownloadWorker.class
)
public interface RetentionVolumeDownloadWorker_HiltModule {
}
