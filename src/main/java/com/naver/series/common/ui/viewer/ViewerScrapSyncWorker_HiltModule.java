package com.naver.series.common.ui.viewer;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(topLevelClass = ViewerScrapSyncWorker.class)
@dagger.Module
@InstallIn({SingletonComponent.class})
public interface ViewerScrapSyncWorker_HiltModule {
}
