/*
 * Lets the user either reset a forgotten domain password or change a known one, chosen by the
 * "isResetPassword" extra, where "1" means reset. initData fills the form from the extras, loads
 * the domain picker, wires the password visibility toggles and fetches the first captcha. submit
 * checks the form locally, then chains verifyCode, then verifyOriginPwd (change mode only), then
 * resetPassword, which passes a JSON form to the face verification flow. Every failure goes
 * through failed, which re-enables submit and loads a fresh captcha. domain and captchaKey are
 * state shared by all of these steps.
 */
package com.selbelia.cloudshield.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.selbelia.base.bo.BaseNetBo
import com.selbelia.base.const_.SUCCESS_CODE
import com.selbelia.base.net.IRequestCallBack
import com.selbelia.base.impl.ContentCallBack
import com.selbelia.base.view.BaseActivity
import com.selbelia.cloudshield.bo.CaptchaBo
import com.selbelia.cloudshield.bo.DomainBo
import com.selbelia.cloudshield.bo.QrcodeInfoBo
import com.selbelia.cloudshield.net.MainModel
import com.selbelia.cloudshield.ui.databinding.ActivityForgotpwdBinding
import com.selbelia.face.utils.StartFaceUtil
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.resource.R
import org.json.JSONObject
import org.koin.android.ext.android.inject

const val TAG_FORGOT_PWD = "ForgotPwdActivity"

/**
 * 忘记密码（重置）与修改密码：选择域，填写域账号（修改时还有原密码）、两次新密码和图片验证码。
 * 提交时先校验验证码，修改密码再校验原密码，最后经人脸验证请求重置密码。
 */
class ForgotPwdActivity : BaseActivity<ActivityForgotpwdBinding>() {
    private val mainModel by inject<MainModel>()

    /**
     * Set only through showDomain, and empty until an extra or the server default supplies one;
     * submit refuses to continue while it is empty.
     */
    private var domain = ""
    /**
     * Key of the captcha image on screen. It is sent with the typed code and in the reset form,
     * and passed to captcha() when requesting the next image.
     */
    private var captchaKey = ""

    /** "1" 为忘记密码（不传原密码），其他为修改密码 */
    private var isResetPassword = "1"

    companion object {
        private const val EXTRA_DOMAIN_NO = "domainNo"
        private const val EXTRA_DOMAIN = "domain"
        private const val EXTRA_DOMAIN_DESC = "domainDesc"
        private const val EXTRA_RESET_PASSWORD = "isResetPassword"

        /**
         * Opens in reset mode with no preset domain, so the domain list callback picks the
         * server's default domain.
         */
        fun launchActivity(context: Context) {
            start(context, "", "", "", 1)
        }

        /**
         * isResetPassword is written as a String extra ("1" or "0") by intent(), and initData
         * reads it back as a string.
         */
        fun start(context: Context, domainNo: String, domain: String, domainDesc: String, isResetPassword: Int) {
            context.startActivity(intent(context, domainNo, domain, domainDesc, isResetPassword))
        }

        /**
         * Mode 0 is change-password, which shows the old password field and adds the
         * verifyOriginPwd step.
         */
        fun startForChangePwd(activity: Activity, data: QrcodeInfoBo) {
            start(activity, data.domainNo, data.domain, data.domainDesc, 0)
        }

        /**
         * 域账号列表里的修改密码，返回时带 "hint"（请求码 6002）
         */
        fun launchWithDomain(activity: Activity, domainNo: String, domain: String, domainDesc: String, id: Int) {
            activity.startActivityForResult(intent(activity, domainNo, domain, domainDesc, 0), 6002)
        }

        private fun intent(context: Context, domainNo: String, domain: String, domainDesc: String, isResetPassword: Int) =
            Intent(context, ForgotPwdActivity::class.java)
                .putExtra(EXTRA_DOMAIN_NO, domainNo)
                .putExtra(EXTRA_DOMAIN, domain)
                .putExtra(EXTRA_DOMAIN_DESC, domainDesc)
                .putExtra(EXTRA_RESET_PASSWORD, isResetPassword.toString())
                .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
    }

    override fun createViewBinding(): ActivityForgotpwdBinding = ActivityForgotpwdBinding.inflate(layoutInflater)

