/*
 * Shows a chat card of suggested questions, ten at most... no: it shows them one page at a time,
 * up to pageSize rows, and lets the user cycle through pages with a refresh button. convert sets
 * the header, decides whether paging is offered and calls setQuestions. setQuestions rebuilds the
 * row container from the bean's startIndex, using createQuestionView for each row. The current
 * page is kept in the QuestionMsgListBean itself, so a rebound row reopens on the same page.
 * Question taps go to the listener set through setOnQuestionClickListener.
 */
package com.selbelia.hrplus.service.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.message.R
import com.selbelia.hrplus.message.databinding.MessageItemQuestionsBinding
import com.selbelia.hrplus.service.bean.QuestionMsgBean
import com.selbelia.hrplus.service.bean.QuestionMsgListBean
import com.selbelia.hrplus.utils.ext.colorRes
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.intOrDefault
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.setCornerBackground
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.hrplus.utils.ext.setPaddingLeft
import com.selbelia.hrplus.utils.ext.setPaddingRight
import com.selbelia.hrplus.utils.ext.setVisibilityByFlag
import com.selbelia.hrplus.utils.ext.setVisible
import com.selbelia.hrplus.utils.ext.wrapContent
import com.selbelia.resource.R.color.app_bg

class QuestionsAdapter : BaseAdapter<MessageItemQuestionsBinding, QuestionMsgListBean>() {
    /**
     * Stays null until setOnQuestionClickListener is called; until then, tapping a question row
     * does nothing.
     */
    private var questionClickListener: ((QuestionMsgBean) -> Unit)? = null

    override fun convert(binding: MessageItemQuestionsBinding, item: QuestionMsgListBean, position: Int) {
        // A drawable title in titleRes takes precedence over the text title, which is used only
        // when titleRes is null.
        item.titleRes?.let {
            binding.ivTitle.setVisible()
            binding.tvTitle.setGone()
            binding.ivTitle.setImageResource(it)
        } ?: run {
            binding.ivTitle.setVisibilityByFlag(item.title.isNullOrEmpty())
            binding.tvTitle.setVisibilityByFlag(item.title.isNullOrEmpty().not())
            binding.tvTitle.text = item.title
        }
        // The refresh control appears only when there is more than one page: 6 questions show it,
        // while 5 or a null list do not.
        binding.tvRefresh.setVisibilityByFlag((item.list?.size.intOrDefault(0) > pageSize).takeIf { it })
        setQuestions(binding, item)
        binding.tvRefresh.onThrottledClick {
            // Move to the next page, wrapping back to the first one at the end
            item.startIndex += pageSize
            if (item.startIndex >= item.list?.size.intOrDefault(0)) {
                item.startIndex = 0
            }
            setQuestions(binding, item)
        }
    }

    override fun initialize(helper: MessageItemQuestionsBinding) {
        super.initialize(helper)
        // Runs once per binding, not per bind, so the rounded background is not reapplied on every
        // convert.
        helper.llReq.setCornerBackground(app_bg.colorRes, cornerRadius = 11.dpToPx())
    }

    /**
     * Builds one row with a question icon followed by the text. A LinearLayout defaults to
     * horizontal, so both sit side by side.
     */
    private fun createQuestionView(text: String): View {
        return LinearLayout(context).apply {
            setPaddingLeft(15.dpToPx())
            setPaddingRight(15.dpToPx())
            addView(ImageView(context).apply {
                setImageResource(R.mipmap.message_icon_quesition)
            }, LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                topMargin = 14.dpToPx()
            })
            addView(TextView(context).apply {
                setText(text)
                textSize = 14f
                setTextColor(Color.BLACK)
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                    leftMargin = 6.dpToPx()
                    topMargin = 14.dpToPx()
                    bottomMargin = 14.dpToPx()
                }
            })
        }
    }

    fun setOnQuestionClickListener(l: (QuestionMsgBean) -> Unit) {
        questionClickListener = l
    }

    private fun setQuestions(binding: MessageItemQuestionsBinding, item: QuestionMsgListBean) {
        // Clears the previous page's rows so that pages do not pile up when refresh rebuilds the
        // list.
        binding.llReq.removeAllViewsInLayout()
        // The last page may hold fewer than pageSize rows, and a null list leaves the container
        // empty.
        item.list?.drop(item.startIndex)?.take(pageSize)?.forEach {
            val view = createQuestionView(it.name.orEmpty())
            // Each row's click captures its own question bean, so the listener gets the tapped
            // question.
            view.onThrottledClick {
                questionClickListener?.invoke(it)
            }
            binding.llReq.addView(view)
        }
    }

    companion object {
        // Number of questions shown per page
        const val pageSize = 5
    }
}
