/*
 * Entry point installed in the activity component. The activity's Hilt base class casts the
 * component to this type and calls its single method to fill ContentsHomeBundlePurchaseActivity's
 * fields.
 */
package com.naver.series.feature.contents.home.bundle.purchase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContentsHomeBundlePurchaseActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ContentsHomeBundlePurchaseActivity_GeneratedInjector {
  void injectContentsHomeBundlePurchaseActivity(
      ContentsHomeBundlePurchaseActivity contentsHomeBundlePurchaseActivity);
}
