/*
 * Binds each moment row in a feed: author, org path, group tag, post text with a five-line
 * collapse toggle, avatar, map-linked address, an image-or-video grid, relative time, a
 * likes/comments block, an action popup and a card for a reposted moment. The full convert binds
 * every view and installs the click handlers. The payload convert refreshes only one part, keyed
 * by "extend", "like"/"comment" or "repost"; the expand toggle sends "extend" itself through
 * notifyItemChanged. Screen-level actions go out through nullable lambdas that the setters fill
 * in, so an unset one makes its click do nothing.
 */
package com.selbelia.hrplus.circle.adapter

import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.Size
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf

import com.amap.api.maps.model.LatLng
import com.chad.library.adapter.base.BaseQuickAdapter
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.selbelia.hrplus.ablum.ImageSelector
import com.selbelia.hrplus.circle.R
import com.selbelia.hrplus.circle.bean.CommentBean
import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.bean.MomentsUserBean
import com.selbelia.hrplus.circle.databinding.CircleItemMomentBinding
import com.selbelia.hrplus.circle.databinding.CircleViewInteractBinding
import com.selbelia.hrplus.circle.utils.ContentUtils
import com.selbelia.hrplus.circle.utils.TimeUtils
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.common.widget.MyLinkMovementMethod
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.statistic.StatisticUtil
import com.selbelia.hrplus.utils.ext.*

/**
 * 動態列表 Adapter
 */
class MomentAdapter : BaseAdapter<CircleItemMomentBinding, MomentBean>() {

    // Each handler is set by its matching setter below and called with ?., so a handler that was
    // never set leaves its click silent.
    private var onDeleteClick: ((MomentBean) -> Unit)? = null

    private var onRepostClick: ((MomentBean) -> Unit)? = null
    // Gets both the moment and the tapped comment, from the comment rows built in
    // addInteractionViews.
    private var onCommentItemClick: ((MomentBean, CommentBean) -> Unit)? = null
    private var onLikeClick: ((MomentBean) -> Unit)? = null
    private var onCommentClick: ((MomentBean) -> Unit)? = null
    // Gets the reposted moment (parPost), not the outer item, from updateRepostView.
    private var onRepostContentClick: ((MomentBean) -> Unit)? = null

