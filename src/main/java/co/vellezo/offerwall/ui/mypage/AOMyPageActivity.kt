/*
 * Hosts the my-page screen. onCreate sets the layout, then builds the page fragment by reflection
 * from VellezoInternal.interstitialClass and finally installs a custom toolbar. The fragment
 * receives the activity's intent extras as its arguments. It is added under a fixed tag only when
 * no fragment with that tag exists yet. The toolbar's back button finishes the activity.
 */
package co.vellezo.offerwall.ui.mypage

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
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

class AOMyPageActivity : BaseActivity() {
    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, AOMyPageActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ao_activity_my_page)

        loadFragment()
        setupToolbar()
    }

    private fun loadFragment() {
        // The fragment is created with its no-argument constructor; when interstitialClass is null
        // the method returns before touching the fragment manager, leaving the container empty.
        val fragment = VellezoInternal
            .interstitialClass
            ?.getDeclaredConstructor()
            ?.newInstance().let { fragmentClass ->
                (fragmentClass as AOMyPageFragment?)?.apply {
                    // The extras become the fragment's arguments, which its view model factory
                    // later receives.
                    arguments = intent.extras
                }
            } ?: return

        // An existing fragment (e.g. after recreation) is kept as is
        if (supportFragmentManager.findFragmentByTag("AOMyPageFragment") != null) {
            // On recreation the restored fragment keeps its state; the new instance built above is
            // simply discarded.
            return
        }
        replaceFragmentWithTag(
            fragment = fragment,
            frameId = R.id.ao_my_page_container,
            tag = "AOMyPageFragment"
        )
    }

    private fun setupToolbar() {
        initToolbar(R.id.ao_my_page_toolbar) {
            setDisplayShowCustomEnabled(true)
            setDisplayShowHomeEnabled(false)
            setDisplayShowTitleEnabled(false)
            // The view is inflated without a parent because setCustomView attaches it to the
            // toolbar afterwards.
            @SuppressLint("InflateParams") val toolbarView =
                layoutInflater.inflate(R.layout.toolbar_base, null)
            val activity = this@AOMyPageActivity
            toolbarView.findViewById<ImageButton>(R.id.btn_back).apply {
                setOnClickListener {
                    activity.finish()
                }
            }.let {
                // The back icon is replaced only when VellezoInternal.drawable is non-null;
                // otherwise the layout's icon stays.
                VellezoInternal.drawable?.let(it::setImageDrawable)
            }
            setCustomView(
                toolbarView, ActionBar.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
                )
            )
            themedContext.apply {
                setTheme(R.style.Base_Widget_Vellezo_Toolbar)
            }
            (toolbarView.parent as Toolbar).apply {
                // After setCustomView the custom view's parent is the Toolbar, so zeroing its
                // insets and padding lets the custom view span the full width.
                setContentInsetsAbsolute(0, 0)
                setPadding(0, 0, 0, 0)
            }
        }
    }
}
