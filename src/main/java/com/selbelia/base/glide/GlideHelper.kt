/*
 * Wraps Glide loads into AppCompatImageViews, with variants for blur, circle crop, gray filter,
 * border, rounded corners and a load listener. Nearly every loader first checks the url with
 * TextUtils.isEmpty. When it is empty, the loader sets drawId on the view and skips Glide;
 * otherwise it builds a GlideApp request on the AppManager context and ends with into(iv). A
 * separate helper asks the media scanner to index a uri.
 */
package com.selbelia.base.glide

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.selbelia.base.glide.transform.BlurTransform
import com.selbelia.base.glide.transform.CircleTransform
import com.selbelia.base.glide.transform.GrayTransform
import com.selbelia.base.glide.transform.InnerTransform
import com.selbelia.base.glide.transform.RoundTransform
import com.selbelia.base.utils.AppManager
import com.selbelia.hrplus.image.GlideApp

object GlideHelper {

    // ===================== 模糊处理 =====================
    fun loadBlur(iv: AppCompatImageView, url: String, drawId: Int, radius: Int) {
        // TextUtils.isEmpty is true for both null and "", so an absent url shows drawId at once
        // and no request starts; the same guard repeats below.
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(drawId)
            return
        }
        // The blur strength comes from radius, which is handed to a BlurTransform built with the
        // AppManager context.
        GlideApp.with(AppManager.getContext())
            .load(url)
            .G0(drawId)
            .b1(BlurTransform(AppManager.getContext(), radius))
            .A(drawId)
            .into(iv)
    }

    // ===================== 圆形头像加载 =====================
    fun loadCircle(iv: AppCompatImageView, url: String) {
        // Unlike the other loaders, this one has no empty-url guard and no fallback drawable; the
        // image is cut to a circle through Glide's CircleCrop bitmap transform.
        GlideApp.with(AppManager.getContext())
            .load(url)
            .a(RequestOptions.bitmapTransform(CircleCrop()))
            .into(iv)
    }


    // ===================== 圆形头像加载2 =====================
    fun loadCircleWithPlaceholder(iv: AppCompatImageView, url: String?, drawId: Int) {
        // url is nullable here, and isEmpty treats null as empty, so a null url also falls back to
        // drawId.
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(drawId)
            return
        }
        GlideApp.with(AppManager.getContext())
            .load(url)
            .G0(drawId)
            .a(RequestOptions.bitmapTransform(CircleCrop()))
            .A(drawId)
            .into(iv)
    }

    // ===================== 灰色滤镜 =====================
    fun loadGray(iv: AppCompatImageView, url: String, drawId: Int) {
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(drawId)
            return
        }
        // Same shape as loadBlur, with a GrayTransform in place of the blur.
        GlideApp.with(AppManager.getContext())
            .load(url)
            .G0(drawId)
            .b1(GrayTransform())
            .A(drawId)
            .into(iv)
    }

    // ===================== 支持监听的加载 =====================
    fun loadWithListener(
            iv: AppCompatImageView,
            url: String,
            drawId: Int,
            requestListener: RequestListener<Drawable>? = null
    ) {
        // The early return means requestListener is never called for an empty url, because no
        // request exists to report on.
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(drawId)
            return
        }
        GlideApp.with(AppManager.getContext())
            .load(url)
            .G0(drawId)
            .A(drawId)
            .K1(requestListener)
            .into(iv)
    }

    // ===================== 边框处理 =====================
    fun loadWithBorder(
            iv: AppCompatImageView,
            url: String,
            drawId: Int,
            borderWidth: Int,
            borderColor: Int
    ) {
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(drawId)
            return
        }
        // borderWidth and borderColor pass straight to InnerTransform with no range checks, so
        // zero or negative widths reach it unchanged.
        GlideApp.with(AppManager.getContext())
            .load(url)
            .G0(drawId)
            .b1(InnerTransform(borderWidth, borderColor))
            .A(drawId)
            .into(iv)
    }

    /**
     * The transform here also gets the AppManager context besides the width and colour, and the
     * chain carries calls and a true flag that the other loaders lack.
     */
    fun loadCircleWithBorder(
            iv: AppCompatImageView,
            url: String,
            drawId: Int,
            borderWidth: Int,
            borderColor: Int
    ) {
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(drawId)
            return
        }
        GlideApp.with(AppManager.getContext())
            .load(url)
            .g()
            .G0(drawId)
            .t()
            .X0(true)
            .b1(CircleTransform(AppManager.getContext(), borderWidth, borderColor))
            .A(drawId)
            .into(iv)
    }

    // ===================== 圆角处理 =====================
    fun loadRounded(iv: AppCompatImageView, url: String, drawId: Int, radius: Int) {
        // Delegates with margin 0, so any change to loadRoundedWithMargin applies here too.
        loadRoundedWithMargin(iv, url, drawId, radius, 0)
    }

    fun loadRoundedWithMargin(
            iv: AppCompatImageView,
            url: String,
            drawId: Int,
            radius: Int,
            margin: Int
    ) {
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(drawId)
            return
        }
        // CenterCrop is listed before RoundTransform, which receives both radius and margin; for
        // example, loadRounded reaches this with margin 0.
        GlideApp.with(AppManager.getContext())
            .load(url)
            .G0(drawId)
            .i1(CenterCrop(),RoundTransform(radius, margin))
            .A(drawId)
            .into(iv)
    }

    //最轻量级方法
    fun loadSimple(iv: AppCompatImageView, url: String?, drawId: Int) {
        // The plainest loader: only the empty-url fallback and drawId, with no transform or
        // listener.
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(drawId)
            return
        }
        GlideApp.with(AppManager.getContext())
            .load(url)
            .G0(drawId)
            .A(drawId)
            .into(iv)
    }

    fun loadWithoutTransition(iv: AppCompatImageView, url: String?, drawId: Int) {
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(drawId)
            return
        }
        GlideApp.with(AppManager.getContext())
            .load(url)
            .E()
            .G0(drawId)
            .A(drawId)
            .into(iv)
    }

    /**
     * Broadcasts a media-scanner request carrying uri as the intent data; a null context or uri
     * returns without doing anything.
     */
    fun scanMediaFile(ctx: Context?, uri: Uri?) {
        if (ctx == null || uri == null) {
            return
        }
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = uri
        ctx.sendBroadcast(intent)
    }
}
