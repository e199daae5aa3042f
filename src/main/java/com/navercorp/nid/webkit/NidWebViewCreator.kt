/*
 * Builds a NidWebViewDelegate from a Context; NidWebViewFactory calls it to make views.
 */
package com.navercorp.nid.webkit

import android.content.Context
import com.navercorp.nid.webkit.view.NidWebViewDelegate

interface NidWebViewCreator {
    fun create(context: Context): NidWebViewDelegate
}
