/*
 * Hosts the event progress status screen: the Hilt-injected view model's UI state is collected
 * inside Compose and handed to EventProgressStatusContent, whose back action closes this activity.
 */
package com.naver.series.event.progress

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.edgetoedge.enableEdgeToEdgeCompose
import com.naver.series.resource.R as seriesresourceR
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class EventProgressStatusActivity : Hilt_EventProgressStatusActivity() {

    private val viewModel: EventProgressStatusViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge-to-edge is set up with the navigation bar painted in the b09 resource color,
        // resolved against this activity's theme.
        enableEdgeToEdgeCompose(
            navigationBarBackgroundColor = ResourcesCompat.getColor(resources, seriesresourceR.color.b09, theme)
        ) {
            // Collection pauses while the lifecycle is below STARTED.
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()

            SeriesTheme {
                EventProgressStatusContent(
                    uiState = uiState,
                    onBackClick = { finish() },
                )
            }
        }
    }
}
