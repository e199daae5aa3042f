/*
 * Pager adapter that shows one page per preview URL, each page being an inflated item layout whose
 * image view loads that URL.
 */
package com.naver.series.feature.contents.home.preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.naver.series.core.ui.image.loadImageWithDefault
import com.naver.series.feature.contents.home.databinding.LayoutContentsHomePreviewsItemBinding

class ContentsHomePreviewsPageAdapter(
    private val previews: List<String>
) : PagerAdapter() {

    override fun getCount(): Int = previews.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflating with attachToParent set to true adds the page to the container. Its root is
        // returned as the key object that isViewFromObject matches and destroyItem removes.
        val binding = LayoutContentsHomePreviewsItemBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            true
        )

        binding.image.loadImageWithDefault(previews[position])

        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
