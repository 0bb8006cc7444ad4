/*
 * Fixed four-column grid of app icons that users can reorder by dragging and edit through badges.
 * The view wraps a RecyclerView whose adapter owns the AppBean list, and the public methods
 * forward data changes and listeners to that adapter. Drag moves rewrite the adapter's data list
 * in place. Each AppBean's type decides whether its icon shows an add badge, a remove badge or no
 * badge, and whether taps on it reach the edit listener. The name "更多" gets a fixed local image
 * instead of a loaded icon.
 */
package com.selbelia.hrplus.home.home.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.ShapeAppearanceModel
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.common.widget.MyItemTouchHelper
import com.selbelia.hrplus.home.R
import com.selbelia.hrplus.home.databinding.HomeItemAppGalleryBinding
import com.selbelia.hrplus.home.home.bean.AppBean
import com.selbelia.hrplus.image.loadImageOrDefault
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.hrplus.utils.ext.showView
import com.selbelia.space.easywork.module.homePage.utils.CharUtils

class AppGalleryLayout : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Only items whose canDrag is true can be dragged. A move removes the item at a and
        // inserts it at b, so moving index 0 to 2 in [A,B,C,D] gives [B,C,A,D].
        MyItemTouchHelper(
            { mAdapter.getItem(it).canDrag },
            false
        ) { a, b ->
            mAdapter.data.add(b, mAdapter.data.removeAt(a))
        }.attachToRecyclerView(mRv)
        // mRv and mAdapter are lazy, so touching them here builds the RecyclerView and its adapter
        // before the view is added.
        addView(mRv)
    }

    private val mRv by lazy {
        RecyclerView(this.context).apply {
            // Turning off vertical scrolling means the grid never scrolls on its own.
            layoutManager =
                object : GridLayoutManager(context, 4) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
            adapter = mAdapter
        }
    }

    internal val mAdapter: Adapter by lazy {
        Adapter()
    }

    // 刷新数据
    fun refresh() {
        mAdapter.notifyDataSetChanged()
    }

    fun remove(data: AppBean) {
        mAdapter.remove(data)
    }

    fun remove(position: Int) {
        mAdapter.removeAt(position)
    }

    fun addData(data: AppBean) {
        mAdapter.addData(data)
    }

    fun setData(data: MutableList<AppBean>) {
        // When the adapter already holds this same list, notifying it is enough. A different list
        // replaces the adapter's data.
        if (mAdapter.data === data) refresh()
        else mAdapter.setNewInstance(data)
    }

    fun onEdit(callback: (AppBean) -> Unit) {
        mAdapter.setEditListener(callback)
    }

    fun onItemClick(callback: (AppBean) -> Unit) {
        // Taps on the whole item and taps on the sl_icon child both send the item at that position
        // to the same callback.
        mAdapter.setOnItemClickListener { _, _, i -> callback(mAdapter.getItem(i)) }
        mAdapter.addChildClickViewIds(R.id.sl_icon)
        mAdapter.setOnItemChildClickListener { _, view, i ->
            if (view.id == R.id.sl_icon) callback(mAdapter.getItem(i))
        }
    }


    class Adapter : BaseAdapter<HomeItemAppGalleryBinding, AppBean>() {
        override fun convert(
            binding: HomeItemAppGalleryBinding,
            item: AppBean,
            position: Int
        ) {
            if ("更多" == item.name) {
                binding.ivImg.setImageResource(R.mipmap.home_app_more)
            } else
                binding.ivImg.loadImageOrDefault(item.appIcon)
            // Long names are shortened by CharUtils.truncate with a limit of 10.
            binding.tvTitle.text = CharUtils.truncate(item.name, 10)
            // TYPE_ADD shows an add badge and TYPE_SUB a remove badge. Any other type hides it.
            when (item.type) {
                AppBean.TYPE_ADD -> {//添加
                    binding.ivEdit.showView()
                    binding.ivEdit.setImageResource(R.mipmap.home_apps_add)
                }
                AppBean.TYPE_SUB -> {
                    binding.ivEdit.showView()
                    binding.ivEdit.setImageResource(R.mipmap.home_apps_sub)
                }
                else -> {
                    binding.ivEdit.setGone()
                }
            }
            // TYPE_NOR icons do not respond to taps. For every other type, a throttled tap goes to
            // the edit listener.
            if (item.type == AppBean.TYPE_NOR)
                binding.slIcon.isClickable = false
            else
                binding.slIcon.onThrottledClick {
                    // The listener is read when the tap happens, so a listener set after binding
                    // still receives taps.
                    editListener?.invoke(item)
                }
        }

        override fun initialize(helper: HomeItemAppGalleryBinding) {
            super.initialize(helper)
            // The 16dp corner shape is set once per view holder here rather than on every bind.
            helper.ivImg.shapeAppearanceModel =
                ShapeAppearanceModel().withCornerSize(16.dpToPxFloat())
        }

        /**
         * Stays null until setEditListener is called, and taps on editable icons do nothing until
         * then.
         */
        private var editListener: ((AppBean) -> Unit)? = null

        fun setEditListener(block: (AppBean) -> Unit) {
            this.editListener = block
        }
    }

}
