/*
 * Registers MemberViewModel with Hilt's view model maps through two nested modules, both keyed by
 * the MemberViewModel class.
 */
package com.naver.series.feature.member;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = MemberViewModel.class
)
public final class MemberViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds MemberViewModel as a ViewModel into the view-model component's map, so a lookup by its
     * class key yields the instance.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MemberViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MemberViewModel vm);

  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Adds MemberViewModel's key to the activity-retained key set; the true value only marks that
     * the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MemberViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
