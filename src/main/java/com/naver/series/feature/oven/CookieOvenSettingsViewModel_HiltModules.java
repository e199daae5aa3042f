/*
 * Registers CookieOvenSettingsViewModel with Hilt in two parts. KeyModule adds a true entry under
 * the view model's class key in the activity-retained component, which marks the class as one Hilt
 * can build. BindsModule maps the same key to the view model, typed as ViewModel, in the view
 * model component where instances are created.
 */
package com.naver.series.feature.oven;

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
    topLevelClass = CookieOvenSettingsViewModel.class
)
public final class CookieOvenSettingsViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(CookieOvenSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(CookieOvenSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CookieOvenSettingsViewModel vm);

  }
}
