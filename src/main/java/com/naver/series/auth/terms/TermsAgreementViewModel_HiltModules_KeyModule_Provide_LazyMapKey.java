/*
 * Carries the same qualified name as the binds key, used here as the key-set entry's string key.
 */
package com.naver.series.auth.terms;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class TermsAgreementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.auth.terms.TermsAgreementViewModel";
}
