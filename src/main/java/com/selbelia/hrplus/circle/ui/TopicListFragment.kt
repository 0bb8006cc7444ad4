/*
 * Hosts lc, bound to the view model's dsTopicList, and passes the String of a clicked item to a
 * callback set by the host. initView wires the adapter, the data source and the item click.
 * setSearchKey stores the key and schedules message 2. onHandleMessage answers that message with
 * loadData(true), which calls lc.load() with no arguments.
 */
package com.selbelia.hrplus.circle.ui

import android.os.Message
import com.selbelia.hrplus.circle.adapter.TopicListAdapter
import com.selbelia.hrplus.circle.databinding.CircleFragmentTopicListBinding
import com.selbelia.hrplus.circle.vm.MomentViewModel
import com.selbelia.hrplus.common.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class TopicListFragment : BaseFragment<CircleFragmentTopicListBinding>() {
    private val viewModel: MomentViewModel by viewModel()
    private val adapter: TopicListAdapter = TopicListAdapter()
    override fun loadData(showLoading: Boolean) {
        super.loadData(showLoading)
        getBinding()?.lc?.load()
    }

    private var searchKey: String?=null
    fun setSearchKey(key:String?=null){
        searchKey=key
        // debounce: reload 500 ms after the last key change
        handler().removeMessages(2)
       handler().sendEmptyMessageDelayed(2,500)
    }
    /**
     * Null until setOnTopicSelected is called; the safe call drops any clicks made before then.
     */
    private var onTopicSelected:((String)->Unit)?=null
    fun setOnTopicSelected(l:(String)->Unit){
        this@TopicListFragment.onTopicSelected=l
    }

    override fun onHandleMessage(msg: Message) {
        super.onHandleMessage(msg)
        // Only what 2 is handled here; other codes get just the base class handling.
        when(msg.what){
            2->{
                loadData(true)
            }
        }
    }
    override fun initData() {
        super.initData()
        viewModel

    }

    override fun initView() {
        super.initView()
        getBinding()?.lc?.addAdapter(adapter)
        getBinding()?.lc?.setDataSource(this,viewModel.dsTopicList)
        adapter.onItemClick {
            onTopicSelected?.invoke(it)
        }
    }

}
