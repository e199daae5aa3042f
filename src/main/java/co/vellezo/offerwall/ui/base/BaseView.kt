package co.vellezo.offerwall.ui.base

/**
 * Basic view.
 */
interface BaseView<T> {
    /**
     * Nullable model of type T that the view displays.
     */
    var data: T?
}
