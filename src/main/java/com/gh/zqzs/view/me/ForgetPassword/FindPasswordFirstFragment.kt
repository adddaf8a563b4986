/*
 * Runs the first step of password recovery, in which the user asks for a verification code by
 * username and mobile number and then submits the code. Clicks go into onClick, which checks the
 * input and calls the view model. Results come back through three LiveData observers: one starts
 * the resend countdown, one passes the returned token to the second step and finishes the
 * activity, and one shows status messages. onCreate must build the view model, both timers and the
 * layout listener before onViewCreated uses them. The two timers are cancelled when the view is
 * destroyed and before navigating away.
 */
package com.gh.zqzs.view.me.ForgetPassword

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.gh.zqzs.R
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.ReportUtils
import com.gh.zqzs.common.util.RuleUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.view.BaseFragment
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.common.widget.GradientTextView
import com.gh.zqzs.common.widget.ProgressView
import javax.inject.Inject

class FindPasswordFirstFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var factory: ViewModelProviderFactory<FindPasswordFirstViewModel>

    private lateinit var mViewModel: FindPasswordFirstViewModel

    @BindView(R.id.et_name)
    lateinit var userNameEt: EditText
    @BindView(R.id.et_mobile)
    lateinit var mobileEt: EditText
    @BindView(R.id.et_vertification_code)
    lateinit var codeEt: EditText
    @BindView(R.id.btn_next)
    lateinit var nextBtn: TextView
    @BindView(R.id.tv_countdown)
    lateinit var countDownTv: TextView
    @BindView(R.id.obtain_code_btn)
    lateinit var obtainCodeBtn: ProgressView
    @BindView(R.id.no_bind_mobile_tv)
    lateinit var noBindMobileTv: GradientTextView

    /**
     * Resend lockout of 60 s in milliseconds; with the 1000 ms interval, onTick relabels the
     * countdown about once a second.
     */
    private val countDownDuration = 60 * 1000
    private lateinit var mCountDownTimer: CountDownTimer

    /**
     * Cooldown of 3 s during which the next button stays disabled after a submit.
     */
    private val nextCountDownDuration = 3 * 1000
    private lateinit var mNextCountDownTimer: CountDownTimer

    private lateinit var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be assigned here, before onViewCreated subscribes to its LiveData fields.
        mViewModel = ViewModelProviders.of(this, this.factory)
                .get(FindPasswordFirstViewModel::class.java)

        mCountDownTimer = object : CountDownTimer(countDownDuration.toLong(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59,600 ms left shows as "59S".
                countDownTv.text = (millisUntilFinished / 1000L).toInt().toString() + "S"
            }

            // Swaps the countdown label back for the obtain-code button so a new code can be
            // requested.
            override fun onFinish() {
                countDownTv.visibility = View.GONE
                obtainCodeBtn.visibility = View.VISIBLE
                obtainCodeBtn.text = "获取验证码"
            }
        }

        mNextCountDownTimer = object : CountDownTimer(nextCountDownDuration.toLong(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // Undoes startNextButtonCooldown by re-enabling the button and replacing the gray
                // color with the button drawable.
                nextBtn.isEnabled = true
                nextBtn.background = resources.getDrawable(R.drawable.btn_next)
            }
        }

        // Hides the hint while the soft keyboard covers part of the window
        mOnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            userNameEt.getWindowVisibleDisplayFrame(rect)
            // Root height minus the visible frame's bottom gives the pixels hidden at the bottom
            // of the window; for example, 1920 - 1100 = 820, which is over the 100 px threshold,
            // so the hint is hidden.
            val mainInvisibleHeight = userNameEt.rootView.height - rect.bottom
            if (mainInvisibleHeight > 100) {
                noBindMobileTv.visibility = View.GONE
            } else {
                noBindMobileTv.visibility = View.VISIBLE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (context is GhostActivity) {
            (context as GhostActivity).setToolbarTitle("找回密码")
        }

        mViewModel.successLiveData.observe(this, Observer {
            ToastUtils.showShortToast("已发送验证码")
            // Locks both fields once a code is sent; nothing in this class enables them again.
            userNameEt.isEnabled = false
            mobileEt.isEnabled = false
            codeEt.requestFocus()
            startCountDown()
        })

        mViewModel.serviceTokenLiveData.observe(this, Observer { token ->
            mCountDownTimer.cancel()
            mNextCountDownTimer.cancel()
            IntentUtils.startFindPasswordSecond(context, token)
            (context as Activity).finish()
        })

        mViewModel.loadingStatus.observe(this, Observer {
            // Shows each status message, which is null when the emitted status is null.
            ToastUtils.showShortToast(it?.message)
        })

        userNameEt.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)

    }

    // The timers touch the views, which super unbinds
    override fun onDestroyView() {
        mCountDownTimer.cancel()
        mNextCountDownTimer.cancel()
        super.onDestroyView()
    }

    override fun createContentView(): View {
        return inflateView(R.layout.fragment_find_password_first)
    }

    @OnClick(R.id.obtain_code_btn, R.id.btn_next, R.id.tv_service)
    fun onClick(view: View) {
        when (view.id) {
            R.id.obtain_code_btn -> {
                val username = userNameEt.text.toString().trim()
                val mobile = mobileEt.text.toString().trim()
                if (validateInput(username, mobile)) {
                    mViewModel.submitAccount(username, mobile)
                }
            }
            R.id.btn_next -> {
                val code = codeEt.text.toString().trim()
                // An empty code never reaches the view model; otherwise the cooldown starts first,
                // so repeat taps within 3 s hit a disabled button.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShortToast("未输入验证码")
                } else {
                    startNextButtonCooldown()
                    mViewModel.verifyCode(code)
                }
            }
            R.id.tv_service -> ReportUtils.contactService(context, "800000000")
        }
    }

    /**
     * The button and the countdown label take turns being visible; onFinish switches them back.
     */
    fun startCountDown() {
        obtainCodeBtn.visibility = View.GONE
        countDownTv.visibility = View.VISIBLE
        mCountDownTimer.start()
    }

    fun startNextButtonCooldown() {
        mNextCountDownTimer.start()
        nextBtn.isEnabled = false
        nextBtn.setBackgroundColor(resources.getColor(R.color.gray_text_ninety))
    }

    /**
     * The RuleUtils checks return an error message, and an empty result means the value is valid.
     * The username is checked first, so only the first failing field's message is shown.
     */
    fun validateInput(userName: String, mobile: String): Boolean {
        val account = RuleUtils.validateAccount(userName)
        if (!TextUtils.isEmpty(account)) {
            ToastUtils.showShortToast(account)
            return false
        }
        val phone = RuleUtils.validatePhone(mobile)
        if (!TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast(phone)
            return false
        }
        return true
    }

}