    // Full bind for recycled rows. Every optional view is shown or hidden explicitly, so no state
    // from a previous item survives.
    override fun convert(binding: CircleItemMomentBinding, item: MomentBean, position: Int) {
        binding.tvName.text = item.showName
        binding.tvInfo.text = item.orgPathName
        // Tapping the body text goes to the adapter-level item click from BaseAdapter, the same
        // target the long-text branch of the toggle uses.
        binding.tvContent.onThrottledClick {
            getOnItemClick()?.invoke(item)
        }
        binding.llGroup.setVisibilityByFlag(item.isGroup())
        binding.tvGroup.text = item.groupName

        ContentUtils.setText(binding.tvContent, item.content)

        // Hidden by default. When collapsed, the post below decides after layout whether the
        // toggle is needed.
        binding.tvTextAll.setGone()

        updateExpandState(binding, item)
        // When already extended, updateExpandState has shown the toggle with the collapse label,
        // so nothing needs measuring.
        if (!item.extend) {
            // 延遲到佈局完成後檢查是否需要「全文/收起」按鈕
            binding.tvContent.post {
                // lineCount is only reliable once the TextView has laid out, which is why this
                // check runs in post rather than inline.
                if (binding.tvContent.lineCount > 5) {
                    binding.tvTextAll.setVisible()
                } else {
                    binding.tvTextAll.setGone()
                }
            }
        }

        // 全文/收起 按鈕
        binding.tvTextAll.onThrottledClick {
            // 超過 500 字，直接跳詳情
            if (item.content?.length.intOrDefault() > 500) {
                getOnItemClick()?.invoke(item)
            } else {
                // The flag lives on the bean so it survives recycling. The "extend" payload routes
                // to the partial convert, which only reruns updateExpandState. headerLayoutCount
                // is added so the notified adapter position lines up with this data position: with
                // one header, data position 3 is notified as 4.
                item.extend = !item.extend
                recyclerView.adapter?.notifyItemChanged(position + ((recyclerView.adapter as? BaseQuickAdapter<*, *>)?.headerLayoutCount ?: 0), "extend")
            }
        }

        binding.ivHead.load(item.curImage, item.userName, item.firstNameColor)
        // Opens the author through ContentUtils.clickAt with only id and name.
        binding.ivHead.onThrottledClick {
            ContentUtils.clickAt(
                MomentsUserBean(
                    item.userId,
                    item.userName
                )
            )
        }

        // 刪除按鈕
        binding.tvDelete.onThrottledClick {
            onDeleteClick?.invoke(item)
        }

        // 地址
        if (!item.addr.isNullOrEmpty() && item.lat != null && item.lng != null) {
            binding.tvAddress.setVisible()
            binding.tvAddress.text = item.addr
            binding.tvAddress.onThrottledClick {
                RouterUtils.go(
                    path = "/moments/map",
                    bundle = bundleOf(
                        "data" to LatLng(
                            item.lat.toDoubleOrNull() ?: 0.0,
                            item.lng.toDoubleOrNull() ?: 0.0
                        )
                    )
                )
            }
        } else {
            binding.tvAddress.setGone()
        }

        val imageList = item.imageList
        val video = item.video

        // 圖片
        if (imageList.isNullOrEmpty() && video.isNullOrEmpty()) {
            binding.igvImgs.setGone()
        } else {
            binding.igvImgs.setVisible()
            if (!imageList.isNullOrEmpty()) {
                binding.igvImgs.setImages(
                    imageList.map {
                        // The grid gets the compressed URL. Missing width or height becomes -1 in
                        // the Size passed along.
                        it?.compress?.url.orEmpty() to Size(
                            it?.compress?.width?.toInt() ?: -1,
                            it?.compress?.height?.toInt() ?: -1
                        )
                    }
                ) {
                    // Preview gets the original URLs for display and the compressed list as a
                    // fourth argument. The lambda argument, per the inline note, picks which image
                    // opens first.
                    val urls = imageList?.map { i-> i?.original?.url.orEmpty() }.orEmpty()
                    ImageSelector.previewImages(
                        urls,
                        it, // 點啥就顯示啥
                        false,
                        imageList?.map { i-> i?.compress?.url.orEmpty() }.orEmpty()
                    )
                }
            } else if (!video.isNullOrEmpty()) {
                // Video shows cover images with the extra true flag, and a tap on any tile plays
                // only the first video's URL.
                binding.igvImgs.setImages(
                    video.map {
                        (it?.coverImage ?: "") to Size(
                            it?.width?.toInt() ?: -1,
                            it?.height?.toInt() ?: -1
                        )
                    },
                    true
                ) {
                    playVideo(video.firstOrNull()?.url)
                }
            }
        }

        // 時間
        try {
            binding.tvTime.text = TimeUtils.formatRelativeTime(
                com.blankj.utilcode.util.TimeUtils.string2Millis(item.createTime)
            )
        } catch (e: Exception) {
            binding.tvTime.text = item.createTime
        }

        updateInteractSection(binding, item)

        // Only an explicit true shows delete; false and null both hide it.
        if (item.deletable == true) {
            binding.tvDelete.setVisible()
        } else {
            binding.tvDelete.setGone()
        }

        // 互動按鈕彈窗
        binding.ivInteract.onThrottledClick {
            // A new popup is inflated on every tap. Each action fires its callback and then
            // dismisses the window.
            val view = CircleViewInteractBinding.inflate(LayoutInflater.from(context))
            val window = PopupWindow(context)
            view.llComment.onThrottledClick {
                onCommentClick?.invoke(item)
                window.dismiss()
            }
            view.llLike.onThrottledClick {
                onLikeClick?.invoke(item)
                window.dismiss()
            }
            view.llRepost.onThrottledClick {
                onRepostClick?.invoke(item)
                window.dismiss()
            }

            // When likeStatus is true, the like slot offers the cancel label and is marked
            // selected; otherwise it offers like and is unselected.
            if (item.likesPage?.likeStatus.booleanOrDefault()) {
                view.tvLike.text = com.selbelia.resource.R.string.cancel.resToString()
                view.llLike.isSelected = true
            } else {
                view.tvLike.text = com.selbelia.resource.R.string.like1.resToString()
                view.llLike.isSelected = false
            }

            window.contentView = view.root
            window.height = 35.dpToPx()
            // In a PopupWindow, a background drawable together with focusable is what lets an
            // outside touch or back press close the popup.
            window.setBackgroundDrawable(BitmapDrawable())
            window.isFocusable = true
            // x moves the popup left by three 70dp slots plus 9dp. y moves it up by half of
            // (anchor height + 35dp popup height), which centres it on the anchor. For a 24px
            // anchor and 35px popup: it starts at y=24, moves up 29 (integer division), and spans
            // -5..30 around the anchor's centre at 12.
            window.showAsDropDown(
                binding.ivInteract,
                -(70.dpToPx() * 3 + 9.dpToPx()),
                -(binding.ivInteract.height + 35.dpToPx()) / 2
            )
        }

        // Runs last, so the repost card reflects the current parPost on every full bind.
        updateRepostView(binding, item)
    }

