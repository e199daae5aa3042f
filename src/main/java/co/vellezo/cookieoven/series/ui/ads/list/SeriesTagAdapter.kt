/*
 * Shows tags in a RecyclerView and keeps the selected slug, which starts as "all" and is passed to
 * each holder when it binds. Each new holder gets a debounced click listener that looks up the tag
 * at the clicked position. A click changes the selection and calls the optional listener with the
 * slug.
 */
package co.vellezo.cookieoven.series.ui.ads.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import co.vellezo.cookieoven.series.ext.setOnItemViewDebounceClickListener
import co.vellezo.databinding.SeriesTagBinding
import co.vellezo.offerwall.data.Tag

internal class SeriesTagAdapter(
    private val tagSelectedListener: ((slug: String) -> Unit)?
) : ListAdapter<Tag, SeriesTagViewHolder>(SeriesOvenTagDiffUtils) {
    private var selectedTagSlug: String = "all"
    override fun onBindViewHolder(holder: SeriesTagViewHolder, position: Int) {
        holder.bind(getItem(position), selectedTagSlug = selectedTagSlug)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesTagViewHolder {
        return SeriesTagViewHolder(
            SeriesTagBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ).apply {
            setOnItemViewDebounceClickListener { position: Int ->
                val currentTag = getItem(position)
                // Clicking the tag that is already selected does nothing, so the listener runs
                // only when the selection changes.
                if (currentTag.slug != selectedTagSlug) {
                    selectedTagSlug = currentTag.slug
                    tagSelectedListener?.invoke(currentTag.slug)
                }
            }
        }
    }

    /**
     * Changes the selection without calling the listener, unlike a click.
     */
    fun selectTag(newSelectedTagSlug: String) {
        if (selectedTagSlug != newSelectedTagSlug)
            selectedTagSlug = newSelectedTagSlug
    }
}
