/*
 * Shows the ad debugger's per-call detail tabs, each built from the ad call events that were
 * logged under one event id. The base fragment keeps that id in its arguments and inflates a list
 * screen. In onViewCreated it loads the events, adds any linked cache-hit events, and passes them
 * to the subclass's getTabItems to fill one shared adapter. The Logs, Params, Mediation and
 * Overview subclasses differ only in which item builder they use. Overview also refreshes its
 * items on resume and adds a snapshot footer, built from a captured-layout event, holding an ad
 * style card, native binding checks and a screenshot with a bounds overlay.
 */
package com.naver.gfpsdk.internal.debugger.ui.adlogs

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Switch
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.InternalGfpAdCacheManager
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.debugger.DebugLogger
import com.naver.gfpsdk.internal.debugger.data.AdCallEvent
import com.naver.gfpsdk.internal.debugger.data.AdCallEventType
import com.naver.gfpsdk.internal.debugger.data.ViewLayoutEventType
import com.naver.gfpsdk.internal.debugger.formatter.AdCallEventFormatter
import com.naver.gfpsdk.internal.debugger.formatter.CacheConsumptionResolver
import com.naver.gfpsdk.internal.debugger.ui.adlogs.builder.AdLogItemBuilder
import com.naver.gfpsdk.internal.debugger.ui.adlogs.builder.MediationLogItemBuilder
import com.naver.gfpsdk.internal.debugger.ui.adlogs.builder.OverviewItemBuilder
import com.naver.gfpsdk.internal.debugger.ui.adlogs.builder.ParamsItemBuilder
import com.naver.gfpsdk.internal.debugger.ui.cachedads.GfpAdDebuggerCachedAdDetailActivity
import com.naver.gfpsdk.internal.debugger.ui.widget.AdViewOverlayView
import com.naver.gfpsdk.internal.debugger.ui.widget.CardSectionItemView
import com.naver.gfpsdk.internal.debugger.ui.widget.GfpAdDebuggerListViewAdapter
import com.naver.gfpsdk.internal.debugger.utils.DebuggerFormatUtils

import java.io.File

import org.json.JSONObject

/**
 * Subclasses supply only getTabItems; the base class does the list setup and the event lookup that
 * all tabs share.
 */
