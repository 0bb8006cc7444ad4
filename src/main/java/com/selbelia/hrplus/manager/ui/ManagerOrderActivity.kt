/*
 * Shows a list of manager functions that the user can reorder by dragging and mark as shown or
 * hidden by tapping. Two adapters are registered on the list, which is fed from
 * viewModel.listDataSource. Each toggle passes the list's current data back to fillOrderList and
 * then refreshes the whole adapter. An ItemTouchHelper handles dragging: a drag may start only on
 * an item whose sorted is non-null, and a move is accepted only onto such an item.
 */
package com.selbelia.hrplus.manager.ui

import androidx.recyclerview.widget.ItemTouchHelper
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.common.databinding.CommonViewListTitleBinding
import com.selbelia.hrplus.common.widget.MoveTouchHelperCallback
import com.selbelia.hrplus.manager.adapter.ManagerOrderAdapter
import com.selbelia.hrplus.manager.adapter.ManagerOrderDividerAdapter
import com.selbelia.hrplus.manager.bean.ManagerFunList
import com.selbelia.hrplus.manager.vm.ManagerServiceViewModel
import com.selbelia.hrplus.utils.ext.resToString
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterUri(path = ["/manager/order"])
class ManagerOrderActivity : BaseActivity<CommonViewListTitleBinding>() {
	
	private val mAdapter: ManagerOrderAdapter by lazy {
		ManagerOrderAdapter()
	}
	
	private val mDividerAdapter: ManagerOrderDividerAdapter by lazy {
		ManagerOrderDividerAdapter()
	}
	
	private val viewModel: ManagerServiceViewModel by viewModel()
	
	override fun showLoading(showLoading: Boolean) {
		super.showLoading(showLoading)
		binding?.lc?.load()
	}
	
	override fun initListeners() {
		super.initListeners()
		//点击标记展示隐藏
		mAdapter.setOnOperationListener {
			// Tapping flips sorted between null and 10: null becomes 10, and 10 or any other value
			// becomes null.
			it.sorted = if (it.sorted != null) null else 10
			val list = binding?.lc?.adapter?.data
			viewModel.fillOrderList(list)
			mAdapter.adapter.notifyDataSetChanged()
		}
	}
	
	override fun initView() {
		super.initView()
		binding?.lc?.setBackgroundResource(com.selbelia.hrplus.common.R.color.cF2F3F5)
		binding?.tbTitle?.setTitle(resToString(com.selbelia.resource.R.string.my_setting))
		binding?.tbTitle?.setRightText(resToString(com.selbelia.resource.R.string.save))
		//返回按钮
		binding?.tbTitle?.onLeftClick {
			finish()
		}
		binding?.tbTitle?.onRightClick {
		}

		binding?.lc?.enableLoad = false
		binding?.lc?.enablePull = false
		binding?.lc?.addAdapter(mAdapter)
		binding?.lc?.addAdapter(mDividerAdapter)
		binding?.lc?.setDataSource(this, viewModel.listDataSource)

		//拖动效果
		val callback = MoveTouchHelperCallback()
		val touchHelper = ItemTouchHelper(callback)
		touchHelper.attachToRecyclerView(binding?.lc?.rv)
		callback.onStartMove { position ->
			//只有常用显示才拖动，待添加不允许拖动
			(binding?.lc?.data?.getOrNull(position) as? ManagerFunList)?.sorted != null
		}
		callback.onMove { src, target ->
			//(待添加)常用区域的拖动不能超过上面的标签
			val t = (binding?.lc?.data?.getOrNull(target) as? ManagerFunList)?.sorted
			if (t == null) {
				false
			} else {
				// Items swap only when the target's sorted is non-null; returning false leaves the
				// dragged item where it is.
				MoveTouchHelperCallback.swap(binding?.lc?.rv, src, target)
				true
			}
		}
	}
	
}
