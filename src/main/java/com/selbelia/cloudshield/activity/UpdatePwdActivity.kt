/*
 * Lets the user set a new password for one account on a domain and sends it to the server. start
 * launches the screen for a result with a serialized QrcodeInfoBo, and initData copies its
 * domainNo, domain and pageType into fields before wiring the listeners. A text watcher keeps the
 * trimmed input in password and switches the submit button's enabled state and look, while the eye
 * icon switches masking. Submit checks the length, shows loadView, calls mainModel.updatePwd and
 * routes the reply by its code, dismissing loadView first in each callback.
 */
package com.selbelia.cloudshield.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.lxj.xpopup.core.BasePopupView
import com.selbelia.base.bo.BaseNetBo
import com.selbelia.base.impl.CommonTitleBackClick
import com.selbelia.base.listener.addTextChangedListener
import com.selbelia.base.net.IRequestCallBack3
import com.selbelia.base.utils.DialogUtil
import com.selbelia.base.utils.NetworkUtil
import com.selbelia.base.utils.ResourceUtil
import com.selbelia.base.utils.focusAndShowKeyboard
import com.selbelia.base.view.BaseActivity
import com.selbelia.cloudshield.bo.QrcodeInfoBo
import com.selbelia.cloudshield.net.MainModel
import com.selbelia.cloudshield.ui.databinding.ActivityUpdatePwdBinding
import com.selbelia.cloudshield.utils.LoadingUtil
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.resource.R
import org.koin.android.ext.android.inject

class UpdatePwdActivity : BaseActivity<ActivityUpdatePwdBinding>() {
    /**
     * lateinit, created in initData, so the submit handler relies on initData having run before
     * any click.
     */
    private lateinit var loadView: BasePopupView
    private val mainModel: MainModel by inject()

    /**
     * Trimmed copy of the input, kept by the text watcher; submit and the cursor fix read this
     * rather than the EditText.
     */
    private var password = ""

    private var domainNo = ""
    private var domain = ""

    /**
     * Copied from the QR info; the success branch of submit switches on it.
     */
    private var pageType = 0

