package com.gh.zqzs.view.me

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.gh.zqzs.R
import com.gh.zqzs.click
import com.gh.zqzs.waitFor
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration


/** Closes the screen, then lets a minute pass: timers it left running must not touch its views.
 * (Not named close: ActivityController has a close() of its own, which a call would reach instead.) */
fun ActivityController<*>.leave() {
    pause().stop().destroy()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
}

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun Activity.tap(id: Int) = findViewById<View>(id).click()

/** Taps the view and returns the text of the toast that follows. */
fun Activity.tapForToast(id: Int): String {
    val before = ShadowToast.shownToastCount()
    findViewById<View>(id).click()
    waitFor { ShadowToast.shownToastCount() > before }
    return ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast).text.toString()
}
