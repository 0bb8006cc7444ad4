/*
 * Loads images with Glide into views or callbacks. loadImage, loadImageCircle and
 * loadImagePlaceholder all pass their arguments on to loadInto. loadInto picks the crop and blur
 * transformations, placeholder and size, ties the request to the lifecycle chosen by requestsFor,
 * and logs failures. loadDrawable instead delivers its result to a callback through an
 * application-scoped request, and blurBitmap blurs a bitmap in place with RenderScript. The object
 * keeps no state of its own.
 */
package com.selbelia.hrplus.image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Size
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.selbelia.base.glide.transform.BlurTransform
import com.selbelia.hrplus.domain.service.SLog
import kotlin.jvm.JvmStatic

object ImageManager {

    /**
     * Uses the application context, so the load is not bound to any screen's lifecycle. The
     * callback can run more than once: with the drawable when it is ready, then with the
     * placeholder (possibly null) when the target is cleared, or with the error drawable (possibly
     * null) on failure. Without size, CustomTarget asks for the original image size.
     */
    @JvmStatic
    fun loadDrawable(
        url: String?,
        isCircle: Boolean = false,
        size: Size? = null,
        callback: (Drawable?) -> Unit
    ) {
        val requestBuilder = GlideApp.with(Utils.getApp()).asDrawable().load(url)
        if (isCircle) {
            requestBuilder.circleCrop()
        }
        size?.apply {
            requestBuilder.override(width, height)
        }
        requestBuilder.into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                callback.invoke(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                callback.invoke(placeholder)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback.invoke(errorDrawable)
            }
        })
    }

    /**
     * Uses an application-scoped request with no placeholder and no transformation.
     */
    @JvmStatic
    fun loadImage(iv: ImageView?, url: String?) {
        loadInto(null, url, iv)
    }

    /**
     * A null isCircle acts like false, because loadInto only checks isCircle == true.
     */
    @JvmStatic
    fun loadImageCircle(iv: ImageView?, url: String?, isCircle: Boolean?, placeholder: Int?) {
        loadInto(null, url, iv, isCircle, placeholder)
    }

    @JvmStatic
    fun loadImagePlaceholder(iv: ImageView?, url: String?, placeholder: Int?) {
        loadInto(null, url, iv, false, placeholder)
    }


    /**
     * Returns at once when iv is null. ctx selects the lifecycle through requestsFor, placeholder
     * also serves as the error image, and a blurRadius of zero or below turns the blur off.
     */
    @JvmStatic
    fun loadInto(
        ctx: Any?,
        url: String?,
        iv: ImageView?,
        isCircle: Boolean? = false,
        placeholder: Int? = null,
        radius: Int = 0,
        size: Size? = null,
        blurRadius: Int = -1 // 不进行模糊处理
    ) {
        iv ?: return
        // isCircle takes priority over radius: with isCircle true and radius 8, only CircleCrop is
        // applied; with isCircle false and radius 8, RoundedCorners(8) is applied; with radius 0
        // the options are null and no transformation is added. With blurRadius 10 and radius 8,
        // the result is transform(BlurTransform(10), RoundedCorners(8)).
        val option = when {
            isCircle == true -> {
                RequestOptions().transform(CircleCrop())
            }

            radius > 0 -> {
                RequestOptions().transform(RoundedCorners(radius))
            }
            else -> null
        }.let { requestOptions ->
            if (blurRadius > 0) {
                // The blur runs first, then the circle or rounded crop chosen above, if any.
                val crop = requestOptions?.transformations?.get(Bitmap::class.java) as Transformation<Bitmap>?
                RequestOptions().transform(*listOfNotNull(BlurTransform(Utils.getApp(), blurRadius), crop).toTypedArray())
            } else {
                requestOptions
            }
        }
        requestsFor(ctx).load(url).apply {
            // The same resource is shown while loading and again on failure; when placeholder is
            // null, neither is set.
            placeholder?.also {
                placeholder(it)
                error(it)
            }
        }.apply {
            option?.also {
                apply(it)
            }
            // Overrides the decoded dimensions; without size, Glide sizes the image to the
            // ImageView.
            size?.also { size ->
                override(size.width, size.height)
            }
            listener(object : RequestListener<Drawable> {

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide put the drawable into the view as usual.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // The log records the url, the Glide exception and whichever activity is on
                    // top when the failure is reported.
                    SLog.e("glide", "url: $url\nerr:$e \n on ${ActivityUtils.getTopActivity()}")
                    return true
                }

            })
        }.also {
            it.into(iv)
        }
    }


    /**
     * Blurs with RenderScript's intrinsic blur and copies the result back into the given bitmap,
     * which is also returned, so the caller's bitmap changes. The intrinsic accepts radii above 0
     * and up to 25. The U8_4 element matches 4-byte-per-pixel bitmaps such as ARGB_8888.
     */
    fun blurBitmap(context: Context, bitmap: Bitmap, radius: Int): Bitmap {
        val renderScript = RenderScript.create(context)
        val input = Allocation.createFromBitmap(renderScript, bitmap)
        // The output allocation has the same type and size as the input, and the blur writes into
        // it before copyTo moves the pixels back into the bitmap.
        val output = Allocation.createTyped(renderScript, input.type)
        val blurScript =
            ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        blurScript.setRadius(radius.toFloat())
        blurScript.setInput(input)
        blurScript.forEach(output)
        output.copyTo(bitmap)
        return bitmap
    }

    /**
     * Binds the Glide request to the lifecycle of ctx when ctx is an Activity, Fragment, View or
     * Context; any other value, including null, falls back to the application, whose requests are
     * not paused or cleared with any screen.
     */
    fun requestsFor(ctx: Any?): GlideRequests {
        return when {
            ctx is Activity -> GlideApp.with(ctx)
            ctx is FragmentActivity -> GlideApp.with(ctx)
            ctx is Fragment -> GlideApp.with(ctx)
            ctx is View -> GlideApp.with(ctx)
            ctx is Context -> GlideApp.with(ctx)
            else -> GlideApp.with(Utils.getApp())
        }
    }

}
