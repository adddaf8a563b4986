package com.gh.zqzs.common.arch.paging

import com.gh.zqzs.App
import com.gh.zqzs.R

/**
 * The state of a load; message explains an ERROR.
 */
data class LoadingStatus(val status: Status, val message: String? = null) {

    enum class Status {
        LOADING,
        SUCCESS,
        ERROR,
        REACH_THE_END
    }

    companion object {
        /** An ERROR for a request that failed without a connection. */
        @JvmStatic
        fun networkError(): LoadingStatus {
            return LoadingStatus(Status.ERROR, App.getInstance().getString(R.string.network_unavailable))
        }
    }
}
