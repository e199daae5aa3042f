/*
 * Supplies JobSequenceDispatcher objects with no dependencies: get() and newInstance() both end in
 * the no-argument constructor, so each call produces a fresh object, while the ActivityScoped
 * metadata asks the component to keep one per activity.
 */
package com.naver.series.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class JobSequenceDispatcher_Factory implements Factory<JobSequenceDispatcher> {
  @Override
  public JobSequenceDispatcher get() {
    return newInstance();
  }

  public static JobSequenceDispatcher newInstance() {
    return new JobSequenceDispatcher();
  }

  private static final class InstanceHolder {
    static final JobSequenceDispatcher_Factory INSTANCE = new JobSequenceDispatcher_Factory();
  }
}
