/*
 * Shows a campaign detail screen whose fragment class is chosen at runtime, under a custom toolbar
 * with a back button. createIntent stores the campaign id in the intent extras. onCreate sets the
 * layout, then loadDetailFragment creates the configured fragment, hands it those extras as
 * arguments and puts it in the container under a fixed tag. setupToolbar then replaces the action
 * bar's standard content with an inflated custom view.
 */
package co.vellezo.offerwall.ui.multireward

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.R
import co.vellezo.offerwall.ui.base.BaseActivity
import co.vellezo.offerwall.utils.initToolbar
import co.vellezo.offerwall.utils.replaceFragmentWithTag

internal class DefaultOfwMultiRewardActivity : BaseActivity() {

    companion object {

        private const val TAG_DETAIL_FRAGMENT = "DefaultOfwMultiRewardDetailFragment"

        fun createIntent(context: Context, campaignId: Long?): Intent {

            return Intent(context, DefaultOfwMultiRewardActivity::class.java).also {
                // A nullable Long cannot use the primitive-long overload, so it is stored as a
                // Serializable extra.
                it.putExtra("campaignId", campaignId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multi_reward_detail)
        loadDetailFragment()
        setupToolbar()
    }

    private fun loadDetailFragment() {
        // With no adDetailClass the container stays empty; the class needs a no-argument
        // constructor and must be a Fragment, or the cast throws.
        val fragment =
            (VellezoInternal.adDetailClass?.getDeclaredConstructor()?.newInstance() as Fragment?)
                ?.apply {
                    arguments = intent.extras
                }

        fragment?.let { _fragment ->
            supportFragmentManager.findFragmentByTag(TAG_DETAIL_FRAGMENT)?.let { return }
            replaceFragmentWithTag(
                _fragment,
                R.id.container,
                TAG_DETAIL_FRAGMENT
            )
        }
    }

    private fun setupToolbar() {
        initToolbar(R.id.toolbar) {
            // 액션바의 왼쪽 버튼을 표시하고 버튼 이미지를 변경
            setDisplayShowCustomEnabled(true)
            setDisplayShowHomeEnabled(false)

            setDisplayShowTitleEnabled(false)
            // Inflated without a parent; its layout params come from the setCustomView call below.
            val customView = layoutInflater.inflate(R.layout.toolbar_base, null).also { view ->
                val backButton = view.findViewById<ImageButton>(R.id.btn_back)

                backButton.setOnClickListener { finish() }

                VellezoInternal.drawable?.let { drawable -> backButton.setImageDrawable(drawable) }
            }

            setCustomView(customView, ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
            themedContext.setTheme(R.style.Base_Widget_Vellezo_Toolbar)

            (customView.parent as Toolbar).apply {
                setContentInsetsAbsolute(0, 0)
                setPadding(0, 0, 0, 0)
            }
        }
    }
}
