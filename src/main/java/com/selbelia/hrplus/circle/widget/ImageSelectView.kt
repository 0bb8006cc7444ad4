/*
 * Shows a three-column grid of chosen media. While fewer than nine images exist, the last cell is
 * an empty-path item that acts as the add slot. Tapping it opens the gallery, or, when nothing is
 * chosen yet, a bottom dialog offering photo or video; picked images go in just before the add
 * slot. Dragging and previewing work only on items with a non-empty path, which the imgs getter
 * collects. Callers register onAdd and onChange, read paths or urls, and may reset the grid
 * through setData.
 */
package com.selbelia.hrplus.circle.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.luck.picture.lib.entity.LocalMedia
import com.selbelia.hrplus.ablum.ImageSelector
import com.selbelia.hrplus.circle.adapter.ImageSelectAdapter
import com.selbelia.hrplus.circle.bean.PostSelectBean
import com.selbelia.hrplus.circle.bean.UploadImageListBean
import com.selbelia.hrplus.common.base.BaseDialog
import com.selbelia.hrplus.common.widget.MyItemTouchHelper
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.onThrottledClick

class ImageSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val space = dpToPx(4)
    /**
     * Upper bound on images; reaching it removes the add slot.
     */
    private val max = 9
    private val videoEnable = true

    private val mAdapter = ImageSelectAdapter(false)

    private var onAdd: (() -> Unit)? = null
    private var onChange: ((List<LocalMedia>?) -> Unit)? = null


    init {
        clipChildren = false
        // Only real images can be dragged, so the add slot stays last; onMove reorders the
        // adapter's backing list directly, so paths and urls follow the dragged order.
        MyItemTouchHelper(
            canDrag = { pos -> imgs.getOrNull(pos)?.path?.isNotEmpty() == true },
            swipeMode = false,
            onMove = { from, to -> mAdapter.data.add(to, mAdapter.data.removeAt(from)) }
        ).attachToRecyclerView(this)
        layoutManager = GridLayoutManager(context, 3)
        adapter = mAdapter
        mAdapter.setAddListener {
            onAdd?.invoke()
            // The photo/video choice is offered only while no image is chosen; once any path
            // exists, only more images can be added.
            if (videoEnable && paths.isEmpty()) {
                val v = PostSelectDialog(
                    ActivityUtils.getTopActivity(), BaseDialog.Attr(gravity = Gravity.BOTTOM)
                )
                v.binding?.apply {
                    ivClose.onThrottledClick { v.dismiss() }
                    tvPhoto.onThrottledClick {
                        v.dismiss()
                        selectImg()
                    }
                    tvVideo.onThrottledClick {
                        v.dismiss()
                        selectVideo()
                    }
                }
                v.show()
            } else
                selectImg()
        }
        mAdapter.setPreviewListener { pos ->
            ImageSelector.previewImages(imgs.map { it.path ?: "" }, pos)
        }
        mAdapter.setDeleteListener { pos ->
            mAdapter.removeAt(pos)
            // A full grid had no add slot, so a non-empty last item after removal means the slot
            // must be appended again; onChange receives null for deletions.
            if (mAdapter.data.lastOrNull()?.path?.isNotEmpty() == true)
                mAdapter.addData(PostSelectBean(""))
            onChange?.invoke(null)
        }
        setData(null)
    }

    private val imgs get() = mAdapter.data.filter { it.path?.isNotEmpty() == true }

    internal fun selectImg() {
        // The picker asks only for the remaining room: with 7 images and 2 picked, the total
        // reaches 9, so the add slot at index 7 is removed before the new items are inserted at 7.
        ImageSelector.openGallery2(
            max = max - imgs.size,
            minCompressSize = 5 * 1024,
            callback = {
                if (imgs.size + it.size >= max) mAdapter.removeAt(imgs.size)
                val idx = imgs.size
                val urls = it.map { PostSelectBean(path = it.availablePath) }
                mAdapter.addData(idx, urls)
                onChange?.invoke(it)
            })
    }

    /**
     * A chosen video, at most one, is handed to onChange only and is not added to the grid.
     */
    internal fun selectVideo() {
        ImageSelector.openGallery2(
            max = 1, chooseMode = 2, videoMaxSecond = 30, fileMaxSize = 200 * 1024,
            callback = {
                onChange?.invoke(it)
            })
    }

    var autoUpload: Boolean
        get() = mAdapter.autoUpload
        set(value) {
            mAdapter.autoUpload = value
        }


    fun setData(data: List<String>?) {
        var list = mutableListOf<PostSelectBean>()
        data?.let {
            list.addAll(it.map { PostSelectBean(it) })
        }
        // At or above max no add slot is kept and only the last max paths remain, so 11 paths drop
        // the first 2.
        list = if (list.size >= max) {
            list.drop(list.size - max).toMutableList()
        } else {
            // an empty trailing item serves as the "add" slot
            list.add(PostSelectBean(""))
            list
        }
        mAdapter.setNewInstance(list)
    }

    val paths: List<String>
        get() = mAdapter.data.mapNotNull { it.path }.filter { it.isNotEmpty() }

    /**
     * Only items whose url has both compress and original set are returned.
     */
    val urls: List<UploadImageListBean>
        get() = mAdapter.data.map { it.url }.filterNotNull()
            .filter { it.compress != null && it.original != null }

    fun onAdd(l: () -> Unit) {
        onAdd = l
    }

    fun onChange(l: (List<LocalMedia>?) -> Unit) {
        onChange = l
    }


}
