package co.vellezo.offerwall

/**
 * Told when the offerwall list is launched and when its screen is finally closed.
 */
interface LifeCycleListener {
    fun onOfferwallLaunched()

    fun onFinishOfwActivity()
}
