/*
 * Builds and wires every dependency of one EPubReaderView by hand. The order is the general state
 * (context, size and focus flows, a main-thread scope, JSON and loggers), then the file providers
 * and the path handler that answers WebView requests, then the WebView clients and views, then the
 * repositories, and last the delegates the view uses. Kotlin runs property initializers from top
 * to bottom, so each property may only use those declared above it. Construction also publishes
 * the instance in a companion field, which lets top-level code such as the mappers reach the
 * latest component.
 */
package com.cymenix.android.epubreader.internal.di

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebViewClient

import androidx.webkit.WebViewAssetLoader

import com.cymenix.android.epubreader.external.delegate.EPubReaderContentSettingDelegate
import com.cymenix.android.epubreader.external.delegate.EPubReaderDebugDelegate
import com.cymenix.android.epubreader.external.delegate.EPubReaderScrapDelegate
import com.cymenix.android.epubreader.external.delegate.EPubReaderTTSDelegate
import com.cymenix.android.epubreader.external.view.EPubReaderView
import com.cymenix.android.epubreader.internal.core.EPubReaderLogger
import com.cymenix.android.epubreader.internal.core.EpubReaderContext
import com.cymenix.android.epubreader.internal.core.file.provider.ContentFileProvider
import com.cymenix.android.epubreader.internal.core.file.provider.FontFileProvider
import com.cymenix.android.epubreader.internal.core.file.provider.ReaderFileProvider
import com.cymenix.android.epubreader.internal.core.log.Nelo2HttpClient
import com.cymenix.android.epubreader.internal.core.log.Nelo2Logger
import com.cymenix.android.epubreader.internal.core.view.ContextMenuManager
import com.cymenix.android.epubreader.internal.core.view.webview.EPubReaderInterceptClickView
import com.cymenix.android.epubreader.internal.core.view.webview.EPubReaderWebView
import com.cymenix.android.epubreader.internal.core.view.webview.EPubReaderWebViewWrapperView
import com.cymenix.android.epubreader.internal.core.view.webview.client.EPubReaderWebChromeClient
import com.cymenix.android.epubreader.internal.core.view.webview.client.EPubReaderWebViewClient
import com.cymenix.android.epubreader.internal.core.view.webview.client.EPubReaderWebViewPathHandler
import com.cymenix.android.epubreader.internal.data.repository.BridgeRepository
import com.cymenix.android.epubreader.internal.data.repository.FileProvideRepository
import com.cymenix.android.epubreader.internal.data.repository.RendererRepository
import com.cymenix.android.epubreader.internal.delegate.EPubReaderContentSettingDelegateImpl
import com.cymenix.android.epubreader.internal.delegate.EPubReaderDebugDelegateImpl
import com.cymenix.android.epubreader.internal.delegate.EPubReaderScrapDelegateImpl
import com.cymenix.android.epubreader.internal.delegate.EPubReaderTTSDelegateImpl
import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderViewSize

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json

/**
 * Manually [EPubReaderView] dependency manager
 */
