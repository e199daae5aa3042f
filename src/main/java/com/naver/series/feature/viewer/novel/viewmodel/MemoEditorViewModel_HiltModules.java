/*
 * Makes MemoEditorViewModel available through Hilt. BindsModule binds it into the
 * ViewModelComponent's view-model map, keyed by its class. KeyModule adds a matching true entry
 * under that class key to the key set in ActivityRetainedComponent.
 */
package com.naver.series.feature.viewer.novel.viewmodel;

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
    topLevelClass = MemoEditorViewModel.class
)
public final class MemoEditorViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(MemoEditorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MemoEditorViewModel vm);

  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(MemoEditorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
