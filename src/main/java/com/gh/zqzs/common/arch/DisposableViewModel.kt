/*
 * A base ViewModel whose subclasses add Rx subscriptions to disposables; onCleared disposes all of
 * them when the ViewModel is cleared.
 */
package com.gh.zqzs.common.arch

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable

open class DisposableViewModel(application: Application) : AndroidViewModel(application) {

    val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