    override fun initData() {
        // A missing extra falls back to reset mode.
        isResetPassword = intent.getStringExtra(EXTRA_RESET_PASSWORD) ?: "1"
        binding.tvChangepwd.setText(if (isResetPassword == "1") R.string.forgot_pwd_title else R.string.changetpwd)
        binding.ctOldPwd.visibility = if (isResetPassword == "1") View.GONE else View.VISIBLE
        binding.tvPwdRule.setText(R.string.pwd_eight_hint)
        binding.tvDomainName.setText(intent.getStringExtra(EXTRA_DOMAIN_NO))
        val presetDomain = intent.getStringExtra(EXTRA_DOMAIN).orEmpty()
        // An empty preset skips showDomain and leaves domain empty, so the domain list callback
        // below selects a default.
        if (presetDomain.isNotEmpty()) {
            showDomain(presetDomain, intent.getStringExtra(EXTRA_DOMAIN_DESC).orEmpty())
        }

        mainModel.getDomains(object : IRequestCallBack<List<DomainBo>> {
            override fun loadSuccess(resultBo: List<DomainBo>?) {
                val domains = resultBo.orEmpty()
                // 未指定域时选中服务端的默认域
                if (domain.isEmpty()) {
                    (domains.firstOrNull { it.defaultSelect == 1 } ?: domains.firstOrNull())
                        ?.let { showDomain(it.domain, it.domainDesc) }
                }
                // The picker is wired only after the domain list arrives, so before that, or after
                // a network failure, tapping the row does nothing. Each entry uses the same
                // "domain（desc）" format as tvDomain.
                binding.clLoginDomain.setOnClickListener {
                    AlertDialog.Builder(this@ForgotPwdActivity)
                        .setItems(domains.map { "${it.domain}（${it.domainDesc}）" }.toTypedArray()) { _, which ->
                            showDomain(domains[which].domain, domains[which].domainDesc)
                        }
                        .show()
                }
            }

            override fun loadNetFailed(code: String, msg: String?) {
                ToastUtil.showToast(msg ?: getString(R.string.connect_net_failed))
            }
        })

        togglePassword(binding.tvOldpasswordName, binding.ivOldpasswordIcon)
        togglePassword(binding.etNewpasswordName, binding.ivNewpasswordIcon)
        togglePassword(binding.tvNewpasswordAgainName, binding.ivNewpasswordAgainIcon)
        binding.ivtvVerificationCode.setOnClickListener { refreshCaptcha() }
        binding.tvSubmitBtn.setOnClickListener { submit() }
        refreshCaptcha()
    }

    private fun showDomain(domain: String, domainDesc: String) {
        this.domain = domain
        binding.tvDomain.text = "${domain}（${domainDesc}）"
    }

    private fun togglePassword(editText: EditText, icon: ImageView) {
        icon.setOnClickListener {
            // The icon's selected flag holds the visibility state: selected means plain text with
            // the open icon.
            icon.isSelected = !icon.isSelected
            icon.setImageResource(if (icon.isSelected) R.drawable.open_pwd else R.drawable.close_pwd)
            editText.transformationMethod = if (icon.isSelected) HideReturnsTransformationMethod.getInstance()
            else PasswordTransformationMethod.getInstance()
            // Keeps the cursor at the end of the text after the transformation method is switched.
            editText.setSelection(editText.text?.length ?: 0)
        }
    }

    /**
     * 换一张图片验证码，旧 key 随之作废
     */
    private fun refreshCaptcha() {
        // The current key is sent with the request; it is empty on the first call.
        mainModel.captcha(captchaKey, object : IRequestCallBack<CaptchaBo> {
            override fun loadSuccess(resultBo: CaptchaBo?) {
                resultBo ?: return
                captchaKey = resultBo.key
                // substringAfter(",") drops any prefix ending in a comma before the Base64 data,
                // and a string with no comma is decoded whole.
                val bytes = Base64.decode(resultBo.image.substringAfter(","), Base64.DEFAULT)
                binding.ivtvVerificationCode.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
                // The typed code is cleared because it belonged to the previous image.
                binding.tvVerificationCode.setText("")
            }

            override fun loadNetFailed(code: String, msg: String?) {
                ToastUtil.showToast(msg ?: getString(R.string.connect_net_failed))
            }
        })
    }

