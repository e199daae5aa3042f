/*
 * Hilt entry point installed in the service component: casting that component to this interface
 * and calling its single method fills a NovelViewerTTSService's injected fields.
 */
package com.naver.series.feature.viewer.novel.tts.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NovelViewerTTSService.class
)
@GeneratedEntryPoint
@InstallIn({
    ServiceComponent.class
})
public interface NovelViewerTTSService_GeneratedInjector {
  void injectNovelViewerTTSService(NovelViewerTTSService service);
}
