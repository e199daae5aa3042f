/*
 * Hilt entry-point interface installed in the activity component; the component implements it, and
 * calling injectContentsDetailActivity fills the activity's injected members.
 */
package com.naver.series.contentsdetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContentsDetailActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ContentsDetailActivity_GeneratedInjector {
  void injectContentsDetailActivity(ContentsDetailActivity contentsDetailActivity);
}
