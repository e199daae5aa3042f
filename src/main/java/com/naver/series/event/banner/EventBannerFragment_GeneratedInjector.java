/*
 * Declares the entry point through which the fragment component injects an EventBannerFragment;
 * Hilt_EventBannerFragment casts its component to this interface and calls
 * injectEventBannerFragment once, on attach.
 */
package com.naver.series.event.banner;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EventBannerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EventBannerFragment_GeneratedInjector {
  void injectEventBannerFragment(EventBannerFragment eventBannerFragment);
}
