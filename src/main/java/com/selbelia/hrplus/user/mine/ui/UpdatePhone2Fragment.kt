/*
 * Second step of the phone update flow: it takes the user's password, passes it through
 * NetUtils.rsaEncrypt to MineViewModel.verifyUserPassword, and reacts to
 * MineState.userVerification. Loading shows the dialog and failure dismisses it with a toast.
 * Success asks the hosting UpdatePhoneActivity to show UpdatePhone3Fragment, with the result under
 * "key". The eye icon's selected state and the field's masking are switched together.
 */
package com.selbelia.hrplus.user.mine.ui

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.core.os.bundleOf
import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.common.base.onFail
import com.selbelia.hrplus.common.base.onLoading
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.widget.LoadingDialog
import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.user.databinding.UserFragmentPhoneVerifyBinding
import com.selbelia.hrplus.user.mine.vm.MineState
import com.selbelia.hrplus.user.mine.vm.MineViewModel
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.getString
import com.selbelia.hrplus.utils.ext.onTextChange
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.resource.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdatePhone2Fragment : BaseFragment<UserFragmentPhoneVerifyBinding>() {

    private val viewModel: MineViewModel by viewModel()
    /**
     * Built once, on first use. If there is no activity at that moment, the cached value stays
     * null for good, which is why every use goes through ?..
     */
    private val loadingDialog by lazy { activity?.let { LoadingDialog(it, false).apply { setText(getString(R.string.validating)) } } }

    /**
     * The title is set both here and in onResume because the fragment can become visible by being
     * shown after a hide as well as by resuming.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            (activity as? UpdatePhoneActivity)?.updateTitle(getString(R.string.security_verification))
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? UpdatePhoneActivity)?.updateTitle(getString(R.string.security_verification))
    }

    override fun initData() {
        super.initData()
        viewModel.onEach(MineState::userVerification) { async ->
            async.onSuccess {
                //密码校验成功
                loadingDialog?.dismiss()
                (activity as? UpdatePhoneActivity)?.run {
                    showFragment(UpdatePhone3Fragment().apply { arguments = bundleOf("key" to it) }, UpdatePhone3Fragment::class.java.simpleName)
                }
            }

            async.onFail {
                loadingDialog?.dismiss()
                // A failure with no error object shows the message carried by the result. Any
                // attached error gets the generic network-error toast instead.
                if (it.error == null) {
                    ToastUtil.showToast(it.msg)
                } else {
                    ToastUtil.showNetworkErrorToast()
                }
            }

            async.onLoading { loadingDialog?.show() }
        }
    }

    override fun initView() {
        super.initView()
        binding?.let {
            it.etPwd.onTextChange {
                // Verify is enabled only while the field holds at least one character.
                setAfterTextChanged { editable ->
                    binding?.tvVerify?.isEnabled = editable.toString().length > 0
                }
            }

            it.ivHide.onThrottledClick {
                // Flips the selection: true becomes false, false becomes true, and null from a
                // missing binding becomes false. Selected shows plain text with open_pwd;
                // unselected masks it with close_pwd.
                val falg = binding?.ivHide?.isSelected
                binding?.ivHide?.isSelected = falg == false

                binding?.ivHide?.setImageResource(if (binding?.ivHide?.isSelected == false) R.drawable.close_pwd else R.drawable.open_pwd)

                binding?.etPwd?.run {
                    this.transformationMethod = if (binding?.ivHide?.isSelected == false) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
                }
            }

            it.tvVerify.onThrottledClick {
                viewModel.verifyUserPassword(NetUtils.rsaEncrypt(binding?.etPwd?.text?.toString() ?: ""))
            }
        }
    }
}
