/*
 * Registers HomePopupViewModel in Hilt's ViewModel maps under a lazy class key. KeyModule, in the
 * activity-retained component, adds the class to the key set of injectable ViewModels.
 * BindsModule, in the ViewModel component, maps the same key to the instance upcast to ViewModel.
 */
package com.naver.series.feature.home.recommend.popup;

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

@OriginatingElement(topLevelClass = HomePopupViewModel.class)
public final class HomePopupViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(HomePopupViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; only the presence of the key in the set carries meaning.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Abstract binding: Dagger supplies the HomePopupViewModel instance and stores it in the map
     * as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(HomePopupViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HomePopupViewModel vm);

  }
}