    // Only the first matching payload in this order is handled. If "extend" and "like" arrive
    // together, only the expand state refreshes, and an unrecognised payload changes nothing.
    override fun convert(
        binding: CircleItemMomentBinding,
        item: MomentBean,
        position: Int,
        payloads: MutableList<out Any>
    ) {
        if (payloads.contains("extend")) {
            updateExpandState(binding, item)
        } else if (payloads.contains("like") || payloads.contains("comment")) {
            updateInteractSection(binding, item)
        } else if (payloads.contains("repost")) {
            updateRepostView(binding, item)
        }
    }

    // Each setter replaces any earlier handler, so each event has at most one listener.
    fun setOnCommentClickListener(l: (MomentBean) -> Unit) {
        onCommentClick = l
    }

    fun setOnDeleteClickListener(l: (MomentBean) -> Unit) {
        onDeleteClick = l
    }

    fun setOnLikeClickListener(l: (MomentBean) -> Unit) {
        onLikeClick = l
    }

    fun setOnRepostContentClickListener(l: (MomentBean) -> Unit) {
        onRepostContentClick = l
    }

    fun setOnRepostClickListener(l: (MomentBean) -> Unit) {
        onRepostClick = l
    }

    fun setOnCommentItemClickListener(l: (MomentBean, CommentBean) -> Unit) {
        onCommentItemClick = l
    }

    /**
     * 播放視頻
     */
    private fun playVideo(url: String?) {
        // Logs the tap before navigating. A null URL is still passed into the bundle unchanged.
        StatisticUtil.trackEvent(
            "moments_click",
            mapOf("click_name" to "click_play_mv")
        )
        RouterUtils.openInContainer("/video_play", bundleOf("url" to url))
    }

