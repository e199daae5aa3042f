/*
 * Holds a plain item view and logs an error-level message when its root view is clicked.
 */
package com.naver.series.cookie.section

import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class UsableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    init {
        itemView.rootView.setOnClickListener {
            Log.e("TTT", "지금 받을 수 있는 쿠키 확인하기!!!")
        }
    }

}
