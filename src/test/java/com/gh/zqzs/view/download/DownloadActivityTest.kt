/*
 * Robolectric tests of the download manager screen opened by openDownloadManager, with tab 0 for
 * downloads in progress and tab 1 for installed games. Downloads are started from topic rows with
 * the shared helpers. The tests then tap a row's status button, long-press a row for the delete
 * dialog, or send package broadcasts. They poll DownloadManager's entity and the tabs' rows or
 * empty views until these match.
 */
package com.gh.zqzs.view.download

import android.content.Intent
import android.provider.Settings
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.TextView
import com.gh.zqzs.R
import com.gh.zqzs.click
import com.gh.zqzs.common.download.ApkStatus
import com.gh.zqzs.common.download.GAMES
import com.gh.zqzs.common.download.apkFile
import com.gh.zqzs.common.download.app
import com.gh.zqzs.common.download.entity
import com.gh.zqzs.common.download.freshDownloads
import com.gh.zqzs.common.download.holdingDownloads
import com.gh.zqzs.common.download.idle
import com.gh.zqzs.common.download.installPackage
import com.gh.zqzs.common.download.lastToast
import com.gh.zqzs.common.download.openDownloadManager
import com.gh.zqzs.common.download.partFile
import com.gh.zqzs.common.download.pausedDownload
import com.gh.zqzs.common.download.removePackage
import com.gh.zqzs.common.download.rowViews
import com.gh.zqzs.common.download.tab
import com.gh.zqzs.common.download.topicButtons
import com.gh.zqzs.common.download.useDownloadFolder
import com.gh.zqzs.common.download.waitForFirstBytes
import com.gh.zqzs.common.download.waitForStatus
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DownloadActivityTest {

    @Before
    fun setUp() = freshDownloads()

    /**
     * An empty tab shows errorContainer with a message; the text tells which tab's empty state is
     * showing.
     */
    private fun DownloadManagerFragment.isEmptyView(text: String) =
            errorContainer.visibility == View.VISIBLE && errorTv.text.toString() == text

    @Test
    fun opensOnTwoTabsWithTheirEmptyViews() {
        val manager = openDownloadManager()
        assertEquals("游戏管理", manager.toolbarTv.text.toString())
        val downloads = manager.tab(0)
        val installed = manager.tab(1)
        waitFor { downloads.isEmptyView("当前没有进行中的任务") && installed.isEmptyView("暂无已安装的游戏") }
        // Only the installed tab's empty view has a visible button, which leads to the home
        // screen.
        assertEquals(View.GONE, downloads.errorBtn.visibility)
        assertEquals("去首页逛逛", installed.errorBtn.text.toString())

        // Tapping installedBtn moves the pager to page 1 and leaves only that button checked.
        manager.installedBtn.click()
        assertEquals(1, manager.viewPager.currentItem)
        assertTrue(manager.installedBtn.isChecked && !manager.downloadManagerBtn.isChecked)
        installed.errorBtn.click()
        assertEquals(MainActivity::class.java.name, shadowOf(manager).nextStartedActivity.component?.className)
    }

    @Test
    fun rowPausesResumesAndInstallsTheDownload() {
        val button = topicButtons().getValue("g1")
        // lateinit because the fragment is found inside the held block, while row and action are
        // also used after it.
        lateinit var downloads: DownloadManagerFragment
        fun row() = downloads.rowViews()[0]
        fun action() = row().btnStatus.text.toString()
        // held from the start until the tap on pause, so the download can't finish before it
        holdingDownloads {
            button.click()
            waitForFirstBytes("g1")
            downloads = openDownloadManager().tab(0)
            waitFor { downloads.rowViews().size == 1 && action() == "暂停" }
            assertEquals("龙城传奇", row().tvName.text.toString())
            row().btnStatus.click()
        }
        // Once the monitor is released the pause takes effect: the button offers continue and the
        // status reads paused.
        waitFor { action() == "继续" && row().tvStatus.text.toString() == "已暂停" }
        row().btnStatus.click()
        // After resuming, the download completes and the button offers install, with the status
        // done and 100 percent shown.
        waitFor(60) { action() == "安装" }
        assertEquals("已完成", row().tvStatus.text.toString())
        assertEquals("100%", row().tvPercentage.text.toString())

        // without leave to install packages: a toast and that setting's page
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
        row().btnStatus.click()
        waitFor { lastToast() == "需要您授予安装权限来安装应用" }
        // The started intent is the settings action for unknown app sources, in a new task.
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.action)
        assertTrue(settings.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // with it: the installer
        useDownloadFolder("g1")
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        row().btnStatus.click()
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        // The installer's URI ends with the renamed file's name, which is the part file's name
        // plus .apk.
        assertTrue(install.dataString!!.endsWith("/${partFile("g1").name}.apk"))
    }

    @Test
    fun longPressAsksThenDeletesTheDownload() {
        val button = topicButtons().getValue("g2")
        // A paused download leaves a part file and one row in tab 0.
        pausedDownload(button, "g2")
        val part = partFile("g2")
        val downloads = openDownloadManager().tab(0)
        waitFor { downloads.rowViews().size == 1 }
        val row = downloads.rowViews()[0]

        // The first long press is cancelled: the dialog closes and the entity remains.
        row.container.performLongClick()
        val asked = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("确定删除游戏安装包吗?", asked.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        asked.findViewById<TextView>(R.id.tv_cancel)!!.click()
        assertFalse(asked.isShowing)
        assertNotNull(entity("g2"))

        // A second long press opens a new dialog; confirming it removes the entity and the part
        // file and leaves tab 0 empty.
        row.container.performLongClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.findViewById<TextView>(R.id.tv_ok)!!.click()
        waitFor { downloads.isEmptyView("当前没有进行中的任务") }
        assertNull(entity("g2"))
        assertFalse(part.exists())
    }

    @Test
    fun deletingTheDownloadOfAGameInstalledMeanwhileKeepsItsRowAsInstalled() {
        // The download is paused first and the package installed after, so the row sits in tab 1
        // while a part file still exists.
        pausedDownload(topicButtons().getValue("g4"), "g4")
        val part = partFile("g4")
        installPackage(GAMES.getValue("g4"))
        val installed = openDownloadManager().tab(1)
        waitFor { installed.rowViews().size == 1 }
        installed.rowViews()[0].container.performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(R.id.tv_ok)!!.click()
        // kept, and stored as installed, so no later start resumes it
        waitForStatus("g4", ApkStatus.INSTALLED)
        // The part file is deleted even though the entity is kept.
        assertFalse(part.exists())
    }

    @Test
    fun packageBroadcastsMoveTheRowBetweenTabs() {
        val button = topicButtons().getValue("g3")
        // Run to the end without holding, so the finished APK exists before the package is
        // installed.
        button.click()
        waitForStatus("g3", ApkStatus.DOWNLOADED)
        val manager = openDownloadManager()
        val downloads = manager.tab(0)
        val installed = manager.tab(1)
        waitFor { downloads.rowViews().size == 1 && installed.isEmptyView("暂无已安装的游戏") }

        val apk = apkFile("g3")
        // The install broadcast moves the row from tab 0 to tab 1, marks the entity installed and
        // deletes the APK.
        installPackage(GAMES.getValue("g3"))
        waitFor { installed.rowViews().size == 1 && downloads.isEmptyView("当前没有进行中的任务") }
        waitForStatus("g3", ApkStatus.INSTALLED)
        waitFor { !apk.exists() }
        val row = installed.rowViews()[0]
        waitFor { row.btnStatus.text.toString() == "启动" }
        // an installed game's row offers no delete
        row.container.performLongClick()
        assertNull(ShadowDialog.getLatestDialog())
        // On an installed row, the status button launches the package.
        row.btnStatus.click()
        assertEquals(GAMES["g3"], shadowOf(app).nextStartedActivity.component?.packageName)

        // Removing the package empties the installed tab and drops the entity.
        removePackage(GAMES.getValue("g3"))
        waitFor { installed.isEmptyView("暂无已安装的游戏") }
        waitFor { entity("g3") == null }
    }
}
