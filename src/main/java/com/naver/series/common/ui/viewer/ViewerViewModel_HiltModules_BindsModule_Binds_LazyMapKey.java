/*
 * Lazy class key for the binds entry, spelled as the ViewModel's fully qualified name; it must
 * follow any rename.
 */
package com.naver.series.common.ui.viewer;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.naver.series.common.ui.viewer.ViewerViewModel";
}
