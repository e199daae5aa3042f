package co.vellezo.offerwall

/**
 * What the public Vellezo facade reads from the SDK core.
 */
interface IVellezo {
    var offerwallListener: VellezoOfferwallListener?
}
