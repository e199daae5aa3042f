/*
 * Declares an empty presenter class with no members.
 */
package com.naver.series.my.purchase.detail

class DetailPurchaseInfoPresenter {

}
