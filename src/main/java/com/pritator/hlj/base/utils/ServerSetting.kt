package com.pritator.hlj.base.utils

/**
 * The backend address. The code names "http://203.0.113.10:86" (and "http://203.0.113.1:86" for
 * the carousel pictures, "http://203.0.113.10:5500" for the face service); the Java system property
 * "app.server" (e.g. "http://127.0.0.1:8086") replaces them all, so runs on this machine reach a
 * local server.
 */
object ServerSetting {

    const val DEFAULT_SERVER = "http://203.0.113.10:86"

    private val NAMED_SERVER = Regex("^http://203\\.0\\.113\\.\\d{1,3}(:\\d+)?(?=/|$)")

    /** The base address, without a trailing slash. */
    @JvmStatic
    fun server(): String {
        val setting = System.getProperty("app.server")
        return if (setting.isNullOrBlank()) DEFAULT_SERVER else setting.trim().trimEnd('/')
    }

    /**
     * A full URL for [url]: a path, with or without a leading slash, is joined to the server; an
     * address on one of the named backend hosts is moved to the server; anything else stays.
     */
    @JvmStatic
    fun resolve(url: String): String {
        if (NAMED_SERVER.containsMatchIn(url)) {
            if (System.getProperty("app.server").isNullOrBlank()) return url
            return NAMED_SERVER.replace(url, server())
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url
        }
        return server() + "/" + url.trimStart('/')
    }
}
