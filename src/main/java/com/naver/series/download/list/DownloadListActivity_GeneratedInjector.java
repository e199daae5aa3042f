/*
 * Entry point that Hilt's activity component implements. Its single method fills the injected
 * members of a DownloadListActivity, and Hilt_DownloadListActivity calls it from inject().
 */
package com.naver.series.download.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DownloadListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DownloadListActivity_GeneratedInjector {
  void injectDownloadListActivity(DownloadListActivity downloadListActivity);
}
