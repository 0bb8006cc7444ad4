/*
 * Sets up the moment list for one group: a header with the group's blurred cover, name,
 * description and counts, a title bar with back and post actions, and cursor-paged loading of the
 * group feed. getHeaderView keeps the header binding, and loadPage fills it on page 0 after
 * fetching group details. The header must therefore exist before the first load for those fields
 * to appear.
 */
package com.selbelia.hrplus.circle.ui.provider

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.google.android.material.shape.ShapeAppearanceModel
import com.noober.background.drawable.DrawableCreator
import com.selbelia.base.glide.transform.BlurTransform
import com.selbelia.hrplus.circle.bean.GroupBean
import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.databinding.CircleViewGroupDetailTopBinding
import com.selbelia.hrplus.circle.databinding.CircleViewTopicTitleBinding
import com.selbelia.hrplus.circle.repository.MomentRepository
import com.selbelia.hrplus.circle.ui.MomentListFragment
import com.selbelia.hrplus.image.GlideApp
import com.selbelia.hrplus.image.loadImageOrDefault
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.getColorRes
import com.selbelia.hrplus.utils.ext.matchParent
import com.selbelia.hrplus.utils.ext.wrapContent
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.orDefaultIfEmpty
import com.selbelia.hrplus.utils.ext.setPaddingTop
import com.selbelia.resource.R
import org.koin.core.context.GlobalContext

class MomentsGroupDetailProvider : MomentListFragment.Provider {

    private val mRepository: MomentRepository by lazy { GlobalContext.get().get() }
    private var offSet: String? = null

    /**
     * Set by getHeaderView and written by loadPage. If the header is never requested, group
     * details are still fetched but not shown.
     */
    private var groupDetailBinding: CircleViewGroupDetailTopBinding? = null


    override fun getHeaderView(fragment: Fragment): View? {
        val data = fragment.arguments?.getParcelable<GroupBean>("show_data")
        groupDetailBinding = CircleViewGroupDetailTopBinding.inflate(LayoutInflater.from(fragment.context))
        groupDetailBinding?.ivImg?.shapeAppearanceModel =
            ShapeAppearanceModel().withCornerSize(dpToPxFloat(31))

        // Runs only if the fragment view already exists. It stacks two layers in fl_bg: the
        // blurred cover, then a gradient drawn above it.
        fragment.view?.findViewById<FrameLayout?>(com.selbelia.hrplus.circle.R.id.fl_bg)?.run {
            ImageView(fragment.context).apply {
                layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
                adjustViewBounds = true
                alpha = 0.3f
                // blur radius 25, sampling 5
                GlideApp.with(Utils.getApp()).load(data?.groupImage).transform(
                    BlurTransform(
                        Utils.getApp(),
                        25,
                        5
                    )
                )
                    .into(this)
                addView(this)
            }
            ImageView(fragment.context).apply {
                layoutParams = FrameLayout.LayoutParams(matchParent, matchParent).apply {
                    gravity = Gravity.BOTTOM
                }
                // The gradient fades from transparent into c_F4F5F9, the colour getTitleView sets
                // as the fragment background, so the cover blends into the list.
                background = DrawableCreator.Builder()
                    .setGradientColor(Color.TRANSPARENT, Color.TRANSPARENT, getColorRes(R.color.c_F4F5F9))
                    .setGradientAngle(270).build()
                addView(this)
            }
        }
        return groupDetailBinding?.root
    }


    override fun getTitleView(fragment: Fragment): View? {
        val data = fragment.arguments?.getParcelable<GroupBean>("show_data")
        fragment.view?.setBackgroundResource(R.color.c_F4F5F9)

        val binding = CircleViewTopicTitleBinding
            .inflate(LayoutInflater.from(fragment.context)).apply {
                // The bar is 40dp plus the status bar height, with the status bar height as top
                // padding, so its content clears the transparent status bar set in
                // isInterceptEnabled.
                root.layoutParams = ViewGroup.LayoutParams(
                    matchParent,
                    dpToPx(40) + BarUtils.getStatusBarHeight()
                )
                root.setPaddingTop(BarUtils.getStatusBarHeight())
                tbTitle.onLeftClick {
                    fragment.activity?.finish()
                }
                // The post screen receives only this group's code and name, captured once when the
                // title bar is built.
                val showData = MomentBean(
                    groupCode = data?.code,
                    groupName = data?.groupName
                )
                //添加动态
                ivPost.onThrottledClick {
                    val bundle = bundleOf(
                        "show_data" to showData
                    )
                    RouterUtils.go("/moments/post", fragment.activity, 100, bundle)
                }
            }
        return binding.root
    }

    /**
     * Makes the status bar transparent as a side effect and always returns true.
     */
    override fun isInterceptEnabled(activity: Activity?): Boolean {
        StatusBarUtil.setTransparentStatusBar(activity)
        return true
    }

    override suspend fun loadPage(pageIndex: Int, params: Array<out Any?>): List<MomentBean> {
        // A missing or non-String first parameter gives a null code, which is passed on unchanged.
        val code = params.getOrNull(0) as? String
        if (pageIndex == 0) {
            offSet = null
            // Group details are optional: any exception becomes null, so the feed still loads and
            // the header shows empty text.
            val data = try {
                mRepository.getGroup(code)
            } catch (e: Exception) {
                null
            }
            groupDetailBinding?.let { binding ->
                binding.ivImg.loadImageOrDefault(data?.groupImage)
                binding.tvName.text = data?.groupName
                binding.tvInfo.text = data?.groupDesc
                binding.tvReadCount.text =
                    StringUtils.getString(R.string.read_count, "${data?.pv.orDefaultIfEmpty("0")}")
                binding.tvMomentCount.text =
                    StringUtils.getString(R.string.dynamic_count, "${data?.uv.orDefaultIfEmpty("0")}")
            }
        }
        // Unlike the group lookup, feed errors are not caught here. The returned cursor replaces
        // offSet for the next page, and a null list gives an empty page.
        val data = mRepository.getGroupFeed(code, offSet)
        offSet = data.offSet
        return data.list ?: emptyList()
    }
}
