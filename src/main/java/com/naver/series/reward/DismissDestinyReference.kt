/*
 * Wraps a RewardViewModel as a no-argument callback that calls its hideDestiny when invoked.
 */
package com.naver.series.reward

import kotlin.jvm.internal.FunctionReferenceImpl

internal class DismissDestinyReference(receiver: Any) : FunctionReferenceImpl(
  0, receiver, RewardViewModel::class.java, "hideDestiny", "hideDestiny()V", 0
), Function0<Unit> {
  override fun invoke() {
    (receiver as RewardViewModel).hideDestiny()
  }
}
