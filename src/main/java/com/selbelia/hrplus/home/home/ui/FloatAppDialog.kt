/*
 * Shows a bottom-anchored dialog listing saved floating apps, from which the user can open one,
 * remove one, or clear them all. The constructor sets up the window, puts the binding's root in
 * place and calls initView. initView wires the list handlers and then loads the rows from the
 * database in the background. Single and bulk deletes go through FloatAppService first; the
 * adapter is updated or the dialog dismissed only after that call returns. Clearing takes two
 * taps, with the state between them kept in the tag of tvClear.
 */
package com.selbelia.hrplus.home.home.ui

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selbelia.hrplus.db.AppDb
import com.selbelia.hrplus.db.entity.FloatApp
import com.selbelia.hrplus.domain.service.FloatAppService
import com.selbelia.hrplus.home.R
import com.selbelia.hrplus.home.databinding.HomeActivityFloatAppsBinding
import com.selbelia.hrplus.home.home.adapter.FloatAppAdapter
import com.selbelia.hrplus.home.home.bean.AppBean
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.utils.ext.launchGlobal
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.resToString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 悬浮小程序dialog
 */
@Deprecated("replaced by FloatAppActivity")
class FloatAppDialog(context: Context) : Dialog(context, com.selbelia.resource.R.style.BlurDialog) {

    /**
     * The adapter holds the rows that the item click, child click and load code all read or
     * change.
     */
    private val adapter: BaseQuickAdapter<FloatApp, BaseViewHolder> by lazy { FloatAppAdapter() }
    /**
     * Inflated on first access, which happens when the constructor passes binding.root to
     * setContentView.
     */
    private val binding by lazy { HomeActivityFloatAppsBinding.inflate(LayoutInflater.from(this.context)) }

    init {
        // 设置窗口背景为透明
        window?.setBackgroundDrawable(ColorDrawable(android.R.color.transparent))
        // The changed params are written back to the window so the full width and wrap-content
        // height apply.
        window?.attributes?.let { lp ->
            // 设置宽度
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            // 设置高度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT // 自适应内容高度
            window?.attributes = lp
        }
        window?.setWindowAnimations(com.selbelia.resource.R.style.pop_bottom) // 添加动画
        window?.setGravity(Gravity.BOTTOM) // 设置位置，默认是居中
        setCanceledOnTouchOutside(true) // 点击对话框外部关闭
        setContentView(binding.root)

        initView()
    }

    private fun initView() {
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter

        ConstraintSet().apply {
            clone(binding.clBody)
            // Caps the list at 70% of screen height, so a 2000 px screen gives a 1400 px limit and
            // longer lists scroll.
            constrainMaxHeight(R.id.rv, (ScreenUtils.getScreenHeight() * 0.7F).toInt())
            TransitionManager.beginDelayedTransition(binding.clBody)
            applyTo(binding.clBody)
        }

        // The item's title, url and clientId build an AppBean, which is sent both as a
        // Serializable under "app" and converted under "page_info". The router then goes to the
        // item's url and the dialog closes.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val bundle = Bundle()
            val appBean = AppBean(name = item.title, entryUrl = item.url, clientId = item.clientId)
            bundle.putSerializable("app", appBean)
            bundle.putParcelable("page_info", appBean.toAppInfo())
            RouterUtils.go(item.url, null, null, bundle, null, null)
            dismiss()
        }

        // Only the close icon deletes a row. The row is removed from the adapter after the service
        // delete, and the dialog closes once the list is empty.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_close){
                adapter.getItem(position).apply {
                    launchGlobal(Dispatchers.Main) {
                        FloatAppService.deleteFloatApp(clientId)
                        withContext(Dispatchers.Main){
                            adapter.removeAt(position)
                            if (adapter.itemCount == 0) {
                                this@FloatAppDialog.dismiss()
                            }
                        }
                    }
                }
            }
        }

        // A null tag means the first tap, which only arms the button and relabels it; a later tap
        // deletes everything and dismisses.
        binding.tvClear.onThrottledClick {
            if (binding.tvClear.tag == null) {
                binding.tvClear.tag = 1
                binding.tvClear.text = "× " + com.selbelia.resource.R.string.clear_all.resToString()
            } else {
                launchGlobal(Dispatchers.Main) {
                    FloatAppService.deleteAllFloatApp()
                    withContext(Dispatchers.Main) {
                        dismiss()
                    }
                }
            }
        }

        // Reads all rows on the IO dispatcher. Any exception gives an empty list, so the dialog
        // then opens with no rows.
        launchGlobal(Dispatchers.Main) {
            val list = withContext(Dispatchers.IO) {
                try {
                     AppDb.getInstance().floatAppDao().getAll()
                }catch (e: Exception){
                    ArrayList<FloatApp>()
                }
            }
            adapter.setNewInstance(list)
        }
    }

    /**
     * Only calls super, since all window and view setup is done in the constructor.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
