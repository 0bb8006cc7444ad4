/*
 * Routes the picture library's image loading through Glide, and every caller shares one instance.
 * Each load first checks the context with ActivityCompatHelper and returns without loading if the
 * check fails. It then builds a Glide request tied to that context. The LocalMedia preview load
 * may add a thumbnail request from the original path. When the target is a PhotoView, it also
 * keeps the zoom and pan across the image swap.
 */
package com.selbelia.hrplus.ablum;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 *  Glide 图片加载类
 */
public class GlideEngine implements ImageEngine {
    /**
     * The JVM creates INSTANCE once, when this holder class is first initialised, so the lazy
     * start is thread-safe without locking.
     */
    public static final class SingletonHolder {
        public static final GlideEngine INSTANCE = new GlideEngine();
    }

    public static GlideEngine getInstance() {
        return GlideEngine.SingletonHolder.INSTANCE;
    }

    /**
     * A private constructor leaves getInstance as the only way to get an engine.
     */
    private GlideEngine() {

    }

    /**
     * 加载图片
     *
     * @param context 上下文
     * @param url     资源url
     * @param imageView 图片展示控件
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // When the check fails the method just returns, and the view keeps whatever it showed
        // before.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // The decoded size is capped at maxWidth by maxHeight rather than taken from the view's
        // measured size.
        Glide.with(context)
                .load(url)
                .override(maxWidth, maxHeight)
                .into(imageView);
    }

    public void loadImage(Context context, LocalMedia media, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        RequestBuilder<Drawable> thumbnailBuilder = null;
        // The paths are compared with TextUtils.equals, which also treats two nulls as equal. When
        // they match, a thumbnail would load the same source twice, so it stays null and only one
        // request runs. The single-argument override asks for a square of the view's height on
        // each side.
        if (!TextUtils.equals(media.getPath(), media.getAvailablePath())) {
            // 原始路径与可用路径不同时，额外加载原始路径
            thumbnailBuilder = Glide.with(context)
                    .load(media.getPath())
                    .override(imageView.getHeight())
                    .dontAnimate();
        }
        RequestBuilder<Drawable> imageBuilder = Glide.with(context)
                .load(media.getAvailablePath());
        if (thumbnailBuilder != null) {
            imageBuilder = imageBuilder.thumbnail(thumbnailBuilder);
        }
        // onLoadFailed returns false so Glide handles failures as usual.
        imageBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The matrix is read before setImageDrawable and written back after it, so the
                // user's zoom and pan survive the new drawable.
                Matrix imageViewMatrix = new Matrix();
                if (imageView instanceof PhotoView) {
                    // 如果是PhotoView，先获取Matrix，等加载好在set回去
                    ((PhotoView) imageView).getSuppMatrix(imageViewMatrix);
                }
                imageView.setImageDrawable(resource);
                if (imageView instanceof PhotoView) {
                    ((PhotoView) imageView).setSuppMatrix(imageViewMatrix);
                }
                // Returning true tells Glide the resource has been handled, so it does not set it
                // on the target a second time.
                return true;
            }
        }).into(imageView);
    }

    public void loadImage(Context context, ImageView imageView, LocalMedia media, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(media.getAvailablePath())
                .override(maxWidth, maxHeight)
                .into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // The 0.5 size multiplier halves the 180 by 180 override, giving about 90 by 90 pixels.
        // The centre crop runs before the 8-pixel rounded corners, so the corners are cut on the
        // final square.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180,180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(com.selbelia.hrplus.common.R.drawable.common_default)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid cells decode at 200 by 200, centre-cropped, and show the common default drawable
        // until the image is ready.
        Glide.with(context)
                .load(url)
                .override(200,200)
                .centerCrop()
                .placeholder(com.selbelia.hrplus.common.R.drawable.common_default)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        // Pausing applies to the request manager for this context, and requests stay paused until
        // resumeRequests is called with the same context.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
