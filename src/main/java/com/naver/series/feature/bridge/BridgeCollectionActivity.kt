/*
 * Shows a grid of content items for one of several bridge collection kinds, chosen from a deep
 * link or from intent extras. onCreate parses the arguments and maps them to a BridgeFeatureSpec,
 * then passes them to the view model before any UI is set. If parsing fails, it shows an alert and
 * finishes instead. The Compose screen gets the grid state and four callbacks; each callback logs
 * a click or impression under CONTENTS_LIST or RECOMMEND_CONTENTS_LIST, and the click callbacks
 * also open the content home screen. The spec is also read by onResume for page views, and the
 * grid position is written back to the view model when state is saved.
 */
package com.naver.series.feature.bridge

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.edgetoedge.enableEdgeToEdgeCompose
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.extension.android.startActivity
import com.naver.series.extension.android.ui.showMessageAlert
import com.naver.series.feature.bridge.compose.BridgeCollectionScreen
import com.naver.series.feature.bridge.viewmodel.BridgeCollectionViewModel
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.resource.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class BridgeCollectionActivity : Hilt_BridgeCollectionActivity() {

    companion object

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var clientLogger: ClientLogger

    private val viewModel: BridgeCollectionViewModel by viewModels()
    /**
     * Assigned only inside initFromIntent, so it stays uninitialized when parsing throws; code
     * that can run on that failure path has to check isInitialized first.
     */
    private lateinit var bridgeFeatureSpec: BridgeFeatureSpec
    /**
     * Null until the first composition stores the remembered grid state here; onSaveInstanceState
     * reads it from outside Compose.
     */
    private var lazyGridState: LazyGridState? = null

    /**
     * Logs the click, opens content home with the item's number under "contentsNo", then sends the
     * spec's topFixItemClickName event only when the spec defines one.
     */
    private fun onClickCollectionItem(contentNo: Int, integrationLogList: List<IntegrationLog>?) {
        clientLogger.onClick(
            areaName = "CONTENTS_LIST",
            elementName = "ITEM",
            integrationLogList = integrationLogList
        )

        navigator.getIntent(this, IntentProvider.UniqueName.CONTENTS_HOME)
            .putExtra("contentsNo", contentNo)
            .startActivity(this)

        bridgeFeatureSpec.topFixItemClickName?.let {
            NdsEventLogger.eventOnCurrentScreen(it)
        }
    }

    /**
     * Does the same steps as onClickCollectionItem; only the area name sent to clientLogger
     * differs.
     */
    private fun onClickCollectionTopFixedItem(
        contentNo: Int,
        integrationLogList: List<IntegrationLog>?
    ) {
        clientLogger.onClick(
            areaName = "RECOMMEND_CONTENTS_LIST",
            elementName = "ITEM",
            integrationLogList = integrationLogList
        )

        navigator.getIntent(this, IntentProvider.UniqueName.CONTENTS_HOME)
            .putExtra("contentsNo", contentNo)
            .startActivity(this)

        bridgeFeatureSpec.topFixItemClickName?.let {
            NdsEventLogger.eventOnCurrentScreen(it)
        }
    }

    /**
     * Impression counterpart of the list click; it logs only and does not navigate.
     */
    private fun onImpressionCollectionItem(integrationLogList: List<IntegrationLog>?) {
        clientLogger.onImpression(
            areaName = "CONTENTS_LIST",
            elementName = "ITEM",
            integrationLogList = integrationLogList
        )
    }

    private fun onImpressionCollectionTopFixedItem(
        integrationLogList: List<IntegrationLog>?
    ) {
        clientLogger.onImpression(
            areaName = "RECOMMEND_CONTENTS_LIST",
            elementName = "ITEM",
            integrationLogList = integrationLogList
        )
    }

    /**
     * Throws when neither source yields arguments. parseUriArguments returns null only when the
     * intent has no data, so a data URI it cannot parse throws rather than falling back to the
     * extras. Every exception thrown here is caught by runCatching in onCreate.
     */
    private fun initFromIntent() {
        // Deep link data takes precedence over intent extras
        val bridgeArguments =
            parseUriArguments(intent?.data) ?: parseIntentArguments(intent) ?: throw IllegalArgumentException()
        // Each argument subtype maps to exactly one spec; Unknown is rejected here, so the view
        // model never receives it.
        this.bridgeFeatureSpec = when (bridgeArguments) {
            is BridgeArguments.CurationBridgeArguments -> BridgeFeatureSpec.CURATION
            is BridgeArguments.NonSerialBridgeArguments -> BridgeFeatureSpec.NON_SERIAL
            is BridgeArguments.UriBridgeArguments -> BridgeFeatureSpec.URI
            is BridgeArguments.UserToItemBridgeArguments -> BridgeFeatureSpec.USER_TO_ITEM
            is BridgeArguments.ItemToItemBridgeArguments -> BridgeFeatureSpec.ITEM_TO_ITEM
            BridgeArguments.Unknown -> throw IllegalArgumentException()
        }

        viewModel.setArguments(bridgeArguments)
    }

    private fun parseIntentArguments(intent: Intent?): BridgeArguments? {
        intent ?: return null
        val bridgeCollectionTypeString = intent.getStringExtra("bridgeType")
        // valueOf throws for a name that is not a constant, and that failure becomes null; for
        // example, a bridgeType of "FOO" and a missing extra both end at the "Invalid bridge type"
        // exception below.
        val bridgeCollectionType = runCatching {
            bridgeCollectionTypeString?.let { BridgeCollectionType.valueOf(it) }
        }
            .getOrElse { null }

        bridgeCollectionType ?: throw IllegalArgumentException("Invalid bridge type")

        return when (bridgeCollectionType) {
            BridgeCollectionType.URI -> {
                BridgeArguments.UriBridgeArguments(intent.data ?: throw IllegalArgumentException("Uri is null"))
            }

            BridgeCollectionType.CURATION -> {
                // Curation needs a serviceType; a missing extra or an unknown name throws.
                val serviceTypeString = intent.getStringExtra("serviceType")
                val serviceType = runCatching {
                    serviceTypeString?.let { ServiceType.valueOf(it) }
                }
                    .getOrNull() ?: throw IllegalArgumentException("Missing serviceType")

                BridgeArguments.CurationBridgeArguments(serviceType)
            }

            BridgeCollectionType.NON_SERIAL -> {
                BridgeArguments.NonSerialBridgeArguments()
            }

            BridgeCollectionType.USER_TO_ITEM -> {
                // Unlike curation, a missing or unknown serviceType is allowed here and passed on
                // as null.
                val serviceTypeString = intent.getStringExtra("serviceType")
                val serviceType = runCatching {
                    serviceTypeString?.let { ServiceType.valueOf(it) }
                }
                    .getOrNull()

                BridgeArguments.UserToItemBridgeArguments(serviceType)
            }

            BridgeCollectionType.ITEM_TO_ITEM -> {
                // 0 is the default value for a missing extra, so an explicit contentsNo of 0 is
                // rejected in the same way as an absent one.
                val contentNo = intent.getIntExtra("contentsNo", 0)
                if (contentNo == 0) {
                    throw IllegalArgumentException("Missing contentsNo")
                }

                BridgeArguments.ItemToItemBridgeArguments(contentNo)
            }
        }
    }

    private fun parseUriArguments(uri: Uri?): BridgeArguments? {
        uri ?: return null
        return when (uri.host) {
            "list" -> {
                when (uri.path) {
                    /**
                     *  uri example : "schema://list/curation?serviceType=NOVEL"
                     */
                    "/curation" -> {
                        // Both a missing query parameter and an unknown name end in the exception
                        // below.
                        val serviceTypeString = uri.getQueryParameter("serviceType")
                        val serviceType = runCatching {
                            serviceTypeString?.let { ServiceType.valueOf(it) }
                        }.getOrElse { null }
                            ?: throw IllegalStateException("Invalid value of ServiceType. $uri")

                        BridgeArguments.CurationBridgeArguments(serviceType)
                    }

                    /**
                     *  uri example : "schema://list/u2i?serviceType=NOVEL"
                     */
                    "/u2i" -> {
                        // As with the u2i extras route, a missing or unknown serviceType becomes
                        // null instead of failing.
                        val serviceTypeString = uri.getQueryParameter("serviceType")
                        val serviceType = runCatching {
                            serviceTypeString?.let { ServiceType.valueOf(it) }
                        }.getOrNull()

                        BridgeArguments.UserToItemBridgeArguments(serviceType)
                    }

                    /**
                     *  uri example : "schema://list/i2i?contentId=123456"
                     */
                    "/i2i" -> {
                        val contentNo = uri.getQueryParameter("contentId")
                            ?.toIntOrNull()
                            ?: throw IllegalStateException("Invalid or missing contentId in URI: $uri")
                        BridgeArguments.ItemToItemBridgeArguments(contentNo)
                    }

                    /**
                     *  uri example : "schema://list/nonserial"
                     */
                    "/nonserial" -> {
                        BridgeArguments.NonSerialBridgeArguments()
                    }

                    else -> throw IllegalArgumentException("invalid deeplink uri. $uri")
                }
            }

            "bridge" -> {
                BridgeArguments.UriBridgeArguments(
                    uri = uri
                )
            }

            else -> throw IllegalArgumentException("invalid deeplink uri. $uri")
        }
    }

    /**
     * Each time the activity reaches STARTED, this waits for the first validArguments value and
     * sends its site code when one exists. repeatOnLifecycle cancels the block on stop, so the
     * site is logged again after every return to the foreground.
     */
    private fun registerNdsSiteLogger() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val arguments = viewModel.validArguments.first()
                val ndsCode = arguments.ndsCode

                if (ndsCode != null) {
                    NdsEventLogger.site(ndsCode)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On failure, the error is logged and an alert is shown whose callback finishes the
        // activity. The return skips setting content and registering the site logger, so nothing
        // composes with an unset spec.
        runCatching { initFromIntent() }.onFailure { e ->
            Timber.e(e)
            AlertDialog.Builder(this)
                .showMessageAlert(com.naver.series.feature.bridge.R.string.common_invalid_param_message) {
                    finish()
                }
            return
        }

        enableEdgeToEdgeCompose(
            navigationBarBackgroundColor = ResourcesCompat.getColor(resources, R.color.b09, theme)
        ) {
            // rememberLazyGridState keeps the same instance across recompositions; assigning it to
            // the field lets onSaveInstanceState read the current scroll position.
            lazyGridState = rememberLazyGridState()
            val innerListState = lazyGridState

            // The field is a mutable property, so Kotlin cannot smart-cast it; the local copy
            // gives a non-null value to pass to the screen.
            innerListState ?: return@enableEdgeToEdgeCompose

            SeriesTheme {
                BridgeCollectionScreen(
                    lazyGridState = innerListState,
                    viewModel = viewModel,
                    bridgeFeatureSpec = bridgeFeatureSpec,
                    onClickNavigation = { navigateUp() },
                    onClickItem = ::onClickCollectionItem,
                    onImpressionItem = ::onImpressionCollectionItem,
                    onClickTopFixedItem = ::onClickCollectionTopFixedItem,
                    onImpressionTopFixedItem = ::onImpressionCollectionTopFixedItem
                )
            }
        }

        registerNdsSiteLogger()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button is logged before the default handling runs.
        if (item.itemId == android.R.id.home) {
            NdsEventLogger.eventOnCurrentScreen("topbarBack")
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // onResume still runs after a parsing failure, while the alert is showing, so this guard
        // avoids reading the unset spec; page names are sent only for specs that define one.
        if (::bridgeFeatureSpec.isInitialized) bridgeFeatureSpec.clientLogPageName?.let {
            clientLogger.onPageView(it, null)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Stores the first visible index in the view model so the list can start there again;
        // nothing is stored when composition never ran and the field is still null.
        lazyGridState?.firstVisibleItemIndex?.let {
            viewModel.setInitialKey(it)
        }
    }
}
