/*
 * Shows the user's business cards, with actions to create or edit a card, delete one after
 * confirmation, and save one as an image to the photo album. In initView, lc gets mAdapter for
 * view types 0 to 10 and viewModel.dsMyCard as its data source. initListeners connects the
 * adapter's callbacks to the edit route, the delete dialog and the save path. A delete goes to
 * viewModel.deleteCard, and initData handles the result by removing the matching card locally.
 * Saving changes the screen density through ScreenUtil, renders a detached card view, and then
 * sets the density back.
 */
package com.selbelia.hrplus.user.businesscard.ui

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ImageUtils
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.base.showError
import com.selbelia.hrplus.common.widget.HintDialogV2
import com.selbelia.hrplus.common.widget.LoadingDialog
import com.selbelia.hrplus.permission.PermissionUtils
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.user.businesscard.adapter.CardAdapter
import com.selbelia.hrplus.user.businesscard.adapter.CardViewHolder
import com.selbelia.hrplus.user.businesscard.bean.CardBean
import com.selbelia.hrplus.user.businesscard.vm.CardState
import com.selbelia.hrplus.user.businesscard.vm.CardViewModel
import com.selbelia.hrplus.user.databinding.UserActMyCardBinding
import com.selbelia.hrplus.utils.ScreenUtil
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.dp
import com.selbelia.hrplus.utils.ext.getScreenHeight
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.resToString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterUri(path = ["/user/card/my"])
class MyCardActivity : BaseActivity<UserActMyCardBinding>() {

    /**
     * Supplied by Koin; provides both the deleteCard state watched in initData and the dsMyCard
     * source bound in initView.
     */
    private val viewModel: CardViewModel by viewModel()

    /**
     * Registered with lc for every view type from 0 to 10, so it creates all card holders; its
     * action callbacks are set in initListeners.
     */
    private val mAdapter: CardAdapter by lazy { CardAdapter() }

    /**
     * Shared by the delete and save flows; dismissed on delete success or error, and after the
     * save finishes.
     */
    private val mLoadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    /**
     * Adds a call to lc.load(); used after an edit screen returns RESULT_OK and after the last
     * card is deleted.
     */
    override fun showLoading(showLoading: Boolean) {
        super.showLoading(showLoading)
        binding?.lc?.load()
    }

    // Below Android Q, writing to the album needs the storage permission first.
    private fun save(b: () -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            PermissionUtils.requestPermission(
                this,
                callback = { b() },
                permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            )
        else b()
    }

    private fun saveAlbum(target: View?) {
        if (target == null) return
        launch {
            target.isDrawingCacheEnabled = true
            target.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            target.buildDrawingCache(true)
            val drawingCache = target.drawingCache
            withContext(Dispatchers.IO) {
                ImageUtils.save2Album(drawingCache, Bitmap.CompressFormat.PNG)
                drawingCache.recycle()
            }
            target.isDrawingCacheEnabled = false
            target.destroyDrawingCache()
            ToastUtil.showCustomToast(com.selbelia.resource.R.string.save_success.resToString())
        }
    }

    // Renders the card off-screen at a fixed size and saves it rotated to the album.
    private fun saveAlbumCustom(bean: CardBean) {
        // A 5:3 pixel size (2550 / 5 = 510, and 510 * 3 = 1530), matching the "H,5:3" ratio set on
        // the container below.
        val w = 2550
        val h = 1530
        launch {
            // The dialog is shown before the density changes and dismissed only after the IO save
            // returns.
            mLoadingDialog.show()
            mLoadingDialog.setText(com.selbelia.resource.R.string.saving.resToString())
            // The width passed scales with the screen height so the card lays out at the 2550 px
            // bitmap width: on a screen 2340 px high it is 327 / 2550 * 2340 ≈ 300.
            ScreenUtil.applyCustomDensity(this@MyCardActivity, (327f / w * getScreenHeight()).toInt())
            // The holder has no parent and is never attached to a window, so it is bound,
            // measured, laid out and drawn by hand below.
            val holder = CardViewHolder.createByType(this@MyCardActivity, null, bean.viewType())
            holder.bind(bean)
            val v = holder.itemView
            val container = holder.cardContainer ?: return@launch
            val layoutParams = ConstraintLayout.LayoutParams(w, h)
            layoutParams.dimensionRatio = "H,5:3"
            container.layoutParams = layoutParams
            // The item view is measured unconstrained first, then the container is measured
            // exactly to w × h and laid out at the origin; without this the container would draw
            // at zero size.
            v.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            container.measure(
                View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
            )
            container.layout(0, 0, w, h)
            // ARGB_8888 uses 4 bytes per pixel: 2550 * 1530 * 4 = 15,606,000 bytes, about 15.6 MB
            // held until the rotate step.
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            container.draw(canvas)
            withContext(Dispatchers.IO) {
                // Rotates 90° about the centre, giving a 1530 × 2550 portrait image; the final
                // true makes ImageUtils recycle the source bitmap, so only the rotated copy is
                // recycled here.
                val rotate = ImageUtils.rotate(bitmap, 90, bitmap.width / 2f, bitmap.height / 2f, true)
                ImageUtils.save2Album(rotate, Bitmap.CompressFormat.PNG)
                rotate.recycle()
            }
            mLoadingDialog.dismiss()
            ToastUtil.showCustomToast(com.selbelia.resource.R.string.saved_album.resToString())
            // Returns to the same no-argument density that initView applies, undoing the
            // card-width density used for the off-screen render.
            ScreenUtil.applyCustomDensity(this@MyCardActivity)
        }
    }

