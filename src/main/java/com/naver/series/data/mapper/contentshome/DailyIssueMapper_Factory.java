/*
 * Supplies DailyIssueMapper objects that take no dependencies. get passes straight to newInstance,
 * which calls the no-argument constructor every time.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DailyIssueMapper_Factory implements Factory<DailyIssueMapper> {
  @Override
  public DailyIssueMapper get() {
    return newInstance();
  }

  public static DailyIssueMapper newInstance() {
    return new DailyIssueMapper();
  }

  /**
   * The JVM creates INSTANCE once, when this nested class is first initialized.
   */
  private static final class InstanceHolder {
    static final DailyIssueMapper_Factory INSTANCE = new DailyIssueMapper_Factory();
  }
}
