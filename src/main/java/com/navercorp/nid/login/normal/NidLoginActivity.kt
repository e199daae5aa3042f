package com.navercorp.nid.login.normal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.navercorp.nid.activity.NidActivityBase

/** The id/password login screen: hosts NidNormalLoginFragment, which reads this intent's extras. */
class NidLoginActivity : NidActivityBase() {

    private var containerId = View.NO_ID

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        containerId = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID)
            ?.takeIf { it != View.NO_ID } ?: View.generateViewId()
        val container = FrameLayout(this).apply { id = containerId }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(container.id, NidNormalLoginFragment())
                .commitNow()
        }
    }

    companion object {
        private const val KEY_CONTAINER_ID = "nid_login_container_id"

        @JvmStatic
        fun getDefaultIntent(context: Context): Intent = Intent(context, NidLoginActivity::class.java)

        /**
         * With the id prefilled (and editable or not), an error message to show, and whether the
         * login only confirms the user (no new session for another id).
         */
        @JvmStatic
        @JvmOverloads
        fun getIntent(
            context: Context,
            isIdFieldEnable: Boolean,
            id: String?,
            errorTitle: String?,
            errorText: String?,
            isAuthOnly: Boolean,
            referrer: String? = null,
        ): Intent = getDefaultIntent(context).apply {
            putExtra("is_id_field_enable", isIdFieldEnable)
            putExtra("id", id)
            putExtra("error_msg_title", errorTitle)
            putExtra("error_msg_text", errorText)
            putExtra("is_auth_only", isAuthOnly)
            if (referrer != null) putExtra("login_referrer", referrer)
        }
    }
}
