/*
 * Hosts the video detail screen. It sets up a custom toolbar with a back button, then builds the
 * detail fragment from VellezoInternal.rewardClass and places it in the container. The launching
 * intent's extras become the fragment's arguments. So the "adId" and optional "from" extras
 * written by the companion's intent builders reach the fragment. setToolbarTitle updates the title
 * label inside the custom toolbar view.
 */
package co.vellezo.offerwall.ui.videodetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.R
import co.vellezo.offerwall.ui.base.BaseActivity
import co.vellezo.offerwall.utils.replaceFragmentWithTag
import co.vellezo.offerwall.utils.initToolbar

class AOVideoDetailActivity : BaseActivity() {
    fun setToolbarTitle(title: String) {
        // Nulls along the chain are skipped and any exception is swallowed, so a call before the
        // custom view exists leaves the title unchanged.
        try {
            supportActionBar?.customView?.findViewById<TextView>(R.id.lbl_title)?.text = title
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ao_activity_video_detail)
        setupToolbar()
        showVideoDetailFragment()
    }

    private fun showVideoDetailFragment() {
        // rewardClass가 있으면 그 클래스로 상세 프래그먼트를 만들어 붙인다.
        val rewardClassToShow = VellezoInternal.rewardClass
        var fragment: Fragment? = null
        rewardClassToShow?.run {
            // The class must have a no-argument constructor, and the cast throws if the instance
            // is not an AOVideoDetailFragment.
            fragment = (getDeclaredConstructor().newInstance() as AOVideoDetailFragment?)?.apply {
                arguments = intent.extras
            }

        }
        fragment?.let {
            // After recreation the fragment manager already holds the tagged fragment, so no
            // second copy is put into the container.
            if (supportFragmentManager.findFragmentByTag("AOVideoDetailFragment") != null) return@let
            this.replaceFragmentWithTag(it, R.id.ao_video_detail_container, "AOVideoDetailFragment")
        }
    }

    private fun setupToolbar() {
        initToolbar(R.id.ao_video_detail_toolbar) {
            setDisplayShowCustomEnabled(true)
            setDisplayShowHomeEnabled(false)
            setDisplayShowTitleEnabled(false)
            val customView = layoutInflater.inflate(R.layout.toolbar_base, null).apply {
                val ivBack = findViewById<ImageButton>(R.id.btn_back)
                ivBack.setOnClickListener { finish() }
                // A drawable set in VellezoInternal replaces the default back icon.
                VellezoInternal.drawable?.let { ivBack.setImageDrawable(it) }
            }
            setCustomView(customView, ActionBar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.MATCH_PARENT, Gravity.CENTER))
            themedContext.setTheme(R.style.Base_Widget_Vellezo_Toolbar)
            (customView.parent as Toolbar).apply {
                this.setContentInsetsAbsolute(0, 0)
                setPadding(0, 0, 0, 0)
            }
        }
    }

    companion object {
        fun createIntent(context: Context, adId: Int) = Intent(context, AOVideoDetailActivity::class.java).apply {
            putExtra("adId", adId)
        }

        fun createIntentWithFrom(context: Context, adId: Int, from: String) = Intent(context, AOVideoDetailActivity::class.java).apply {
            putExtra("adId", adId)
            putExtra("from", from)
        }
    }
}
