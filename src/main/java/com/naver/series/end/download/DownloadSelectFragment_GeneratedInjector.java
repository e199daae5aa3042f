/*
 * Declares the entry point the fragment-scoped Hilt component implements;
 * Hilt_DownloadSelectFragment.inject casts its component to this type and calls it to inject the
 * fragment.
 */
package com.naver.series.end.download;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DownloadSelectFragment.class
)
public interface DownloadSelectFragment_GeneratedInjector {
  void injectDownloadSelectFragment(DownloadSelectFragment downloadSelectFragment);
}