    private fun submit() {
        // 密码取去掉首尾空格后的文本，规则和提交的都是它
        val domainNo = binding.tvDomainName.text.toString().trim()
        val originPwd = binding.tvOldpasswordName.text.toString().trim()
        val newPwd = binding.etNewpasswordName.text.toString().trim()
        val againPwd = binding.tvNewpasswordAgainName.text.toString().trim()
        val verifyCode = binding.tvVerificationCode.text.toString().trim()
        // The first failing check wins, in order: domain and account, old password (change mode
        // only), length of at least 8, matching repeat, captcha. For example, a 7-character new
        // password that also differs from the repeat shows only pwd_eight_hint.
        val hint = when {
            domain.isEmpty() || domainNo.isEmpty() -> R.string.login_domain_hint
            isResetPassword != "1" && originPwd.isEmpty() -> R.string.old_pwd_hint
            newPwd.length < 8 -> R.string.pwd_eight_hint
            newPwd != againPwd -> R.string.pwd_not_same
            verifyCode.isEmpty() -> R.string.login_captcha_hint
            else -> null
        }
        if (hint != null) {
            ToastUtil.showToast(getString(hint))
            return
        }
        // Disabled to block repeat submits while the chain runs. Only failed() enables it again,
        // and success finishes the activity.
        binding.tvSubmitBtn.isEnabled = false
        mainModel.verifyCode(captchaKey, verifyCode, object : IRequestCallBack<BaseNetBo<Any>> {
            override fun loadSuccess(resultBo: BaseNetBo<Any>?) {
                when {
                    // The captcha must pass before any password request is made; a null response
                    // counts as a failure.
                    resultBo?.code != SUCCESS_CODE -> failed(resultBo?.message)
                    // Reset mode skips the old password check and sends an empty original
                    // password.
                    isResetPassword == "1" -> resetPassword(domainNo, "", newPwd)
                    else -> verifyOriginPwd(domainNo, originPwd, newPwd)
                }
            }

            override fun loadNetFailed(code: String, msg: String?) = failed(msg)
        })
    }

    private fun verifyOriginPwd(domainNo: String, originPwd: String, newPwd: String) {
        // Checks the old password against the selected domain before the face step; on success the
        // same values go on to resetPassword.
        mainModel.verifyOriginPwd(domain, domainNo, originPwd, object : IRequestCallBack<BaseNetBo<Any>> {
            override fun loadSuccess(resultBo: BaseNetBo<Any>?) {
                if (resultBo?.code == SUCCESS_CODE) resetPassword(domainNo, originPwd, newPwd)
                else failed(resultBo?.message)
            }

            override fun loadNetFailed(code: String, msg: String?) = failed(msg)
        })
    }

    /**
     * 人脸验证后重置：表单交给人脸 SDK 的验证页，随人脸数据（data）一起发给 reset-passwd-facerecog；
     * 滑块验证（ticket、randStr）本页没有，传空
     */
    private fun resetPassword(domainNo: String, originPwd: String, newPwd: String) {
        val form = JSONObject().put("key", captchaKey).put("domain", domain).put("domainNo", domainNo)
            .put("originPasswd", originPwd).put("ticket", "").put("randStr", "").put("newPasswd", newPwd)
            .put("isResetPassword", isResetPassword)
        StartFaceUtil.initFaceSdk(this)
        StartFaceUtil.startResetPasswordVerify(form.toString(), this, object : ContentCallBack {
            override fun onResult(errorCode: Int, content: String, resultDict: HashMap<String, Any>?) {
                // Any nonzero error code is routed through failed with the SDK's content text as
                // the message.
                if (errorCode != 0) return failed(content)
                // The message is the "errormsg" field of the JSON stored under "info"; a missing
                // info gives an empty message, and DomainListActivity then falls back to its own
                // success text.
                val message = JSONObject(resultDict?.get("info")?.toString() ?: "{}").optString("errormsg")
                ToastUtil.showToast(message)
                // RESULT_OK plus "hint" is what DomainListActivity's onActivityResult reads for
                // request code 6002.
                setResult(Activity.RESULT_OK, Intent().putExtra("hint", message))
                finish()
            }
        })
    }

    /**
     * 提示失败原因，换一张验证码（用过的 key 已失效），可再次提交
     */
    private fun failed(msg: String?) {
        // A null or empty message falls back to the generic network failure text.
        ToastUtil.showToast(if (msg.isNullOrEmpty()) getString(R.string.connect_net_failed) else msg)
        binding.tvSubmitBtn.isEnabled = true
        refreshCaptcha()
    }
}
