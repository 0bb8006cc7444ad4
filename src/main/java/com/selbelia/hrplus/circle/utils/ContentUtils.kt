/*
 * Converts between a stored text form, where mentions are brace-wrapped JSON user objects and
 * topics are '#'-delimited, and a display form carrying clickable AtSpan and TopicSpan marks.
 * setText parses a stored string into spans, and getText turns an EditText's mention spans back
 * into JSON. bindWatcher stores a Watcher under a view tag. addAtSpan and addTopicSpan look that
 * Watcher up and mute it while they insert, so their own edits do not reopen pickers. The Watcher
 * reports each edit through onChange, drops or unwraps mention spans hit by the edit, opens
 * pickers on a typed '@' or '#', and rebuilds topic spans.
 */
package com.selbelia.hrplus.circle.utils

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.utils.DoubleUtils
import com.selbelia.hrplus.circle.R
import com.selbelia.hrplus.circle.bean.MomentsH5ResultBean
import com.selbelia.hrplus.circle.bean.MomentsUserBean
import com.selbelia.hrplus.circle.ui.CirclePersonalHomeActivity
import com.selbelia.hrplus.common.base.ContainerActivity
import com.selbelia.hrplus.common.widget.MyLinkMovementMethod
import com.selbelia.hrplus.domain.service.LoginService
import com.selbelia.hrplus.domain.service.MPaasService
import com.selbelia.hrplus.domain.service.bean.UserInfo
import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.utils.GsonUtils
import com.selbelia.hrplus.utils.ext.getColorRes
import com.selbelia.hrplus.utils.ext.ifTrueElse
import com.selbelia.hrplus.utils.ext.runSafely
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.hrplus.utils.ext.setVisible

object ContentUtils {

