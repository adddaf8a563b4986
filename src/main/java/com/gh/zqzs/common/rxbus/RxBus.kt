/*
 * Serves as an app-wide event bus: post wraps a type and payload in an RxEvent, and toObservable
 * picks one type for delivery on the main thread.
 */
package com.gh.zqzs.common.rxbus

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

object RxBus {

    /**
     * toSerialized keeps onNext calls from overlapping when several threads post.
     */
    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    fun post(type: RxEvent.Type, data: Any) {
        bus.onNext(RxEvent(type, data))
    }

    fun <T> toObservable(type: RxEvent.Type, clazz: Class<T>): Observable<T> = bus
            .ofType(RxEvent::class.java)
            .filter { event -> event.type == type }
            .cast(clazz)
            .observeOn(AndroidSchedulers.mainThread())

}
