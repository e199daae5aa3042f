/*
 * Declares the activity-component entry point that injects members into a
 * RightContentsTrashActivity. It has one method, which receives that activity.
 */
package com.naver.series.locker.rental;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RightContentsTrashActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RightContentsTrashActivity_GeneratedInjector {
  void injectRightContentsTrashActivity(RightContentsTrashActivity rightContentsTrashActivity);
}
