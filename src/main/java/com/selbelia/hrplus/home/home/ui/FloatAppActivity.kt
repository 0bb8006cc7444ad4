/*
 * Shows the saved floating apps in a transparent, full-window sheet pinned to the bottom, with the
 * list loaded from the database and its height capped at 70% of the screen. Tapping an item routes
 * to its URL, passing the app in a bundle, then closes the sheet. Tapping an item's close icon
 * deletes that entry through the service and drops it from the list, closing the sheet once the
 * list is empty. The clear button needs two taps: the first arms it through its tag, and the
 * second deletes every entry and closes. All exits go through finish, which plays the pop
 * animations.
 */
package com.selbelia.hrplus.home.home.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.db.AppDb
import com.selbelia.hrplus.db.entity.FloatApp
import com.selbelia.hrplus.home.R
import com.selbelia.hrplus.home.databinding.HomeActivityFloatAppsBinding
import com.selbelia.hrplus.home.home.adapter.FloatAppAdapter
import com.selbelia.hrplus.home.home.bean.AppBean
import com.selbelia.hrplus.domain.service.FloatAppService
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ext.launchGlobal
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.resToString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@RouterUri(path = ["/home/float_apps"])
class FloatAppActivity : BaseActivity<HomeActivityFloatAppsBinding>() {

    private val mAdapter: Lazy<FloatAppAdapter> = lazy {
        FloatAppAdapter()
    }
    /**
     * Exposes the lazy adapter under its base type, so the first read in initViews builds it.
     */
    private val adapter: BaseQuickAdapter<FloatApp, BaseViewHolder>
        get() = mAdapter.value

    /**
     * Called after super.finish so the pop animations replace the default exit on every close
     * path.
     */
    override fun finish() {
        super.finish()
        // 自定义动画
        overridePendingTransition(com.selbelia.resource.R.anim.pop_in, com.selbelia.resource.R.anim.pop_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(android.R.color.transparent))
        window?.attributes?.let { attributes ->
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Assigning the attributes back is what makes the window apply the full-screen size.
            window?.attributes = attributes
        }
        window?.setGravity(Gravity.BOTTOM)
    }

    override fun updateStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this)
    }

    override fun initViews() {
        super.initViews()
        val binding = getBinding()
        binding?.vBlank?.onThrottledClick {
            finish()
        }

        binding?.rv?.layoutManager = LinearLayoutManager(this)
        binding?.rv?.adapter = adapter
        // Clones the body's current constraints so only the list's max height changes when they
        // are applied again.
        ConstraintSet().run {
            this.clone(binding?.clBody)
            // The value given for rv is 70% of ScreenUtils.getScreenHeight(), truncated: 2000 gives 1400.
            this.constrainMaxHeight(R.id.rv, (ScreenUtils.getScreenHeight() * 0.7f).toInt())
            // Starting the transition before applyTo animates the height change.
            binding?.clBody?.apply { TransitionManager.beginDelayedTransition(this) }
            this.applyTo(binding?.clBody)
        }

        adapter.setOnItemClickListener { a, _, i -> onAppItemClick(a, i) }
        adapter.setOnItemChildClickListener { a, v, i -> onAppCloseClick(a, v, i) }

        binding?.tvClear?.onThrottledClick {
            // First click only asks for confirmation, the second one clears everything
            binding?.tvClear?.tag ?: run {
                binding?.tvClear?.let {
                    it.tag = 1
                    it.text = resToString(com.selbelia.resource.R.string.confirm_emptying)
                    it.setTextColor(ColorUtils.getColor(com.selbelia.hrplus.common.R.color.common_red2))
                }
                return@onThrottledClick
            }

            // The sheet closes only after deleteAllFloatApp returns.
            launchGlobal(Dispatchers.Main) {
                FloatAppService.deleteAllFloatApp()
                withContext(Dispatchers.Main) {
                    finish()
                }
            }
        }

        launchGlobal(Dispatchers.Main) {
            // Starts empty so that a failed query still leaves a list to show.
            var data: MutableList<FloatApp> = ArrayList()
            withContext(Dispatchers.IO) {
                try {
                    data = AppDb.getInstance().floatAppDao().getAll()
                } catch (e: Exception) {
                    // keep the empty list when the query fails
                }
            }
            // Runs on the main thread after the query on the IO dispatcher finishes.
            adapter.setNewInstance(data)
        }

    }

    private fun onAppItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // The cast assumes every row is a FloatApp, as loaded above.
        val app = adapter.getItem(position) as FloatApp

        val bundle = Bundle()
        // The title becomes the name and the URL becomes the entry URL; the bundle carries the
        // bean under "app" and its page info under "page_info".
        val model = AppBean(
            name = app.title,
            clientId = app.clientId,
            entryUrl = app.url
        )
        bundle.putSerializable("app", model)
        bundle.putParcelable("page_info", model.toAppInfo())

        RouterUtils.go(app.url, null, null, bundle, null, null)

        finish()
    }

    private fun onAppCloseClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the close icon is handled; clicks on other child views do nothing.
        when (view.id) {
            R.id.iv_close -> {
                val app = adapter.getItem(position) as FloatApp

                launchGlobal(Dispatchers.Main) {
                    FloatAppService.deleteFloatApp(app.clientId)
                    withContext(Dispatchers.Main) {
                        // Uses the position captured at click time, once the delete has returned.
                        adapter.removeAt(position)
                        // Closes the sheet when the last entry has been removed.
                        if (adapter.itemCount == 0) finish()
                    }
                }
            }
        }
    }

}
