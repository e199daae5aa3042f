/*
 * Registers ContentsHomeViewModel with Hilt's ViewModel support through two nested modules. In the
 * ViewModel component, one module binds the built ViewModel into a map keyed by its class. In the
 * activity-retained component, the other puts the same class key, mapped to true, into the
 * ViewModel key set.
 */
package com.naver.series.feature.contents.home;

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
    topLevelClass = ContentsHomeViewModel.class
)
public final class ContentsHomeViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ContentsHomeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ContentsHomeViewModel vm);

  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The value is always true, and only the presence of the key in the set matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ContentsHomeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
