/*
 * Shows one moment's detail screen: the author header, content, media grid, location, a preview of
 * the reposted original, a delete action, and a pager with like, comment and forward tabs under a
 * tab indicator. The moment comes from the serialized "data" extra read in initData; when that is
 * missing, showLoading fetches it by id through MomentViewModel. The result comes back through the
 * observed MomentState.detail property and goes to detailSuccessHandler. setView fills every view
 * from the moment field and does nothing while it is null. Event callbacks registered with
 * MomentsUtils change that same moment object and then refresh the tab titles and like icon, so
 * every path reads this one field.
 */
package com.selbelia.hrplus.circle.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.Size
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.core.view.updateLayoutParams
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.TimeUtils
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.circle.adapter.MomentDetailPageAdapter
import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.databinding.CircleActivityMomentDetailBinding
import com.selbelia.hrplus.circle.utils.ContentUtils
import com.selbelia.hrplus.circle.utils.MomentsUtils
import com.selbelia.hrplus.circle.vm.MomentState
import com.selbelia.hrplus.circle.vm.MomentViewModel
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.common.base.onFail
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.widget.HintDialogV2
import com.selbelia.hrplus.common.widget.LoadingDialog
import com.selbelia.hrplus.common.widget.showLoading
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.statistic.StatisticUtil
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.*
import com.selbelia.resource.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 朋友圈详情
 */
@RouterUri(
    path = ["/moments/detail"]
)
class MomentDetailActivity : BaseActivity<CircleActivityMomentDetailBinding>() {

    /**
     * The single shared record for the screen. It is null until the "data" extra or a detail fetch
     * supplies it, and every render and refresh reads it.
     */
    var moment: MomentBean? = null

    /**
     * Used only when no moment arrived in the intent: showLoading passes it to getMomentDetail.
     */
    private val id: String? by bind<String>("id")

    /**
     * Index into the tab order like, comment, forward, so the screen opens on the comment tab.
     */
    private val initialPage: Int = 1

    /**
     * Lazy, so the adapter holds the moment value present at its first access; setView touches it
     * only after checking that moment is non-null.
     */
    private val mPageAdapter by lazy {
        MomentDetailPageAdapter(
            this@MomentDetailActivity,
            moment
        )
    }

    /**
     * Doubles as the detail loader: when moment is still null, every call asks the view model for
     * the detail by id.
     */
    override fun showLoading(showLoading: Boolean) {
        super.showLoading(showLoading)
        if (moment == null) {
            // The container spinner is shown only when loading is turned on, but the request at
            // the next step is sent even when showLoading is false.
            if (showLoading) {
                binding?.mscContainer?.showLoading()
            }
            viewModel.getMomentDetail(id)
        }
    }

    val viewModel: MomentViewModel by viewModel()

