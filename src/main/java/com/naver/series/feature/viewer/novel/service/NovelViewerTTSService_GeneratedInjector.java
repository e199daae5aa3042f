/*
 * Entry point installed in Hilt's ServiceComponent. Hilt_NovelViewerTTSService casts its component
 * to this type and calls injectNovelViewerTTSService once, from onCreate, to fill the service's
 * fields.
 */
package com.naver.series.feature.viewer.novel.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NovelViewerTTSService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface NovelViewerTTSService_GeneratedInjector {
  void injectNovelViewerTTSService(NovelViewerTTSService novelViewerTTSService);
}
