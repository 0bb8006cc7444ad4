/*
 * Binds a header row of shortcut buttons. Each item is a whole list of button beans, and the row's
 * child views are matched to those beans by position. The buttons' layouts are the
 * LinearLayoutCompat children. The bean's icon and name fill the first and second child of each
 * layout. A click fires a statistics event for known paths and then routes by the bean's url.
 */
package com.selbelia.hrplus.circle.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.forEachIndexed
import com.selbelia.hrplus.circle.bean.MomentsBtnBean
import com.selbelia.hrplus.circle.databinding.CircleItemBtnBinding
import com.selbelia.hrplus.circle.utils.MomentsUtils
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.statistic.StatisticUtil
import com.selbelia.hrplus.utils.ext.onThrottledClick

class MomentsTopBtnAdapter : BaseAdapter<CircleItemBtnBinding, List<MomentsBtnBean>>() {
    override fun convert(binding: CircleItemBtnBinding, item: List<MomentsBtnBean>, position: Int) {
        binding.root.forEachIndexed { index, view ->
            if (view !is LinearLayoutCompat) return@forEachIndexed
            // The index counts every child of the root, including views that are not
            // LinearLayoutCompat. A layout with no bean at its index gets its text cleared and
            // does nothing on click.
            val bean = item.getOrNull(index)
            // With no icon, the ImageView keeps the image it already had.
            if (bean?.icon != null) {
                (view.getChildAt(0) as? ImageView)?.setImageResource(bean.icon!!)
            }
            (view.getChildAt(1) as? TextView)?.text = bean?.name
            view.onThrottledClick {
                // An empty or missing url makes the click a no-op.
                if (!bean?.url.isNullOrEmpty()) {
                    when (bean?.url) {
                        "/moments/like" ->                                         //喜欢
                            StatisticUtil.trackEvent(
                                "moments_click",
                                mapOf("click_name" to "click_head_approve")
                            )

                        "/moments/follow/list" ->                                        //关注
                        {
                            StatisticUtil.trackEvent(
                                "moments_click",
                                mapOf("click_name" to "click_head_attention")
                            )
                            MomentsUtils.openFollowMoments()
                        }

                        "/moments/group/my" ->                                         //群组
                        {
                            StatisticUtil.trackEvent(
                                "moments_click",
                                mapOf("click_name" to "click_head_group")
                            )
                            MomentsUtils.goMyGroup(true)
                        }

                        "/moments/birth" ->                                         //生日
                        {
                            StatisticUtil.trackEvent(
                                "moments_click",
                                mapOf("click_name" to "click_head_birthday")
                            )
                            // The birthday path ignores the bean's url and opens a fixed H5 page
                            // under NetUtils.baseH5Url.
                            RouterUtils.go("${NetUtils.baseH5Url}/portal/recieve-blessings?blessType=B")
                        }

                        "/moments/topic" ->                                         //话题
                        {
                            StatisticUtil.trackEvent(
                                "moments_click",
                                mapOf("click_name" to "click_head_topic")
                            )
                            RouterUtils.go(bean?.url)
                        }

                        else -> {
                            // Unlisted paths are routed directly with no statistics event.
                            RouterUtils.go(bean?.url)
                        }
                    }

                }
            }
        }
    }
}
