/*
 * A full-width dialog-style screen pinned to the bottom of the window, used to write a comment or
 * a reply on a moment, with an option to repost the moment at the same time. The moment and an
 * optional parent comment come from intent extras. initView wires the editor, the counter, the
 * repost toggle and submit, and initData observes the view model's two result properties. Submit
 * shows the loading dialog, then calls postComment or postCommentAndRepost; success broadcasts
 * through MomentsUtils and finishes, while failure only dismisses the dialog. A keyboard listener
 * shrinks the content frame so the panel stays above the soft keyboard.
 */
package com.selbelia.hrplus.circle.ui

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.core.text.inSpans
import com.blankj.utilcode.util.KeyboardUtils
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.circle.R
import com.selbelia.hrplus.circle.bean.CommentBean
import com.selbelia.hrplus.circle.bean.CommentPostReq
import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.bean.PostReq
import com.selbelia.hrplus.circle.databinding.CircleActivityCommentPostBinding
import com.selbelia.hrplus.circle.utils.ContentUtils
import com.selbelia.hrplus.circle.utils.MomentsUtils
import com.selbelia.hrplus.circle.vm.MomentState
import com.selbelia.hrplus.circle.vm.MomentViewModel
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.base.showError
import com.selbelia.hrplus.common.widget.LoadingDialog
import com.selbelia.hrplus.utils.KeyboardUtil
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.booleanOrDefault
import com.selbelia.hrplus.utils.ext.getColorRes
import com.selbelia.hrplus.utils.ext.getScreenWidth
import com.selbelia.hrplus.utils.ext.gone
import com.selbelia.hrplus.utils.ext.hide
import com.selbelia.hrplus.utils.ext.show
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.intOrDefault
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.setInvisible
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterUri(path = ["/moments/comment"])
class CommentPostActivity: BaseActivity<CircleActivityCommentPostBinding>(), KeyboardUtils.OnSoftInputChangedListener  {
    private val momentViewModel by viewModel<MomentViewModel>()
    /**
     * Null when the extra is missing or not a MomentBean; postCode, userId and the repost parent
     * are then sent as null.
     */
    private val momentData by lazy { intent?.getSerializableExtra("data") as? MomentBean }
    /**
     * Present only when replying to a comment; it sets the hint and the parent fields of the
     * request.
     */
    private val commendData by lazy { intent?.getSerializableExtra("comment") as? CommentBean }

    private val mLoadingDialog by lazy {
        LoadingDialog(this).apply {
            setText(resToString(com.selbelia.resource.R.string.publishing))
        }
    }

    /**
     * The activity's content frame, whose height is cut down while the keyboard is open.
     */
    private val decor by lazy { findViewById<FrameLayout>(android.R.id.content) }

    /**
     * New height is the root height minus the keyboard and status bar, e.g. root 2400, keyboard
     * 900, status bar 100 gives 1400; a keyboard height of 0 gives back 2300.
     */
    override fun onSoftInputChanged(height: Int) {
        decor.layoutParams.height = decor.rootView.height - height - StatusBarUtil.getStatusBarHeight()
        decor.requestLayout()
    }

    private fun hideKeyboard() {
        binding?.etContent?.let { etContent -> KeyboardUtils.hideSoftInput(etContent) }
    }

    /**
     * Builds the counter text, e.g. 12 characters give "12/1000字" with "12" coloured; empty text
     * hides tvCount, shows tvCountShow and leaves only "1000字".
     */
    private fun updateCounter() {
        val textLength = binding?.etContent?.text.toString().length
        if (textLength > 0) {
            binding?.tvCount?.show()
            binding?.tvCountShow?.gone()
        } else {
            binding?.tvCount?.hide()
            binding?.tvCountShow?.show()
        }

        binding?.tvCount?.let {
            val builder = SpannableStringBuilder()
            if (textLength > 0) {
                // The count turns red from 1000 characters on, otherwise it uses the repost text
                // colour.
                val currentCountSpannable = ForegroundColorSpan(if (textLength >= 1000) Color.RED else getColorRes(R.color.circle_text_repost))
                builder.inSpans(currentCountSpannable) {
                    builder.append(textLength.toString())
                }
                builder.append("/")
            }
            builder.append("1000字")
            it.text = SpannedString(builder)
        }

        // 更新提交按钮是否能够点击
        updateSubmitEnabled()
    }

    /**
     * Only non-empty text enables submit, so text made only of spaces still counts.
     */
    private fun updateSubmitEnabled() {
        val content = binding?.etContent?.text?.toString()
        binding?.tvSubmit?.isEnabled = !content.isNullOrEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The attributes are assigned back to the window so the full width and bottom gravity take
        // effect.
        window?.attributes?.also {
            it.width = getScreenWidth()
            it.gravity = Gravity.BOTTOM
            window?.attributes = it
        }
    }

    override fun onResume() {
        super.onResume()
        // On every resume, the editor gets focus and the keyboard is requested 200 ms later.
        handler.postDelayed({
            binding?.etContent?.requestFocus()
            KeyboardUtils.showSoftInput()
        }, 200L)

        // Posted so the counter and submit state are set after the views are ready, including on
        // first show.
        handler.post {
            updateCounter()
        }
    }