internal abstract class GfpAdDebuggerAdLogTabFragment(
    eventId: String? = null,
) : Fragment() {

    init {
        // Kept in the arguments, which survive the system recreating this fragment without them.
        arguments = Bundle().apply { putString("EVENT_ID", eventId) }
    }

    /**
     * Read back from the arguments on every access, so it gives the same id after the fragment is
     * recreated; it is null when no id was passed.
     */
    val eventId: String?
        get() = arguments?.getString("EVENT_ID")

    /**
     * The one adapter for this tab's ListView; its items are replaced as a whole by onViewCreated,
     * and by OverviewTab again on resume.
     */
    val adapter: GfpAdDebuggerListViewAdapter = GfpAdDebuggerListViewAdapter()
    /**
     * Resolves through view!! on each access, so it must come after onCreateView has returned.
     * onViewCreated is the earliest point where that holds.
     */
    private val listView: ListView get() = view!!.findViewById<ListView>(R.id.gfp__ad__debugger_list)

    /**
     * Empty until onViewCreated runs; after that it holds the primary events, followed by any
     * linked cache-hit events.
     */
    protected var events: List<AdCallEvent> = emptyList()
        private set

    /**
     * Called with the loaded events, including an empty list when there is no event id; the
     * returned items become the adapter's full content.
     */
    abstract fun getTabItems(events: List<AdCallEvent>): List<GfpAdDebuggerListViewAdapter.Item>

    protected fun formatTime(timeMillis: Long): String = DebuggerFormatUtils.formatTimestamp(timeMillis)
    /**
     * Without an attached context, falls back to plain pretty-printing; if that returns null too,
     * the raw text is shown unchanged.
     */
    protected fun highlightJson(raw: String): CharSequence {
        // The context is checked first because the highlighter needs it, and a detached fragment
        // has none.
        val ctx = context ?: return DebuggerFormatUtils.prettyPrintJson(raw) ?: raw
        return DebuggerFormatUtils.highlightJson(ctx, raw) ?: raw
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.gfp__ad__debugger_list_fragment, container, false)

    // 프리페치 이벤트에 연결된 캐시 히트 이벤트가 있으면 함께 표시
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must follow super and runs after onCreateView, since listView resolves through view!!.
        listView.adapter = adapter

        // For example, if id A was a prefetch whose cached ad was later used by call B,
        // consumedPrefetchMap[A] is B, and the list becomes A's events followed by B's.
        events = eventId?.let { id ->
            val primary = DebugLogger.findAdCallEvents(id)
            val all = DebugLogger.getAdCallEventsSnapshot()
            // The resolver gets the full snapshot, not only this id's events, because the hit that
            // consumed the prefetch was logged under a different id.
            val resolved = CacheConsumptionResolver.resolve(all)
            val hitId = resolved.consumedPrefetchMap[id]
            if (hitId != null) primary + DebugLogger.findAdCallEvents(hitId) else primary
        } ?: emptyList()

        // Items are built only after events is assigned, so getTabItems implementations can read
        // either the parameter or the events property.
        adapter.items = getTabItems(events)
    }

    companion object

    /**
     * Logs 탭 프래그먼트
     */
    internal class LogsTab(eventId: String? = null) : GfpAdDebuggerAdLogTabFragment(eventId) {

        /**
         * Passes string, JSON-highlight and time formatting as lambdas, so the builder can format
         * text through this fragment without keeping a reference to it.
         */
        override fun getTabItems(events: List<AdCallEvent>): List<GfpAdDebuggerListViewAdapter.Item> {
            return AdLogItemBuilder(
                events,
                { getString(it) },
                { highlightJson(it) },
                { formatTime(it) },
            ).buildItems()
        }
    }

    /**
     * Params 탭 프래그먼트
     */
    internal class ParamsTab(eventId: String? = null) : GfpAdDebuggerAdLogTabFragment(eventId) {

        override fun getTabItems(events: List<AdCallEvent>): List<GfpAdDebuggerListViewAdapter.Item> {
            // Adds the current SDK-wide and user properties alongside the events, so this tab
            // shows global settings as well as per-call data.
            return ParamsItemBuilder(
                events = events,
                sdkProperties = GfpSdk.getSdkProperties(),
                userProperties = GfpSdk.getUserProperties(),
                getString = { getString(it) },
            ).buildSections()
        }
    }

    /**
     * Mediation 탭 프래그먼트
     */
    internal class MediationTab(eventId: String? = null) : GfpAdDebuggerAdLogTabFragment(eventId) {

        /**
         * Needs only string lookup; no JSON or time formatting is passed in.
         */
        override fun getTabItems(events: List<AdCallEvent>): List<GfpAdDebuggerListViewAdapter.Item> {
            return MediationLogItemBuilder(
                events,
                { getString(it) },
            ).buildItems()
        }
    }

    /**
     * Overview 탭 프래그먼트
     */
    internal class OverviewTab(eventId: String? = null) : GfpAdDebuggerAdLogTabFragment(eventId) {

        override fun getTabItems(events: List<AdCallEvent>): List<GfpAdDebuggerListViewAdapter.Item> {
            // The summary is computed once here and passed to both builder calls below, so it is
            // not derived a second time.
            val summary = AdCallEventFormatter.summarize(events)

            // A prefetch-success event takes priority: its unitId and its stored cache file name
            // are the ones used for the cache lookup and the navigation link.
            val prefetchSuccess = events.find { it.type == AdCallEventType.CACHE_PREFETCH_SUCCESS }
            val unitId = prefetchSuccess?.unitId ?: summary.unitId

            // 로드된 로그가 있으면 true, CACHED 상태면 디스크 캐시 정보가 비어 있는지 확인, 그 외에는 false.
            // context 가 없으면 상세 화면 이동 콜백 없이 바로 결과를 만듦.
            val isCacheFileAbsent: Boolean = when {
                // When previously loaded logs are being viewed, the cache is reported as absent
                // without reading the disk cache.
                DebugLogger.hasLoadedLogs() -> true
                // Only a CACHED summary with a known unit id goes on to check the disk; any other
                // state reports the cache as present.
                summary.state != AdCallEventFormatter.State.CACHED || unitId == null -> false
                else -> {
                    // This early return exits getTabItems as a whole, not just the when, so the
                    // result has no navigation callback and no isCacheExpired value.
                    val ctx = context ?: return OverviewItemBuilder(
                        events,
                        { getString(it) },
                        { highlightJson(it) },
                        { formatTime(it) },
                        precomputedSummary = summary,
                        responseInfo = eventId?.let { DebugLogger.getResponseInfo(it) },
                    ).buildItems()
                    // An empty debug cache listing for the unit means the cached file is gone, and
                    // the overview marks the cached ad as expired.
                    InternalGfpAdCacheManager.getDebugCacheInfo(ctx, unitId).isEmpty()
                }
            }

            // The navigation lambda reads context again when it is invoked, because the fragment
            // may have been detached between building the items and the tap.
            return OverviewItemBuilder(
                events,
                { getString(it) },
                { highlightJson(it) },
                { formatTime(it) },
                onNavigateToCachedAd = { _ ->
                    unitId?.let { id ->
                        val ctx = context ?: return@let
                        // The cache file name is taken from the prefetch-success JSON; a missing,
                        // empty or unparseable value becomes null, and the detail screen is still
                        // opened for the unit.
                        val cacheFileName = prefetchSuccess?.let { event ->
                            try {
                                JSONObject(event.json).optString("cacheFileName").takeIf { it.isNotEmpty() }
                            } catch (e: Exception) {
                                null
                            }
                        }
                        GfpAdDebuggerCachedAdDetailActivity.launch(ctx, id, targetFileName = cacheFileName)
                    }
                },
                isCacheExpired = isCacheFileAbsent,
                precomputedSummary = summary,
                responseInfo = eventId?.let { DebugLogger.getResponseInfo(it) },
            ).buildItems()
        }

        /**
         * onResume also runs right after the first onViewCreated, so the items are built twice on
         * first display; later resumes re-check the disk cache after returning from the detail
         * screen.
         */
        override fun onResume() {
            super.onResume()
            // An empty list means there was no event id or nothing was found, so there is no cache
            // state to refresh.
            if (events.isNotEmpty()) {
                adapter.items = getTabItems(events)
            }
        }

        // 스냅샷 섹션은 리스트 footer 로 붙이며, 어댑터를 설정하는 super.onViewCreated 보다 먼저 추가함.
        // CAPTURED_LAYOUT 이벤트가 없으면 스냅샷 없음 상태로 표시.
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // Only the first CAPTURED_LAYOUT event is used; a null id or a missing view-layout log
            // gives null and leads to the unavailable state.
            val layoutEvent = eventId?.let { id ->
                DebugLogger.findViewLayoutEvents(id)
                    ?.find { it.type == ViewLayoutEventType.CAPTURED_LAYOUT }
            }
            val listView = view.findViewById<ListView>(R.id.gfp__ad__debugger_list)
            // Inflated against the list view without attaching, so the ListView's own layout
            // parameters apply when it is added as a footer.
            val footerView = LayoutInflater.from(context).inflate(
                R.layout.gfp__ad__debugger_ad_view_snapshot_section,
                listView,
                false,
            )
            // Passing false for isSelectable keeps taps on the footer from registering as list
            // item clicks.
            listView.addFooterView(footerView, null, false)

            // Footer content is filled only after this call, because populateInfoCard reads
            // events, which super assigns.
            super.onViewCreated(view, savedInstanceState)

            if (layoutEvent != null) {
                populateFooter(footerView, layoutEvent.json)
            } else {
                showSnapshotUnavailable(footerView)
            }
        }

        /**
         * Each field is null when its JSON value is missing or empty.
         */
        private data class AdStyleInfo(
            val id: String?,
            val type: String?,
            val visualId: String?,
            val visualKey: String?,
        )

        // `RECEIVED_VALID_RESPONSE` 이벤트의 `responseJson → ads[0] → adInfo → adStyle` 경로에서
        // id/type/visual 값을 추출.
        private fun findAdStyle(events: List<AdCallEvent>): AdStyleInfo? {
            /**
             * Only the first valid-response event is read, and only the first ad in its response.
             */
            val validEvent = events.firstOrNull { it.type == AdCallEventType.RECEIVED_VALID_RESPONSE } ?: return null
            return try {
                val wrapper = JSONObject(validEvent.json)
                // The response is stored as a JSON string inside the event JSON, so it is parsed a
                // second time.
                val responseJson = wrapper.optString("responseJson").takeIf { it.isNotEmpty() } ?: return null
                val root = JSONObject(responseJson)
                val ads = root.optJSONArray("ads")
                val ad = ads?.optJSONObject(0) ?: return null
                val adInfo = ad.optJSONObject("adInfo") ?: return null
                val adStyle = adInfo.optJSONObject("adStyle") ?: return null

                val id = adStyle.optString("id", "").takeIf { it.isNotEmpty() }
                val type = adStyle.optString("type", "").takeIf { it.isNotEmpty() }
                val visual = adStyle.optJSONObject("visual")
                val visualId = visual?.optString("id", "")?.takeIf { it.isNotEmpty() }
                val visualKey = visual?.optString("key", "")?.takeIf { it.isNotEmpty() }

                // For example, an adStyle with only a visual key gives AdStyleInfo(null, null,
                // null, key), while an adStyle with no values gives null and hides the info card.
                if (id == null && type == null && visualId == null && visualKey == null) return null

                AdStyleInfo(id, type, visualId, visualKey)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * An event JSON that cannot be parsed hides the whole footer, including the unavailable
         * message.
         */
        private fun populateFooter(footer: View, eventJson: String) {
            val eventObj = try {
                JSONObject(eventJson)
            } catch (e: Exception) {
                footer.visibility = View.GONE
                return
            }

            // The three sections are independent, and each one hides its own views when its data
            // is missing.
            populateInfoCard(footer)
            populateValidators(footer, eventObj)
            populateScreenshot(footer, eventObj)
        }

        private fun populateInfoCard(footer: View) {
            val container = footer.findViewById<ViewGroup>(R.id.gfp__ad__debugger_ad_view_info_card_container)
            val adStyle = findAdStyle(events)
            if (adStyle == null) {
                container.visibility = View.GONE
                return
            }

            // Rows follow a fixed order, Id, Type, then Visual; the Visual header row has no value
            // and is followed by its indented sub-rows.
            val items = mutableListOf<GfpAdDebuggerListViewAdapter.SectionItem.KeyValue>()
            adStyle.id?.let {
                items.add(
                    GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                        "Id",
                        it,
                    ),
                )
            }
            adStyle.type?.let {
                items.add(
                    GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                        "Type",
                        it,
                    ),
                )
            }
            if (adStyle.visualId != null || adStyle.visualKey != null) {
                items.add(
                    GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                        "Visual",
                        null,
                    ),

                )
                adStyle.visualId?.let {
                    items.add(
                        GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                            "\u2514 Id",
                            it,
                        ),
                    )
                }
                adStyle.visualKey?.let {
                    items.add(
                        GfpAdDebuggerListViewAdapter.SectionItem.KeyValue(
                            "\u2514 Key",
                            it,
                        ),
                    )
                }
            }

            // Kept as a guard; a non-null AdStyleInfo always has at least one field set, so at
            // least one row is added.
            if (items.isEmpty()) {
                container.visibility = View.GONE
                return
            }

            // Added to the container without removing existing children, so a second call on the
            // same footer would add a second card.
            val cardView = CardSectionItemView(container.context)
            cardView.bind(
                getString(R.string.gfp__ad__debugger_ad_view_info_title),
                items,
            )
            container.addView(cardView)
        }

        private fun populateScreenshot(footer: View, eventObj: JSONObject) {
            val screenshotView = footer.findViewById<ImageView>(R.id.gfp__ad__debugger_ad_view_screenshot)
            val overlayView = footer.findViewById<AdViewOverlayView>(R.id.gfp__ad__debugger_ad_view_overlay)
            val showHiddenToggle = footer.findViewById<Switch>(R.id.gfp__ad__debugger_ad_view_show_hidden_toggle)

            // A missing path, a file that does not exist, or a file that BitmapFactory cannot
            // decode all leave the bitmap null.
            val screenshotBitmap: Bitmap? = eventObj
                .optString("snapshotImagePath", "")
                .takeIf { it.isNotEmpty() }
                ?.let { path -> File(path).takeIf { it.exists() }?.let { BitmapFactory.decodeFile(path) } }

            // With no screenshot, the info block, screenshot and toggle are hidden and only the
            // unavailable message is shown; the info card and validators are left as they are.
            if (screenshotBitmap == null) {
                footer.findViewById<View>(R.id.gfp__ad__debugger_ad_view_info).visibility = View.GONE
                footer.findViewById<View>(R.id.gfp__ad__debugger_ad_view_screenshot_container).visibility = View.GONE
                footer.findViewById<View>(R.id.gfp__ad__debugger_ad_view_toggle_container).visibility = View.GONE
                footer.findViewById<View>(R.id.gfp__ad__debugger_ad_view_snapshot_unavailable).visibility = View.VISIBLE
                return
            }

            footer.findViewById<View>(R.id.gfp__ad__debugger_ad_view_info).visibility = View.VISIBLE
            screenshotView.setImageBitmap(screenshotBitmap)

            // The screenshot stays visible without layout data; only the overlay toggle row is
            // hidden, and the toggle listener is never set.
            val layoutData = eventObj.optJSONObject("layoutData") ?: run {
                // layoutData 가 없으면 오버레이 토글 행만 숨기고 스크린샷은 유지.
                footer.findViewById<View>(R.id.gfp__ad__debugger_ad_view_toggle_container).visibility = View.GONE
                return
            }
            val boundsInfoList = buildBoundsList(layoutData)

            // The bitmap's own pixel size is kept so the overlay can map bounds from screenshot
            // coordinates to the size the ImageView displays.
            val naturalWidth = screenshotBitmap.width
            val naturalHeight = screenshotBitmap.height

            // Sizes the overlay to exactly the ImageView's current width and height, then sends it
            // both that size and the bitmap size.
            fun applyLayout() {
                val dw = screenshotView.width
                val dh = screenshotView.height

                overlayView.layoutParams = overlayView.layoutParams.apply {
                    width = dw
                    height = dh
                }
                overlayView.updateBounds(boundsInfoList, naturalWidth, naturalHeight, dw, dh)
            }

            // 스크린샷 ImageView 가 아직 레이아웃되지 않았으면 다음 레이아웃 이후에 오버레이 크기를 맞춤.
            if (ViewCompat.isLaidOut(screenshotView) && !screenshotView.isLayoutRequested) {
                applyLayout()
            } else {
                // Without a completed layout, width and height are still 0; the listener waits for
                // the first layout pass and then sizes the overlay.
                screenshotView.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // Removed before applyLayout, so it runs once; applyLayout changes the
                            // overlay's layout params, and a listener left in place would fire
                            // again on later layout passes.
                            v.removeOnLayoutChangeListener(this)
                            applyLayout()
                        }
                    },
                )
            }

            // Toggling only changes how the overlay draws hidden views; the bounds list is not
            // rebuilt.
            showHiddenToggle.setOnCheckedChangeListener { _, isChecked ->
                overlayView.setShowHidden(isChecked)
            }
        }

        /**
         * Shows only the snapshot label and the unavailable message; every other footer section is
         * hidden, including the info card and validators.
         */
        private fun showSnapshotUnavailable(footer: View) {
            footer.findViewById<View>(R.id.gfp__ad__debugger_ad_view_info_card_container).visibility = View.GONE
            footer.findViewById<View>(R.id.gfp__ad__debugger_ad_view_label_validator).visibility = View.GONE
            footer.findViewById<View>(R.id.gfp__ad__debugger_ad_view_validator_container).visibility = View.GONE
            footer.findViewById<View>(R.id.gfp__ad__debugger_ad_view_info).visibility = View.GONE
            footer.findViewById<View>(R.id.gfp__ad__debugger_ad_view_screenshot_container).visibility = View.GONE
            footer.findViewById<View>(R.id.gfp__ad__debugger_ad_view_toggle_container).visibility = View.GONE
            footer.findViewById<View>(R.id.gfp__ad__debugger_ad_view_label_snapshot).visibility = View.VISIBLE
            footer.findViewById<View>(R.id.gfp__ad__debugger_ad_view_snapshot_unavailable).visibility = View.VISIBLE
        }

        /**
         * One row is added per nativeBindings entry, in the order the JSON keys are iterated.
         */
        private fun populateValidators(footer: View, eventObj: JSONObject) {
            val labelView = footer.findViewById<View>(R.id.gfp__ad__debugger_ad_view_label_validator)
            val container = footer.findViewById<LinearLayout>(R.id.gfp__ad__debugger_ad_view_validator_container)

            val bindings = eventObj.optJSONObject("nativeBindings")
            if (bindings == null) {
                labelView.visibility = View.GONE
                container.visibility = View.GONE
                return
            }
            val layoutInflater = LayoutInflater.from(context)
            // The index advances only for entries that are JSON objects, so skipped entries do not
            // use up a color.
            var index = 0
            bindings.keys().forEach { key ->
                val entry = bindings.optJSONObject(key) ?: return@forEach
                val bound = entry.optBoolean("bound", false)
                val viewType = entry.optString("viewType", "")

                val itemView = layoutInflater.inflate(R.layout.gfp__ad__debugger_ad_view_validator_item, container, false)

                val colorIndicator = itemView.findViewById<View>(R.id.gfp__ad__debugger_validator_color_indicator)
                colorIndicator.setBackgroundColor(AdViewOverlayView.pickColor(index))

                // The view type is shown only for bound entries that have one; for example, a
                // bound key "title" with viewType "TextView" shows "title (TextView)", and an
                // unbound key shows the bare key.
                itemView.findViewById<TextView>(R.id.gfp__ad__debugger_validator_key).text =
                    if (viewType.isNotEmpty() && bound) "$key ($viewType)" else key

                val status = itemView.findViewById<TextView>(R.id.gfp__ad__debugger_validator_status)
                if (bound) {
                    status.text = getString(R.string.gfp__ad__debugger_ad_view_bound)
                    status.setTextColor(ContextCompat.getColor(footer.context, R.color.gfp__ad__debugger_color_pass))
                } else {
                    status.text = getString(R.string.gfp__ad__debugger_ad_view_not_bound)
                    status.setTextColor(ContextCompat.getColor(footer.context, R.color.gfp__ad__debugger_color_error))
                }

                container.addView(itemView)
                index++
            }
        }

        // `layoutData` 트리를 DFS 로 순회해 `bounds` 가 있는 노드만 `ViewBoundsInfo` 목록으로 변환.
        // 색상은 순회 순서의 인덱스로 `colorAt` 에서 정하며, `bounds` 없는 노드는 인덱스를 쓰지 않음.
        private fun buildBoundsList(layoutData: JSONObject): List<AdViewOverlayView.ViewBoundsInfo> {
            val result = mutableListOf<AdViewOverlayView.ViewBoundsInfo>()
            var globalIndex = 0

            // Uses recursion, so the stack depth grows with the depth of the layout tree.
            fun collectBounds(node: JSONObject) {
                val bounds = node.optJSONObject("bounds")
                val className = node.optString("className", "")
                // A node without a visibility value counts as VISIBLE, and missing bounds edges
                // read as 0 through optInt.
                val visibility = node.optString("visibility", "VISIBLE")
                val resourceId = node.optString("resourceId", "")

                if (bounds != null) {
                    // The resource id is used as the label when present; otherwise the class name
                    // is used, and that can also be empty.
                    val label = resourceId.ifEmpty { className }
                    result.add(
                        AdViewOverlayView.ViewBoundsInfo(
                            label,
                            Rect(
                                bounds.optInt("left"),
                                bounds.optInt("top"),
                                bounds.optInt("right"),
                                bounds.optInt("bottom"),
                            ),
                            visibility,
                            AdViewOverlayView.pickColor(globalIndex),
                        ),
                    )
                    // For example, a root with bounds, a child without bounds and a grandchild
                    // with bounds get colors pickColor(0) and pickColor(1), with the child
                    // skipped.
                    globalIndex++
                }

                // A node with no children array is a leaf, and children that are not JSON objects
                // are skipped.
                val children = node.optJSONArray("children") ?: return
                for (i in 0 until children.length()) {
                    children.optJSONObject(i)?.let { collectBounds(it) }
                }
            }

            // The root node is handled like any other node, so it appears first in the list when
            // it has bounds.
            collectBounds(layoutData)
            return result
        }
    }
}