    /**
     * 互動項
     */
    private fun addInteractionViews(parent: LinearLayoutCompat, item: MomentBean) {
        // 點讚
        if (!item.likesPage?.list.isNullOrEmpty()) {
            // Likes row. textSize here is in sp, while the comment rows below set dip explicitly.
            // Tapping the row outside a name opens the item click.
            val tv = TextView(this.context).apply {
                this.textSize = 14f
                this.setTextColor(R.color.circle_text_all.getColorRes())
                this.gravity = Gravity.CENTER_VERTICAL
                setPadding(8.dpToPx(), 4.dpToPx(), 8.dpToPx(), 4.dpToPx())
                onThrottledClick {
                    getOnItemClick()?.invoke(item)
                }
            }
            MyLinkMovementMethod.bind(tv)
            // SpanUtils starts with an optional tinted icon and a 5dp space. get() hands back the
            // builder being built, so the names appended below land in the same text, and create()
            // at the end writes it into tv.
            val span = SpanUtils.with(tv)
            R.mipmap.circle_icon_unlike.getDrawableRes()
                ?.tintDrawable(R.color.circle_text_all.getColorRes())
                ?.withBounds()
                ?.let { span.appendImage(it, 2) }
            span.appendSpace(5.dpToPx())
                .append("")
            val builder = span.get()
            // At most 25 names, each a clickable span that opens that user. Every name after the
            // first is preceded by a comma with its own colour span.
            item.likesPage?.list?.take(25)?.forEachIndexed { index, likeUser ->
                if (index > 0) {
                    val foregroundColorSpan = ForegroundColorSpan(R.color.circle_text_all.getColorRes())
                    builder.append(",").setSpan(foregroundColorSpan, builder.length - 1, builder.length, SPAN_INCLUSIVE_EXCLUSIVE)
                }
                builder.appendClickable(likeUser.userName.toString(), R.color.circle_text_all.getColorRes()) {
                    ContentUtils.clickAt(
                        MomentsUserBean(
                            likeUser.userId,
                            likeUser.userName
                        )
                    )
                }
            }
            // When the server total exceeds 25, the like_count string is appended with the total.
            // For example, a total of 40 shows 25 names followed by that string filled with "40".
            if ((item.likesPage?.total.intOrDefault(0)) > 25) {
                builder.append(
                    StringUtils.getString(
                        com.selbelia.resource.R.string.like_count,
                        (item.likesPage?.total.intOrDefault(0)).toString()
                    )
                )
            }
            span.create()
            parent.addView(tv)
        }

        // 點讚與評論之間的分隔線
        if (!item.likesPage?.list.isNullOrEmpty() && !item.commentPage?.list.isNullOrEmpty()) {
            val view = View(this.context)
            view.layoutParams = ViewGroup.LayoutParams(matchParent, 1)
            view.setBackgroundColor(R.color.circle_line.getColorRes())
            parent.addView(view)
        }

        // 評論前5
        item.commentPage?.list?.take(5)?.forEach {
            val tv = TextView(this.context).apply {
                this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                this.setTextColor(com.selbelia.hrplus.common.R.color.common_text2.getColorRes())

                setPadding(8.dpToPx(), 4.dpToPx(), 8.dpToPx(), 4.dpToPx())
                onThrottledClick {
                    onCommentItemClick?.invoke(item, it)
                }
            }
            val builder = SpannableStringBuilder()
            // A reply renders as clickable author, the reply word, then the clickable replied-to
            // user with a colon. A top-level comment renders as the clickable author with a colon.
            // The content follows in both cases.
            if (!it.parCommentUserName.isNullOrEmpty()) {
                builder.appendClickable(it.userName.toString(), R.color.circle_text_all.getColorRes()) {
                    ContentUtils.clickAt(
                        MomentsUserBean(
                            it.userId,
                            it.userName,
                        )
                    )
                }
                    .append(com.selbelia.resource.R.string.reply.resToString())
                    .appendClickable("${it.parCommentUserName}：", R.color.circle_text_all.getColorRes()) {
                        ContentUtils.clickAt(
                            MomentsUserBean(
                            it.parCommentUserId,
                            it.parCommentUserName,
                        )
                        )
                    }
            } else {
                builder.appendClickable("${it.userName}：", R.color.circle_text_all.getColorRes()) {
                    ContentUtils.clickAt(
                        MomentsUserBean(
                            it.userId,
                            it.userName
                        )
                    )
                }
            }
            builder.append(it.content)

            // The builder is frozen into a SpannedString before ContentUtils.setText applies it.
            ContentUtils.setText(tv, SpannedString(builder))
            parent.addView(tv)
        }
    }

    /**
     * 更新文字展開/收起狀態
     */
    private fun updateExpandState(binding: CircleItemMomentBinding, item: MomentBean) {
        // Extended means unlimited lines, the collapse label and a visible toggle. Collapsed means
        // five lines and the full-text label. Collapsed leaves visibility alone, so a toggle that
        // was shown stays shown, and the first bind's post decides it otherwise.
        if (item.extend) {
            binding.tvContent.maxLines = Int.MAX_VALUE
            binding.tvTextAll.text = com.selbelia.resource.R.string.collapse
                .resToString()
            binding.tvTextAll.setVisible()
        } else {
            binding.tvContent.maxLines = 5
            binding.tvTextAll.text = com.selbelia.resource.R.string.full_text
                .resToString()
        }
    }

    /**
     * 更新互動區域（點贊/評論）
     */
    private fun updateInteractSection(binding: CircleItemMomentBinding, item: MomentBean) {
        // 清空舊的互動項
        binding.llInteract.removeAllViewsInLayout()

        // Old children were removed just above, so repeated like/comment payloads rebuild rows
        // instead of stacking them. With neither list present, the whole block is hidden.
        if (item.commentPage?.list.isNullOrEmpty() && item.likesPage?.list.isNullOrEmpty()) {
            binding.llInteract.setGone()
            return
        }

        binding.llInteract.setVisible()
        addInteractionViews(binding.llInteract, item)
    }

