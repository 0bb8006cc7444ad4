/*
 * Hosts the phone update steps in fl_content, starting with UpdatePhone1Fragment. Child fragments
 * call it to push the next step, pop back and set the toolbar title. Each pushed step goes on the
 * back stack, so back from either the system or the toolbar returns a step before the activity
 * closes.
 */
package com.selbelia.hrplus.user.mine.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.FragmentUtils
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.user.R
import com.selbelia.hrplus.user.databinding.UserActivityPhoneBinding

@RouterUri(path = ["/user/phone"])
class UpdatePhoneActivity : BaseActivity<UserActivityPhoneBinding>() {

    fun showFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction().run {
            // Removing the current step in the same transaction as the add lets popping this entry
            // restore it.
            val f = supportFragmentManager.findFragmentById(R.id.fl_content)
            if (f != null) {
                remove(f)
            }

            add(R.id.fl_content, fragment, tag).addToBackStack(tag).commit()
        }
    }

    fun popToTag(tag: String?) {
        // With no tag, only the top entry is popped. With a tag, entries down to and including
        // that tag are popped.
        if (tag.isNullOrEmpty()) {
            supportFragmentManager.popBackStack()
        } else {
            supportFragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    fun updateTitle(title: String) {
        binding?.tbTitle?.setTitle(title)
    }


    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return
        }
        super.onBackPressed()
    }


    override fun initViews() {
        super.initViews()
    }

    override fun initListeners() {
        super.initListeners()
        binding?.tbTitle?.onLeftClick {
            onBackPressed()
        }

        FragmentUtils.replace(supportFragmentManager, UpdatePhone1Fragment(), R.id.fl_content)
    }
}
