/*
 * Shows the sub-genres of one parent genre as tabs over a ViewPager2. onCreate reads the GenreMenu
 * and service type from the extras or the saved state, installs an empty pager adapter and hides
 * the tab row. It then requests the sub-genre list; when the response arrives, the adapter gets
 * the list and the pager refreshes. The tab row becomes visible only when there is more than one
 * sub-genre. Each page is a SubGenreContentsListFragment built with the argument keys that
 * fragment reads, and each tab title is looked up from the adapter's current list.
 */
package com.naver.series.home.comic.genres

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.naver.series.R
import com.naver.series.common.widget.PaddingScalableTabLayout
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.extension.TAG
import com.naver.series.extension.getParcelableFromExtra
import com.naver.series.extension.getStringFromExtra
import com.naver.series.extension.putArgs
import com.naver.series.home.comic.genres.model.GenreMenu
import com.naver.series.home.comic.genres.model.SubGenre
import com.naver.series.repository.remote.SeriesApiRepository
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

@AndroidEntryPoint
class SubGenreListActivity : AppCompatActivity() {

    lateinit var parentGenre: GenreMenu
    lateinit var serviceType: ServiceType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Without a GenreMenu the activity logs a warning and finishes; the return skips the rest
        // of onCreate, so the pager is never set up.
        this.parentGenre = getParcelableFromExtra(savedInstanceState, "comic_genre") ?: run {
            Timber.tag(TAG).w("value of GenreMenu is null")
            finish()
            return
        }
        if (intent != null) {
            serviceType = ServiceType.getType(getStringFromExtra(savedInstanceState, "service_type"))
        }
        findViewById<TextView>(R.id.toolbarTitle).text = parentGenre.genreName

        // The adapter starts with an empty list, so the pager shows no pages until the sub-genre
        // response sets one.
        findViewById<ViewPager2>(R.id.fragmentPager).adapter = SubGenreTabAdapter(parentGenre.genreNo, serviceType, this)
        // Stays hidden unless the response holds several sub-genres, so a single sub-genre shows
        // as a plain page with no tab row.
        findViewById<PaddingScalableTabLayout>(R.id.tabs).visibility = View.GONE
        // The mediator is attached while the adapter is still empty. It rebuilds the tabs when the
        // adapter reports a change, calling bindTabTitle for each position.
        TabLayoutMediator(findViewById<PaddingScalableTabLayout>(R.id.tabs), findViewById<ViewPager2>(R.id.fragmentPager)) { tab, position ->
            bindTabTitle(this, tab, position)
        }.attach()

        // This catch covers only exceptions thrown while creating or enqueuing the call; request
        // failures arrive in onFailure and are only logged.
        try {
            SeriesApiRepository.getService().getSubGenres(parentGenre.genreNo, serviceType)
                    .enqueue(object : Callback<List<SubGenre>> {
                        override fun onFailure(call: Call<List<SubGenre>>?, t: Throwable?) {
                            Timber.e(t)
                        }

                        override fun onResponse(call: Call<List<SubGenre>>?, response: Response<List<SubGenre>>?) {
                            // A null response or a null body leaves the pager empty and the tabs
                            // hidden.
                            if (response == null)
                                return
                            response.body()?.let {
                                val subGenreList = it
                                (findViewById<ViewPager2>(R.id.fragmentPager).adapter as SubGenreTabAdapter).apply {
                                    this.subGenreList = subGenreList
                                    // This refreshes the pages, and through the mediator's adapter
                                    // observer it also rebuilds the tab titles.
                                    this.notifyDataSetChanged()
                                    if (this@SubGenreListActivity.hasMultipleSubGenres(subGenreList))
                                        this@SubGenreListActivity.findViewById<PaddingScalableTabLayout>(R.id.tabs).visibility = View.VISIBLE
                                }
                            }
                        }
                    })
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    class SubGenreTabAdapter(val genreNo: Int, val serviceType: ServiceType, fa: FragmentActivity) : FragmentStateAdapter(fa) {

        /**
         * Replaced as a whole from the response; the empty default means zero pages and zero tabs.
         */
        var subGenreList: List<SubGenre> = listOf()

        override fun createFragment(position: Int): Fragment {
            // position is always below subGenreList.size, because getItemCount reports that size.
            val subGenre = subGenreList[position]

            return SubGenreContentsListFragment()
                    .putArgs(
                            "comic_genre" to genreNo,
                            "comic_sub_genre" to subGenre.genreNo,
                            "service_type" to serviceType.name
                    )
        }

        override fun getItemCount(): Int {
            return subGenreList.size
        }
    }

    private fun hasMultipleSubGenres(subGenreList: List<SubGenre>) = subGenreList.size > 1

    private fun bindTabTitle(activity: SubGenreListActivity, tab: TabLayout.Tab, position: Int) {
        // The adapter is fetched on every call, so the title reflects the list currently stored in
        // it.
        val adapter = activity.findViewById<ViewPager2>(R.id.fragmentPager).adapter as SubGenreTabAdapter
        tab.text = adapter.subGenreList[position].genreName
    }
}

/**
 * These values equal the literal keys used in putArgs and in the fragment's argument reads.
 */
const val ARG_COMIC_GENRE = "comic_genre"
const val ARG_COMIC_SUB_GENRE = "comic_sub_genre"
const val ARG_SERVICE_TYPE = "service_type"

const val ONLY_ONE_GENRE = 1
