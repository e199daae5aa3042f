/*
 * Shows a bundle's discount, author and end-date information, and shrinks the discount and
 * end-date texts until they no longer overlap. Fitting runs right away if the end-date view is
 * already laid out; otherwise it runs after that view's next layout through a one-shot listener.
 * bind() reads from the binding's viewModel when it is called, so the viewModel must be set first.
 */
package com.naver.series.end.bundle

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.widget.extension.measureLeftEndForText
import com.naver.series.common.widget.extension.measureRightEndForText
import com.naver.series.databinding.EndContentsBundleInfoBinding

class BundleInfoViewHolder(
    private val binding: EndContentsBundleInfoBinding,
    onClickQuickView: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.quickView.setOnClickListener {
            onClickQuickView()
        }

        binding.bundleEndDateTextView.run {
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                fitTextSizes()
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first because resizing text triggers new
                        // layouts, which would otherwise call it again.
                        view.removeOnLayoutChangeListener(this)
                        fitTextSizes()
                    }
                })
            }
        }
    }

    // Shrinks both texts until the discount text no longer reaches the end date text
    private fun fitTextSizes() {
        // A non-positive edge means the views have not been positioned yet, so fitting is skipped.
        if (binding.bundleDiscountTextView.left <= 0 || binding.bundleEndDateTextView.right <= 0) {
            return
        }

        val discountTextViewRight = binding.bundleDiscountTextView.measureRightEndForText()
        val endDateTextViewLeft = binding.bundleEndDateTextView.measureLeftEndForText()
        // Fitting is done once the discount text ends left of where the end-date text begins.
        if (discountTextViewRight < endDateTextViewLeft) {
            return
        }

        // Each pass shrinks both texts by one pixel to the discount view's size, then re-measures.
        // For example, starting at 42px it tries 41, then 40, and so on until the texts separate.
        val newTextSize = binding.bundleDiscountTextView.textSize - 1F
        binding.bundleDiscountTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize)
        binding.bundleEndDateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize)

        fitTextSizes()
    }

    fun bind() {
        binding.bundleDiscountTextView.text = itemView.context.getString(
                R.string.bundle_contents_end_info_discount,
                binding.viewModel?.bundle?.value?.discountRate
        )

        binding.viewModel?.contents?.value?.displayAuthor?.also { authors ->
            binding.endContentsInfoLayout.authorName.text = SpannableString(authors).apply {
                // The underline spans the whole author string.
                setSpan(UnderlineSpan(), 0, length, 0)
            }
        }

        // A null anywhere in the chain gives a null date, which hides the end-date view.
        binding.viewModel?.bundle?.value?.endDateString.also { dateString ->
            binding.bundleEndDateTextView.text = dateString
            binding.bundleEndDateTextView.visibility = if (dateString == null) View.GONE else View.VISIBLE
        }
    }

    fun getAuthorNameBottomPosition() : Float {
        // This is the bottom edge in pixels relative to the view's parent layout.
        return binding.endContentsInfoLayout.authorName.bottom.toFloat()
    }
}
