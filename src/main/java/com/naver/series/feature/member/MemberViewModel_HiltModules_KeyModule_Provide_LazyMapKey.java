/*
 * Holds MemberViewModel's fully qualified class name as the string key for the KeyModule lazy
 * class-key entry.
 */
package com.naver.series.feature.member;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MemberViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.member.MemberViewModel";
}
