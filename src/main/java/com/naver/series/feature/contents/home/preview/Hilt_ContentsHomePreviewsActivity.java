package com.naver.series.feature.contents.home.preview;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for ContentsHomePreviewsActivity. It creates the Hilt activity component lazily,
 * injects the activity once when its context becomes available, and routes default ViewModel
 * creation through Hilt's factory. A SavedStateHandleHolder is set up in onCreate and cleared in
 * onDestroy.
 */
public abstract class Hilt_ContentsHomePreviewsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that, once assigned under the lock in componentManager, other threads see the
   * fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so the component's injection runs at most once per instance, even if inject is
   * called again.
   */
  private boolean injected = false;

  Hilt_ContentsHomePreviewsActivity() {
    super();
    // Registering the listener in the constructor means injection runs when ComponentActivity
    // dispatches context availability during onCreate. That comes before subclass code that
    // follows super.onCreate, so injected fields are set by then.
    _initHiltInternal();
  }

  @CallSuper
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          inject();
        }
      });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unsynchronized check skips the lock once the manager exists, and
    // the second check stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt can build ViewModels with injected dependencies and
    // fall back to the default factory for the rest.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The cast to the entry-point interface works only when the component was built with
   * ContentsHomePreviewsActivity_GeneratedInjector installed. unsafeCast treats this as the
   * concrete subclass without a checked cast.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ContentsHomePreviewsActivity_GeneratedInjector) generatedComponent()).injectContentsHomePreviewsActivity(UnsafeCasts.<ContentsHomePreviewsActivity>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so injection has already happened by this point.
    initSavedStateHandleHolder();
  }

  @Override
  @CallSuper
  protected void onDestroy() {
    super.onDestroy();
    // The holder stays null when the application is not a GeneratedComponentManager, so clear is
    // skipped in that case.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  private void initSavedStateHandleHolder() {
    // Without a Hilt application, no holder is fetched.
    if (getApplication() instanceof GeneratedComponentManager) {
      // Initialize the SavedStateHandle holder
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Initialize the default extras for activities
      if (savedStateHandleHolder.isInvalid()) {
        // Extras are set only while the holder reports itself invalid, so a holder that already
        // has them keeps its existing extras.
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * SavedStateHandleHolder created in initSavedStateHandleHolder.
   *
   * <p>It is nullable because it is only set in onCreate.
   */
  @Nullable
  private SavedStateHandleHolder savedStateHandleHolder;

}
