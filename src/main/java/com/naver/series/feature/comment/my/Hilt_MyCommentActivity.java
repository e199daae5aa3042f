/*
 * Hilt base class that ties dependency injection into MyCommentActivity's lifecycle. The
 * constructor registers a listener, so inject runs once a Context is available. inject gets the
 * activity component from a lazily built ActivityComponentManager and fills MyCommentActivity's
 * fields through the generated injector interface. onCreate then gives the component's
 * SavedStateHandleHolder the default ViewModel creation extras, and onDestroy clears the holder.
 * getDefaultViewModelProviderFactory wraps the base factory so that Hilt view models can be
 * created for this activity.
 */
package com.naver.series.feature.comment.my;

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

public abstract class Hilt_MyCommentActivity extends NavigationBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Built on first use by componentManager. The field is volatile so that the double-checked lock
   * in that method publishes a fully constructed manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // If the Application is not a Hilt generated component manager, this is skipped and
    // savedStateHandleHolder stays null; onDestroy checks for that null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder reports itself invalid, so a holder that already has
      // valid extras keeps them.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_MyCommentActivity() {
    _initHiltInternal();
  }

  @Override
  public final ActivityComponentManager componentManager() {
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
   * componentManager calls this at most once. It is protected, so a subclass can return a
   * different manager.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The injected flag makes later calls do nothing, so fields are injected at most once per
    // activity instance.
    if (!injected) {
      injected = true;
      ((MyCommentActivity_GeneratedInjector) this.generatedComponent()).injectMyCommentActivity(UnsafeCasts.<MyCommentActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
