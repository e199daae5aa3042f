/*
 * Supplies CreationExtras for building a view model tied to the given activity.
 */
package com.naver.series.feature.viewer.novel.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer9(
  private val producer: Function0<CreationExtras?>?,
  private val activity: ComponentActivity
) : Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
      // A null producer, or a null result from it, falls back to the activity's default extras.
      return producer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