    override fun initData() {
        super.initData()

        momentViewModel.run {
            // postResult is the outcome of the comment-and-repost path, so it is broadcast as a
            // post, not as a comment.
            observeProperty(MomentState::postResult) {
                it.onSuccess {
                    mLoadingDialog.dismiss()
                    ToastUtil.showCustomToast(resToString(com.selbelia.resource.R.string.comment_success))
                    hideKeyboard()
                    MomentsUtils.notifyPost(it)
                    finish()
                }
                it.showError(
                    block = {
                        mLoadingDialog.dismiss()
                    }
                )
            }

            observeProperty(MomentState::postCommentResult) {
                it.onSuccess {
                    mLoadingDialog.dismiss()
                    ToastUtil.showCustomToast(resToString(com.selbelia.resource.R.string.comment_success))
                    hideKeyboard()
                    val userInfo = ContentUtils.getUserInfo()
                    // The returned comment has no name when it is by the current user, so the
                    // local profile fills it in and marks it deletable.
                    if (it.firstName.isNullOrEmpty() && it.userId == userInfo?.userId) {
                        // 用当前用户信息补充姓名
                        it.firstName = userInfo?.firstName
                        it.firstNameColor = userInfo?.firstNameColor
                        it.deletable = true
                    }

                    MomentsUtils.notifyComment(it)
                    finish()
                }
                it.showError(
                    block = {
                        mLoadingDialog.dismiss()
                    }
                )
            }
        }
    }

    override fun updateStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this)
        StatusBarUtil.setStatusBarColor(this, Color.WHITE)
    }

    override fun initView() {
        super.initView()
        momentData?.apply {
            // Group moments keep the repost toggle's space but hide it, so repost stays
            // unselected.
            if (isGroup()) {
                binding?.llRepostCheck?.setInvisible()
            }
        }
        commendData?.also {
            binding?.etContent?.hint = resToString(com.selbelia.resource.R.string.reply) + it.userName
        }

        // A tap on the dimmed area outside the panel closes the screen.
        binding?.root?.onThrottledClick {
            hideKeyboard()
            finish()
        }

        binding?.ivClose?.onThrottledClick {
            hideKeyboard()
            finish()
        }

        // The panel takes its own clicks so they do not reach the root listener, which would close
        // the screen.
        binding?.clPanel.onThrottledClick {
            // 防止被穿透
            binding?.etContent?.requestFocus()
            KeyboardUtils.showSoftInput()
        }

        binding?.llRepostCheck?.onThrottledClick {
            // Flips the selection state, which submit later reads as the repost choice.
            binding?.llRepostCheck?.isSelected = binding?.llRepostCheck?.isSelected.booleanOrDefault().not()
        }

        binding?.ivAt?.onThrottledClick {
            // An '@' key press is fed to the editor so the watcher sees it as if it were typed and
            // runs the onAt path.
            val downEvent = KeyEvent(System.currentTimeMillis(), System.currentTimeMillis(), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_AT, 0)
            val upEvent = KeyEvent(System.currentTimeMillis(), System.currentTimeMillis(), KeyEvent.ACTION_UP, KeyEvent.KEYCODE_AT, 0)
            // 输入@
            binding?.etContent?.onKeyDown(downEvent.keyCode, downEvent)
            binding?.etContent?.onKeyUp(upEvent.keyCode, upEvent)
        }

        // 输入框变更相关
        ContentUtils.bindWatcher(
            binding?.etContent,
            onAt = {
                // @逻辑
                hideKeyboard()
                ContentUtils.onAt(binding?.etContent, it)
            },
            onTopic = { _: Int, _: Int ->
            },
            onChange = { _: Int, _: CharSequence, _: CharSequence ->
                handler.post { updateCounter() }
            }
        )

        // 提交评论
        binding?.tvSubmit?.onThrottledClick {
            mLoadingDialog.show()
            // When not replying, the parent comment code, user id and user name stay null.
            val commentPostReq = CommentPostReq(
                content = ContentUtils.getText(binding?.etContent),
                postCode = momentData?.code,
                parCommentCode = commendData?.code,
                parCommentUserId = commendData?.userId,
                parCommentUserName = commendData?.userName,
                userId = momentData?.userId
            )
            val repost = binding?.llRepostCheck?.isSelected.booleanOrDefault()
            if (repost) {
                // Reposts point at the source post: for a moment that is itself a repost with
                // parPost code A, A is used, not the moment's own code.
                momentViewModel.postCommentAndRepost(
                    PostReq(
                        content = ContentUtils.getText(binding?.etContent),
                        parPostCode = momentData?.parPost?.code ?: momentData?.code, // 向上转发
                        comment = commentPostReq,
                    )
                )
            } else {
                // Comment only; the result arrives through postCommentResult.
                momentViewModel.postComment(commentPostReq)
            }
        }

        // 监听软键盘变更
        var lastKeyboardHeight = 0
        // Layout is redone only when the keyboard height changes; the lambda ends with the panel
        // height, or the default when binding is missing.
        KeyboardUtil.registerKeyboardListener(this) {
            val keyboardHeight = KeyboardUtil.getKeyboardHeight(window)
            if (keyboardHeight != lastKeyboardHeight) {
                onSoftInputChanged(keyboardHeight)
                lastKeyboardHeight = keyboardHeight
            }
            binding?.clPanel?.height.intOrDefault()
        }
    }

}
