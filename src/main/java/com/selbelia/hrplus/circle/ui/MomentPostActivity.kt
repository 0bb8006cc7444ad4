/*
 * Screen for writing and publishing a moment, either as a new post with text, images or one video,
 * a location and a visibility scope, or as a repost of an existing moment. The first lifecycle
 * step registers the deletion and post-result observers. The next fills the views from the
 * intent's repost moment and show data. The last wires the editor, pickers and submit button.
 * Submitting builds a PostReq from the editor text and the screen's mutable fields (poi, scope,
 * videoUrl, image urls). It then hands that to the view model, whose postResult either finishes
 * the screen or shows an error toast.
 */
package com.selbelia.hrplus.circle.ui

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Size
import android.view.KeyEvent
import androidx.core.os.bundleOf
import androidx.core.text.toSpanned
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.shape.ShapeAppearanceModel
import com.luck.picture.lib.config.PictureMimeType
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.circle.bean.CommentPostReq
import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.bean.MomentsH5ResultBean
import com.selbelia.hrplus.circle.bean.MomentsScope
import com.selbelia.hrplus.circle.bean.MomentsUserBean
import com.selbelia.hrplus.circle.bean.PostReq
import com.selbelia.hrplus.circle.databinding.CircleActivityMomentPostBinding
import com.selbelia.hrplus.circle.utils.ContentUtils
import com.selbelia.hrplus.circle.utils.MomentsUtils
import com.selbelia.hrplus.circle.vm.MomentState
import com.selbelia.hrplus.circle.vm.MomentViewModel
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.common.base.onFail
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.widget.LoadingDialog
import com.selbelia.hrplus.domain.service.MPaasService
import com.selbelia.hrplus.image.ImageManager
import com.selbelia.hrplus.image.loadImageOrDefault
import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.utils.GsonUtils
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.gone
import com.selbelia.hrplus.utils.ext.ifNotEmpty
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.booleanOrDefault
import com.selbelia.hrplus.utils.ext.orDefaultIfEmpty
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.setMaxLinesWithEllipsize
import com.selbelia.hrplus.utils.ext.stringOrDefault
import com.selbelia.hrplus.utils.ext.visibilityByFlag
import com.selbelia.hrplus.utils.ext.visible
import com.selbelia.resource.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@RouterUri(path = ["/moments/post"])
class MomentPostActivity: BaseActivity<CircleActivityMomentPostBinding>() {

    private val viewModel by viewModel<MomentViewModel>()
    /**
     * Read once from the "data" extra; a missing extra or one that is not a MomentBean leaves the
     * screen in new-post mode.
     */
    private val repostMoment by lazy { intent?.getSerializableExtra("data") as? MomentBean }
    /**
     * Group and draft-content data taken from the intent under "show_data"; initShowData may
     * create or modify it.
     */
    private var showData by ShowDataDelegate("show_data", null)
    private var poi: PoiItem? = null
    private var videoUrl: String? = null
    private var scope: MomentsScope? = null
    private val loadingDialog by lazy { LoadingDialog(this, false).apply { setText(resToString(R.string.publishing)) } }
    /**
     * When the moment being reposted is itself a repost, its parent becomes the target. The
     * parent's code becomes parPostCode and its author fills the preview.
     */
    private val targetPost get() = repostMoment?.parPost ?: repostMoment
    /**
     * False when showData is null, so an intent without show data is treated as a non-group post.
     */
    private val isGroup get() = showData?.isGroup().booleanOrDefault(false)
    private val isRepost get() = repostMoment != null

    private fun focusAndShowKeyboard() {
        binding?.etContent?.requestFocus()
        binding?.etContent?.let { KeyboardUtils.showSoftInput(it) }
    }

    private fun hideKeyboard() {
        binding?.etContent?.let { KeyboardUtils.hideSoftInput(it) }
    }

    /**
     * Enabled when any of text, picked image paths or a video is present; the visibility picker is
     * shown only for a non-group, non-repost post that has such content.
     */
    private fun updateSubmitState() {
        var isEnable = !ContentUtils.getText(binding?.etContent).isNullOrEmpty()
                || !binding?.isv?.paths.isNullOrEmpty()
                || !videoUrl.isNullOrEmpty()
        if (isEnable && !isRepost && !isGroup) binding?.tvSee?.visible()
        else binding?.tvSee?.gone()
        binding?.tvSubmit?.isEnabled = isEnable
    }

