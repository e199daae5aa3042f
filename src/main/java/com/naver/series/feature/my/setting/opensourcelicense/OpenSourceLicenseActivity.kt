/*
 * Shows the bundled open-source license text in Compose. onCreate sets edge-to-edge content with a
 * background color and reads the asset text into remembered state. It passes that state to
 * OpenSourceLicenseScreen, which recomposes when the text arrives.
 */
package com.naver.series.feature.my.setting.opensourcelicense

import android.os.Bundle
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.content.res.ResourcesCompat
import com.naver.series.common.ui.edgetoedge.enableEdgeToEdgeCompose
import com.naver.series.resource.R
import dagger.hilt.android.AndroidEntryPoint
import java.io.BufferedReader
import java.io.InputStreamReader
import timber.log.Timber

@AndroidEntryPoint
class OpenSourceLicenseActivity : Hilt_OpenSourceLicenseActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    enableEdgeToEdgeCompose(ResourcesCompat.getColor(resources, R.color.b12, theme)) {
      // Starts empty, so the first frame shows no text, and the screen stays empty if reading
      // fails.
      val license = remember { mutableStateOf("") }
      // Loads the bundled license text once for this activity
      LaunchedEffect(this@OpenSourceLicenseActivity) {
        try {
          val reader = BufferedReader(InputStreamReader(assets.open("license_series.txt")))
          license.value = reader.readText()
          reader.close()
        } catch (e: Exception) {
          // Failures are only logged, and the screen keeps the empty string.
          Timber.e(e)
        }
      }
      OpenSourceLicenseScreen(license.value)
    }
  }

  companion object
}
