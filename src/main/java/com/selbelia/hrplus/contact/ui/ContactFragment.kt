/*
 * Sets up the contacts tab: the search bar opens the contact search route, and the contacts home
 * page goes into the content container.
 */
package com.selbelia.hrplus.contact.ui

import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.common.constants.RouterUrls
import com.selbelia.hrplus.contact.R
import com.selbelia.hrplus.contact.databinding.ContactFragmentListBinding
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.utils.ext.onThrottledClick

/**
 * 通讯录 Tab（/contact/list）：标题、搜索入口，下方为通讯录首页（组织架构与我的部门）
 */
class ContactFragment : BaseFragment<ContactFragmentListBinding>() {

    override fun initView() {
        super.initView()
        binding?.vgSearch?.onThrottledClick { RouterUtils.go(RouterUrls.contactSearchPath) }
        // After recreation the child fragment manager restores the earlier page, so adding again
        // would stack a second copy.
        if (childFragmentManager.findFragmentById(R.id.fl_content) == null) {
            childFragmentManager.beginTransaction().add(R.id.fl_content, ContactHomeFragment()).commit()
        }
    }
}
