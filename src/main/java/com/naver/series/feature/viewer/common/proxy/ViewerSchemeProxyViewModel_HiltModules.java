/*
 * Registers ViewerSchemeProxyViewModel for class-keyed view model lookup through two modules.
 * BindsModule puts the view model into a map keyed by its class inside ViewModelComponent.
 * KeyModule adds a true entry under the same class key inside ActivityRetainedComponent, so that
 * component can tell the class is available without constructing it.
 */
package com.naver.series.feature.viewer.common.proxy;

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
    topLevelClass = ViewerSchemeProxyViewModel.class
)
public final class ViewerSchemeProxyViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ViewerSchemeProxyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ViewerSchemeProxyViewModel vm);

  }

  /**
   * The key set lives in ActivityRetainedComponent while the view model bindings live in
   * ViewModelComponent. Both must use the same LazyClassKey, or the view model would be listed
   * without a binding, or bound without being listed.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ViewerSchemeProxyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks the key as present; returning true is what the key set expects for
      // every entry.
      return true;
    }
  }
}
