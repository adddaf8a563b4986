/*
 * Checks under Robolectric that DialogActivity shows the DialogFragment named by the intent's
 * "fragment" extra and finishes once that dialog is dismissed. Notice is the fragment under test.
 * It reads "message" from its arguments with !!, so the test also depends on the activity handing
 * the intent's extras to the fragment.
 */
package com.fenvifen.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import com.gh.zqzs.common.download.app
import com.gh.zqzs.common.download.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DialogActivityTest {

    class Notice : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
                AlertDialog.Builder(requireContext()).setMessage(arguments!!.getString("message")).create()
    }

    @Test
    fun showsTheNamedDialogUntilItIsDismissed() {
        val intent = Intent(app, DialogActivity::class.java)
                .putExtra("fragment", Notice::class.java.name).putExtra("message", "hello")
        val activity = Robolectric.buildActivity(DialogActivity::class.java, intent).setup().get()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // While the dialog is showing, the host must stay open.
        assertFalse(activity.isFinishing)

        dialog.dismiss()
        idle()
        // Only the dismissal ends the activity, because no back press or finish call is issued.
        assertTrue(activity.isFinishing)
    }
}
