/*
 * Hosts the screen for a single ad's details. It reads the ad id from the launching intent,
 * installs a custom toolbar with a back button, and attaches a detail fragment of the class
 * configured in VellezoInternal. It then binds a DefaultOfwDetailPresenter to that fragment. The
 * fragment is created only when the content frame is empty, so a recreated activity reuses the
 * restored one, but a new presenter is built on every onCreate.
 */
package co.vellezo.offerwall.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.R
import co.vellezo.offerwall.ui.base.BaseActivity
import co.vellezo.offerwall.ui.base.detail.DefaultOfwDetailPresenter
import co.vellezo.offerwall.ui.base.detail.OfwDetailFragment
import co.vellezo.offerwall.utils.initToolbar
import co.vellezo.offerwall.utils.replaceFragment

class OfwDetailActivity : BaseActivity() {
    val fragmentClass: Class<*>?
        get() = VellezoInternal.detailFragmentClass

    private var toolbarView : View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Vellezo_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vellezo_activity_offerwall_detail)

        // A missing "AD_ID" extra yields 0, which is passed on unchanged to both the fragment
        // arguments and the presenter.
        val adId = intent.getIntExtra("AD_ID", 0)

        initToolbar(R.id.toolbar) {
            setDisplayShowCustomEnabled(true)
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(false)

            val view = layoutInflater.inflate(R.layout.toolbar_base, null)

            val btnBack = view.findViewById<ImageButton>(R.id.btn_back)
            btnBack.setOnClickListener { finish() }
            VellezoInternal.drawable?.let { btnBack.setImageDrawable(it) }
            toolbarView = view

            setCustomView(toolbarView, ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            ))
            // The custom view has to be set first, because its parent is then the Toolbar, whose
            // insets and padding are zeroed so the custom layout can fill the whole bar.
            themedContext.setTheme(R.style.Base_Widget_Vellezo_Toolbar)
            (toolbarView?.parent as Toolbar).apply {
                setContentInsetsRelative(0, 0)
                setPadding(0, 0, 0, 0)
            }
        }

        var adDetailFragment: OfwDetailFragment? = supportFragmentManager.findFragmentById(R.id.contentFrame) as OfwDetailFragment?
        if (adDetailFragment == null) {
            // fragmentClass must be non-null and name an OfwDetailFragment subclass with a
            // no-argument constructor, otherwise this line throws.
            adDetailFragment = fragmentClass!!.newInstance() as OfwDetailFragment
            val arguments = Bundle()
            arguments.putInt("AD_ID", adId)
            adDetailFragment.arguments = arguments
            replaceFragment(adDetailFragment, R.id.contentFrame)
        }

        val from = intent.getStringExtra("from")
        // The activity keeps no reference to the presenter; it gets whichever fragment is in the
        // frame, new or restored, plus the optional "from" extra, which may be null.
        DefaultOfwDetailPresenter(adId, VellezoInternal.adRepository, adDetailFragment, applicationContext, from)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Any null step in the lookup leaves the title untouched, and any exception is swallowed.
     */
    fun setToolbarTitle(title: String?) {
        try {
            supportActionBar?.customView?.findViewById<TextView?>(R.id.lbl_title)?.text = title
        } catch (e: Exception) {

        }
    }

    companion object
}
