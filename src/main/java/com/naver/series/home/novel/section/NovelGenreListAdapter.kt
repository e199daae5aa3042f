/*
 * Adapter for the novel home genre list. bindData replaces the genres and redraws every row. Each
 * row binds its GenreMenu, and a tap opens SubGenreListActivity with that genre and the NOVEL
 * service type, then reports the genre name through NdsApp.
 */
package com.naver.series.home.novel.section

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.databinding.SectionNovelHomeGenreListItemBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.comic.genres.SubGenreListActivity
import com.naver.series.home.comic.genres.model.GenreMenu

class NovelGenreListAdapter(context: Context?) : RecyclerView.Adapter<NovelGenreViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var genres: List<GenreMenu> = emptyList()

    private fun onGenreClicked(genre: GenreMenu, view: View) {
        val intent = Intent(view.context, SubGenreListActivity::class.java)
        // The genre goes under the comic_genre key even here; the NOVEL service type is sent
        // separately as its name string.
        intent.putExtra("comic_genre", genre)
        intent.putExtra("service_type", ServiceType.NOVEL.name)
        view.context.startActivity(intent)
        NdsApp.eventOnCurrentScreen(genre.genreName)
    }

    fun bindData(list: List<GenreMenu>) {
        genres = list

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return genres.size
    }

    override fun onBindViewHolder(holder: NovelGenreViewHolder, position: Int) {
        val genre = genres[position]
        holder.bind(genre)
        // The listener is reset on every bind, so a recycled holder opens the genre now at its
        // position, not the one it showed before.
        holder.binding.root.setOnClickListener {
            onGenreClicked(genre, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NovelGenreViewHolder {
        val view = inflater.inflate(R.layout.section_novel_home_genre_list_item, parent, false)
        val binding: SectionNovelHomeGenreListItemBinding = SectionNovelHomeGenreListItemBinding.bind(view)
        return NovelGenreViewHolder(binding)
    }
}