    /**
     * The request code is not checked, so any RESULT_OK, such as from the edit route started with
     * 0, calls lc.load() through showLoading.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) showLoading(true)
    }

    override fun initData() {
        super.initData()
        // On success, the deleted card is removed from the adapter data instead of reloading the
        // whole list; on error, only the dialog is dismissed.
        viewModel.observeProperty(CardState::deleteCard) { async ->
            async.onSuccess { code ->
                mLoadingDialog.dismiss()
                ToastUtil.showCustomToast(com.selbelia.resource.R.string.delete_success.resToString())
                binding?.run {
                    lc.adapter?.run {
                        // Items that are not CardBean are skipped, and only the first item whose
                        // code matches is removed.
                        val targetData = data.firstOrNull { (it as? CardBean)?.code == code }
                        if (targetData != null) remove(targetData)
                        // Runs after the removal, so deleting the last card triggers a fresh load.
                        if ((binding?.lc?.data?.size ?: 0) == 0)
                            showLoading(true)
                    }
                }
            }
            async.showError { mLoadingDialog.dismiss() }
        }
    }

    override fun initListeners() {
        super.initListeners()
        binding?.run {
            tbTitle.onLeftClick { finish() }
        }
        // Opens the edit route with no bundle, while the first-action listener passes the chosen
        // bean under "data".
        binding?.tvBtn.onThrottledClick {
            RouterUtils.go("/user/card/edit", this, 0)
        }
        mAdapter.setFirstActionListener { bean ->
            RouterUtils.go("/user/card/edit", this, 0, bundleOf("data" to bean))
        }
        mAdapter.setSecondActionListener { bean ->
            val v = HintDialogV2(this)
            v.setTitle(com.selbelia.resource.R.string.can_delete_card.resToString())
            v.setLeft(com.selbelia.resource.R.string.cancel.resToString())
            v.setRight(com.selbelia.resource.R.string.sure.resToString())
            v.onLeftClick { it.dismiss() }
            // Deletion starts only from the right button; cancelling just closes the dialog.
            v.onRightClick {
                it.dismiss()
                mLoadingDialog.setText(com.selbelia.resource.R.string.deleting.resToString())
                mLoadingDialog.show()
                viewModel.deleteCard(bean.code)
            }
            v.show()
        }
        // The view argument is ignored; the whole save runs inside save, which on Android versions
        // below Q first asks for the storage permission.
        mAdapter.setViewActionListener { bean, _: View? ->
            save {
                saveAlbumCustom(bean)
            }
        }
    }

    override fun updateStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this)
        StatusBarUtil.setLightMode(this, true)
    }

    override fun initView() {
        ScreenUtil.applyCustomDensity(this)
        super.initView()
        binding?.lc?.addAdapter(mAdapter)
        binding?.lc?.rv?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every item, including the first, gets a 12 dp gap above it.
                outRect.top = 12.dp
            }
        })
        binding?.lc?.setDataSource(this, viewModel.dsMyCard)
        // Types 0 to 10 here must match the 11 indices registered by repeat below; any other type
        // returns null from this factory.
        binding?.lc?.adapter?.setHolderFactory { parent, viewType ->
            if (viewType in 0 until 11) mAdapter.onCreateViewHolder(
                parent,
                viewType
            ) else null
        }
        repeat(11) { index ->
            binding?.lc?.adapter?.putAdapter(index, mAdapter)
        }
    }

}
