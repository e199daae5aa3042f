/*
 * Sets up FavoriteEditActivity for Hilt injection. A listener registered in the constructor runs a
 * one-time member injection through the activity component as soon as a context is available.
 * ViewModels are created through Hilt's activity factory. A SavedStateHandleHolder is fetched in
 * onCreate and cleared in onDestroy. The component manager is created lazily and shared by
 * inject() and generatedComponent(), so whichever is called first creates it.
 */
package com.naver.series.feature.locker.favorite;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.naver.series.core.ui.NavigationBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FavoriteEditActivity extends NavigationBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Created lazily by componentManager(); volatile so a thread reading it outside the lock sees a
   * fully built instance.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_FavoriteEditActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Does nothing unless the Application is a Hilt component manager, in which case
   * savedStateHandleHolder stays null. An invalid holder is given the default creation extras
   * before ViewModels read from it.
   */
  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unlocked check skips synchronization once the manager exists,
    // and the re-check under the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook that componentManager() calls at most once per activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform default factory, so Hilt-bound ViewModels are resolved first and other
    // ViewModels fall back to the default.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects this activity's members; runs only once.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a second context callback cannot inject the fields
      // again.
      injected = true;
      // This cast holds only while the activity component implements
      // FavoriteEditActivity_GeneratedInjector.
      FavoriteEditActivity_GeneratedInjector injector = (FavoriteEditActivity_GeneratedInjector) generatedComponent();
      FavoriteEditActivity activity = UnsafeCasts.unsafeCast(this);
      // Inject Activity
      injector.injectFavoriteEditActivity(activity);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate(), which dispatches the context-available callback, so injection
    // has already happened by this point.
    initSavedStateHandleHolder();
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the Application is not a component manager, because initSavedStateHandleHolder
    // then never assigned it.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
