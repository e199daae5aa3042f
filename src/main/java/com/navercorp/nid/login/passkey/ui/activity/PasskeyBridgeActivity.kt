/*
 * Shows a screen that offers passkey creation, with a looping video on a TextureView and a button
 * that asks PasskeyViewModel to create a passkey. onCreate inflates the binding, then parses the
 * intent before initView reads the after-join flag, so that order matters. The MediaPlayer and
 * Surface are shared fields: they are created once the texture is available, and released when the
 * texture is destroyed or in onDestroy. Observers on the view model's error and result data close
 * the screen, after a toast and a 1.5 second delay on failure.
 */
package com.navercorp.nid.login.passkey.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Bundle
import android.text.SpannableString
import android.view.Surface
import android.view.TextureView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.core.activity.NidBaseActivity
import com.navercorp.nid.core.ext.applyEdgeToEdge
import com.navercorp.nid.core.ext.setHighlight
import com.navercorp.nid.core.ext.setOnThrottledClickListener
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.PasskeyBridgeActivityBinding
import com.navercorp.nid.login.passkey.domain.vo.PASSKEY_BRIDGE_PAGE_AFTER_JOIN
import com.navercorp.nid.login.passkey.domain.vo.PASSKEY_BRIDGE_PAGE_AFTER_LOGIN_WHEN_EN
import com.navercorp.nid.login.passkey.domain.vo.PASSKEY_BRIDGE_PAGE_AFTER_LOGIN_WHEN_KR
import com.navercorp.nid.login.passkey.domain.vo.PASSKEY_BRIDGE_PAGE_CLOSE
import com.navercorp.nid.login.passkey.domain.vo.PASSKEY_BRIDGE_PAGE_TRY_NOW
import com.navercorp.nid.login.passkey.ui.viewmodel.PasskeyViewModel
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PasskeyBridgeActivity : NidBaseActivity() {
    private var mediaPlayer: MediaPlayer? = null
    private var surface: Surface? = null
    private var binding: PasskeyBridgeActivityBinding? = null
    private val viewModel: PasskeyViewModel by viewModels()

    companion object {
        // The flow type travels under the "is_after_join" extra; initData passes the intent to the
        // view model's parseIntent, and initView reads the result through isAfterJoinFlag.
        fun createIntent(context: Context, isAfterJoin: Boolean): Intent {
            return Intent(context, PasskeyBridgeActivity::class.java).apply {
                putExtra("is_after_join", isAfterJoin)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NidLog.d("PasskeyBridgeActivity", "onCreate()")
        binding = PasskeyBridgeActivityBinding.inflate(layoutInflater)
        applyEdgeToEdge(binding!!.root)
        setContentView(binding!!.root)

        // initData must run before initView, since initView branches on the flag parsed from the
        // intent.
        initData()
        initView()
        initObserver()
        initAccessibility()
    }

    override fun initAccessibility() {
    }

    override fun initData() {
        viewModel.parseIntent(intent)
    }

    override fun initObserver() {
        // Only code 1001 is handled; any other code is ignored and the screen stays open.
        viewModel.getErrorCodeData().observe(this) { errorCode ->
            // 1001: passkey creation failed
            if (errorCode == 1001) {
                NidAppContext.toast(R.string.passkey_error_type_passkey_creation_failed)
                // The delay runs in lifecycleScope, so if the activity is destroyed within the
                // 1500 ms the coroutine is cancelled and finish is not called from it.
                lifecycleScope.launch {
                    delay(1500)
                    finish()
                }
            }
        }

        // A true result closes the screen at once; false shows the same creation-failed toast as
        // error code 1001 and closes after 1500 ms.
        viewModel.getCreateResultData().observe(this) { success ->
            if (success) {
                finish()
            } else {
                NidAppContext.toast(R.string.passkey_error_type_passkey_creation_failed)
                lifecycleScope.launch {
                    delay(1500)
                    finish()
                }
            }
        }
    }

    override fun initView() {
        // Determine click code based on flow type
        if (viewModel.isAfterJoinFlag()) {
            // After join flow
            NidNClicks.send(NClickCode.PASSKEY_BRIDGE_PAGE_AFTER_JOIN)
        } else {
            // After login flow - check locale
            val locale = DeviceUtil.getLocale(this)!!
            if (locale.startsWith("ko")) {
                NidNClicks.send(NClickCode.PASSKEY_BRIDGE_PAGE_AFTER_LOGIN_WHEN_KR)
            } else {
                NidNClicks.send(NClickCode.PASSKEY_BRIDGE_PAGE_AFTER_LOGIN_WHEN_EN)
            }
        }

        // Setup exit button
        binding!!.header.setOnClickListener {
            NidNClicks.send(NClickCode.PASSKEY_BRIDGE_PAGE_CLOSE)
            finish()
        }

        // Setup title with highlighting
        val fullText = binding!!.title.resources.getString(R.string.passkey_bridge_title)
        val highlightText =
            binding!!.title.resources.getString(R.string.passkey_bridge_title_highlight)

        val spannableString = SpannableString(fullText)
        spannableString.setHighlight(highlightText, R.color.passkey_bridge_title_highlight_color)
        binding!!.title.setText(spannableString)

        // The listener handles a texture that becomes available later; the isAvailable check below
        // handles one that already is.
        binding!!.textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surfaceTexture: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                surface = Surface(surfaceTexture)
                initMediaPlayer(surface)
            }

            override fun onSurfaceTextureSizeChanged(
                surfaceTexture: SurfaceTexture,
                width: Int,
                height: Int
            ) {
            }

            // Returning true tells TextureView it may release the SurfaceTexture after this
            // callback. The player and Surface are freed and nulled first, so initMediaPlayer can
            // build new ones if the texture returns.
            override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                mediaPlayer?.release()
                mediaPlayer = null
                surface?.release()
                surface = null
                return true
            }

            override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
        }

        // Initialize if already available
        if (binding!!.textureView.isAvailable) {
            surface = Surface(binding!!.textureView.surfaceTexture)
            initMediaPlayer(surface)
        }

        // Setup try now button (create passkey)
        binding!!.button.setOnThrottledClickListener {
            NidNClicks.send(NClickCode.PASSKEY_BRIDGE_PAGE_TRY_NOW)
            viewModel.createPasskey2(this)
        }
    }

    private fun initMediaPlayer(surface: Surface?) {
        // This guard stops a second player from being created when both the listener and the
        // availability check fire, and it ignores a null surface.
        if (surface == null || mediaPlayer != null) return

        MediaPlayer().apply {
            setSurface(surface)
            val afd = resources.openRawResourceFd(R.raw.passkey_birdge_interaction)
            // If the raw resource descriptor is null, no data source is set and nothing is stored
            // in mediaPlayer.
            afd?.let {
                setDataSource(
                    afd.fileDescriptor,
                    afd.startOffset,
                    afd.length
                )
                // The caller may close the descriptor once setDataSource returns, because
                // MediaPlayer keeps its own reference to the data.
                afd.close()
                isLooping = true
                // Playback starts only after asynchronous preparation finishes, so the UI thread
                // does not wait. isLooping makes the video repeat.
                setOnPreparedListener { it.start() }
                prepareAsync()
                mediaPlayer = this
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        NidLog.d("PasskeyBridgeActivity", "onDestroy()")
        // This frees the same resources as onSurfaceTextureDestroyed. The null-safe calls make it
        // a no-op when that callback already ran.
        mediaPlayer?.release()
        mediaPlayer = null
        surface?.release()
        surface = null
        viewModel.getErrorCodeData().removeObservers(this)
        viewModel.getCreateResultData().removeObservers(this)
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // The looping video pauses while the screen is not in the foreground, and onResume
        // restarts it if a player exists.
        mediaPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        mediaPlayer?.start()
    }
}
