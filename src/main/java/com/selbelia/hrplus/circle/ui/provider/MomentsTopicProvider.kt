/*
 * Drives a topic-specific moment list: it builds a status-bar-aware title bar and a topic header,
 * and pages through the topic's moments using a server-supplied offset. getHeaderView must run
 * before loadPage for the header to be filled. Page 0 resets the offset, refreshes the header from
 * the topic details and stores the topic name. Each page then stores the returned offset for the
 * next call.
 */
package com.selbelia.hrplus.circle.ui.provider

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.StringUtils
import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.databinding.CircleViewTopicTitleBinding
import com.selbelia.hrplus.circle.databinding.CircleViewTopicTopBinding
import com.selbelia.hrplus.circle.repository.MomentRepository
import com.selbelia.hrplus.circle.ui.MomentListFragment
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ext.matchParent
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.hrplus.utils.ext.setPaddingTop
import com.selbelia.hrplus.utils.ext.setVisible
import com.selbelia.hrplus.utils.ext.setVisibilityByFlag
import com.selbelia.resource.R
import org.koin.core.context.GlobalContext

class MomentsTopicProvider : MomentListFragment.Provider {


    private val mRepository by lazy {
        GlobalContext.get().get<MomentRepository>()
    }

    private var topBinding: CircleViewTopicTopBinding? = null
    /**
     * This is the name prefilled as "#name#" into a new post from the title bar.
     */
    var topicName: String? = null

    /**
     * This is the paging cursor returned by the last fetch; null requests the first page.
     */
    private var offSet: String? = null

    /**
     * The binding is kept so loadPage can fill it later; loadPage skips the header updates while
     * it is null.
     */
    override fun getHeaderView(fragment: Fragment): View? {
        topBinding = CircleViewTopicTopBinding.inflate(LayoutInflater.from(fragment.context))
        return topBinding?.root
    }

    /**
     * This makes the status bar transparent and always reports interception as enabled.
     */
    override fun isInterceptEnabled(activity: Activity?): Boolean {
        StatusBarUtil.setTransparentStatusBar(activity)
        return true
    }

    override fun getTitleView(fragment: Fragment): View? {
        fragment.view?.setBackgroundResource(R.color.c_F4F5F9)

        val binding = CircleViewTopicTitleBinding.inflate(LayoutInflater.from(fragment.context))
        // Height adds the same BarUtils.getStatusBarHeight() value used as top padding below, leaving 40dp for the
        // title content.
        binding.root.layoutParams =
            ViewGroup.LayoutParams(
                matchParent,
                dpToPx(40) + BarUtils.getStatusBarHeight()
            )
        binding.root.setPaddingTop(BarUtils.getStatusBarHeight())

        binding.tbTitle.onLeftClick {
            fragment.activity?.finish()
        }
        // The post screen opens with request code 100 and a draft whose content is the current
        // topic name wrapped in '#'.
        binding.ivPost.onThrottledClick {
            RouterUtils.go(
                "/moments/post",
                activity = fragment.activity,
                100,
                bundleOf(
                    "show_data" to MomentBean(content = "#$topicName#")
                )
            )
        }
        return binding.root
    }

    override suspend fun loadPage(pageIndex: Int, params: Array<out Any?>): List<MomentBean> {
        val topicId = params.getOrNull(0) as? String
        val selectedTopic = params.getOrNull(1) as? String
        // This keeps the text after the last '#', e.g. "#Travel#Tips" gives "Tips" and "#Travel#"
        // gives "". Text with no '#' is kept whole.
        val topicNameToUpdate = selectedTopic?.substringAfterLast('#')
        if (pageIndex == 0) topBinding?.tvTopic?.text = topicNameToUpdate
        // The name is set before the fetch so posting still has a name if the topic request fails;
        // a name from the server replaces it.
        if (pageIndex == 0) topicName = topicNameToUpdate

        if (pageIndex == 0) {
            // 首页时，清空偏移量
            offSet = null
            val topicBean = try {
                mRepository.fetchTopic(topicId, topicNameToUpdate)
            } catch (e: Exception) {
                // 话题信息获取失败，不影响话题动态列表展示
                null
            }

            topBinding?.run {
                // 更新置顶话题标签显示状态
                tvTopicTag.setVisibilityByFlag(topicBean?.reward == "1")
                // 更新置顶话题标题
                topicBean?.name?.let {
                    tvTopic.text = it
                    topicName = it
                }
                // 更新置顶话题浏览量
                if (topicBean?.pv == null) {
                    tvReadCount.setGone()
                } else {
                    tvReadCount.setVisible()
                    tvReadCount.text = "${topicBean.pv}"
                }
                // 更新置顶话题动态总数
                if (topicBean?.postCount == null) {
                    tvMomentCount.setGone()
                } else {
                    tvMomentCount.setVisible()
                    tvMomentCount.text =
                        StringUtils.getString(R.string.dynamic_count, "${topicBean?.postCount}")
                }
                // 更新置顶话题参与信息
                if (topicBean?.fillSubTitle.isNullOrEmpty()) {
                    tvTopicInfo.setGone()
                } else {
                    tvTopicInfo.setVisible()
                    tvTopicInfo.text = topicBean?.fillSubTitle
                }
            }
        }

        // 获取话题动态列表
        val momentList = mRepository.fetchTopicMoments(offSet, topicId, topicNameToUpdate).apply {
            this@MomentsTopicProvider.offSet = this.offSet
        }

        return momentList.list ?: emptyList()
    }

}
