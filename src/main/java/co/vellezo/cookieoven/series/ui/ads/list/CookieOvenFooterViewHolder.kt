/*
 * Footer row holder that forwards taps on its scroll-top button to an optional callback. The
 * button responds only after bindClickListener is called, and a null callback makes taps do
 * nothing.
 */
package co.vellezo.cookieoven.series.ui.ads.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.R

internal class CookieOvenFooterViewHolder(view: View, private val onFooterClick: (() -> Unit)?) : RecyclerView.ViewHolder(view) {

    private val scrollTopButton = view.findViewById<View>(R.id.btn_scroll_top)

    companion object {
        private fun handleClick(holder: CookieOvenFooterViewHolder, view: View) {
            // With no callback given, the tap is ignored.
            if (holder.onFooterClick != null) {
                holder.onFooterClick.invoke()
            }
        }
    }

    fun bindClickListener() {
        scrollTopButton.setOnClickListener { view -> handleClick(this, view) }
    }
}
