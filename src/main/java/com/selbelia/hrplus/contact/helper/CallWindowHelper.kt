/*
 * Keeps at most one caller card as a system overlay window. show removes any earlier card,
 * inflates a new card from the contact, adds it at the top of the screen and records its binding.
 * hide removes whatever binding is recorded. Every caller gets the same instance from getInstance,
 * so all shows and hides share that one binding.
 */
package com.selbelia.hrplus.contact.helper

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.selbelia.hrplus.contact.databinding.ContactCallerBinding
import com.selbelia.hrplus.db.entity.ContactTel
import com.selbelia.hrplus.utils.ext.onThrottledClick

/**
 * 来电显示悬浮窗：同事来电时在通话界面上方显示其姓名、部门、职位与号码
 */
class CallWindowHelper private constructor() {

    private var binding: ContactCallerBinding? = null

    fun show(context: Context, contact: ContactTel) {
        // Removes a card still on screen so that two never stack.
        hide()
        val caller = ContactCallerBinding.inflate(LayoutInflater.from(context))
        caller.ivHead.load(null, contact.userName, contact.firstName, contact.firstNameColor)
        caller.tvName.text = contact.userName
        caller.tvOrg.text = contact.orgText
        caller.tvPosition.text = contact.positionName
        caller.tvTel.text = contact.mobile
        caller.ivClose.onThrottledClick { hide() }
        // Any key event that reaches the card closes it.
        caller.root.setOnKeyListener { _, _, _ -> hide(); true }
        // TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps permission. FLAG_NOT_TOUCH_MODAL
        // lets touches outside the card reach the window below, and FLAG_SHOW_WHEN_LOCKED shows
        // the card over the lock screen.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
            PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.TOP }
        windowManager(context).addView(caller.root, params)
        binding = caller
    }

    fun hide() {
        val caller = binding ?: return
        // The field is cleared before the removal, so a removeView failure, which runCatching
        // swallows, never leaves a stale binding, and a second hide does nothing.
        binding = null
        runCatching { windowManager(caller.root.context).removeView(caller.root) }
    }

    private fun windowManager(context: Context) = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    companion object {
        private val helper by lazy { CallWindowHelper() }

        @JvmStatic
        fun getInstance(): CallWindowHelper = helper
    }
}
