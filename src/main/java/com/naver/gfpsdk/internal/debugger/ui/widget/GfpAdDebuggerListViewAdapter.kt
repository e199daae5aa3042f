/*
 * Supplies rows to an Android ListView for the ad debugger. Callers assign a list of Item values
 * to items, which refreshes the list, and the list then calls getItemViewType and getView for each
 * position. getView picks one view class per Item subtype, reuses convertView when it already has
 * that class, and otherwise builds a new one. It then passes the item's fields to a private bind
 * helper. Section and checklist items carry nested SectionItem and ChecklistCategory lists that
 * are handed to their views unchanged.
 */
package com.naver.gfpsdk.internal.debugger.ui.widget

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.annotation.ColorRes
import com.naver.gfpsdk.R

class GfpAdDebuggerListViewAdapter : BaseAdapter() {

    /**
     * View type ids 0 to 7, one per Item subtype. ListView expects each type to lie in the range 0
     * until getViewTypeCount.
     */
    companion object {
        private const val TYPE_LABEL = 0
        private const val TYPE_TEXT = 1
        private const val TYPE_KEY_VALUE = 2
        private const val TYPE_TEXT_FOLDABLE = 3
        private const val TYPE_EVENT_TIMELINE = 4
        private const val TYPE_LATENCY_BAR_CHART = 5
        private const val TYPE_SECTION = 6
        private const val TYPE_EVENT_CHECKLIST = 7
    }

    /**
     * Entries of a MediaSlider section row, each holding a single URL.
     */
    sealed class MediaSliderItem {
        data class Image(val imageUrl: String) : MediaSliderItem()
        data class Video(val videoUrl: String) : MediaSliderItem()
        data class VastWrapper(val wrapperUrl: String) : MediaSliderItem()
    }

    /**
     * Rows nested inside an Item.Section, passed as a list to CardSectionItemView.bind.
     */
    sealed class SectionItem {
        /**
         * 네비게이션 UI를 가진 항목 - 클릭하면 작업이 수행됩니다.
         */
        data class Navigable(
            val label: CharSequence?,
            val onClickAction: (() -> Unit)?
        ) : SectionItem()

        /**
         * By default the value uses the on-surface color resource and no copy button is shown.
         */
        data class KeyValue(
            val key: CharSequence?,
            val value: CharSequence?,
            @ColorRes val valueColorRes: Int = R.color.gfp__ad__debugger_color_on_surface,
            val showCopyButton: Boolean = false,
        ) : SectionItem()

        /**
         * Unlike Item.TextFoldable, which defaults showCopyButton to true, this form requires the
         * flag to be given.
         */
        data class TextFoldable(
            val key: CharSequence?,
            val value: CharSequence?,
            val showCopyButton: Boolean,
        ) : SectionItem()

        data class Text(
            val text: CharSequence?,
        ) : SectionItem()

        data class ImagePreview(
            val label: String,
            val imageUrl: String,
        ) : SectionItem()

        data class VideoPreview(
            val label: String,
            val videoUrl: String,
            val thumbnailUrl: String,
        ) : SectionItem() {
            /**
             * Prints all three properties in the same form a generated data-class string would
             * use.
             */
            override fun toString(): String {
                return "VideoPreview(label=$label, videoUrl=$videoUrl, thumbnailUrl=$thumbnailUrl)"
            }
        }

        data class MediaSlider(
            val label: String,
            val items: List<MediaSliderItem>,
        ) : SectionItem()
    }

    /**
     * One expected event in a checklist category, with isFired recording whether it has occurred.
     */
    data class ChecklistEvent(
        val code: String,
        val description: String,
        val isFired: Boolean,
    )

    data class ChecklistCategory(
        val name: String,
        val events: List<ChecklistEvent>,
    )

    /**
     * Top-level rows. Each subtype maps to exactly one TYPE_ constant in getItemViewType and one
     * view class in getView.
     */
    sealed class Item {
        data class Label(val text: String) : Item()

        data class Text(val text: CharSequence?) : Item()

        /**
         * Both colors are resource ids with no defaults here, so the caller must supply the
         * background color as well.
         */
        data class KeyValue(
            val key: CharSequence?,
            val value: CharSequence?,
            @ColorRes val valueColorRes: Int,
            @ColorRes val backgroundColorRes: Int,
        ) : Item()

        data class TextFoldable(
            val text1: CharSequence?,
            val text2: CharSequence?,
            val more: CharSequence?,
            val showCopyButton: Boolean = true,
        ) : Item()

        data class EventTimeline(
            val events: List<EventTimelineItemView.TimelineEvent>,
        ) : Item()