    /**
     * 更新轉發視圖
     */
    private fun updateRepostView(binding: CircleItemMomentBinding, item: MomentBean) {
        // Three states: no parPost hides both views; a parPost with empty code shows the deleted
        // notice; otherwise the full repost card is bound.
        val par = item.parPost
        if (par != null) {
            if (par.code.isNullOrEmpty()) {
                binding.clRepost.setGone()
                binding.tvPostDelete.setVisible()

            } else {
                binding.tvPostDelete.setGone()
                binding.clRepost.setVisible()
                binding.clRepost.onThrottledClick {
                    onRepostContentClick?.invoke(par)
                }
                binding.tvRepostContent.onThrottledClick {
                    onRepostContentClick?.invoke(par)
                }
                val tv = binding.tvRepostContent
                val check = SpannableStringBuilder()
                // The text reads "@name: content". Empty content falls back to the share-video
                // label when the repost has video, and to the share-picture label otherwise.
                check.appendClickable("@" + par.userName,
                    R.color.circle_text_all.getColorRes()) {
                    ContentUtils.clickAt(
                        MomentsUserBean(
                            par.userId,
                            par.userName
                        )
                    )
                }.append(
                    ": " + par.content.orDefaultIfEmpty(
                        if (par.video.isNullOrEmpty()) {
                            com.selbelia.resource.R.string.share_picture
                                .resToString()
                        } else {
                            com.selbelia.resource.R.string.share_video
                                .resToString()
                        }
                    )
                )
                ContentUtils.setText(tv, SpannedString(check))
                // Repost text is capped at three lines with an ellipsis.
                binding.tvRepostContent.setMaxLinesWithEllipsize(3)


                val imageList = par.imageList
                val video = par.video

                // 圖片
                if (imageList.isNullOrEmpty() && video.isNullOrEmpty()) {
                    binding.igvRepostImgs.setGone()
                } else {
                    binding.igvRepostImgs.setVisible()
                    // Same rule as the main grid: images win over video, and a tap on any video
                    // tile plays the first one.
                    if (!imageList.isNullOrEmpty()) {
                        binding.igvRepostImgs.setImages(
                            imageList.map {
                                it?.compress?.url.orEmpty() to Size(
                                    it?.compress?.width?.toInt() ?: -1,
                                    it?.compress?.height?.toInt() ?: -1
                                )
                            }
                        ) {
                            val urls = imageList?.map { i-> i?.original?.url.orEmpty() }.orEmpty()
                            ImageSelector.previewImages(
                                urls,
                                it, // 點啥就顯示啥
                                false,
                                imageList?.map { i-> i?.compress?.url.orEmpty() }.orEmpty(),
                            )
                        }
                    } else if (!video.isNullOrEmpty()) {
                        binding.igvRepostImgs.setImages(
                            video.map {
                                (it?.coverImage ?: "") to Size(
                                    it?.width?.toInt() ?: -1,
                                    it?.height?.toInt() ?: -1
                                )
                            },
                            true
                        ) {
                            playVideo(video.firstOrNull()?.url)
                        }
                    }
                }
                // Same address rule as the main post: text and both coordinates are required, and
                // unparsable values fall back to 0.0.
                if (!par.addr.isNullOrEmpty() && par.lat != null && par.lng != null) {
                    binding.tvRepostAddress.setVisible()
                    binding.tvRepostAddress.text = par.addr

                    binding.tvRepostAddress.onThrottledClick {
                        RouterUtils.go(
                            path = "/moments/map",
                            bundle = bundleOf(
                                "data"  to LatLng(
                                    par.lat.toDoubleOrNull() ?: 0.0,
                                    par.lng.toDoubleOrNull() ?: 0.0,
                                )
                            )
                        )
                    }
                } else {
                    binding.tvRepostAddress.setGone()
                }
            }
        } else {
            binding.clRepost.setGone()
            binding.tvPostDelete.setGone()
        }
    }
}
