/*
 * RecyclerView adapter that shows one row per GenreMenu. Tapping a row logs an event and opens
 * SubGenreListActivity for that row's genre. Assigning genreList sends no change notification, so
 * the rows update only when the adapter is notified separately.
 */
package com.naver.series.home.comic.genres

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.common.databinding.BindingViewHolder
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.databinding.SectionComicHomeGenreListItemBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.comic.genres.model.GenreMenu

import timber.log.Timber

class MenuAdapter(val layoutInflater: LayoutInflater): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var genreList: List<GenreMenu> = emptyList()

    override fun getItemCount() = genreList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(
            SectionComicHomeGenreListItemBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast checks only the BindingViewHolder class, because the type argument is erased;
        // any other holder is left unbound.
        val viewHolder = holder as? BindingViewHolder<SectionComicHomeGenreListItemBinding> ?: return

        viewHolder.binding.let { binding ->
            binding.genre = genreList[position]
            // The listener reads binding.genre when the click happens, so a recycled row opens the
            // genre it currently shows.
            binding.root.setOnClickListener { onGenreClick(binding, it) }
        }
    }

    private fun onGenreClick(binding: SectionComicHomeGenreListItemBinding, view: View) {
        // Logging runs only when a genre is bound; the activity is started in either case.
        binding.genre?.let {
            Timber.d("Start Activity ${it.genreNo}")
            NdsApp.event("comic_lst", it.genreName)
        }

        view.context.startActivity(
            Intent(view.context, SubGenreListActivity::class.java).apply {
                // The genre travels as an intent extra, so GenreMenu must be one of the types
                // putExtra accepts.
                putExtra("comic_genre", binding.genre)
                putExtra("service_type", ServiceType.COMIC.name)
            })
    }
}
