/*
 * Fills one genre row with its thumbnail and name. A tap on the row opens the genre collection
 * screen and logs the tap against the current screen.
 */
package com.naver.series.home.content.genre

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.databinding.loadImageWithSmall
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.genre.GenreMenu
import com.naver.series.extension.startActivity
import com.naver.series.feature.collection.genre.GenreCollectionActivity

class GenreMenuViewHolder(
    private val binding: ViewDataBinding,
    private val genreIconImageView: ImageView,
    private val genreNameTextView: TextView,
    private val serviceType: ServiceType
) : RecyclerView.ViewHolder(binding.root)  {

    fun bind(genreMenu: GenreMenu) {
        genreIconImageView.loadImageWithSmall(genreMenu.thumbnail)
        genreNameTextView.text = genreMenu.genreName

        // The listener is set again on every bind, so a recycled holder captures the genre it now
        // shows and not an earlier one.
        binding.root.setOnClickListener { view: View ->
            val intent  = Intent(view.context, GenreCollectionActivity::class.java)
            .putExtra("genreNo", genreMenu.genreNo)
            .putExtra("genreName", genreMenu.genreName)
            .putExtra("serviceType", serviceType.name)
            .putExtra("highAdult", genreMenu.isHighRatedAdultContents)

            // The screen is started before logging; takeUnless below yields null for adult genres,
            // and the elvis operator then substitutes the fixed label.
            intent.startActivity(view.context)
            // Adult-rated genres are logged under a fixed label instead of their name
            NdsEventLogger.eventOnCurrentScreen(genreMenu.genreName
                .takeUnless { genreMenu.isHighRatedAdultContents } ?: "19h")
        }
    }
}
