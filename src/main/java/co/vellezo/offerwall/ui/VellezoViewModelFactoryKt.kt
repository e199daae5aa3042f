package co.vellezo.offerwall.ui
