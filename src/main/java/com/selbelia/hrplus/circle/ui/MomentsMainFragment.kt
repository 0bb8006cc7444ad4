/*
 * Builds the moments main screen: a three-page ViewPager2 fed by MainTabAdapter, topped by a
 * MagicIndicator tab strip with three titles. initView sizes the top spacer, loads the avatar and
 * attaches the adapter, then calls initIndicator. initIndicator links the pager and the strip in
 * both directions: pager callbacks are forwarded to miTabs, and title clicks set the pager's
 * current item. initListener wires throttled clicks on the post, inbox, search and avatar buttons,
 * and observes a bus count that toggles the inbox badge.
 */
package com.selbelia.hrplus.circle.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.selbelia.hrplus.circle.adapter.MainTabAdapter
import com.selbelia.hrplus.circle.bean.MomentsUserBean
import com.selbelia.hrplus.circle.databinding.CircleFragmentMomentsMainBinding
import com.selbelia.hrplus.circle.utils.ContentUtils
import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.common.base.TabClickListener
import com.selbelia.hrplus.common.widget.RectPagerIndicator
import com.selbelia.hrplus.domain.service.bean.UserInfo
import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.statistic.StatisticUtil
import com.selbelia.hrplus.utils.LiveDataBus
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.getColorRes
import com.selbelia.hrplus.utils.ext.intOrDefault
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.setPaddingBottom
import com.selbelia.hrplus.utils.ext.setTopMargin
import com.selbelia.hrplus.utils.ext.setVisibilityByFlag
import com.selbelia.resource.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class MomentsMainFragment : BaseFragment<CircleFragmentMomentsMainBinding>()
    , TabClickListener {

    /**
     * Created on first access, which is in initView, with this fragment as the adapter's host.
     */
    private val mPageAdapter: MainTabAdapter by lazy {
        MainTabAdapter(this)
    }

    /**
     * The lazy delegate fetches the user once and caches it for this fragment instance. It may be
     * null, so every use below goes through safe calls and passes null fields on.
     */
    private val userInfo: UserInfo? by lazy {
        ContentUtils.getUserInfo()
    }

    // 初始化指示器
    private fun initIndicator(){
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            // Each index labels pager page of the same index, because a title's index is passed
            // straight to setCurrentItem.
            private val titles = arrayOf(
                resToString(R.string.recommend),
                resToString(R.string.latest),
                resToString(R.string.follow)
            )

            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                return object : RectPagerIndicator(context){

                    /**
                     * Draws only mLineRect as a rounded rect with the shared paint, so the bar
                     * shows whatever shader or color was last set on that paint.
                     */
                    override fun onDraw(canvas: Canvas?) {
                        canvas?.drawRoundRect(mLineRect, getRoundRadius(), getRoundRadius(), paint)
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        // The gradient below reads mLineRect only after super has handled this
                        // scroll step.
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        // The LinearGradient constructor that takes packed long colors needs API
                        // 29, so older devices fall back to a solid color.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // A new horizontal gradient is built on every scroll callback,
                            // spanning the bar's current left and right edges. CLAMP holds the end
                            // colors outside that span.
                            paint.shader = LinearGradient(
                                mLineRect.left, 0F, mLineRect.right, 0F,
                                Color.pack(0xFF006CFE.toInt()), Color.pack(0xFF73ADFA.toInt()),
                                Shader.TileMode.CLAMP
                            )
                        } else {
                            setColors(getColorRes(com.selbelia.hrplus.common.R.color.common_main))
                        }
                    }
                }.apply {
                    // The same 6 dp value sets both the vertical offset and the bar height.
                    val radio = 6
                    yOffset = radio.dpToPxFloat()
                    lineHeight = radio.dpToPxFloat()
                    mode = 1
                    // This solid color is what shows until the first onPageScrolled call, even on
                    // API 29 and above.
                    setColors(getColorRes(com.selbelia.hrplus.common.R.color.common_main))
                }
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                return object : ColorTransitionPagerTitleView(context){
                    /**
                     * Unselected titles drop back to 14 sp with normal weight. super still runs
                     * the color transition.
                     */
                    override fun onDeselected(index: Int, totalCount: Int) {
                        super.onDeselected(index, totalCount)
                        textSize = 14F
                        paint.isFakeBoldText = false
                    }

                    /**
                     * The selected title grows to 20 sp with fake bold, so the strip's tab widths
                     * change when the selection changes.
                     */
                    override fun onSelected(index: Int, totalCount: Int) {
                        super.onSelected(index, totalCount)
                        textSize = 20F
                        paint.isFakeBoldText = true
                    }
                }.apply {
                    selectedColor = 0xFF050505.toInt()
                    normalColor = getColorRes(R.color.c_8B8B8B)
                    text = titles[index]
                    setPaddingBottom(5.dpToPx())
                    // Only the pager is changed here. The indicator then follows through the page
                    // change callback registered below.
                    onThrottledClick {
                        getBinding()?.vp?.setCurrentItem(index)
                    }
                }
            }

        }

        // The navigator is attached before the pager callback starts forwarding events to it.
        getBinding()?.miTabs?.setNavigator(commonNavigator)

        // This callback is what makes the strip follow swipes: each scroll state, offset and
        // selection from the pager is passed on to miTabs unchanged.
        getBinding()?.vp?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                getBinding()?.miTabs?.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                getBinding()?.miTabs?.onPageScrolled(position,positionOffset,positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                getBinding()?.miTabs?.onPageSelected(position)
            }
        })
    }

    override fun initListener() {
        super.initListener()

        getBinding()?.ivPost?.onThrottledClick {
            StatisticUtil.trackEvent(
                "moments_click",
                mapOf(
                    "click_name" to "click_deliver"
                )
            )
            // Opens the post screen from the host activity with request code 100.
            RouterUtils.go("/moments/post", activity, requestCode = 100)
        }

        getBinding()?.ivAt?.onThrottledClick {
            StatisticUtil.trackEvent(
                "moments_click",
                mapOf(
                    "click_name" to "click_inbox"
                )
            )
            // The inbox is an H5 page whose address is built from baseH5Url.
            RouterUtils.go(NetUtils.baseH5Url + "/isany/inbox")
        }

        getBinding()?.ivSearch?.onThrottledClick {
            StatisticUtil.trackEvent(
                "moments_click",
                mapOf(
                    "click_name" to "click_search"
                )
            )
            RouterUtils.go("/moments/search")
        }

        getBinding()?.ivHead?.onThrottledClick {

            // The bean is built from the cached user, so a null user yields null id and name.
            val bean = MomentsUserBean(
                userId = userInfo?.userId,
                userName = userInfo?.username
            )
            ContentUtils.clickAt(bean)

        }

        // intOrDefault(0) treats a null count as 0. The badge shows for any positive count: 3
        // shows it, while 0 or null hides it.
        LiveDataBus.get().with("main_moments_count",Int::class.java).observe(this){
            getBinding()?.tvAtCount?.setVisibilityByFlag(it.intOrDefault(0)>0)
        }
    }

    override fun onTabClicked(index: Int) {
        // The event is logged only when tab 2 is clicked while this fragment is not resumed.
        if(index == 2 && isResumed.not()){
            StatisticUtil.trackEvent(
                "moments_click",
                mapOf(
                    "click_name" to "click_teamchat_tab"
                )
            )
        }
    }

    override fun initView() {
        super.initView()
        // Pushes the content below the status bar by exactly its height.
        getBinding()?.sTop?.setTopMargin(BarUtils.getStatusBarHeight())
        getBinding()?.ivHead?.load(userInfo?.picUrl,userInfo?.username,userInfo?.firstNameColor)
        getBinding()?.vp?.adapter = mPageAdapter
        // With three pages, a limit of 3 keeps every created page alive instead of recreating it
        // on swipe.
        getBinding()?.vp?.offscreenPageLimit = 3
        // Runs after the adapter is set, so the pager already holds its pages when the callback is
        // registered.
        initIndicator()
    }

}
