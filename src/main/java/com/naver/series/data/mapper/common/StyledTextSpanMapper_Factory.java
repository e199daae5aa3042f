/*
 * Supplies StyledTextSpanMapper objects to Dagger. The mapper takes no dependencies, so get() and
 * the static newInstance() both simply call its no-argument constructor.
 */
package com.naver.series.data.mapper.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StyledTextSpanMapper_Factory implements Factory<StyledTextSpanMapper> {
  /**
   * Makes a new mapper on every call; the Singleton scope recorded above is not enforced inside
   * this class.
   */
  @Override
  public StyledTextSpanMapper get() {
    return newInstance();
  }

  public static StyledTextSpanMapper newInstance() {
    return new StyledTextSpanMapper();
  }

  private static final class InstanceHolder {
    static final StyledTextSpanMapper_Factory INSTANCE = new StyledTextSpanMapper_Factory();
  }
}
