/*
 * Entry-point interface installed in Hilt's service component; its one method lets that component
 * fill the fields of a DrmDownloadService instance.
 */
package com.naver.series.common.download;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DrmDownloadService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface DrmDownloadService_GeneratedInjector {
  void injectDrmDownloadService(DrmDownloadService drmDownloadService);
}
