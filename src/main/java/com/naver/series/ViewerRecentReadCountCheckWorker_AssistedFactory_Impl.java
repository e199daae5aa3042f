/*
 * Implements the assisted factory by handing both run-time arguments to
 * ViewerRecentReadCountCheckWorker_Factory.
 */
package com.naver.series;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewerRecentReadCountCheckWorker_AssistedFactory_Impl implements ViewerRecentReadCountCheckWorker_AssistedFactory {
  private ViewerRecentReadCountCheckWorker_Factory delegateFactory;

  @Override
  public ViewerRecentReadCountCheckWorker create(Context context, WorkerParameters parameters) {
    // The context and parameters go through unchanged; the delegate adds the injected preference
    // and repository.
    return delegateFactory.get(context, parameters);
  }
}
