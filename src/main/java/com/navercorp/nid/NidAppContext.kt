package com.navercorp.nid

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

/** Application context of the login SDK, set once by NaverLoginSdk.initialize. */
class NidAppContext {
    companion object {
        private lateinit var context: Context

        @JvmStatic
        fun init(ctx: Context) {
            context = ctx.applicationContext ?: ctx
        }

        @get:JvmName("ctxValue")
        val ctx: Context
            get() = context

        @JvmStatic
        fun getCtx(): Context = context

        @JvmStatic
        fun getString(@StringRes resId: Int): String = context.getString(resId)

        @JvmStatic
        fun toast(@StringRes resId: Int) = toast(context.getString(resId))

        /** Shows a short toast; from a background thread it is posted to the main thread. */
        @JvmStatic
        fun toast(message: String?) {
            if (message.isNullOrEmpty()) return
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            } else {
                Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
            }
        }
    }
}