    /**
     * Null or empty text hides the view. Non-EditText views get MyLinkMovementMethod so the spans
     * react to taps, while editors keep their own movement method.
     */
    fun setText(view: TextView?, text: CharSequence?, onAt: (MomentsUserBean) -> Unit = ContentUtils::clickAt, onTopic: (String) -> Unit = ContentUtils::clickTopic) {
        if (view == null) return
        if (text == null || text.isEmpty()) {
            view.text = ""
            view.setGone()
        } else {
            view.setVisible()
        }

        // Only null stops here, so empty text still runs through and ends as an empty spannable.
        if (text == null) return
        if (view !is EditText) {
            MyLinkMovementMethod.bind(view)
        }

        val spanStr = SpannableStringBuilder.valueOf(text)

        // 格式化@人
        val atPattern = """\{[^{^}]*?\}"""
        // Replaced from the end so that earlier match ranges stay valid
        Regex(atPattern).findAll(text, 0).toList().reversed().forEach { match ->
            val atString = match.value
            // A brace block that fails to parse, or lacks an id or a name, stays as literal text.
            // For example, a 31-character block at offset 4 for user "Ann" becomes "@Ann" at 4..7
            // with an AtSpan.
            val user = try {
                GsonUtils.gson.fromJson<MomentsUserBean>(atString, object : TypeToken<MomentsUserBean>() {}.type)
            } catch (e: Exception) {
                null
            }
            if (user != null && user.userId != null && user.userName != null) {
                runSafely {
                    val name = "@" + user.userName
                    spanStr.replace(match.range.first, match.range.last + 1, name, 0, name.length)
                    // The span holds a fresh bean carrying only id and name.
                    spanStr.setSpan(AtSpan(MomentsUserBean(user.userId, user.userName), onAt), match.range.first, match.range.first + name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        // 格式化话题
        refreshTopicSpans(spanStr, onTopic)

        view.text = spanStr
    }

    fun getText(view: EditText?): String {
        if (view == null) return ""
        val text = view.text
        var content = text.toString()
        val atSpans = text.getSpans(0, content.length, AtSpan::class.java).sortedByDescending { text.getSpanStart(it) }
        atSpans.forEach { spen ->
            spen.user.userId = spen.user.userId ?: ""
            spen.user.userName = spen.user.userName ?: ""
            runSafely {
                val start = text.getSpanStart(spen)
                val end = text.getSpanEnd(spen)
                content = content.replaceRange(start, end, GsonUtils.toJson(spen.user))
            }
        }
        return content
    }

    /**
     * Registers the result callback first and then opens the selection page. Returned users are
     * inserted one after another. The offset moves by name length plus one for '@': with index 5
     * and users "Ann" and "Bo", inserts happen at 5 and 9.
     */
    fun onAt(editText: EditText?, index: Int) {
        MPaasService.setH5ResultCallback {
            val data = try {
                GsonUtils.gson.fromJson<MomentsH5ResultBean>(it, object : TypeToken<MomentsH5ResultBean>() {}.type)
            } catch (e: Exception) {
                null
            }
            if (data?.at_list?.isNotEmpty() == true) {
                var tmpIndex = index
                data.at_list?.forEach { u ->
                    addAtSpan(editText, tmpIndex, u)
                    tmpIndex += (u.userName?.length ?: 0) + 1
                }
            }
        }
        RouterUtils.go(NetUtils.baseH5Url + "/moon/change-select-user?multiple=1&isSend=1")
    }

    /**
     * Does nothing unless bindWatcher tagged this view, because the block only runs through the
     * found Watcher. If '@' already sits at index 3 and the name is "Ann", "Ann" goes in at 4, the
     * span covers 3..7 and the cursor lands at 7.
     */
    fun addAtSpan(view: EditText?, index: Int, user: MomentsUserBean, onClick: (MomentsUserBean) -> Unit = ContentUtils::clickAt) {
        if (view == null) return
        (view.getTag(R.id.circle_tab_text_watcher) as? Watcher)?.runMuted {
            val hasAt = view.text.getOrNull(index) == '@'
            val addStart = hasAt.ifTrueElse(1, 0)
            val text = hasAt.ifTrueElse("", "@") + user.userName
            runSafely {
                val spannable = SpannableStringBuilder.valueOf(view.text)
                spannable.insert(index + addStart, text)
                spannable.setSpan(AtSpan(user, onClick), index, index + text.length + addStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // setText fires the TextWatcher callbacks, which the muted flag ignores.
                view.setText(spannable)
                view.setSelection(index + text.length + addStart)
            }
        }
    }

    /**
     * Opens the personal page unless the top activity already shows this same user.
     */
    fun clickAt(user: MomentsUserBean) {
        val current = ActivityUtils.getTopActivity()
        // 如果是来自于个人主页，不再跳转
        if (current is CirclePersonalHomeActivity && current.intent.getStringExtra("user_id") == user.userId) {
            return
        }
        RouterUtils.go("/moments/personal", null, null, bundleOf("user_id" to user.userId), null, null)
    }

    /**
     * With '#' at 2 and str "news", "news#" is inserted at 3, the span covers 2..8 and the cursor
     * lands at 8.
     */
    fun addTopicSpan(view: EditText?, index: Int, str: String, onClick: (String) -> Unit = ContentUtils::clickTopic) {
        if (view == null) return
        (view.getTag(R.id.circle_tab_text_watcher) as? Watcher)?.runMuted {
            runSafely {
                val hasHashtag = view.text.getOrNull(index) == '#'
                val addStart = hasHashtag.ifTrueElse(1, 0)
                val text = hasHashtag.ifTrueElse("", "#") + str + "#"
                val spannable = SpannableStringBuilder.valueOf(view.text)
                spannable.insert(index + addStart, text)
                spannable.setSpan(TopicSpan(str, onClick), index, index + text.length + addStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                view.setText(spannable)
                view.setSelection(index + text.length + addStart)
            }
            // The rescan removes the span set above and rebuilds every topic span from the '#'
            // pairs in the whole text.
            refreshTopicSpans(view.text, onClick)
        }
    }

    /**
     * When the top ContainerActivity's "data" array holds this topic (without '#') at position 1,
     * no page is opened.
     */
    fun clickTopic(str: String) {
        val current = ActivityUtils.getTopActivity()
        // 如果是来自于话题圈子，不再跳转
        if (current is ContainerActivity) {
            val args = current.intent.getStringArrayExtra("data")
            val currentTopic = args?.getOrNull(1)
            if (currentTopic == str.trim('#')) return
        }
        MomentsUtils.openTopicMoments(topicId = str.trim('#'))
    }

    fun getUserInfo(): UserInfo? {
        return LoginService.getUserInfoSync()
    }

    /**
     * The tag is how addAtSpan and addTopicSpan later find this Watcher.
     */
    fun bindWatcher(view: EditText?, onAt: (Int) -> Unit, onTopic: (Int, Int) -> Unit, onChange: (Int, CharSequence, CharSequence) -> Unit) {
        if (view == null) return
        val watcher = Watcher(onAt, onTopic, onChange)
        view.setTag(R.id.circle_tab_text_watcher, watcher)
        view.addTextChangedListener(watcher)
    }

    /**
     * Lazy pairs with no '@' inside become spans whose str keeps both '#'. "#a#b#" yields only
     * "#a#", and "#x@y#" yields nothing.
     */
    fun refreshTopicSpans(spannable: Spannable, onTopic: (String) -> Unit) {
        spannable.getSpans(0, spannable.length, TopicSpan::class.java).forEach {
            spannable.removeSpan(it)
        }
        Regex("#[^@]*?#").findAll(spannable).forEach { matchResult ->
            spannable.setSpan(TopicSpan(matchResult.value, onTopic), matchResult.range.first, matchResult.range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * The first two callbacks record the changed range and slices, and afterTextChanged acts on
     * them.
     */
    class Watcher(val onAt: (Int) -> Unit, val onTopic: (Int, Int) -> Unit, val onChange: (Int, CharSequence, CharSequence) -> Unit) : TextWatcher {
        var muted = false
        private var oldText: CharSequence = ""
        private var newText: CharSequence = ""
        private var changeStart: Int = 0

        /**
         * While the flag is set, all three callbacks return at once, including onChange.
         */
        fun runMuted(block: () -> Unit) {
            muted = true
            block()
            muted = false
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            if (muted) return
            changeStart = start
            // Slicing the Editable carries its span objects into oldText, which the identity check
            // in afterTextChanged relies on.
            oldText = text?.subSequence(start, start + count) ?: ""
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            if (muted) return
            newText = text?.subSequence(start, start + count) ?: ""
            changeStart = start
        }

        override fun afterTextChanged(s: Editable?) {
            if (muted) return
            onChange(changeStart, oldText, newText)
            if (s == null) return
            runMuted {

                /**
                 * 1. 如果拿到了至少一个和原本光标后内容有交集的span，那么就删除，让后保留新的内容
                 * 2. 如果和span的结束光标相同，则保留
                 */
                val oldSpans = (oldText as? Spannable)?.getSpans(0, oldText.length, AtSpan::class.java)
                // A span found in both oldText and s overlapped the replaced text, so its whole
                // text is deleted. Typed text is put back only when the edit lay inside the name.
                val newSpans = s.getSpans(0, s.length, AtSpan::class.java)

                newSpans.forEach { span ->
                    if (oldSpans?.contains(span) == true) {
                        runSafely {
                            val range = span.getRange(s)
                            s.delete(range.first, range.last)
                            if (newText.isNotEmpty() && changeStart >= range.first && changeStart + oldText.length < range.first + (span.user.userName ?: "").length) {
                                s.insert(range.first, newText)
                            }
                        }
                        s.removeSpan(span)
                    } else {
                        // A span untouched by the deletion but holding the change start loses its
                        // span and keeps its text. Typing "x" at 2 in "@Ann" (0..4) leaves plain
                        // "@Axnn".
                        val range = span.getRange(s)
                        if (changeStart >= range.first && changeStart < range.last) {
                            s.removeSpan(span)
                        }
                    }
                }

                // Topic spans are cleared here and rebuilt at the end with clickTopic as the
                // handler.
                s.getSpans(0, s.length, TopicSpan::class.java).forEach { span ->
                    s.removeSpan(span)
                }

                // 打开新增@弹框
                if (newText.toString() == "@") {
                    onAt(changeStart)
                }

                // 打开新增话题弹框
                if (newText.toString() == "#") {
                    // The second argument counts the '#' characters before and including the typed
                    // one. In "a #b #", typing at 5 gives onTopic(5, 1).
                    Regex("#").findAll(s.toString()).forEachIndexed { index, matchResult ->
                        if (matchResult.range.first == changeStart) {
                            onTopic(changeStart, index)
                        }
                    }
                }

                refreshTopicSpans(s, ContentUtils::clickTopic)
            }
        }

    }

    /**
     * When built by refreshTopicSpans, str includes both '#' delimiters.
     */
    class TopicSpan(val str: String, private val onClick: (String) -> Unit) : ClickSpan({ onClick(str) })

    class AtSpan(val user: MomentsUserBean, private val onClick: (MomentsUserBean) -> Unit) : ClickSpan({ onClick(user) }) {
        // last is the exclusive span end, so the range reaches one past the final character. A
        // detached span gives -1..-1.
        fun getRange(spannable: Spannable): IntRange {
            val start = spannable.getSpanStart(this)
            val end = spannable.getSpanEnd(this)
            return IntRange(start, end)
        }
    }

    /**
     * Fast repeat taps are dropped. Every subclass draws in the circle text color without an
     * underline.
     */
    open class ClickSpan(private val onClick: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (!DoubleUtils.isFastDoubleClick()) {
                onClick.invoke()
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = getColorRes(R.color.circle_text_all)
            ds.isUnderlineText = false
        }
    }
}
