/*
 * Factory for the key-set entry. It always yields true, because KeyModule.provide() returns
 * nothing but true.
 */
package com.naver.series.common.ui.viewer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    public static boolean provideEnabled() {
        return ViewerViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boxes the primitive so that it fits Factory<Boolean>.
        return Boolean.valueOf(provideEnabled());
    }

    /**
     * Lazy holder: INSTANCE is built on the first access to this nested class.
     */
    private static final class InstanceHolder {
        static final ViewerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewerViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
