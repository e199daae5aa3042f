/*
 * Hosts a nested list of novel genre menus. Each holder creates one GenreMenuAdapter fixed to
 * ServiceType.NOVEL and attaches it in init, and bindData forwards each new genre list to that
 * adapter.
 */
package com.naver.series.home.novel.section

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.SectionNovelHomeGenreListBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.genre.GenreMenu
import com.naver.series.home.content.genre.GenreMenuAdapter

class NovelGenreListViewHolder(
    binding: SectionNovelHomeGenreListBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = GenreMenuAdapter(ServiceType.NOVEL)

    init {
        binding.novelGenreRecyclerView.run {
            adapter = this@NovelGenreListViewHolder.adapter
            // Keeps the inner list out of nested scrolling with the enclosing list.
            isNestedScrollingEnabled = false
        }
    }

    fun bindData(genreList: List<GenreMenu>) {
        adapter.bindData(genreList)
    }

}
