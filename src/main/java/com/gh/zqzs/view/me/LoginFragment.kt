/*
 * A single screen that switches between a login form and a registration form, checks the typed
 * account and password locally, and passes valid input to LoginViewModel. A click goes through
 * onClick, which picks the validator for the current mode, then starts a countdown that disables
 * the submit button until the timer finishes or is cancelled. Results come back through two
 * LiveData observers: a non-null messageData shows a toast, opens the main screen with "me_page"
 * and finishes the host activity, while loadingStatus only shows its message. A global layout
 * listener scrolls the form to its bottom when the visible window shrinks, such as when a soft
 * keyboard opens. isRegisterMode is set only by setLoginMode and setRegisterMode, and it decides
 * which form is submitted.
 */
package com.gh.zqzs.view.me

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.elnebex.sdk.util.TimeUtils
import com.gh.zqzs.R
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.util.IntentUtils
import com.gh.zqzs.common.util.RuleUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.view.BaseFragment
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.common.widget.GradientTextView

import javax.inject.Inject

class LoginFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var factory: ViewModelProviderFactory<LoginViewModel>

    @BindView(R.id.agree_protocol_tv)
    lateinit var agreeProtocolTv: GradientTextView

    @BindView(R.id.forget_password_tv)
    lateinit var forgetPasswordTv: GradientTextView

    @BindView(R.id.login_tv)
    lateinit var loginTv: TextView

    @BindView(R.id.register_tv)
    lateinit var registerTv: TextView

    @BindView(R.id.login_or_register_btn)
    lateinit var loginOrRegisterBtn: TextView

    @BindView(R.id.account_et)
    lateinit var accountEt: EditText

    @BindView(R.id.password_et)
    lateinit var passwordEt: EditText

    @BindView(R.id.verify_password_et)
    lateinit var verifyPasswordEt: EditText

    @BindView(R.id.underline_view)
    lateinit var underlineView: View

    @BindView(R.id.login_sv)
    lateinit var loginSv: ScrollView

    @BindView(R.id.inner_container)
    lateinit var innerContainer: LinearLayout

    /**
     * True after setRegisterMode and false after setLoginMode; onClick reads it to choose between
     * register and login.
     */
    private var isRegisterMode = false

    /**
     * Built in onCreate and cancelled both in onDestroyView and when a success message arrives.
     */
    private lateinit var mCountDownTimer: CountDownTimer

    private lateinit var inputMethodManager: InputMethodManager

    private lateinit var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    /**
     * Milliseconds the submit button stays disabled after a submit; it is converted to Long for
     * the timer.
     */
    private val countdownDuration = 3000

    init {
        // Loads the SDK's native library
        System.loadLibrary("beiersdk")
    }

    private lateinit var mViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TimeUtils.init(context)
        mViewModel = ViewModelProviders.of(this, factory).get(LoginViewModel::class.java)
        inputMethodManager = context!!.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        // Counts down with one-second ticks, and only onFinish does work: it re-enables the button
        // and restores the highlight background that startCountdown replaced.
        mCountDownTimer = object : CountDownTimer(countdownDuration.toLong(), 1000) {
            override fun onFinish() {
                loginOrRegisterBtn.isEnabled = true
                loginOrRegisterBtn.background = resources.getDrawable(R.drawable.highlight_circle_bg)
            }

            override fun onTick(millisUntilFinished: Long) {

            }

        }
        // Runs after each layout pass and compares the root view height with the bottom of the
        // visible window frame. A gap above 100 pixels counts as a keyboard covering the form. For
        // example, root 1920 and visible bottom 1100 give 820, so the form scrolls, while a bottom
        // of 1920 gives 0 and nothing happens.
        mOnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            loginSv.getWindowVisibleDisplayFrame(rect)
            val rootView = loginSv.rootView
            val heightDifference = rootView.height - rect.bottom
            if (heightDifference > 100) {
                // Posting defers the scroll until the current layout pass has finished.
                loginSv.post { scrollToBottom(loginSv, innerContainer) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a GhostActivity host has its toolbar hidden; other hosts keep theirs.
        if (context is GhostActivity) {
            (context as GhostActivity).hideToolbar()
        }
        // Any non-null value counts as success, because login and register in LoginViewModel post
        // only their success texts here. The timer is cancelled before the host activity is
        // finished.
        mViewModel.messageData.observe(this, Observer {
            if (it != null) {
                mCountDownTimer.cancel()
                ToastUtils.showShortToast(it)
                IntentUtils.startMainWithData(context, "me_page")
                (context as Activity).finish()
            }
        })
        // Each new view starts in login mode.
        setLoginMode()
        // LoginViewModel sets this status in onNetworkUnavailable; the message can be null.
        mViewModel.loadingStatus.observe(this, Observer {
            ToastUtils.showShortToast(it?.message)
        })
        // The same listener instance is removed in onDestroyView, so both calls must use this
        // field.
        accountEt.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    override fun onDestroyView() {
        // Before super, which unbinds the views; the timer would touch them after that
        mCountDownTimer.cancel()
        accountEt.viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
        super.onDestroyView()
    }

    override fun createContentView(): View? {
        return inflateView(R.layout.fragment_login)
    }

    @OnClick(
        R.id.forget_password_tv,
        R.id.agree_protocol_tv,
        R.id.login_tv,
        R.id.register_tv,
        R.id.login_or_register_btn
    )
    /**
     * The input is trimmed in both modes. The countdown and the request start only after
     * validation passes, so invalid input leaves the button enabled.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.forget_password_tv -> IntentUtils.startFindPasswordFirst(context)
            R.id.agree_protocol_tv -> IntentUtils.startProtocol(context)
            R.id.login_tv -> setLoginMode()
            R.id.register_tv -> setRegisterMode()
            R.id.login_or_register_btn -> {
                val userName = accountEt.text.toString().trim()
                val password = passwordEt.text.toString().trim()
                if (isRegisterMode) {
                    // The confirmation is also trimmed before validateRegisterInput compares it
                    // with the trimmed password.
                    val again = verifyPasswordEt.text.toString().trim()
                    if (validateRegisterInput(userName, password, again)) {
                        startCountdown()
                        mViewModel.register(userName, password)
                    }
                } else {
                    if (validateLoginInput(userName, password)) {
                        startCountdown()
                        // False marks a plain login, so the view model posts the login success
                        // text rather than the registration one.
                        mViewModel.login(userName, password, false)
                    }
                }
            }
        }
    }

    /**
     * Checks only for emptiness, with the account first. If both fields are empty, only the
     * account toast appears; if the account is filled and the password is empty, the password
     * toast appears.
     */
    private fun validateLoginInput(userName: String, password: String): Boolean {
        return if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShortToast("未输入账号")
            false
        } else if (TextUtils.isEmpty(password) || TextUtils.isEmpty(userName)) {
            ToastUtils.showShortToast("未输入密码")
            false
        } else {
            true
        }
    }

    /**
     * Aligns the container's bottom with the scroll view's bottom, using y =
     * container.measuredHeight - scrollView.height clamped at 0. For example, 1400 and 900 scroll
     * to 500, while 700 and 900 give -200, which is clamped to 0. The view is cast to ScrollView,
     * so callers must pass one.
     */
    fun scrollToBottom(scrollView: View?, container: View?) {
        if (scrollView != null) {
            scrollView.post {
                if (scrollView != null && container != null) {
                    var y = container.measuredHeight - scrollView!!.height
                    if (y < 0) {
                        y = 0
                    }
                    (scrollView as ScrollView).smoothScrollTo(0, y)
                }
            }
        }
    }

    /**
     * Hides the password confirmation, underline and protocol link, shows forgot-password, and
     * swaps the hints and the button label. The divider colour marks the inactive tab.
     */
    fun setLoginMode() {
        isRegisterMode = false
        loginTv.setTextColor(Color.WHITE)
        registerTv.setTextColor(resources.getColor(R.color.divider))
        verifyPasswordEt.visibility = View.GONE
        underlineView.visibility = View.GONE
        agreeProtocolTv.visibility = View.GONE
        forgetPasswordTv.visibility = View.VISIBLE
        accountEt.hint = resources.getString(R.string.login_hint_account)
        passwordEt.hint = resources.getString(R.string.login_hint_password)
        loginOrRegisterBtn.text = "立即登录"
    }

    /**
     * Mirrors setLoginMode: it shows the confirmation, underline and protocol link, hides
     * forgot-password, and uses the registration hints and label.
     */
    fun setRegisterMode() {
        isRegisterMode = true
        loginTv.setTextColor(resources.getColor(R.color.divider))
        registerTv.setTextColor(Color.WHITE)
        verifyPasswordEt.visibility = View.VISIBLE
        underlineView.visibility = View.VISIBLE
        agreeProtocolTv.visibility = View.VISIBLE
        forgetPasswordTv.visibility = View.GONE
        accountEt.hint = resources.getString(R.string.register_hint_account)
        passwordEt.hint = resources.getString(R.string.register_hint_password)
        loginOrRegisterBtn.text = "立即注册"
    }

    /**
     * The checks stop at the first failure, in this order: account rule, password rule, empty
     * confirmation, mismatch. RuleUtils returns an error text, and only an empty text lets a check
     * pass. For example, "abc123" with the confirmation "abc124" reaches the mismatch toast,
     * provided RuleUtils accepts both fields.
     */
    fun validateRegisterInput(
        userName: String, password: String,
        again: String
    ): Boolean {
        val usernameError: String = RuleUtils.validateAccount(userName)
        if (!TextUtils.isEmpty(usernameError)) {
            ToastUtils.showShortToast(usernameError)
            return false
        }
        val passwordError: String = RuleUtils.validatePassword(password)
        if (!TextUtils.isEmpty(passwordError)) {
            ToastUtils.showShortToast(passwordError)
            return false
        } else if (TextUtils.isEmpty(again)) {
            ToastUtils.showShortToast("请再次输入密码")
            return false
        } else if (again != password) {
            ToastUtils.showShortToast("两次密码输入不一致")
            return false
        }
        return true
    }

    /**
     * The black_80 background set here is the one onFinish replaces when the timer ends.
     */
    fun startCountdown() {
        mCountDownTimer.start()
        loginOrRegisterBtn.isEnabled = false
        loginOrRegisterBtn.setBackgroundColor(resources.getColor(R.color.black_80))
    }
}
