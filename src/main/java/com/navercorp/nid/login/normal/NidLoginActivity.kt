package com.navercorp.nid.login.normal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.navercorp.nid.activity.NidActivityBase

/** The id/password login screen: hosts NidNormalLoginFragment, which reads this intent's extras. */
class NidLoginActivity : NidActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window's content view keeps its id when the screen is made again, so the restored
        // fragment finds its container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, NidNormalLoginFragment())
                .commitNow()
        }
    }

    companion object {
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
