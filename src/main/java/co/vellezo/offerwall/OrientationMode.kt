package co.vellezo.offerwall

/**
 * Whether offerwall screens may rotate: never, only on tablets (smallest width 480dp and up), or
 * always.
 */
enum class OrientationMode {
    RotationNotAllowed, RotationTabletOnly, RotationAuto
}
