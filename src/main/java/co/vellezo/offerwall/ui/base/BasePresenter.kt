/*
 * Declares the subscribe and unsubscribe pair that presenters implement.
 */
package co.vellezo.offerwall.ui.base

/**
 * Basic presenter.
 */
interface BasePresenter {
    fun subscribe()

    fun unsubscribe()
}
