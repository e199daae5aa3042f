/*
 * Lets the user pick a dark, light or default screen style through three clickable rows with radio
 * buttons. A click only forwards the chosen style to SettingViewModel and never toggles a radio
 * itself. The radios are redrawn from screenStyleFlow, which makes the view model's stream the
 * single source of the checked state. Collection goes through flowWithLifecycle, so updates are
 * collected only while the activity is at least started.
 */
package com.naver.series.my.setting.screenstyle

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.series.databinding.SettingScreenStyleActivityBinding
import com.naver.series.domain.model.setting.ScreenStyle
import com.naver.series.edgetoedge.TopInsetOwner
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.edgetoedge.setupEdgeToEdgeInsets
import com.naver.series.my.setting.SettingViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class ScreenStyleSettingActivity : Hilt_ScreenStyleSettingActivity() {

    /**
     * Assigned in onCreate before the listeners and the collector are set up, because both of them
     * read it.
     */
    private lateinit var binding: SettingScreenStyleActivityBinding

    private val viewModel: SettingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingScreenStyleActivityBinding.inflate(layoutInflater)
        // EdgeToEdge 전면 적용
        enableEdgeToEdgeWithStyle()
        setContentView(binding.root)
        setupEdgeToEdgeInsets(binding.root, TopInsetOwner.Content)

        setSupportActionBar(binding.toolbar)

        setupClickListeners()
        observeScreenStyle()
    }

    private fun setupClickListeners() {
        with(binding) {
            darkLayout.setOnClickListener { viewModel.setScreenStyle(ScreenStyle.DARK) }
            lightLayout.setOnClickListener { viewModel.setScreenStyle(ScreenStyle.LIGHT) }
            defaultLayout.setOnClickListener { viewModel.setScreenStyle(ScreenStyle.DEFAULT) }
        }
    }

    private fun observeScreenStyle() {
        viewModel.screenStyleFlow
            .flowWithLifecycle(lifecycle)
            .onEach { style ->
                binding.run {
                    // For each of the three enum values exactly one radio ends up checked; for
                    // example, LIGHT gives false, true, false. A value other than these three
                    // would leave all of them unchecked.
                    darkRadio.isChecked = style == ScreenStyle.DARK
                    lightRadio.isChecked = style == ScreenStyle.LIGHT
                    defaultRadio.isChecked = style == ScreenStyle.DEFAULT
                }
            }.launchIn(lifecycleScope)
    }
}
