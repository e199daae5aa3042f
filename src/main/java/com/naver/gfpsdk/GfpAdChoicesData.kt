package com.naver.gfpsdk

 /**
  * Sealed, so a `when` over Privacy, AdMute and OptOut is exhaustive without an else branch.
  */
 sealed interface GfpAdChoicesData {

    /**
     * Represents data for the Privacy option in GFP Ad Choices.
     * This data includes a URL to the privacy policy of the advertiser.
     *
     * @property privacyUrl The URL to the privacy policy of the advertiser.
     * @see [PrivacyUrlProvider] for more details on the privacy URL functionality.
     */
    data class Privacy(private val privacyUrl: String) : GfpAdChoicesData, PrivacyUrlProvider {
        /**
         * The URL is a private constructor property and is reached only through this getter. The
         * data-class equals and hashCode still include it.
         */
        fun getPrivacyUrl(): String = privacyUrl
    }

    /**
     * Represents data for the Ad "Mute" option in GFP Ad Choices.
     * This data includes a list of reasons why a user might choose to mute the ad.
     *
     * @property adMuteFeedbacks List of possible reasons for muting the ad.
     * @see [AdMuteFeedbacksProvider] for more details on the list of reasons.
     */
    data class AdMute(private val adMuteFeedbacks: List<AdMuteFeedback>) : GfpAdChoicesData, AdMuteFeedbacksProvider {
        override val feedbacks: List<AdMuteFeedback> get() = adMuteFeedbacks
    }

    /**
     * Represents data for the Opt-out option in GFP Ad Choices.
     * This data includes both a privacy policy URL and a list of reasons for opting out.
     *
     * @property privacyUrl The URL to the privacy policy of the advertiser.
     * @property adMuteFeedbacks List of possible reasons for opting out of the ad.
     * @see [PrivacyUrlProvider] for more details on the privacy URL functionality.
     * @see [AdMuteFeedbacksProvider] for more details on the list of reasons.
     */
    data class OptOut(
        private val privacyUrl: String,
        private val adMuteFeedbacks: List<AdMuteFeedback>
    ) : GfpAdChoicesData, PrivacyUrlProvider, AdMuteFeedbacksProvider {
        fun getPrivacyUrl(): String = privacyUrl
        /**
         * Returns the list exactly as passed to the constructor; no copy is made here.
         */
        override val feedbacks: List<AdMuteFeedback> get() = adMuteFeedbacks
    }

}
