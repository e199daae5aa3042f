package com.navercorp.nid.nclicks

import androidx.annotation.Keep

/**
 * Static master class for sending nclicks logs
 */
@Keep
object NidNClicks {

    /**
     * Null until init runs. While null, every send returns false and the event is dropped, not
     * queued.
     */
    private var nClickInterface: INidNClicks? = null

    /**
     * init NidNClicks with implemented nclick send interface
     */
    @JvmStatic
    @Synchronized
    fun init(nClickInterface: INidNClicks) {
        // A later call replaces the earlier interface. Because of @Synchronized, sends already
        // running finish on the old one first.
        NidNClicks.nClickInterface = nClickInterface
    }

    /**
     * @param serviceCode String with k_department with service codes
     * @return boolean true if succeed, else false
     */
    @JvmStatic
    @Synchronized
    fun send(serviceCode: String): Boolean {
        // False covers both "not initialized" and a failed send, so callers cannot tell them
        // apart. Every send shares one object lock, so a slow interface blocks sends from other
        // threads.
        return nClickInterface?.send(serviceCode) ?: false
    }

    /**
     * @param serviceCode String with k_department with service codes
     * @param tag         String with nClick comfortable tag params
     * @return boolean true if succeed, else false
     */
    @JvmStatic
    @Synchronized
    fun send(serviceCode: String, tag: String): Boolean {
        return nClickInterface?.send(serviceCode, tag) ?: false
    }

    /**
     * @param serviceCode String with k_department with service codes
     * @param rank        int with nClick rank param
     * @return boolean true if succeed, else false
     */
    @JvmStatic
    @Synchronized
    fun send(serviceCode: String, rank: Int): Boolean {
        return nClickInterface?.send(serviceCode, rank) ?: false
    }

    /**
     * @param serviceCode String with k_department with service codes
     * @param parameter   String with nClick param
     * @return boolean true if succeed, else false
     */
    @JvmStatic
    @Synchronized
    fun sendWithParam(serviceCode: String, parameter: String): Boolean {
        return nClickInterface?.sendWithParam(serviceCode, parameter) ?: false
    }

    /**
     * @param serviceCode String with k_department with service codes
     * @param parameter   String with nClick comfortable params
     * @param url		  String with nClick url param
     * @return boolean true if succeed, else false
     */
    @JvmStatic
    @Synchronized
    fun sendWithParamAndUrl(serviceCode: String, parameter: String, url: String): Boolean {
        return nClickInterface?.sendWithParamAndUrl(serviceCode, parameter, url) ?: false
    }

    /**
     * @param serviceCode 	String with k_department with service codes
     * @param themeId	  	String with nClick's theme_id param
     * @param themeType		String with nClick's theme type param
     * @return boolean 		true if succeed, else false
     */
    @JvmStatic
    @Synchronized
    fun sendWithTheme(serviceCode: String, themeId: String, themeType: String): Boolean {
        return nClickInterface?.sendWithTheme(serviceCode, themeId, themeType) ?: false
    }

}
