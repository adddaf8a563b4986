package com.gh.zqzs.data

/**
 * Error payload whose code and two text fields are all mutable and default to zero or empty.
 */
data class NetworkError(
        var code: Int = 0,
        var message: String = "",
        var msg: String = ""
)
