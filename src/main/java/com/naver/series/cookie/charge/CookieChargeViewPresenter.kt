/*
 * Reads the cookie charge data currently held in the view model's LiveData and exposes the sizes
 * and items of its general and special pass lists. Every call reads the value anew.
 */
package com.naver.series.cookie.charge

import android.content.Context
import com.naver.series.cookie.model.CookieChargeData

class CookieChargeViewPresenter(val context: Context, private val viewModel: CookieChargeViewModel) {

    fun getGeneralItemCount(): Int {
        val data = viewModel.cookieChargeLiveData.value

        // Returns 0 when the data, section or list is missing.
        return data?.generalPassItemSection?.passItemList?.size ?: 0
    }

    fun getSpecialItemCount() : Int {
        val data = viewModel.cookieChargeLiveData.value

        return data?.specialPassItemSection?.passItemList?.size ?: 0
    }

    fun getGeneralItem(position: Int): CookieChargeData? {
        val data = viewModel.cookieChargeLiveData.value
        // A missing list gives null, but a present list with an out-of-range position throws.
        return data?.generalPassItemSection?.passItemList?.get(position)
    }

    fun getSpecialItem(position: Int): CookieChargeData? {
        val data = viewModel.cookieChargeLiveData.value
        return data?.specialPassItemSection?.passItemList?.get(position)
    }

}
