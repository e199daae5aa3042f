/*
 * Declares the entry point, installed in Hilt's fragment component, whose single method fills the
 * injected fields and methods of an EventPushPromotionDialogFragment instance.
 */
package com.naver.series.recommend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EventPushPromotionDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EventPushPromotionDialogFragment_GeneratedInjector {
  void injectEventPushPromotionDialogFragment(
      EventPushPromotionDialogFragment eventPushPromotionDialogFragment);
}
