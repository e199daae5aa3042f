package com.naver.series.end;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HourlyFreeInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static HourlyFreeInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // Throws if KeyModule.provide() returns null, because a provided value must not be null.
        return Preconditions.checkNotNullFromProvides(HourlyFreeInfoViewModel_HiltModules.KeyModule.provide());
    }

    /**
     * The holder keeps one stateless instance, created only when create() is first called.
     */
    private static final class InstanceHolder {
        private static final HourlyFreeInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HourlyFreeInfoViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
