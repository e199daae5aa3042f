/*
 * Base class that NovelViewerActivity extends, built on AppCompatActivity, to receive field
 * injection and Hilt-aware view model creation. A context-available listener registered at
 * construction calls inject() once. That call lazily creates the ActivityComponentManager and lets
 * its component inject the activity. onCreate() then links the saved-state holder to the default
 * creation extras, and onDestroy() clears it. The component manager, the injected flag and the
 * saved-state holder are shared per-activity state.
 */
package com.naver.series.feature.viewer.novel.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NovelViewerActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile makes the unlocked fast-path read in componentManager() see a fully constructed
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * This makes injection happen at most once, however many times inject() runs.
   */
  private boolean injected = false;

  /**
   * This is null unless the application implements GeneratedComponentManager, which is why
   * onDestroy() guards its use.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_NovelViewerActivity() {
    super();
    _initHiltInternal();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first null test avoids the lock on later calls. The second, under the lock, keeps racing
    // threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void _initHiltInternal() {
    // ComponentActivity dispatches this before the activity's onCreate body continues, so fields
    // are injected before subclass code after super.onCreate().
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Initializes the {@link SavedStateHandleHolder} instance for this {@code Activity}.
   */
  private void initSavedStateHandleHolder() {
  // In a non-Hilt application the holder is never fetched and stays null.
  if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

      // Extras are attached only when the holder is still invalid.
      if (savedStateHandleHolder.isInvalid()) {
          savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * This is called once under the lock, and subclasses may override it to provide another manager.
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
    // Hilt's factory wraps the superclass default, which it keeps as the fallback for view models
    // it does not supply.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The Hilt ActivityContext field injection entry point.
   */
  protected void inject() {
    // The flag is raised first, so any re-entrant call during injection returns without injecting
    // twice.
    if (!injected) {
      injected = true;
      ((NovelViewerActivity_GeneratedInjector) generatedComponent()).injectNovelViewerActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // By this point the listener has already run inject() inside super.onCreate().
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

  // This skips clearing when no holder was set up in onCreate().
  if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
  }
  }
}