        data class LatencyBarChart(
            val bars: List<LatencyBarChartItemView.LatencyBarData>,
        ) : Item()

        data class Section(
            val title: String,
            val items: List<SectionItem>,
            val showTitle: Boolean = true,
        ) : Item()

        data class EventChecklist(
            val categories: List<ChecklistCategory>,
        ) : Item()
    }

    /**
     * The setter notifies the list on every assignment, even when the same list is assigned again.
     * To refresh, assign a new list, because the property holds a read-only List.
     */
    var items: List<Item> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Item = items[position]

    /**
     * The id is the position, so a row's id changes when rows before it are inserted or removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Must equal the number of TYPE_ constants. Adding an Item subtype needs a new constant, a new
     * branch below, and a larger count.
     */
    override fun getViewTypeCount(): Int = 8

    /**
     * getOrNull returns null for an out-of-range position, and the else branch maps that to type 0
     * instead of throwing.
     */
    override fun getItemViewType(position: Int): Int = when (items.getOrNull(position)) {
        is Item.Label -> TYPE_LABEL
        is Item.Text -> TYPE_TEXT
        is Item.KeyValue -> TYPE_KEY_VALUE
        is Item.TextFoldable -> TYPE_TEXT_FOLDABLE
        is Item.EventTimeline -> TYPE_EVENT_TIMELINE
        is Item.LatencyBarChart -> TYPE_LATENCY_BAR_CHART
        is Item.Section -> TYPE_SECTION
        is Item.EventChecklist -> TYPE_EVENT_CHECKLIST
        else -> 0
    }

    /**
     * The as? cast yields null for a recycled view of another class, so a fresh view of the right
     * class is built. An out-of-range position yields an empty plain View.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when (val item = items.getOrNull(position)) {
            is Item.Label -> ((convertView as? LabelItemView) ?: LabelItemView(parent.context)).also {
                bindLabel(it, item)
            }

            is Item.Text -> ((convertView as? TextItemView) ?: TextItemView(parent.context)).also {
                bindText(it, item)
            }

            is Item.KeyValue -> ((convertView as? KeyValueItemView)
                ?: KeyValueItemView(parent.context)).also { bindKeyValue(it, item) }

            is Item.TextFoldable -> ((convertView as? TextFoldableItemView)
                ?: TextFoldableItemView(parent.context)).also { bindTextFoldable(it, item) }

            is Item.EventTimeline -> ((convertView as? EventTimelineItemView)
                ?: EventTimelineItemView(parent.context)).also { bindEventTimeline(it, item) }

            is Item.LatencyBarChart -> ((convertView as? LatencyBarChartItemView)
                ?: LatencyBarChartItemView(parent.context)).also { bindLatencyBarChart(it, item) }

            is Item.Section -> ((convertView as? CardSectionItemView)
                ?: CardSectionItemView(parent.context)).also { bindSection(it, item) }

            is Item.EventChecklist -> ((convertView as? EventChecklistItemView)
                ?: EventChecklistItemView(parent.context)).also { bindEventChecklist(it, item) }

            else -> View(parent.context)
        }
    }

    /**
     * The bind helpers copy the item's fields into the view unchanged. They run on every getView
     * call, whether the view was reused or new.
     */
    private fun bindLabel(view: LabelItemView, item: Item.Label) {
        view.setLabel(item.text)
    }

    private fun bindText(view: TextItemView, item: Item.Text) {
        view.setText2(item.text)
    }

    private fun bindKeyValue(view: KeyValueItemView, item: Item.KeyValue) {
        view.setKeyValue(item.key, item.value, item.valueColorRes, item.backgroundColorRes)
    }

    private fun bindTextFoldable(view: TextFoldableItemView, item: Item.TextFoldable) {
        // Forwards showCopyButton as given, which for Item.TextFoldable is true unless the caller
        // turned it off.
        view.bind(item.text1, item.text2, item.more, item.showCopyButton)
    }

    private fun bindEventTimeline(view: EventTimelineItemView, item: Item.EventTimeline) {
        view.bindEvents(item.events)
    }

    private fun bindLatencyBarChart(view: LatencyBarChartItemView, item: Item.LatencyBarChart) {
        view.setBars(item.bars)
    }

    /**
     * The nested SectionItem list and the showTitle flag go to the card view unchanged.
     */
    private fun bindSection(view: CardSectionItemView, item: Item.Section) {
        view.bind(item.title, item.items, item.showTitle)
    }

    /**
     * Categories and their events are passed through in list order.
     */
    private fun bindEventChecklist(view: EventChecklistItemView, item: Item.EventChecklist) {
        view.bindCategories(item.categories)
    }

}
