/*
 * Lets the user enter a new mobile number and a verification code, request the code, and submit
 * the change through MineViewModel. Tapping the code button checks the number, calls sendCaptcha
 * and disables the button. The captcha observer then either starts a 60-second countdown or
 * re-enables the button. The confirm button is enabled only while both fields hold text, and it
 * calls updatePhone. The updatePhone observer shows a loading dialog, then finishes the host
 * activity on success or shows a toast on failure. Both requests take ARG_KEY from the fragment
 * arguments, falling back to an empty string.
 */
package com.selbelia.hrplus.user.mine.ui

import android.os.CountDownTimer
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.Utils
import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.common.base.onFail
import com.selbelia.hrplus.common.base.onLoading
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.widget.LoadingDialog
import com.selbelia.hrplus.user.databinding.UserFragmentPhoneUpdateBinding
import com.selbelia.hrplus.user.mine.vm.MineState
import com.selbelia.hrplus.user.mine.vm.MineViewModel
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.onTextChange
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.resource.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdatePhone3Fragment: BaseFragment<UserFragmentPhoneUpdateBinding>() {

    companion object {
        const val ARG_KEY = "key"
    }

    /**
     * Built lazily from the hosting activity, so it stays null if first used while detached; every
     * caller uses a safe call.
     */
    private val loadingDialog by lazy {
        activity?.let { LoadingDialog(it, false).apply {
            setText(resToString(R.string.submitting))
        } }
    }

    private val viewModel by viewModel<MineViewModel>()

    private fun updateSureButton() {
        binding?.tvSure?.isEnabled = binding?.etPhone?.text.toString().isNotEmpty() &&
                binding?.etPhoneVerify?.text.toString().isNotEmpty()
    }
    /**
     * Runs for 60 seconds with one-second ticks. Each tick shows the remaining whole seconds, so
     * 59500 ms divides down to 59. onFinish restores the label and re-enables the button that the
     * click disabled.
     */
    private val countDownTimer by lazy {
        object : CountDownTimer(60 * 1000, 1000) {
            override fun onFinish() {
                binding?.tvVerifyCode?.isEnabled = true
                binding?.tvVerifyCode?.text = resToString(R.string.get_verification)
            }

            override fun onTick(millisUntilFinished: Long) {
                binding?.tvVerifyCode?.text =
                    Utils.getApp().getString(R.string.after_reissue, millisUntilFinished.div(1000).toInt())
            }
        }
    }


    /**
     * A fragment that is hidden and then shown again gets no onResume, so both this and onResume
     * set the title.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            (activity as? UpdatePhoneActivity)?.updateTitle(resToString(R.string.change_mobile))
        }
    }
    override fun onResume() {
        super.onResume()
        (activity as? UpdatePhoneActivity)?.updateTitle(resToString(R.string.change_mobile))
    }

    override fun initData() {
        super.initData()
        viewModel.observeProperty(MineState::captcha) {
            it.onSuccess {
                countDownTimer.start()
            }
            it.onFail {
                // A failure with no error object shows its own message, while one that carries an
                // error shows the generic network toast.
                if (it.error == null) {
                    ToastUtil.showCustomToast(it.msg)
                } else {
                    ToastUtil.showNetworkErrorToast()
                }
                binding?.tvVerifyCode?.isEnabled = true
                // Besides re-enabling the button, code 100111 also pops the activity's stack back
                // to this fragment's tag.
                if (it.code != null && 100111 == it.code) {
                    (activity as? UpdatePhoneActivity)?.popToTag(UpdatePhone3Fragment::class.java.simpleName)
                }
            }
        }
        viewModel.observeProperty(MineState::updatePhone) {
            it.onSuccess {
                loadingDialog?.dismiss()
                ToastUtil.showCustomToast(resToString(R.string.change_mobile_success))
                (activity as? UpdatePhoneActivity)?.finish()
            }
            it.onFail {
                loadingDialog?.dismiss()
                if (it.error == null) {
                    ToastUtil.showCustomToast(it.msg)
                } else {
                    ToastUtil.showNetworkErrorToast()
                }
            }
            // The dialog shown here is dismissed by both the success and the failure branch.
            it.onLoading {
                loadingDialog?.show()
            }
        }
    }

    override fun initView() {
        super.initView()
        binding?.etPhone?.onTextChange { setAfterTextChanged {
                updateSureButton()
            }
        }
        binding?.etPhoneVerify?.onTextChange {
            setAfterTextChanged {
                updateSureButton()
            }
        }
        binding?.ivClear?.onThrottledClick {
            binding?.etPhone?.setText("")
        }

        binding?.tvVerifyCode?.onThrottledClick {
            val phone = binding?.etPhone?.text?.trim()
            // A number that fails the exact mobile check stops the request here. Once it passes,
            // the button stays disabled until a captcha failure or the countdown's end enables it
            // again.
            if (!RegexUtils.isMobileExact(phone)) {
                ToastUtil.showCustomToast(resToString(R.string.enter_corrent_mobile))
            } else {
                val key = arguments?.getString(ARG_KEY) ?: ""
                val userName = binding?.etPhone?.text?.toString() ?: ""
                viewModel.sendCaptcha(key, userName)
                binding?.tvVerifyCode?.isEnabled = false
            }
        }

        // This click does no checks of its own; it relies on updateSureButton having enabled the
        // button only when both fields were non-empty.
        binding?.tvSure?.onThrottledClick {
            val key = arguments?.getString(ARG_KEY) ?: ""
            val phone = binding?.etPhone?.text?.toString() ?: ""
            val captcha = binding?.etPhoneVerify?.text?.toString() ?: ""
            viewModel.updatePhone(key, phone, captcha)
        }
    }

}