internal class EPubReaderDIComponent(
    ePubReaderView: EPubReaderView,
) {
    /**
     * Holds only the most recently constructed component, because each new instance overwrites
     * these fields, and nothing in this class clears them.
     */
    companion object {
        /**
         * The static field keeps the component, and with it a Context, reachable, so the lint
         * warning is suppressed.
         */
        @SuppressLint("StaticFieldLeak")
        internal var component: EPubReaderDIComponent? = null
        /**
         * Set in init together with component, so after construction both refer to the same
         * instance.
         */
        internal var instanceHashCode: Int? = null

        /**
         * requireNotNull throws IllegalArgumentException with this message when no component has
         * been registered yet.
         */
        internal fun requireComponent(): EPubReaderDIComponent {
            return requireNotNull(component) { "EPubReaderView isn't initialized" }
        }
    }

    // Registers this instance as the current component before the dependencies are built
    init {
        // Runs before every property initializer below, so component already points at this partly
        // built instance while the dependencies are being created.
        instanceHashCode = hashCode()
        component = this
    }

    // region general fields

    internal val context: Context = ePubReaderView.context

    /**
     * Exposed as a read-only StateFlow starting at 0x0. The same flow instance goes to
     * ContentFileProvider and the content-setting delegate, and the style mapper reads it.
     */
    internal val readerViewSizeFlow: StateFlow<EPubReaderViewSize> =
        MutableStateFlow(EPubReaderViewSize(0, 0))

    /**
     * Starts as true and is handed only to RendererRepository.
     */
    internal val windowFocusChangedFlow: StateFlow<Boolean> =
        MutableStateFlow(true)

    /**
     * CoroutineScope adds a plain Job when none is given, so a failing child coroutine cancels the
     * whole scope. The scope is shared by the remote logger, the bridge repository and the
     * content-setting delegate.
     */
    internal val readerScope: CoroutineScope =
        CoroutineScope(Dispatchers.Main)

    /**
     * encodeDefaults writes properties that still hold default values. ignoreUnknownKeys tolerates
     * extra fields when decoding, and isLenient accepts relaxed syntax such as unquoted strings.
     * explicitNulls = false leaves null properties out when encoding.
     */
    private val json: Json =
        Json {
            encodeDefaults = true
            ignoreUnknownKeys = true
            isLenient = true
            explicitNulls = false
        }

    /**
     * One reader context shared by both loggers and the bridge repository.
     */
    internal val readerContext: EpubReaderContext =
        EpubReaderContext(context)

    /**
     * Shares the reader scope and the JSON configuration with the rest of the component.
     */
    internal val nelo2Logger: Nelo2Logger =
        Nelo2Logger(
            epubReaderContext = readerContext,
            readerScope = readerScope,
            httpClient = Nelo2HttpClient(5000),
            json = json
        )

    internal val logger: EPubReaderLogger =
        EPubReaderLogger(readerContext)

    // endregion

    // region custom file path handler

    private val contentFileProvider: ContentFileProvider =
        ContentFileProvider(
            logger = logger,
            readerViewSizeFlow = readerViewSizeFlow
        )

    /**
     * Each provider instance is passed both to the path handler and to FileProvideRepository, so
     * WebView loads and repository calls work on the same objects.
     */
    private val fontFileProvider: FontFileProvider =
        FontFileProvider(context)

    private val readerFileProvider: ReaderFileProvider =
        ReaderFileProvider(
            context = context,
            logger = logger,
            nelo2Logger = nelo2Logger
        )

    /**
     * Dispatches WebView resource requests to the content, font or reader provider it receives
     * here.
     */
    private val webViewPathHandler: EPubReaderWebViewPathHandler =
        EPubReaderWebViewPathHandler(
            logger = logger,
            nelo2Logger = nelo2Logger,
            contentFileInputStreamProvider = contentFileProvider,
            fontFileInputStreamProvider = fontFileProvider,
            readerFileInputStreamProvider = readerFileProvider
        )

    // endregion

    // region WebView

    private val webViewAssetLoader: WebViewAssetLoader =
        WebViewAssetLoader.Builder()
            .setDomain("appassets.androidplatform.net")
            .addPathHandler("/", webViewPathHandler)
            .setHttpAllowed(true)
            .build()

    /**
     * Receives the asset loader, which routes every path on appassets.androidplatform.net to the
     * path handler and accepts http as well as https URLs.
     */
    internal val webViewClient: WebViewClient =
        EPubReaderWebViewClient(
            logger = logger,
            nelo2Logger = nelo2Logger,
            webViewAssetLoader = webViewAssetLoader
        )

    /**
     * Gets only the two loggers.
     */
    internal val webChromeClient: WebChromeClient =
        EPubReaderWebChromeClient(
            logger = logger,
            nelo2Logger = nelo2Logger
        )

    /**
     * The WebView and the intercept-click view are taken from this wrapper instead of being built
     * separately, so all three belong to one view hierarchy.
     */
    internal val ePubReaderWebViewWrapperView: EPubReaderWebViewWrapperView =
        EPubReaderWebViewWrapperView(context)

    internal val ePubReaderWebView: EPubReaderWebView = ePubReaderWebViewWrapperView.getEPubReaderWebView()

    /**
     * One menu manager is shared by the bridge and renderer repositories.
     */
    private val contextMenuManager: ContextMenuManager =
        ContextMenuManager(ePubReaderWebViewWrapperView)

    private val interceptClickView: EPubReaderInterceptClickView =
        ePubReaderWebViewWrapperView.getInterceptClickView()

    // endregion

    // region repository

    private val bridgeRepository: BridgeRepository =
        BridgeRepository(
            context = context,
            readerContext = readerContext,
            scope = readerScope,
            nelo2Logger = nelo2Logger,
            logger = logger,
            json = json,
            ePubReaderWebView = ePubReaderWebView,
            contextMenuManager = contextMenuManager
        )

    /**
     * Groups the same three provider instances used by the path handler.
     */
    private val fileProvideRepository: FileProvideRepository =
        FileProvideRepository(
            readerFileProvider = readerFileProvider,
            contentFileProvider = contentFileProvider,
            fontFileProvider = fontFileProvider
        )

    /**
     * The only dependency here that holds the EPubReaderView itself, along with the focus flow.
     */
    private val rendererRepository: RendererRepository =
        RendererRepository(
            windowFocusChangedFlow = windowFocusChangedFlow,
            context = context,
            ePubReaderView = ePubReaderView,
            ePubReaderWebView = ePubReaderWebView,
            contextMenuManager = contextMenuManager
        )

    // endregion

    // region delegate

    internal val debugDelegate: EPubReaderDebugDelegate =
        EPubReaderDebugDelegateImpl(
            logger = logger,
            fileProvideRepository = fileProvideRepository,
            bridgeRepository = bridgeRepository
        )

    /**
     * The only delegate that receives the size flow and the intercept-click view.
     */
    internal val contentSettingDelegate: EPubReaderContentSettingDelegate =
        EPubReaderContentSettingDelegateImpl(
            scope = readerScope,
            logger = logger,
            nelo2Logger = nelo2Logger,
            readerViewSizeFlow = readerViewSizeFlow,
            bridgeRepository = bridgeRepository,
            fileProvideRepository = fileProvideRepository,
            rendererRepository = rendererRepository,
            interceptClickView = interceptClickView
        )

    /**
     * Combines the bridge and renderer repositories for scrap handling.
     */
    internal val scrapDelegate: EPubReaderScrapDelegate =
        EPubReaderScrapDelegateImpl(
            nelo2Logger = nelo2Logger,
            bridgeRepository = bridgeRepository,
            rendererRepository = rendererRepository
        )

    /**
     * Built last and needs only the bridge repository.
     */
    internal val internalTTSDelegate: EPubReaderTTSDelegate =
        EPubReaderTTSDelegateImpl(
            bridgeRepository = bridgeRepository
        )

    // endregion
}
