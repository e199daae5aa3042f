/*
 * Builds a bottom-sheet dialog that holds a RecyclerView picker. The caller sets fields through
 * the setters, then createDialog inflates the layout and binds the title, description and adapter
 * once. Button, show and dismiss handlers read the builder's listener and position fields only
 * when they fire. The negative button asks the adapter for the item under the
 * PickerLayoutManager's current position and hands it to the select listener, while the positive
 * button runs positiveListener. Both buttons dismiss the dialog, which in turn triggers the
 * dismiss listener.
 */
package com.naver.series.core.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.naver.series.core.ui.databinding.SinglePickerDialogBinding
import com.naver.series.core.ui.databinding.SinglePickerItemBinding
import com.naver.series.core.ui.recyclerview.layoutmanager.PickerLayoutManager

class SinglePickerDialogBuilder<Item>(private val context: Context) {

    private var title: String? = null
    private var description: String? = null
    private var positiveText: String? = null
    private var positiveListener: (() -> Unit)? = null
    private var negativeText: String? = null
    private var adapter: Adapter<Item>? = null
    private var initialPosition: Int = 0
    private var selectListener: ((Item) -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setAdapter(adapter: Adapter<Item>?) {
        this.adapter = adapter
    }

    /**
     * A negative value is ignored, so the previous position (0 by default) stays in effect.
     */
    fun setInitialPosition(value: Int) {
        when {
            value < 0 -> return
            else -> initialPosition = value
        }
    }

    fun setOnSelectListener(listener: ((Item) -> Unit)?) {
        selectListener = listener
    }

    fun setOnDismissListener(listener: (() -> Unit)?) {
        dismissListener = listener
    }

    fun createDialog(): BottomSheetDialog {
        val binding = SinglePickerDialogBinding.inflate(LayoutInflater.from(context), null, false)

        val dialog = BottomSheetDialog(context).apply {
            setContentView(binding.root)
        }

        binding.title.text = title
        // The whole notice group is hidden when the description is null or empty, not just its
        // text view.
        binding.groupNotice.isVisible = !description.isNullOrEmpty()
        binding.description.text = description
        binding.recyclerView.adapter = adapter
        itemDecoration?.let {
            binding.recyclerView.addItemDecoration(it)
        }

        positiveText?.let {
            binding.positive.text = it
        }
        binding.positive.setOnClickListener { onPositiveClick(this, dialog, it) }
        negativeText?.let {
            binding.negative.text = it
        }
        binding.negative.setOnClickListener { onConfirmClick(this, dialog, it) }

        // The initial scroll is deferred until the dialog is shown and uses the initialPosition
        // held at that moment.
        dialog.setOnShowListener {
            scrollToInitialPosition(builder = this, binding = binding, di = it)
        }
        dialog.setOnDismissListener {
            notifyDismiss(builder = this, di = it)
        }

        // Opens fully expanded, and with skipCollapsed a downward drag goes straight to hidden
        // instead of stopping at the collapsed height.
        dialog.behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }

        return dialog
    }

    private fun onPositiveClick(builder: SinglePickerDialogBuilder<Item>, dialog: BottomSheetDialog, view: View) {
        positiveListener?.invoke()
        dialog.dismiss()
    }

    /**
     * If there is no adapter, the adapter is detached, its layout manager is not a
     * PickerLayoutManager, or the position is out of range, the select listener is skipped but the
     * dialog still dismisses.
     */
    private fun onConfirmClick(builder: SinglePickerDialogBuilder<Item>, dialog: BottomSheetDialog, view: View) {
        builder.adapter?.getSelectedItem()?.let {
            builder.selectListener?.invoke(it)
        }
        dialog.dismiss()
    }

    private fun scrollToInitialPosition(builder: SinglePickerDialogBuilder<Item>, binding: SinglePickerDialogBinding, di: DialogInterface) {
        // Short lists are scrolled smoothly; otherwise jump straight to the position
        when {
            // For example, position 1 with 2 items scrolls smoothly, while position 1 with 10
            // items jumps. Without an adapter the count falls back to Int.MAX_VALUE, so it jumps.
            builder.initialPosition < 3 && (builder.adapter?.itemCount ?: Int.MAX_VALUE) < 3 -> {
                binding.recyclerView.smoothScrollToPosition(builder.initialPosition)
            }
            else -> {
                binding.recyclerView.scrollToPosition(builder.initialPosition)
            }
        }
    }

    private fun notifyDismiss(builder: SinglePickerDialogBuilder<Item>, di: DialogInterface) {
        builder.dismissListener?.invoke()
    }

    /**
     * The base bind only installs the click handler, so an override that does not call super loses
     * tap-to-scroll.
     */
    abstract class ViewHolder<Item>(private val binding: SinglePickerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        open fun bind(item: Item, onClick: (item: Item) -> Unit) {
            binding.root.setOnClickListener { onClick(item) }
        }
    }

    /**
     * Keeps the RecyclerView it is attached to, from attach until detach, so that selection
     * queries and tap scrolling can reach its layout manager.
     */
    abstract class Adapter<Item>(private val items: List<Item>) : RecyclerView.Adapter<ViewHolder<Item>>() {

        private var recyclerView: RecyclerView? = null

        abstract fun createHolder(binding: SinglePickerItemBinding): SinglePickerDialogBuilder.ViewHolder<Item>

        /**
         * Yields null when detached, when the layout manager is missing or of another type, or
         * when the current position falls outside items.
         */
        fun getSelectedItem(): Item? = recyclerView?.layoutManager.let { lm ->
            when {
                lm is PickerLayoutManager -> items.getOrNull(lm.getCurrentPosition())
                else -> null
            }
        }

        fun getSelectedPosition(): Int? = recyclerView?.layoutManager.let {
            when (it) {
                is PickerLayoutManager -> it.getCurrentPosition()
                else -> null
            }
        }

        override fun onBindViewHolder(holder: ViewHolder<Item>, position: Int) {
            // A tap only scrolls the tapped row into place; the selection is then whatever
            // position the layout manager reports.
            holder.bind(items[position]) {
                smoothScrollTo(position = position)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<Item> {
            val binding = SinglePickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return createHolder(binding)
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            this.recyclerView = recyclerView
        }

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
            this.recyclerView = null
        }

        /**
         * Does nothing and returns null while the adapter is detached.
         */
        private fun smoothScrollTo(position: Int) = recyclerView?.smoothScrollToPosition(position)
    }
}
