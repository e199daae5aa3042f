/*
 * Holds a tag's name and slug plus an optional bound view, and keeps a selected flag in step with
 * that view's txt_name text.
 */
package com.braroto.oss.barista.tabs

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import co.vellezo.offerwall.R

class ANTagItem(val name: String, val slug: String) {

    /**
     * Stays null until it is assigned; while it is null, select and deselect change only the flag.
     */
    var view: View? = null

    private var _selected = false

    fun select() {
        _selected = true

        view?.findViewById<TextView>(R.id.txt_name)?.let {
            it.isSelected = true
            it.setTypeface(null, Typeface.BOLD)
        }
    }

    fun deselect() {
        _selected = false

        view?.findViewById<TextView>(R.id.txt_name)?.let {
            it.isSelected = false
            it.setTypeface(null, Typeface.NORMAL)
        }
    }
}
