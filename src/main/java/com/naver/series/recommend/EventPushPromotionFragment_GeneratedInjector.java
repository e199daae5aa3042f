/*
 * Declares the entry point installed in Hilt's fragment component; its single method injects
 * dependencies into an EventPushPromotionFragment instance.
 */
package com.naver.series.recommend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EventPushPromotionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EventPushPromotionFragment_GeneratedInjector {
  void injectEventPushPromotionFragment(EventPushPromotionFragment eventPushPromotionFragment);
}
