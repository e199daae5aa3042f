package com.naver.series.common.ui.viewer;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(topLevelClass = SavePendingReadRecordWorker.class)
@dagger.Module
@InstallIn({SingletonComponent.class})
public interface SavePendingReadRecordWorker_HiltModule {
}
