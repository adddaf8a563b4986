/*
 * Shows the signed-in user's profile and a menu of account actions. onViewCreated uses the rebate
 * flag to show exactly one of two containers. onResume refreshes the name, mobile number and
 * avatar from UserManager. Every menu click first checks login status and sends a logged-out user
 * to the login screen. Logging out goes through a confirmation dialog, or happens at once on a
 * long press of the service button.
 */
package com.gh.zqzs.view.me

import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import butterknife.OnLongClick
import com.gh.zqzs.App
import com.gh.zqzs.R
import com.gh.zqzs.common.user.UserManager
import com.gh.zqzs.common.util.ImageHelper
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.ReportUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.view.BaseFragment
import com.gh.zqzs.view.MainActivity

class MeFragment : BaseFragment() {

    @BindView(R.id.ll_coupon)
    lateinit var welfareActivityContainer: LinearLayout

    @BindView(R.id.ll_rebate_history)
    lateinit var rebateHistoryContainer: LinearLayout

    @BindView(R.id.tv_name)
    lateinit var nameTv: TextView

    @BindView(R.id.tv_mobile)
    lateinit var mobileTv: TextView

    @BindView(R.id.iv_avatar)
    lateinit var avatarIv: ImageView

    override fun createContentView(): View {
        return inflateView(R.layout.fragment_me)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exactly one container is visible: the rebate history when rebates are enabled, otherwise
        // the welfare one.
        if (App.isRebateEnabled()) {
            rebateHistoryContainer.visibility = View.VISIBLE
            welfareActivityContainer.visibility = View.GONE
        } else {
            rebateHistoryContainer.visibility = View.GONE
            welfareActivityContainer.visibility = View.VISIBLE
        }

    }

    override fun onResume() {
        super.onResume()
        // Rereads the user on each resume, so returning from login or logout shows the current
        // account.
        updateUserInfo()
    }

    private fun updateUserInfo() {
        nameTv.text = UserManager.user.username
        mobileTv.text = UserManager.user.mobile
        // Uses ic_setting as the placeholder while the avatar loads or if it is missing.
        ImageHelper.loadWithPlaceholder(context, UserManager.user.icon, avatarIv,
                R.drawable.ic_setting)
    }

    @OnClick(
            R.id.ll_coupon,
            R.id.ll_rebate_history,
            R.id.ll_account_security,
            R.id.ll_feedback,
            R.id.btn_setting,
            R.id.btn_service,
            R.id.btn_logout)
    fun onClick(view: View) {
        // Applies to all seven ids, including logout, so a logged-out tap on any of them opens
        // login instead.
        if (!UserManager.isLoggedIn()) {
            openLogin()
            return
        }
        // Each id opens the target written here; ll_feedback has no branch, so a logged-in tap on
        // it does nothing.
        when (view.id) {
            R.id.btn_service -> ReportUtils.contactService(context, "800000000")
            R.id.btn_setting -> openPlayedGames()
            R.id.ll_account_security -> openRebateHistory()
            R.id.ll_coupon -> openRechargeHistory()
            R.id.ll_rebate_history -> openRebateList()
            R.id.btn_logout -> showLogoutDialog()
        }
    }

    // A long press logs the user out directly, without asking
    @OnLongClick(R.id.btn_service)
    fun onLongClick(view: View): Boolean {
        if (UserManager.isLoggedIn()) {
            logout()
            updateUserInfo()
            ToastUtils.showShortToast("已登出")
        }
        // Returns true to consume the long press, so no click is dispatched after it.
        return true
    }

    private fun openRebateHistory() {
        IntentUtils.startRebateHistory(context)
    }

    private fun openRebateList() {
        IntentUtils.startRebateList(context)
    }

    private fun openRechargeHistory() {
        IntentUtils.startRechargeHistory(context)
    }

    private fun openPlayedGames() {
        IntentUtils.startPlayedGames(context)
    }

    private fun openLogin() {
        IntentUtils.startLogin(context)
    }

    private fun showLogoutDialog() {
        // The dialog uses a custom layout whose three texts are set in code rather than in the
        // layout.
        val dialogContainer = LayoutInflater.from(context).inflate(R.layout.dialog_logout_confirm, null)
        val dialog = AlertDialog.Builder(context!!)
                .setView(dialogContainer)
                .create()
        val cancelBtn = dialogContainer.findViewById<TextView>(R.id.tv_cancel)
        val ensureBtn = dialogContainer.findViewById<TextView>(R.id.tv_ensure)
        val message = dialogContainer.findViewById<TextView>(R.id.tv_message)
        message.text = "是否注销当前账号?"
        cancelBtn.text = "点错了"
        ensureBtn.text = "注销"
        cancelBtn.setOnClickListener { dialog.dismiss() }
        ensureBtn.setOnClickListener {
            logout()
            dialog.dismiss()
            // This cast requires the host to be MainActivity whenever rebates are enabled.
            if (App.isRebateEnabled()) (activity as MainActivity).refreshRebateList()
            // After logging out, sends the user straight to the login screen.
            IntentUtils.startLogin(activity)
        }
        dialog.show()
    }

    private fun logout() {
        UserManager.logout()
    }

}
