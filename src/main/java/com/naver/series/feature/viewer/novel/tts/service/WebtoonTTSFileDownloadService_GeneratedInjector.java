/*
 * Entry point installed in Hilt's ServiceComponent. Hilt_WebtoonTTSFileDownloadService casts its
 * component to this type and calls injectWebtoonTTSFileDownloadService once, from onCreate, to set
 * the download service's fields.
 */
package com.naver.series.feature.viewer.novel.tts.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebtoonTTSFileDownloadService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface WebtoonTTSFileDownloadService_GeneratedInjector {
  void injectWebtoonTTSFileDownloadService(
      WebtoonTTSFileDownloadService webtoonTTSFileDownloadService);
}
