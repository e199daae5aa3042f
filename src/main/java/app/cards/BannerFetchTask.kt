/*
 * Returns the lookup result for one placement ID after handing m a lambda that names that
 * placement.
 */
package app.cards

import com.braze.Braze
import com.braze.support.BrazeLogger.m
import kotlinx.coroutines.CoroutineScope

internal class BannerFetchTask(
  private val scope: CoroutineScope,
  private val braze: Braze,
  private val placementId: String,
) {
  fun execute(): Any? {
    scope.m {
      bannerLogMessage(placementId)
    }
    // The cast throws ClassCastException if Z3 returns another type.
    return (braze.Z3() as ci).x.a(placementId)
  }

  companion object {
    private fun bannerLogMessage(placementId: String): String =
      "Getting Banner for $placementId"
  }
}
