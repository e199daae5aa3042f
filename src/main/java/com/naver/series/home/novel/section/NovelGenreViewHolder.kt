/*
 * Row holder that hands a GenreMenu to its data-binding layout; NovelGenreListAdapter sets its
 * click listener on each bind.
 */
package com.naver.series.home.novel.section

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.SectionNovelHomeGenreListItemBinding
import com.naver.series.home.comic.genres.model.GenreMenu

class NovelGenreViewHolder(val binding: SectionNovelHomeGenreListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(genre: GenreMenu) {
        binding.genre = genre
    }
}
