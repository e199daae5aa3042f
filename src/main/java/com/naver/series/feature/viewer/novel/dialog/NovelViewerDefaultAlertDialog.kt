/*
 * A full-screen alert dialog whose title, message and up to two buttons are filled in after
 * construction. The Builder only stores values, and build() applies the ones that were set to a
 * new dialog. The init block inflates the layout, hides both buttons and the divider, and makes
 * taps outside the dialog panel dismiss it. Each button callback returns a Boolean, and the dialog
 * closes only when it returns true. The binding is cleared on detach, after which every setter
 * does nothing.
 */
package com.naver.series.feature.viewer.novel.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import com.naver.series.extension.android.ui.dismissIfShowing
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.databinding.NovelViewerDefaultAlertDialogBinding

/**
 * 소설 뷰어 전용 팝업.
 * */
class NovelViewerDefaultAlertDialog(
    context: Context,
    @StyleRes themeResId: Int
) : AppCompatDialog(context, themeResId) {

    /**
     * Set in init and cleared in onDetachedFromWindow. Every setter reaches views through
     * `binding?.`, so calls made after detach are silently ignored.
     */
    private var binding: NovelViewerDefaultAlertDialogBinding? = null

    companion object {
        /**
         * The receiver lambda configures a Builder before build(), e.g. create(ctx) {
         * setTitle("A"); setConfirmButton(id) { true } } yields a dialog with only a confirm
         * button shown.
         */
        fun create(context: Context, setting: Builder.() -> Unit): NovelViewerDefaultAlertDialog {
            return Builder(context)
                .apply(setting)
                .build()
        }
    }

    init {
        // Inflated with no parent and not attached; setContentView then installs the root as the
        // dialog's content.
        val binding = NovelViewerDefaultAlertDialogBinding.inflate(LayoutInflater.from(this.context), null, false)
        setContentView(binding.root)

        binding.apply {
            // Both buttons start hidden so that only those configured through setConfirmButton or
            // setCancelButton appear.
            buttonConfirm.visibility = View.GONE
            dividerBetweenButtons.visibility = View.GONE
            buttonCancel.visibility = View.GONE

            this@NovelViewerDefaultAlertDialog.binding = this

            // Any tap that reaches the outer container closes the dialog.
            containerLayout.setOnClickListener { dismissIfShowing() }
            // 다이얼로그 영역의 클릭은 소비해서 바깥 container 로 전달되지 않게 함.
            dialog.setOnClickListener { }
        }
    }

    /**
     * The setters return Unit and cannot be chained, so values are meant to be set inside create's
     * lambda. Calling a setter again overwrites the earlier value.
     */
    class Builder(private val context: Context) {

        private var message: CharSequence? = null
        private var title: CharSequence? = null
        private var confirmText: CharSequence? = null
        /**
         * A return value of true means the dialog should close after the click.
         */
        private var confirmAction: (() -> Boolean)? = null
        private var cancelText: CharSequence? = null
        private var cancelAction: (() -> Boolean)? = null

        fun setMessage(message: CharSequence?) {
            this.message = message
        }

        fun setTitle(title: CharSequence?) {
            this.title = title
        }

        /**
         * The string is resolved right away with the builder's context, and the action is stored
         * with it.
         */
        fun setConfirmButton(@StringRes resId: Int, onClick: () -> Boolean) {
            confirmText = context.getString(resId)
            confirmAction = onClick
        }

        fun setCancelButton(@StringRes resId: Int, onClick: () -> Boolean) {
            cancelText = context.getString(resId)
            cancelAction = onClick
        }

        fun build(): NovelViewerDefaultAlertDialog {
            // The theme is fixed here, so dialogs made through the Builder always use this style.
            val alertDialog = NovelViewerDefaultAlertDialog(context, R.style.fullScreenWhiteThemeDialogStyleWithBlackBackground)

            // Only non-null values are applied, so unset fields keep the state left by init and
            // the layout.
            message?.also { alertDialog.setMessage(it) }
            title?.also { alertDialog.setTitle(it) }
            // The button is added only when both text and action exist; otherwise `return@also`
            // skips it.
            confirmText?.also { alertDialog.setConfirmButton(it, confirmAction ?: return@also) }
            cancelText?.also { alertDialog.setCancelButton(it, cancelAction ?: return@also) }

            return alertDialog
        }
    }

    fun setCancelButton(text: CharSequence?, onClick: () -> Boolean) {
        binding?.also {
            it.buttonCancel.visibility = View.VISIBLE
            it.buttonCancel.text = text

            // Closes the dialog only if onClick returns true; returning false keeps it open.
            it.buttonCancel.setOnClickListener { if (onClick()) dismissIfShowing() }

            // The divider is rechecked after each button is added, so adding the second button
            // turns it on.
            updateDividerVisibility()
        }
    }

    fun setConfirmButton(text: CharSequence?, onClick: () -> Boolean) {
        binding?.also {
            it.buttonConfirm.visibility = View.VISIBLE
            it.buttonConfirm.text = text
            it.buttonConfirm.setOnClickListener { if (onClick()) dismissIfShowing() }

            updateDividerVisibility()
        }
    }

    // 버튼이 두 개 모두 보일때만 divider 를 보여주는 함수.
    private fun updateDividerVisibility() {
        // This only turns the divider on. For example, with only confirm set, it stays GONE as
        // init left it; once cancel is also shown, it becomes VISIBLE.
        if (binding?.buttonConfirm?.visibility == View.VISIBLE
                && binding?.buttonCancel?.visibility == View.VISIBLE
        ) {
            binding?.dividerBetweenButtons?.visibility = View.VISIBLE
        }
    }

    // region override function
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the view reference after the window detaches, so later setter calls no longer
        // touch views.
        binding = null
    }
    // endregion

    // region setter
    override fun setTitle(title: CharSequence?) {
        binding?.also {
            // Shows the text in the layout's title view rather than calling super. A null or empty
            // title hides the view.
            it.textTitle.visibility = if (!title.isNullOrEmpty()) View.VISIBLE else View.GONE
            it.textTitle.text = title
        }
    }

    fun setMessage(message: CharSequence?) {
        // Only the text changes; the message view's visibility is left as the layout defines it.
        binding?.textMessage?.text = message
    }
    // endregion
}
