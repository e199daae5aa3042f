/*
 * Dagger members injector for ScreenStyleInitializer; injectMembers leaves the instance unchanged,
 * so calling it has no effect.
 */
package com.naver.series.initializer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ScreenStyleInitializer_MembersInjector implements MembersInjector<ScreenStyleInitializer> {
  @Override
  public void injectMembers(ScreenStyleInitializer instance) {
  }
}
