/*
 * Lazy class key for the key-set entry. It is the same string as the binds key, so the two entries
 * pair up.
 */
package com.naver.series.common.ui.viewer;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class RewardFortuneViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.naver.series.common.ui.viewer.RewardFortuneViewModel";
}
