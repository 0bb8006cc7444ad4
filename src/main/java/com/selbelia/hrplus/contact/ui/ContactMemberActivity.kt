/*
 * Shows one contact's details as a full-window panel anchored to the bottom of the screen, built
 * from a ContactUserBean passed under USER_KEY. onCreate sizes the window, initViews copies the
 * bean from the intent into mUser, and initListeners fills the views from it and wires up the
 * close and dial actions. Tapping the blank area or the cancel icon closes the panel through
 * finish.
 */
package com.selbelia.hrplus.contact.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.blankj.utilcode.util.IntentUtils
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.contact.bean.ContactUserBean
import com.selbelia.hrplus.contact.databinding.ContactActivityMemeberBinding
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.resource.R

@RouterUri(path = ["/contact/info"])
class ContactMemberActivity : BaseActivity<ContactActivityMemeberBinding>() {

    companion object {
        const val USER_KEY = "user"
    }

    private lateinit var mUser: ContactUserBean

    /**
     * Overridden so every close path, including the blank area and the cancel icon, plays the
     * pop_in/pop_out transition after finishing.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.pop_in, R.anim.pop_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stretches the window to fill the screen in both directions and pins its content to the
        // bottom.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(android.R.color.transparent))
            attributes?.let {
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                it.height = WindowManager.LayoutParams.MATCH_PARENT
                attributes = it
            }
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun initViews() {
        super.initViews()
        // This must run before initListeners reads mUser, and a missing or non-ContactUserBean
        // extra makes this cast throw.
        mUser = intent.extras?.getSerializable(USER_KEY) as ContactUserBean
    }

    override fun updateStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this)
    }

    override fun initListeners() {
        super.initListeners()
        binding?.vBlank?.onThrottledClick() {
            finish()
        }

        binding?.ivHead?.load(mUser.picUrl, mUser.firstName, mUser.firstNameColor)
        binding?.tvName?.text = mUser.userName
        // Gender "1" shows the male icon and "2" the female icon; any other value passes 0, which
        // leaves no image.
        binding?.ivSex?.setImageResource(
            when (mUser.gender) {
                "1" -> R.mipmap.ic_male
                "2" -> R.mipmap.ic_female
                else -> 0
            }
        )
        binding?.tvDepartment?.text = mUser.orgPathName
        binding?.tvPosition?.text = mUser.positionName
        binding?.tvUserid?.text = mUser.empAccount
        binding?.tvUserno?.text = mUser.userNo
        // With no number the call row is hidden; otherwise a tap opens the dialer with the number
        // filled in, and any failure to start it is only logged.
        if (mUser.mobile.isNullOrEmpty()) {
            binding?.vgCall?.setGone()
        } else {
            binding?.vgCall?.onThrottledClick {
                try {
                    startActivity(IntentUtils.getDialIntent(mUser.mobile ?: ""))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        binding?.ivCancel?.onThrottledClick {
            finish()
        }
    }

}
