/*
 * Binds one tag row by showing its name and marking the text view selected only when its slug
 * equals the slug the adapter passes in.
 */
package co.vellezo.cookieoven.series.ui.ads.list

import androidx.recyclerview.widget.RecyclerView
import co.vellezo.databinding.SeriesTagBinding
import co.vellezo.offerwall.data.Tag

internal class SeriesTagViewHolder(
    private val binding: SeriesTagBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(tag: Tag, selectedTagSlug: String) {
        binding.txtName.text = tag.name
        binding.txtName.isSelected = tag.slug == selectedTagSlug
    }
}
