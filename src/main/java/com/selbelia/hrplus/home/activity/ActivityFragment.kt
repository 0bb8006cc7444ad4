/*
 * Fetches activity entries from the view model, picks the first one that is an activity and has a
 * main image, and loads that entry's images through Glide before it appears as a dialog. Each
 * finished load raises imageLoadCount on the main thread. Once the count reaches imageStage while
 * the host activity is on top, the dialog is shown, the entry's id is reported and the entry
 * animation plays. Tapping the close icon dismisses the dialog, and tapping the image also routes
 * to the entry's URL.
 */
package com.selbelia.hrplus.home.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selbelia.hrplus.common.base.BaseDialog
import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.common.base.onFail
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.home.activity.bean.ActivityBean
import com.selbelia.hrplus.home.databinding.HomeFragmentActivityBinding
import com.selbelia.hrplus.image.GlideApp
import com.selbelia.hrplus.image.GlideRequest
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.utils.ext.matchParent
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.resetView
import com.selbelia.hrplus.utils.ext.viewModelNullable
import com.selbelia.hrplus.utils.ext.wrapContent
import kotlin.properties.Delegates
import kotlinx.coroutines.launch

class ActivityFragment : BaseFragment<HomeFragmentActivityBinding>() {

    /**
     * Every use goes through a safe call, so when this is null, neither loading nor reporting
     * happens.
     */
    private val viewModel by viewModelNullable<ActivityViewModel>()

    override fun loadData(showLoading: Boolean) {
        super.loadData(showLoading)
        viewModel?.getActivity()
    }

    override fun showDialog() {
        super.showDialog()
        // Reports whatever bean is current; if no entry was chosen, a null id is passed.
        viewModel?.reportActivity(bean?.id)
    }
    private var bean: ActivityBean? = null

    private var flipEnabled = false
    private val webpUrl =
        "https://dev.example/file-server/app/test.webp"
    private val pngUrl =
        "https://dev.example/file-server/app/test.png"

    // Number of images that must finish loading before the entry is shown
    private var imageStage = 1
    /**
     * The observer runs on every assignment but triggers only on exact equality. With a background
     * image, imageStage is 2: the first load makes the count 1 and does nothing, and the second
     * makes it 2 and shows the dialog. Any further increment would not trigger again.
     */
    private var imageLoadCount by Delegates.observable(0) { property, oldValue, newValue ->
        // All images are loaded and this fragment's activity is on top
        if (imageStage == newValue && imageStage > 0 && (ActivityUtils.getTopActivity() == activity)) {
            showDialog()
            playEntryAnimation()
        }
    }

    private fun bindImages() {
        if (!bean?.imgConfig?.img2.isNullOrEmpty()) {
            // Set before either load starts, so the target is already fixed when the first
            // callback raises the count.
            imageStage = 2
            // A failed background load also raises the count, so the dialog can still appear
            // without a background.
            loadImage(bean?.imgConfig?.img2, binding?.ivBg) {
                launch {
                    imageLoadCount++
                }
            }
        }
        // Only the exact value 1 turns the flip animation on.
        flipEnabled = bean?.imgConfig?.isflip == 1
        // This load has no failure callback, so if the main image fails, the count never reaches
        // imageStage and the dialog is not shown.
        loadImage(bean?.imgConfig?.img1, binding?.ivImg)
    }