    companion object {
        const val EXTRA_QRCODE_INFO = "qrcode_info"

        /**
         * Started for a result, so the caller's onActivityResult runs with requestCode (9999 by
         * default) once this screen finishes.
         */
        fun start(activity: Activity, qrcodeBo: QrcodeInfoBo, requestCode: Int = 9999) {
            val intent = Intent(activity, UpdatePwdActivity::class.java)
            intent.putExtra(EXTRA_QRCODE_INFO, qrcodeBo)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun createViewBinding(): ActivityUpdatePwdBinding {
        return ActivityUpdatePwdBinding.inflate(layoutInflater)
    }

    override fun initData() {
        StatusBarUtil.applyStatusBar(this, ResourceUtil.getColor(R.color.c_F4F9FD), isLightMode = true)
        loadView = LoadingUtil.createLoadingView(this)

        binding.ctUpdatePwdTitle.setOnTitleBackClick(object : CommonTitleBackClick {
            override fun onBackClick() {
               finish()
            }
        })

        // If the extra is absent, qrcodeBo is null and domainNo, domain and pageType keep their
        // empty or zero defaults, while the labels keep their layout text.
        val qrcodeBo = intent?.getSerializableExtra(EXTRA_QRCODE_INFO) as QrcodeInfoBo?
        qrcodeBo?.apply {
            this@UpdatePwdActivity.domainNo = domainNo
            this@UpdatePwdActivity.domain = domain
            this@UpdatePwdActivity.pageType = pageType
            val domainDesc = domainDesc
            binding.tvUpdatePwdUserName.text = domainNo
            // Joins the domain and its description with full-width brackets, e.g. domain "a.com"
            // with description "HQ" shows "a.com（HQ）".
            binding.tvAddDomainDomain.text = "${domain}（${domainDesc}）"
        }
        initListeners()
    }


    private fun initListeners() {
        // Gives the password field focus and opens the keyboard as soon as the screen is set up.
        binding.etUpdatePwdPwd.focusAndShowKeyboard()

        binding.etUpdatePwdPwd.isFocusable = true

        binding.etUpdatePwdPwd.isFocusableInTouchMode = true

        binding.etUpdatePwdPwd.requestFocus()

        // Because the text is trimmed, input of only spaces counts as empty and keeps submit
        // disabled, and spaces at either end are never sent.
        binding.etUpdatePwdPwd.addTextChangedListener { onTextChanged { s, _, _, _ ->


            password = s.trim().toString()

            if (password.isNotEmpty()) {
                binding.tvUpdatePwdSubmit.isEnabled = true
                binding.tvUpdatePwdSubmit.background = ResourceUtil.getDrawable(R.drawable.shape_386bd7_5dp)
                binding.tvUpdatePwdSubmit.setTextColor(ResourceUtil.getColor(R.color.c_white))
            } else {
                binding.tvUpdatePwdSubmit.isEnabled = false
                binding.tvUpdatePwdSubmit.background = ResourceUtil.getDrawable(R.drawable.shape_cccccc_5dp)
                binding.tvUpdatePwdSubmit.setTextColor(ResourceUtil.getColor(R.color.c_999999))
            }


        } }


        // Swapping transformationMethod makes the field redraw its text, so the cursor is put back
        // at the end of the password in both branches.
        binding.ivUpdatePwdIcon.setOnClickListener {
            passwordVisible = !passwordVisible
            if (passwordVisible) {
                binding.ivUpdatePwdIcon.setImageResource(R.drawable.open_pwd)
                binding.etUpdatePwdPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()

                // ✅ 强制把光标设置到最后
                if (password.isNotEmpty()) {
                    binding.etUpdatePwdPwd.setSelection(password.length)
                }
            } else {
                binding.ivUpdatePwdIcon.setImageResource(R.drawable.close_pwd)
                binding.etUpdatePwdPwd.transformationMethod = PasswordTransformationMethod.getInstance()

                // ✅ 强制把光标设置到最后
                if (password.isNotEmpty()) {
                    binding.etUpdatePwdPwd.setSelection(password.length)
                }
            }
        }
        // Disabled until the watcher first sees non-empty text.
        binding.tvUpdatePwdSubmit.isEnabled = false
        binding.tvUpdatePwdSubmit.setOnClickListener {
            // Only a non-empty password shorter than 8 characters is stopped here, e.g. 7
            // characters shows the hint and sends nothing; an empty one cannot get here while the
            // button is disabled.
            if (!TextUtils.isEmpty(password) && password.length < 8) {


                LoadingUtil.showConnectNetFailed(this, getString(R.string.pwd_eight_hint))
                return@setOnClickListener
            }


            loadView.show()

                // Sends domain, domainNo and the trimmed password; the reply arrives in exactly
                // one of the three callbacks below.
                mainModel.updatePwd(domain, domainNo, password, object :IRequestCallBack3<BaseNetBo<Any>>{
                    override fun loadSuccess(t: BaseNetBo<Any>?) {
                        loadView.dismiss()
                        if (t != null) {
                            when (t.code) {

                                "SUCCESS" -> {
                                    // Every pageType falls into else, so success always shows the
                                    // server message as a toast and closes the screen.
                                    when(pageType) {
                                        else -> {


                                            ToastUtil.showToastWithOffset(t.message)
                                            finish()
                                        }
                                    }

                                }
                                "CLOUDSHIELD-COMMON-0012" -> {
                                    // This code hands the server message to
                                    // DialogUtil.showTokenPopup instead of the usual failure
                                    // message.
                                    DialogUtil.showTokenPopup(t.message, this@UpdatePwdActivity)
                                }
                                else -> {
                                    LoadingUtil.showConnectNetFailed(this@UpdatePwdActivity, t.message)
                                }
                            }

                        } else {

                            // A null body has no message, so the default failure text is shown.
                            LoadingUtil.showConnectNetFailed(this@UpdatePwdActivity)
                        }
                    }

                    override fun loadNetFailed(code: String, msg: String?) {
                        loadView.dismiss()

                        // With no network the server's msg is replaced by the local
                        // connect_net_failed string; otherwise msg is shown as given, even if
                        // null.
                        val msgShow = if (!NetworkUtil.isNetworkAvailable(this@UpdatePwdActivity)) {
                            getString(R.string.connect_net_failed)
                        } else {
                            msg
                        }
                        LoadingUtil.showConnectNetFailed(this@UpdatePwdActivity, msgShow)
                    }

                    override fun loadBusinessFailed(code: String, msg: String?) {
                        loadView.dismiss()
                        LoadingUtil.showConnectNetFailed(this@UpdatePwdActivity, msg)
                    }

                })
        }
    }

    /**
     * Starts false, so the first tap on the icon shows the password in plain text.
     */
    private var passwordVisible = false
}
