/*
 * Lets a user fill in and submit a claim for the one Rebate passed in the fragment's arguments.
 * onCreate reads that Rebate and builds the view model and a two-second timer. onViewCreated
 * prefills the fields from SPUtils, wires the submit button and the text watchers, and observes
 * the view model's result. The submit button is locked while the timer runs and unlocked when the
 * timer finishes or when server, nickname and contact all hold text. onPause writes the game user
 * id and the contact back to SPUtils so the next visit can prefill them.
 */
package com.gh.zqzs.view.rebate

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.gh.zqzs.R
import com.gh.zqzs.common.arch.ViewModelProviderFactory
import com.gh.zqzs.common.di.Injectable
import com.gh.zqzs.common.listener.ReTextWatcher
import com.gh.zqzs.common.util.SPUtils
import com.gh.zqzs.common.util.ToastUtils
import com.gh.zqzs.common.view.BaseFragment
import com.gh.zqzs.common.view.GhostActivity
import com.gh.zqzs.data.PostRebate
import com.gh.zqzs.data.Rebate
import com.gh.zqzs.databinding.FragmentRebateBinding
import com.gh.zqzs.di.CompositeDataBindingComponent
import javax.inject.Inject

class RebateFragment : BaseFragment(), Injectable {
    @Inject
    lateinit var factory: ViewModelProviderFactory<RebateViewModel>
    @Inject
    lateinit var dataBindingComponent: CompositeDataBindingComponent

    private lateinit var mViewModel: RebateViewModel
    lateinit var binding: FragmentRebateBinding
    private lateinit var mCountDownTimer: CountDownTimer

    private var rebate: Rebate? = null
    /**
     * Lock period for the submit button in milliseconds. The timer ticks every 1000 ms, but onTick
     * is empty, so only onFinish after 2000 ms has an effect.
     */
    private val countDownMillis = 2000
    /**
     * One PostRebate is reused across submits, and each click overwrites all five fields before
     * sending.
     */
    private var postRebate: PostRebate? = PostRebate()

    override fun createContentView(): View {
        val layoutInflater = (context as Activity).layoutInflater
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_rebate, null, false, dataBindingComponent)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rebate = arguments?.getParcelable<Rebate>(KEY_DATA)

        mViewModel = ViewModelProviders.of(this, factory).get(RebateViewModel::class.java)

        // Built here so startSubmitCountdown and onDestroyView can use it. Its onFinish touches
        // binding, so it must not fire once the view is gone.
        mCountDownTimer = object : CountDownTimer(countDownMillis.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                binding.btnSummit.isEnabled = true
                binding.btnSummit.background = resources.getDrawable(R.drawable.shape_btn_main)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (context is GhostActivity) {
            (context as GhostActivity).setToolbarTitle("申请返利")
        }

        binding.rebate = rebate

        // Posted so the cursor moves to the end only after the text set by the binding is in
        // place.
        binding.etServer.post { binding.etServer.setSelection(binding.etServer.text.length) }

        binding.etId.post {
            val key = binding.etServer.text.toString() + "&" + binding.etNickname.text.toString()
            binding.etId.setText(SPUtils.getString(key))
        }

        binding.etContact.setText(SPUtils.getString(KEY_USER_PHONE))

        binding.etNickname.setText(rebate?.roleName)

        binding.btnSummit.setOnClickListener {
            // The button locks before the request goes out, so a second tap within two seconds
            // cannot send the claim again. It unlocks through the timer's onFinish or through
            // updateSubmitButton.
            startSubmitCountdown()
            postRebate?.serverName = binding.etServer.text.toString()
            postRebate?.roleName = binding.etNickname.text.toString()
            postRebate?.gameUserId = binding.etId.text.toString()
            postRebate?.contact = binding.etContact.text.toString()
            postRebate?.note = binding.etNote.text.toString()
            // Without a Rebate (or its id) in the arguments there is nothing to submit to.
            mViewModel.submitRebate(rebate?.id ?: return@setOnClickListener, postRebate)
        }

        addTextWatchers()

        // Null results are skipped. Any non-null result stops the timer. True ends the screen with
        // result code 1 for the caller, and false only shows a failure toast.
        mViewModel.result.observe(this, Observer { result ->
            if (result != null) {
                mCountDownTimer.cancel()
                if (result) {
                    ToastUtils.showShortToast("提交返利成功")
                    activity?.setResult(1)
                    (context as Activity).finish()
                } else {
                    ToastUtils.showShortToast("提交返利失败")
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        if (!TextUtils.isEmpty(binding.etId.text.toString())) {
            val key = binding.etServer.text.toString() + "&" + binding.etNickname.text.toString()
            SPUtils.putString(key, binding.etId.text.toString())
        }
        if (!TextUtils.isEmpty(binding.etContact.text.toString())) {
            SPUtils.putString(KEY_USER_PHONE, binding.etContact.text.toString())
        }
    }

    private fun addTextWatchers() {
        binding.etServer.addTextChangedListener(object : ReTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                updateSubmitButton()
            }
        })

        binding.etNickname.addTextChangedListener(object : ReTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                updateSubmitButton()
            }
        })

        binding.etContact.addTextChangedListener(object : ReTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                updateSubmitButton()
            }
        })
    }

    /**
     * The id and note fields play no part here. The button is enabled only when all three watched
     * fields are non-empty, and it takes a drawable when enabled and a flat colour when disabled.
     */
    private fun updateSubmitButton() {
        if (!TextUtils.isEmpty(binding.etServer.text.toString())
                && !TextUtils.isEmpty(binding.etNickname.text.toString())
                && !TextUtils.isEmpty(binding.etContact.text.toString())) {
            binding.btnSummit.isEnabled = true
            binding.btnSummit.background = resources.getDrawable(R.drawable.shape_btn_main)
        } else {
            binding.btnSummit.isEnabled = false
            binding.btnSummit.setBackgroundColor(resources.getColor(R.color.btn_main_disabled))
        }
    }

    override fun onDestroyView() {
        // The timer touches the views and resources, so it ends with them
        mCountDownTimer.cancel()
        super.onDestroyView()
    }

    /**
     * Locks the button at once, and the timer's onFinish unlocks it after countDownMillis.
     */
    fun startSubmitCountdown() {
        mCountDownTimer.start()
        binding.btnSummit.isEnabled = false
        binding.btnSummit.setBackgroundColor(resources.getColor(R.color.btn_main_disabled))
    }

    interface RebateBindingAdapter {
        /**
         * A "single" type with amount 50 shows "50元", and any other type shows "共50元".
         * amount.toInt() keeps only the low 32 bits of the Long.
         */
        fun bindRebateAmount(textView: TextView, rebateType: String, amount: Long) {
            if ("single" == rebateType) {
                textView.text = "${Integer.toString(amount.toInt())}元"
            } else {
                textView.text = "共${Integer.toString(amount.toInt())}元"
            }
        }
    }

    companion object {
        /**
         * KEY_DATA is the arguments key read in onCreate, and KEY_USER_PHONE is the SPUtils key
         * for the contact field.
         */
        private const val KEY_DATA = "key_data"
        private const val KEY_USER_PHONE = "mobile"
    }
}