    private fun initRepostView() {
        if (isRepost) {
            binding?.tbTitle?.setTitle(resToString(R.string.forward))
            binding?.etContent?.hint = resToString(R.string.share_experience)
            binding?.ivAddress?.gone()
            binding?.isv?.gone()
            binding?.llRepostCheck?.visible()
            binding?.llRepost?.visible()
            // The reply-to line names the moment being reposted directly, while the preview below
            // uses targetPost, which may be its parent.
            binding?.tvRepostTo?.text = "${resToString(R.string.now_reply_to)} ${repostMoment?.userName}"
            // The selection flag toggled here is read at submit to decide whether the repost also
            // posts a comment.
            binding?.llRepostCheck?.onThrottledClick {
                binding?.llRepostCheck?.isSelected = !binding?.llRepostCheck?.isSelected.booleanOrDefault()
            }
            // Taps on the preview text are forwarded to llRepost so both views react the same way.
            binding?.tvRepostContent?.onThrottledClick {
                binding?.llRepost?.performClick()
            }
            ContentUtils.setText(binding?.tvRepostContent, SpannableStringBuilder().apply {
                val span = ContentUtils.ClickSpan {
                    ContentUtils.clickAt(MomentsUserBean(targetPost?.userId, targetPost?.userName))
                }
                // The click span covers only the "@name: " prefix; for "@abc: " it spans offsets 0
                // to 6, and the content appended after it stays plain.
                val start = this.length
                this.append("@${targetPost?.userName}: ")
                this.setSpan(span, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // Used when the target has no text: the video placeholder if it has any video,
                // otherwise the picture placeholder.
                val placeHolder = if (targetPost?.video.isNullOrEmpty()) resToString(R.string.share_picture) else resToString(R.string.share_video)
                this.append(targetPost?.content.orDefaultIfEmpty(placeHolder))
            }.toSpanned())
            binding?.tvRepostContent?.setMaxLinesWithEllipsize(3)
            // The preview thumbnail prefers the first image's compressed url and falls back to the
            // first video's cover; with neither, the image view stays hidden.
            val url = targetPost?.imageList?.firstOrNull()?.compress?.url ?: targetPost?.video?.firstOrNull()?.coverImage
            if (!url.isNullOrEmpty()) {
                binding?.ivRepostImg?.shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(dpToPxFloat(4))
                binding?.ivRepostImg?.visible()
                binding?.ivRepostImg?.loadImageOrDefault(url)
            }
        } else {
            binding?.tbTitle?.setTitle("")
            binding?.etContent?.hint = resToString(R.string.moment_thought)
            binding?.ivAddress?.visible()
            binding?.isv?.visible()
            binding?.llRepostCheck?.gone()
            binding?.llRepost?.gone()
        }
    }

    private fun initShowData() {
        // A target that belongs to a group forces group mode, creating show data when absent; the
        // group name falls back to the reposted moment's own group name when the target's is
        // empty.
        if (targetPost?.isGroup().booleanOrDefault()) {
            if (showData == null) showData = MomentBean()
            showData?.groupCode = targetPost?.groupCode
            showData?.groupName = targetPost?.groupName.orDefaultIfEmpty(repostMoment?.groupName.stringOrDefault())
        }
        showData?.let {
            it.content.ifNotEmpty { content ->
                ContentUtils.setText(binding?.etContent, content)
                binding?.etContent?.setSelection(content.length)
            }
            if (isGroup) {
                binding?.flGroup?.visible()
                binding?.tvGroup?.text = it.groupName
            }
            updateSubmitState()
        }
    }

    override fun initData() {
        super.initData()
        // Closes the screen if the moment being reposted (or its parent) is deleted elsewhere.
        MomentsUtils.onDelete(this) {
            if (targetPost?.code == it.code) {
                finish()
            }
        }
        viewModel.observeProperty(MomentState::postResult) {
            it.onSuccess {
                loadingDialog.dismiss()
                ToastUtil.showToast(resToString(R.string.publish_success))
                hideKeyboard()
                MomentsUtils.notifyPost(it)
                finish()
            }
            it.onFail {
                loadingDialog.dismiss()
                // A failure without an error object carries a server message to show; otherwise it
                // is treated as a network failure.
                if (it.error == null) ToastUtil.showToast(it.msg)
                else ToastUtil.showNetworkErrorToast()
            }
        }
    }

    override fun updateStatusBar() {
        StatusBarUtil.setLightMode(this, true)
        StatusBarUtil.setTransparentStatusBar(this)
    }

    override fun initView() {
        super.initView()
        // Deferred by 200 ms before focusing and opening the soft keyboard.
        handler.postDelayed({ focusAndShowKeyboard() }, 200)
        initRepostView()
        // Reposting a repost prefills the chain: for user abc with content "hi" the editor gets
        // "//@abc:   hi", with an AtSpan over "@abc: ". Input filters are cleared before the text
        // is set, and the cursor goes to offset 0 so new text lands before the chain.
        if (repostMoment?.parPost != null) {
            binding?.etContent?.filters = arrayOf()
            ContentUtils.setText(binding?.etContent, SpannableStringBuilder().apply {
                this.append("//")
                val client = MomentsUserBean(repostMoment?.userId, repostMoment?.userName)
                var start = this.length
                this.append("@${repostMoment?.userName}: ")
                this.setSpan(ContentUtils.AtSpan(client) { ContentUtils.clickAt(client) }, start, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                this.append("  ${repostMoment?.content.orEmpty()}")
            }.toSpanned())
            binding?.etContent?.setSelection(0)
            updateSubmitState()
        }
        // Runs after the repost chain is written, so show data content takes precedence over it.
        initShowData()
        // Images upload as soon as they are picked; submit relies on this when it compares paths
        // with urls.
        binding?.isv?.autoUpload = true
        // Mentions are unavailable in group posts; the @ watcher below checks the same flag.
        binding?.ivAt?.visibilityByFlag(!isGroup)
    }

    override fun initListeners() {
        super.initListeners()
        // The final callback ignores its arguments and only re-evaluates the submit state after
        // each edit.
        ContentUtils.bindWatcher(binding?.etContent, onAt = { start ->
            if (!isGroup) ContentUtils.onAt(binding?.etContent, start)
        }, onTopic = { start, end ->
            if (end % 2 == 0) {
                // The result callback is registered before navigating so the H5 page's JSON result
                // reaches this editor; a non-empty topic becomes a span at the start offset.
                MPaasService.setH5ResultCallback {
                    val h5Result = GsonUtils.fromJson<MomentsH5ResultBean>(it)
                    if (!h5Result?.topic.isNullOrEmpty()) ContentUtils.addTopicSpan(binding?.etContent, start, h5Result?.topic.orEmpty())
                }
                RouterUtils.go("${NetUtils.baseH5Url}/isany/select-subject")
            }
        }) { start, remove, add ->
            updateSubmitState()
        }
        binding?.tbTitle?.onLeftClick {
            hideKeyboard()
            finish()
        }
        binding?.tvSee?.onThrottledClick {
            MPaasService.setH5ResultCallback {
                val h5Result = GsonUtils.fromJson<MomentsH5ResultBean>(it)
                scope = h5Result?.deptInfos
                binding?.tvSee?.text = scope?.name ?: resToString(R.string.visible_to_all_members)
            }
            // The current scope is passed back to the picker only when both its code and name are
            // set; otherwise the page opens with no query.
            val deptInfos = if (scope?.code == null || scope?.name == null) "" else "?code=${scope?.code}&name=${scope?.name}"
            RouterUtils.go("${NetUtils.baseH5Url}/moon/select-range${deptInfos}")
        }
        binding?.tvAddress?.onThrottledClick {
            binding?.ivAddress?.performClick()
        }
        binding?.ivAddress?.onThrottledClick {
            // The current poi is sent so the address page can show the existing choice; the reply
            // arrives in onActivityResult.
            RouterUtils.go("/moments/address", this, 101, bundleOf("data" to poi))
        }
        // simulate typing '@' in the content field
        binding?.ivAt?.onThrottledClick {
            val eventActionDown = KeyEvent(System.currentTimeMillis(), System.currentTimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_AT, 0)
            val eventActionUp = KeyEvent(System.currentTimeMillis(), System.currentTimeMillis(), KeyEvent.ACTION_UP, KeyEvent.KEYCODE_AT, 0)
            // Key down and key up are both delivered so the editor's watcher sees the '@' as typed
            // text.
            binding?.etContent?.onKeyDown(eventActionDown.keyCode, eventActionDown)
            binding?.etContent?.onKeyUp(eventActionUp.keyCode, eventActionUp)
        }
        // simulate typing '#' in the content field
        binding?.ivTopic?.onThrottledClick {
            val eventActionDown = KeyEvent(System.currentTimeMillis(), System.currentTimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_POUND, 0)
            val eventActionUp = KeyEvent(System.currentTimeMillis(), System.currentTimeMillis(), KeyEvent.ACTION_UP, KeyEvent.KEYCODE_POUND, 0)
            binding?.etContent?.onKeyDown(eventActionDown.keyCode, eventActionDown)
            binding?.etContent?.onKeyUp(eventActionUp.keyCode, eventActionUp)
        }
        binding?.isv?.onAdd {
            hideKeyboard()
        }
        binding?.isv?.onChange {
            // Only the first picked item is checked: a video switches the layout to the
            // single-video preview, playing from availablePath and using path for a 216 dp cover.
            it?.firstOrNull()?.apply {
                if (PictureMimeType.isHasVideo(this.mimeType)) {
                    videoUrl = this.availablePath
                    val url = this.path
                    binding?.ivVideoCover?.shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(dpToPxFloat(4))
                    ImageManager.loadDrawable(url, size = Size(dpToPx(216), dpToPx(216))) {
                        binding?.ivVideoCover?.setImageDrawable(it)
                    }
                    binding?.flVideo?.visible()
                    binding?.isv?.gone()
                }
            }
            updateSubmitState()
        }
        // Removing the video clears videoUrl and restores the image grid; submit state is not
        // recomputed here.
        binding?.ivVideoDel?.onThrottledClick {
            this.videoUrl = null
            binding?.flVideo?.gone()
            binding?.isv?.visible()
        }
        binding?.flVideo?.onThrottledClick {
            this.videoUrl?.let { url ->
                RouterUtils.openInContainer("/video_play", bundleOf("url" to url))
            }
        }
        binding?.tvSubmit?.onThrottledClick {
            // Uploads are still pending when fewer urls than local paths exist; with 3 paths and 2
            // urls, submit stops with a toast.
            val isUriUpload = binding?.isv?.let { it.paths.size != it.urls.size }.booleanOrDefault()
            if (isUriUpload) {
                ToastUtil.showToast(resToString(R.string.wait_pic_upload))
                return@onThrottledClick
            }
            loadingDialog.show()
            val content = ContentUtils.getText(binding?.etContent)
            // The location, scope and parent code are taken from their fields as they stand, so
            // each may be null; parPostCode is the parent's code when reposting a repost.
            val postReq = PostReq(
                addr = poi?.title,
                content = content,
                visibleScope = scope?.code,
                parPostCode = targetPost?.code,
                lng = poi?.latLonPoint?.longitude,
                lat = poi?.latLonPoint?.latitude
            ).apply {
                if (isGroup) this.groupCode = showData?.groupCode
            }
            // With the comment box checked, the same editor text is also sent as a comment on the
            // reposted moment. This branch does not pass image urls or the video.
            if (binding?.llRepostCheck?.isSelected.booleanOrDefault()) {
                postReq.comment = CommentPostReq(
                    content = ContentUtils.getText(binding?.etContent),
                    postCode = repostMoment?.code,
                    postUserId = repostMoment?.userId
                )
                viewModel.postCommentAndRepost(postReq)
            } else {
                viewModel.post(postReq, binding?.isv?.urls, videoUrl)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result code of 0x3 is handled; a poi without an id hides the address label.
        if (resultCode == 0x3) {
            poi = data?.getParcelableExtra("data")
            if (poi?.poiId.isNullOrEmpty()) binding?.tvAddress?.gone()
            else {
                binding?.tvAddress?.visible()
                binding?.tvAddress?.text = poi?.title
            }
        }
    }

    override fun onBackPressed() {
        // The keyboard is hidden after the default back handling runs.
        super.onBackPressed()
        hideKeyboard()
    }

    /**
     * Lazily reads a MomentBean from the intent on first access and caches it, falling back to the
     * given default. It looks in the extras under the key (or the property name when the key is
     * null), then in the data uri's query parameter. A query parameter is a String, so it never
     * passes the MomentBean cast and yields the default.
     */
    private class ShowDataDelegate(
        private val key: String?,
        private val default: MomentBean?
    ) : ReadWriteProperty<Activity, MomentBean?>{

        /**
         * Sentinel that separates "not read yet" from a cached null, so a null result is not
         * looked up again.
         */
        private val UNINITIALIZED = Object()

        private var cachedValue : Any? = UNINITIALIZED

        override fun getValue(thisRef: Activity, property: KProperty<*>): MomentBean? {
            if (cachedValue !== UNINITIALIZED) {
                return cachedValue as MomentBean?
            }
            val key = key ?: property.name
            val result = thisRef.intent?.extras?.get(key) ?: thisRef.intent.data?.getQueryParameter(key)
            cachedValue = result as? MomentBean ?: default // set default if result is missing or not a MomentBean
            return cachedValue as MomentBean?
        }

        /**
         * Setting a value replaces the cache, so later reads never consult the intent again.
         */
        override fun setValue(thisRef: Activity, property: KProperty<*>, value: MomentBean?) {
            cachedValue = value
        }

    }

}
