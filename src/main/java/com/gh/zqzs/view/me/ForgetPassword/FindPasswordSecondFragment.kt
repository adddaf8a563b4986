/*
 * Final password-reset screen: it takes the token passed in its arguments, checks the two typed
 * passwords locally, and asks FindPasswordSecondViewModel to submit them. Each accepted tap
 * disables the reset button until a CountDownTimer's onFinish enables it again. A success posted
 * by the view model cancels the timer, shows a toast and finishes the host activity, while
 * loadingStatus messages appear as toasts.
 */
package com.gh.zqzs.view.me.ForgetPassword

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.gh.zqzs.R
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.util.RuleUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.view.BaseFragment
import com.gh.zqzs.common.view.GhostActivity

import javax.inject.Inject

class FindPasswordSecondFragment : BaseFragment(), Injectable {
    /**
     * Lock time in milliseconds: with the 1000 ms tick below, 3000 keeps the button disabled for
     * about three seconds.
     */
    private val countDownMillis = 3000
    /**
     * Built in onCreate but started only by startResetCountdown, so both that method and
     * onDestroyView rely on onCreate having run.
     */
    private lateinit var mCountDownTimer: CountDownTimer
    override fun createContentView(): View? {
        return inflateView(R.layout.fragment_retrieve_password_dos)
    }

    @Inject
    lateinit var factory: ViewModelProviderFactory<FindPasswordSecondViewModel>
    private lateinit var mViewModel: FindPasswordSecondViewModel

    private var serviceToken = ""

    @BindView(R.id.et_again_password)
    lateinit
    var againPasswordEt: EditText
    @BindView(R.id.et_new_password)
    lateinit
    var newPasswordEt: EditText


    @BindView(R.id.tv_confirm)
    lateinit
    var resetBtn: TextView


    /**
     * arguments must hold a key_data string, the token from the previous step, or the !! below
     * throws. factory must already be injected, since the view model is created from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = activity
        if (activity is GhostActivity) {
            activity.setToolbarTitle("找回密码")
        }

        //serviceToken 数据
        serviceToken = arguments?.getString("key_data")!!


        mViewModel = ViewModelProviders.of(this, factory).get(FindPasswordSecondViewModel::class.java)

        countDownTimer()

    }

    private fun countDownTimer() {
        // Ticks do nothing; only onFinish acts, restoring the enabled state and the blue
        // background.
        mCountDownTimer = object : CountDownTimer(countDownMillis.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                resetBtn.isEnabled = true
                resetBtn.background = resources.getDrawable(R.drawable.btn_blue)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers use the fragment itself as lifecycle owner.
        mViewModel.successLiveData.observe(this, Observer {
            mCountDownTimer.cancel()
            ToastUtils.showShortToast("密码重置成功")
            (activity as Activity).finish()
        })
        mViewModel.loadingStatus.observe(this, Observer { status ->
            ToastUtils.showShortToast(status?.message)
        })
    }

    @OnClick(R.id.tv_confirm)
    fun onClick(view: View) {
        if (view.id == R.id.tv_confirm) {
            val newPassword = newPasswordEt.text.toString().trim()
            val againPassword = againPasswordEt.text.toString().trim()
            if (validateInput(newPassword, againPassword)) {
                // The button is locked before the request is made, so if the view model skips the
                // request for lack of network, the button still stays disabled for the full
                // countdown.
                startResetCountdown()
                mViewModel.resetPassword(serviceToken, newPassword, againPassword)
            }
        }
    }

    /**
     * Checks stop at the first failure, with a toast, in this order: rule check on the first
     * password, presence of the second, rule check on the second, then equality. Two entries that
     * each pass RuleUtils but differ by one character reach the last check and show the mismatch
     * toast.
     */
    private fun validateInput(password: String, again: String): Boolean {
        val error = RuleUtils.validatePassword(password)
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showShortToast(error)
            return false
        }
        if (TextUtils.isEmpty(again)) {
            ToastUtils.showShortToast("请再次输入新密码")
            return false
        }
        val againPasswordError = RuleUtils.validatePassword(again)
        if (!TextUtils.isEmpty(againPasswordError)) {
            ToastUtils.showShortToast(againPasswordError)
            return false
        }
        if (password != again) {
            ToastUtils.showShortToast("两次输入不一致")
            return false
        }
        return true
    }

    fun startResetCountdown() {
        mCountDownTimer.start()
        resetBtn.isEnabled = false
        resetBtn.setBackgroundColor(resources.getColor(R.color.color_cccccc))
    }

    override fun onDestroyView() {
        // Cancelling here keeps onFinish from touching resetBtn after the view is gone.
        mCountDownTimer.cancel()
        super.onDestroyView()
    }

}
