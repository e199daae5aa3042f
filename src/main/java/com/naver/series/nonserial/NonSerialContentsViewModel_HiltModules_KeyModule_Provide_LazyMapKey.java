package com.naver.series.nonserial;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class NonSerialContentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal NonSerialContentsViewModel's full name; shrinkers may rewrite it along with the class.
   */
  public static String lazyClassKeyName = "com.naver.series.nonserial.NonSerialContentsViewModel";
}
