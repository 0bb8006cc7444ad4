/*
 * Shows one guide image chosen by the page position in the fragment's arguments. A throttled tap
 * anywhere on the page records a normal launch type, then routes to the home screen if the user is
 * logged in or to login otherwise, and finishes the host activity once routing completes.
 * newInstance is how the position gets into the arguments.
 */
package com.selbelia.hrplus.splash.ui

import android.os.Bundle
import com.selbelia.hrplus.common.base.ext.BFragment
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.splash.databinding.GuideFragmentBinding
import com.selbelia.hrplus.utils.LanguageConfig
import com.selbelia.hrplus.utils.ext.hideView
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.resource.R
import com.selbelia.space.easywork.module.common.constants.LaunchType
import com.selbelia.space.easywork.module.common.utils.MMKVUtils
import kotlinx.coroutines.launch

class GuideFragment : BFragment<GuideFragmentBinding>() {

    /**
     * Domestic builds get four images and others three, so position 3 has an image only in the
     * domestic set.
     */
    val guideImages = if (LanguageConfig.isDomestic) arrayOf(
        R.mipmap.guide1,
        R.mipmap.guide2,
        R.mipmap.guide3,
        R.mipmap.guide4
    ) else arrayOf(
        R.mipmap.guide_en1,
        R.mipmap.guide_en2,
        R.mipmap.guide_en3
    )

    override fun initView() {
        super.initView()
        val position = arguments?.getInt(ARG_POSITION, 0)

        // A missing arguments bundle gives null and leaves the image unset, as does a position
        // past the end; for example position 3 with the three-image set shows nothing.
        if (position != null && position < guideImages.size) {
            binding?.ivGuide?.setImageResource(guideImages[position])
        }

        // 点击后已登录进入首页，否则进入登录页
        binding?.root.onThrottledClick {
            launch {
                // SplashActivity reads this value back on later launches of the same version code,
                // so it decides the route of the next start.
                MMKVUtils.launchType = LaunchType.typeNormal
                val isLogin = LoginService.isLogin()
                RouterUtils.go(
                    path = if (isLogin) "/home/main" else "/user/login",
                    activity = activity,
                    callback = {
                        activity?.finish()
                    }
                )
            }

        }

        // 第4页隐藏进入首页按钮
        if (position == 3) {
            binding?.btnGohome.hideView()
        }
    }

    companion object {
        const val ARG_POSITION = "arg_position"

        /**
         * Puts the page index in the arguments bundle so initView can read it back, also after
         * Android recreates the fragment from its arguments.
         */
        fun newInstance(position: Int): GuideFragment {
            val args = Bundle()
            args.putInt(ARG_POSITION, position)
            val fragment = GuideFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