    fun setView() {
        // Returning here makes the call from initView harmless before a fetched moment exists.
        val item = moment ?: return
        initTabs()
        binding?.vp?.apply {
            adapter = mPageAdapter
            // Jumps to the start tab without animation.
            setCurrentItem(initialPage, false)
        }
        // Sets the indicator's selected title directly so it matches the pager, without waiting
        // for a page-change callback.
        binding?.miTabs?.onPageSelected(initialPage)
        binding?.apply {
            item.apply {
                tvName.text = showName
                llGroup.visibilityByFlag(isGroup())
                tvGroup.text = groupName
                tvInfo.text = orgPathName
                ContentUtils.setText(tvContent, content)
                refreshLikeState()
                // A null or non-numeric pv goes to intOrDefault's default; the read count appears
                // only when the parsed value is above zero, so "0" hides it.
                val readCount = item.pv?.toIntOrNull().intOrDefault()
                if (readCount > 0) {
                    tvReadCount.visible()
                    tvReadCount.text = readCount.toString()
                } else {
                    tvReadCount.gone()
                }

                ivHead.load(curImage, userName, firstNameColor)
                // Opens the author's moments page after logging the tap.
                ivHead.onThrottledClick {
                    StatisticUtil.trackEvent(
                        "moments_click",
                        mapOf("click_name" to "click_userphoto")
                    )
                    // Opens the author's page for this item through the helper that receives the
                    // bean.
                    MomentDetailSetViewItemUser(item)()
                }

                // The address row appears only when addr is non-empty and both coordinates are
                // present; the map route then gets lat and lng as doubles.
                if (addr.isNullOrEmpty() || lat == null || lng == null) {
                    tvAddress.gone()
                } else {
                    tvAddress.visible()
                    tvAddress.text = addr
                    tvAddress.onThrottledClick {
                        RouterUtils.openInContainer(
                            "/map/detail",
                            bundleOf(
                                "lat" to lat?.toDouble(),
                                "lng" to lng?.toDouble(),
                                "address" to addr
                            )
                        )
                    }
                }

                // Images take priority over video: when both lists are filled, only the images are
                // shown. A missing width or height becomes -1 in the Size passed to the grid.
                if (imageList.isNullOrEmpty() && video.isNullOrEmpty()) {
                    igvImgs.gone()
                } else {
                    igvImgs.visible()
                    if (!imageList.isNullOrEmpty()) {
                        igvImgs.setImages(imageList.orEmpty().map {
                            it?.compress?.url.orEmpty() to Size(
                                it?.compress?.width?.toInt() ?: -1,
                                it?.compress?.height?.toInt() ?: -1
                            )
                        }, onClick = MomentDetailSetViewItemImagePreview(imageList.orEmpty()))
                    } else if (!video.isNullOrEmpty()) {
                        igvImgs.setImages(video.orEmpty().map {
                            it?.coverImage.orEmpty() to Size(
                                it?.width?.toInt() ?: -1,
                                it?.height?.toInt() ?: -1
                            )
                        }, true) {
                            // Tapping any cover plays only the first video's URL.
                            openVideo(video?.firstOrNull()?.url)
                        }
                    }
                }

                // A null deletable counts as not deletable, so the delete button stays hidden.
                if (item.deletable == true) {
                    tvDelete.visible()
                    tvDelete.onThrottledClick {
                        HintDialogV2(this@MomentDetailActivity).apply {
                            setTitle(R.string.can_delete.resToString())
                            setLeft(R.string.cancel.resToString())
                            setRight(R.string.sure.resToString())
                            onLeftClick {
                                StatisticUtil.trackEvent(
                                    "moments_click",
                                    mapOf("click_name" to "cannel_delete")
                                )
                                // Cancel is logged and then closes the dialog through the helper.
                                MomentDetailSetViewCancelDialog(it)
                            }
                            onRightClick {
                                StatisticUtil.trackEvent(
                                    "moments_click",
                                    mapOf("click_name" to "confirm_delete")
                                )
                                // Confirm is logged and then passed, with this activity, to the
                                // helper that performs the deletion.
                                MomentDetailSetViewConfirmDelete(this@MomentDetailActivity)(it)
                            }
                            show()
                        }
                    }
                } else {
                    tvDelete.gone()
                }
                // If parsing or formatting createTime throws, the raw createTime string is shown
                // instead of the relative time.
                try {
                    tvTime.text = com.selbelia.hrplus.circle.utils.TimeUtils.formatRelativeTime(
                        TimeUtils.string2Millis(item.createTime)
                    )
                } catch (e: Exception) {
                    tvTime.text = item.createTime
                }

                // Repost
                val bean = item.parPost
                // 如果repost数据为空
                if (bean == null) {
                    // Not a repost, so both the preview and the deleted-original notice are
                    // hidden.
                    clRepost.gone()
                    tvPostDelete.gone()
                } else {
                    // The parent exists but has an empty code, which this screen treats as a
                    // deleted original. It shows the notice instead of the preview, the same test
                    // that blocks forwarding below.
                    if (bean.code.isNullOrEmpty()) {
                        clRepost.gone()
                        tvPostDelete.visible()
                    } else {
                        tvPostDelete.gone()
                        clRepost.visible()
                        clRepost.onThrottledClick {
                            // Opens another detail screen for the original and passes the parent
                            // bean as "data", so that screen renders it without an id fetch.
                            RouterUtils.go("/moments/detail", bundle = bundleOf("data" to bean))
                        }
                        tvRepostContent.onThrottledClick {
                            // Taps on the text go to the container's click handler, so the text
                            // opens the original too.
                            clRepost.performClick()
                        }
                        val sb = SpannableStringBuilder()
                        // Builds "@userName: content" with the name as a tappable span in the
                        // circle accent color. An empty content is replaced by the share-picture
                        // string when the parent has no video, otherwise by the share-video
                        // string.
                        sb.appendClickable(
                            text = "@" + bean.userName,
                            color = com.selbelia.hrplus.circle.R.color.circle_text_all.getColorRes(),
                            onClick = {
                                MomentDetailSetViewParPostUser(bean)()
                            }
                        )
                        sb.append(
                            ": " + bean.content.orDefaultIfEmpty(
                                if (bean.video.isNullOrEmpty()) {
                                    R.string.share_picture.resToString()
                                } else {
                                    R.string.share_video.resToString()
                                }
                            )
                        )
                        ContentUtils.setText(tvRepostContent, SpannedString(sb))
                        // Long original content is cut to three lines with an ellipsis.
                        tvRepostContent.setMaxLinesWithEllipsize(3)
                        // Same rule as the main media: images first, then video covers, otherwise
                        // the grid is hidden.
                        if (!bean.imageList.isNullOrEmpty()) {
                            igvRepostImgs.visible()
                            igvRepostImgs.setImages(bean.imageList.orEmpty().map {
                                it?.compress?.url.orEmpty() to Size(
                                    it?.compress?.width?.toInt() ?: -1,
                                    it?.compress?.height?.toInt() ?: -1
                                )
                            }, onClick = MomentDetailSetViewParPostImagePreview(bean.imageList.orEmpty()))
                        } else if (!bean.video.isNullOrEmpty()) {
                            igvRepostImgs.visible()
                            igvRepostImgs.setImages(bean.video.orEmpty().map {
                                it?.coverImage.orEmpty() to Size(
                                    it?.width?.toInt() ?: -1,
                                    it?.height?.toInt() ?: -1
                                )
                            }, true) {
                                openVideo(bean.video?.firstOrNull()?.url)
                            }
                        } else {
                            igvRepostImgs.gone()
                        }
                        // Same rule as the main address: shown only with a non-empty address and
                        // both coordinates.
                        if (bean.addr.isNullOrEmpty() || bean.lat == null || bean.lng == null) {
                            tvRepostAddress.gone()
                        } else {
                            tvRepostAddress.visible()
                            tvRepostAddress.text = bean.addr
                            tvRepostAddress.onThrottledClick {
                                RouterUtils.openInContainer(
                                    "/map/detail",
                                    bundleOf(
                                        "lat" to bean.lat?.toDouble(),
                                        "lng" to bean.lng?.toDouble(),
                                        "address" to bean.addr
                                    )
                                )
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * One navigator instance shared by tab setup and refreshTabTitles, which reads its title views
     * by index 0, 1 and 2.
     */
    private val navigator by lazy { CommonNavigator(this) }

    private fun initTabs() {
        // The three-tab layout, which matches the three title indices refreshed later.
        initIndicator3()
    }

    /**
     * 两个tab
     */
    private fun initIndicator2() {
        navigator.apply {
            isAdjustMode = false
            // Each title is the label with the count appended directly, for example the like label
            // followed by 5; a missing count goes to intOrDefault(0).
            val titles = arrayOf(
                R.string.like1.resToString() + moment?.likesPage?.total.intOrDefault(0),
                R.string.comment.resToString() + moment?.commentPage?.total.intOrDefault(0)
            )
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = titles.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                    SimplePagerTitleView(context).apply {
                        text = titles[index]
                        // A title tap switches pages without animation; it is the only way to
                        // change pages because swiping is turned off in initView.
                        setOnClickListener { binding?.vp?.setCurrentItem(index, false) }
                    }

                override fun getIndicator(context: Context): IPagerIndicator =
                    LinePagerIndicator(context)
            }
        }
        binding?.miTabs?.navigator = navigator
    }

    /**
     * 三个tab
     */
    private fun initIndicator3() {
        navigator.apply {
            // Adjust mode spreads the titles across the full width.
            isAdjustMode = true
            val titles = arrayOf(
                R.string.like1.resToString() + moment?.likesPage?.total.intOrDefault(0),
                R.string.comment.resToString() + moment?.commentPage?.total.intOrDefault(0),
                R.string.forward.resToString() + moment?.forwardNo?.toIntOrNull().intOrDefault(0)
            )
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = titles.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                    SimplePagerTitleView(context).apply {
                        text = titles[index]
                        // Switching pages by tapping a title, without animation, is the only page
                        // control because initView disables swiping.
                        setOnClickListener { binding?.vp?.setCurrentItem(index, false) }
                    }

                override fun getIndicator(context: Context): IPagerIndicator =
                    LinePagerIndicator(context)
            }
        }
        // Attaching the navigator fills titleContainer, so the layout changes below must come
        // after this line.
        binding?.miTabs?.navigator = navigator
        // The first and third titles shrink to wrap content with zero weight, so only the middle
        // comment title shares the leftover width.
        navigator.titleContainer[0].updateLayoutParams<LinearLayout.LayoutParams> {
            width = wrapContent
            weight = 0f
        }
        navigator.titleContainer[2].updateLayoutParams<LinearLayout.LayoutParams> {
            width = wrapContent
            weight = 0f
        }
    }

    /**
     * Logs the play tap and opens the player route; a null url is passed through unchanged.
     */
    private fun openVideo(url: String?) {
        StatisticUtil.trackEvent("moments_click", mapOf("click_name" to "click_play_mv"))
        RouterUtils.openInContainer(
            "/video_play", bundleOf(
                "url" to url
            )
        )
    }

    /**
     * 刷新tab的标题
     */
    private fun refreshTabTitles() {
        (navigator.getPagerTitleView(0) as? TextView)?.text =
            R.string.like1.resToString() + moment?.likesPage?.total.intOrDefault(0)
        (navigator.getPagerTitleView(1) as? TextView)?.text =
            R.string.comment.resToString() + moment?.commentPage?.total.intOrDefault(0)
        (navigator.getPagerTitleView(2) as? TextView)?.text =
            R.string.forward.resToString() + moment?.forwardNo?.toIntOrNull().intOrDefault(0)
    }

    private fun refreshLikeState() {
        val item = moment ?: return
        // The like icon's selected state mirrors likeStatus, and a null status goes to
        // booleanOrDefault.
        binding?.ivLike?.isSelected = item.likesPage?.likeStatus.booleanOrDefault()
    }

    /**
     * Shown before each like request; created on first use.
     */
    val loadingDialog by lazy { LoadingDialog(this) }

    override fun initData() {
        super.initData()
        // A missing extra or a value that is not a MomentBean leaves moment null, which makes
        // showLoading fetch by id.
        moment = intent.getSerializableExtra("data") as? MomentBean
        // A delete event for this moment's code closes the screen.
        MomentsUtils.onDelete(this) {
            if (moment?.code == it.code) {
                finish()
            }
        }
        MomentsUtils.onPost(this) {
            // Only new posts whose parPostCode equals this moment's code count as forwards of it;
            // others are ignored.
            if (moment?.code != it.parPostCode) {
                return@onPost
            }
            MomentsUtils.updateForwardCount(moment, it)
            refreshTabTitles()
        }
        // Comment additions and removals (true here, false below) are applied to moment by the
        // helper, and then the counts in the titles are redrawn.
        MomentsUtils.onComment(this) {
            MomentsUtils.applyCommentChange(moment, it, true)
            refreshTabTitles()
        }
        MomentsUtils.onDeleteComment(this) {
            MomentsUtils.applyCommentChange(moment, it, false)
            refreshTabTitles()
        }
        // Like events update moment, then the icon state and the like count in the titles.
        MomentsUtils.onLike(this) {
            MomentsUtils.applyLikeChange(moment, it, true)
            refreshLikeState()
            refreshTabTitles()
        }
        MomentsUtils.onUnLike(this) {
            MomentsUtils.applyLikeChange(moment, it, false)
            refreshLikeState()
            refreshTabTitles()
        }
        // Detail, like and delete results arrive as observed state. Each failure handler is built
        // around the matching success handler.
        viewModel.run {
            observeProperty(MomentState::detail) { async ->
                async.onSuccess(detailSuccessHandler())
                async.onFail(detailErrorHandler())
            }
            observeProperty(MomentState::likeResult) { async ->
                async.onSuccess(likeSuccessHandler())
                async.onFail(likeResultHandler(likeSuccessHandler()))
            }
            observeProperty(MomentState::deleteResult) { async ->
                async.onSuccess(deleteSuccessHandler())
                async.onFail(deleteResultHandler(deleteSuccessHandler()))
            }
        }

    }

    override fun initListeners() {
        super.initListeners()
        binding?.ivLike?.onThrottledClick {
            // Only a tap from the not-liked state is logged as a like; the request goes out in
            // either state.
            if (moment?.likesPage?.likeStatus != true) {
                StatisticUtil.trackEvent("moments_click", mapOf("click_name" to "click_like"))
            }
            // The dialog opens before the request; closing it is left to the result handlers.
            loadingDialog.show()
            viewModel.like(moment)
        }

        binding?.ivComment?.onThrottledClick {
            StatisticUtil.trackEvent("moments_click", mapOf("click_name" to "click_comment"))
            // Opens the comment editor for this moment with request code 100.
            RouterUtils.go("/moments/comment", this, 100, bundleOf("data" to moment))
        }
        binding?.ivRepost?.onThrottledClick {
            StatisticUtil.trackEvent("moments_click", mapOf("click_name" to "click_forward"))
            // 原动态已被删除时不能转发
            if (moment?.parPost != null && moment?.parPost?.code.isNullOrEmpty()) {
                ToastUtil.showToast(R.string.post_deleted_tip.resToString())
                return@onThrottledClick
            }
            RouterUtils.go("/moments/post", this, 100, bundleOf("data" to moment))
        }
        binding?.tbTitle?.onLeftClick {
            finish()
        }
        // Passes the ViewPager2 scroll, select and state events on to the tab indicator so it
        // follows page changes.
        binding?.vp?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding?.miTabs?.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding?.miTabs?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding?.miTabs?.onPageSelected(position)
            }
        })
    }

    override fun initView() {
        super.initView()
        setView()
        // Swiping is disabled, so page changes come only from title taps and the initial
        // setCurrentItem.
        binding?.vp?.isUserInputEnabled = false
        // The like icon gets a state selector, so toggling isSelected in refreshLikeState switches
        // its image.
        binding?.ivLike?.setImageDrawable(buildSelector(MomentDetailInitViewSelector))
    }

}
