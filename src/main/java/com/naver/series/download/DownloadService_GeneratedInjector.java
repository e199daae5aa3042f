/*
 * Declares the hook through which Hilt's service component injects a DownloadService; the
 * component implements injectDownloadService and sets the service's fields from bindings available
 * at service scope.
 */
package com.naver.series.download;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated in the com.naver.series.download package
 */
@OriginatingElement(
    topLevelClass = DownloadService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@SuppressWarnings({
    "unchecked",
    "cast",
    "deprecation"
})
public interface DownloadService_GeneratedInjector {
  void injectDownloadService(DownloadService downloadService);
}