    private fun loadImage(url: String?, imgTarget: ImageView?, onFail: (() -> Unit)? = null) {
        // A null URL adds nothing to the count.
        if (url == null) return
        val centerInside = CenterInside()
        val request: GlideRequest<Drawable> = GlideApp.with(Utils.getApp())
            .load(url)
        // WebP images get the centre-inside transformation for both static and animated frames
        val builder = if (url.contains(".webp")) {
            request.transform(centerInside).transform(
                WebpDrawable::class.java, WebpDrawableTransformation(
                    centerInside
                )
            )
        } else {
            request
        }
        builder.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                onFail?.invoke()
                // Returning true marks the failure as handled, so Glide does no further error
                // handling for the target.
                return true
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // submit() binds nothing to a view, so the drawable is set on the ImageView here
                // by hand, on the main thread: a submitted request calls back on Glide's thread.
                launch {
                    imgTarget?.setImageDrawable(resource)
                    imageLoadCount++
                }
                // Returning false lets Glide also deliver the resource to its target as usual.
                return false
            }

        })
            .submit()
    }

    /**
     * An animated main image that is not yet running is started in place of the flip. An already
     * running one falls through to the flip, or to the background step. Any exception from the
     * animated checks is swallowed.
     */
    private fun playEntryAnimation() {
        var drawable = binding?.ivImg?.drawable
        try {
            if (drawable is WebpDrawable) {
                if (!drawable.isRunning) {
                    drawable.start()
                    resetBackground()
                    return
                }
            } else if (drawable is GifDrawable) {
                if (!drawable.isRunning) {
                    drawable.start()
                    resetBackground()
                    return
                }
            }
        }catch (e :Exception){}
        if (flipEnabled) {
            // Pushes the camera far back so the 3D rotation is not clipped by perspective; at
            // density 3 this is 30000.
            val distance = 10000 * resources.displayMetrics.density
            binding?.ivImg?.cameraDistance = distance
            val rotationAnimator =
                ObjectAnimator.ofFloat(binding?.ivImg, "rotationY", 0f, 360f)
            val scaleXAnimator =
                ObjectAnimator.ofFloat(binding?.ivImg, "scaleX", 0f, 1f)
            val scaleYAnimator =
                ObjectAnimator.ofFloat(binding?.ivImg, "scaleY", 0f, 1f)
            val animatorSet = AnimatorSet()
            animatorSet.duration = 1000
            // All three run together for 1000 ms: the image grows from nothing to full size while
            // turning once about its Y axis.
            animatorSet.play(scaleXAnimator).with(scaleYAnimator).with(rotationAnimator)
            animatorSet.start()
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    // The background starts only after the flip ends; a cancelled flip leaves it
                    // untouched.
                    resetBackground()
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })
        } else {
            resetBackground()
        }
    }

    /**
     * Only acts on an animated background that is not running, resetting the view before starting
     * it. Static backgrounds are left as they are.
     */
    private fun resetBackground() {
        val drawable = binding?.ivBg?.drawable
        try {
            if (drawable is WebpDrawable) {
                if (!drawable.isRunning) {
                    binding?.ivBg?.resetView()
                    drawable.start()
                }
            }
            if (drawable is GifDrawable) {
                if (!drawable.isRunning) {
                    binding?.ivBg?.resetView()
                    drawable.start()
                }
            }
        }catch (e :Exception){

        }

    }


    /**
     * Prepares a full-width, wrap-height, cancelable dialog; the no-argument showDialog runs
     * later, once the images have loaded.
     */
    fun showDialog(fm: FragmentManager) {
        super.prepareDialog(
            fm,
            BaseDialog.Attr(
                width = matchParent,
                height = wrapContent,
                cancelable = true
            ),
            null
        )
    }

    override fun initData() {
        super.initData()

        viewModel?.observeProperty(ActivityState::activity) {
            it.onSuccess {
                // If no entry matches, bean becomes null and bindImages loads nothing, so the
                // dialog is never shown.
                bean = it?.firstOrNull { it.isActivity() && !it.imgConfig?.img1.isNullOrEmpty() }
                bindImages()
            }
            it.onFail {
            }
        }

    }
    override fun initView() {
        super.initView()

        binding?.ivClose?.onThrottledClick {
            dismissAsDialog(true)
        }
        binding?.ivImg?.onThrottledClick {
            // Does nothing without a URL; otherwise it dismisses first, then routes.
            if(!bean?.url.isNullOrEmpty()){
                dismissAsDialog(true)
                RouterUtils.go(bean?.url)
            }
        }
    }

}
