/*
 * Makes FooterViewModel available to Hilt's view model lookup in two steps. BindsModule adds the
 * injected instance to a class-keyed ViewModel map in the view model component. KeyModule adds the
 * same class key to a key set in the activity-retained component. The LazyClassKey name string is
 * kept in the two LazyMapKey holder classes.
 */
package com.naver.series.feature.footer;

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
    topLevelClass = FooterViewModel.class
)
public final class FooterViewModel_HiltModules {
  /**
   * Binds the view model into the view model map of ViewModelComponent.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * No body is needed here, because Dagger supplies the constructed FooterViewModel itself as
     * the map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FooterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FooterViewModel vm);

  }

  // Marks the view model as available in the activity-retained scope.
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(FooterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is ignored; the key set only records that FooterViewModel's class key is
      // present.
      return true;
    }
  }
}
