/*
 * Shows genre menu entries in a RecyclerView and picks the row layout from the service type given
 * at construction, not from the view type. Comic and novel types inflate their own layouts but
 * hand the matching icon and name views to one GenreMenuViewHolder. Any other service type gets
 * empty rows. bindData swaps the whole list, and the adapter then redraws every row.
 */
package com.naver.series.home.content.genre

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.databinding.SectionComicHomeGenreListItemBinding
import com.naver.series.databinding.SectionNovelHomeGenreListItemBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.genre.GenreMenu
import com.naver.series.extension.getLayoutInflater
import com.naver.series.home.novel.section.EmptyViewHolder

class GenreMenuAdapter (
    private val serviceType: ServiceType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This list is empty until bindData runs, so no rows appear before that.
     */
    private var genreMenus: List<GenreMenu> = emptyList()

    fun bindData(list: List<GenreMenu>) {
        genreMenus = list
        // Each call redraws the whole list, with no diffing of items.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = genreMenus.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Empty holders receive no data but still take a slot; for example, five menus under
        // another service type give five blank rows.
        if (holder is GenreMenuViewHolder) {
            holder.bind(genreMenus[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        parent.context.getLayoutInflater().let { inflater ->
            return when(serviceType) {
                ServiceType.COMIC -> {
                    val binding = SectionComicHomeGenreListItemBinding.inflate(inflater, parent, false)
                    GenreMenuViewHolder(
                        binding,
                        binding.genreIconImageView,
                        binding.genreNameTextView,
                        serviceType
                    )
                }
                ServiceType.NOVEL -> {
                    val binding = SectionNovelHomeGenreListItemBinding.inflate(inflater, parent, false)
                    GenreMenuViewHolder(
                        binding,
                        binding.genreIconImageView,
                        binding.genreNameTextView,
                        serviceType
                    )
                }
                else -> {
                    EmptyViewHolder(inflater.inflate(R.layout.item_empty_header, parent, false))
                }
            }
        }
    }
}
