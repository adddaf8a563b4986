/*
 * Pairs an event type with its payload; RxBus subscribers filter on the type.
 */
package com.gh.zqzs.common.rxbus

class RxEvent<out T>(val type: Type, private val data: T) {

    enum class Type {

        ACTION_PACKAGE_ADDED,

        ACTION_PACKAGE_REMOVED,

        ACTION_PACKAGE_REPLACED,

        ACTION_DOWNLOAD_LIST_CHANGED

    }

}
