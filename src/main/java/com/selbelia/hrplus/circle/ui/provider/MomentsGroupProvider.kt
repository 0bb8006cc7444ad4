/*
 * Supplies MomentListFragment with a header row of joined groups, a title bar and a paged feed.
 * The header adapter is first filled from the fragment's "list" argument. On every first-page load
 * it is replaced by the groups the repository returns for "join". Feed pages are fetched with no
 * group code and chained by the offSet token each response returns, which loadPage keeps between
 * calls.
 */
package com.selbelia.hrplus.circle.ui.provider

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.selbelia.hrplus.circle.adapter.MyGroupAdapter
import com.selbelia.hrplus.circle.bean.GroupBean
import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.databinding.CircleViewGroupTopBinding
import com.selbelia.hrplus.circle.databinding.CircleViewTopicTitleBinding
import com.selbelia.hrplus.circle.repository.MomentRepository
import com.selbelia.hrplus.circle.ui.MomentListFragment
import com.selbelia.hrplus.circle.utils.MomentsUtils
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.resource.R
import org.koin.core.context.GlobalContext

/**
 * 我的群组（MomentsUtils.openMyGroups，"list" 为已加入的群组）：头部横排已加入的群组，下面是这些群组里的
 * 动态（group/query-flow 不带群组编码，按偏移量翻页）。
 */
class MomentsGroupProvider : MomentListFragment.Provider {

    private val repository by lazy { GlobalContext.get().get<MomentRepository>() }
    /**
     * Paging cursor taken from the last response. null asks for the first page, and the cursor is
     * reset whenever pageIndex is 0.
     */
    private var offSet: String? = null
    /**
     * Shared by getHeaderView and loadPage, so a load can refill the header after the header was
     * built.
     */
    private val groupAdapter by lazy { MyGroupAdapter() }

    override fun getHeaderView(fragment: Fragment): View? {
        val binding = CircleViewGroupTopBinding.inflate(LayoutInflater.from(fragment.context))
        binding.tvTitle.text = R.string.all_group.resToString()
        binding.rvMyGroup.layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMyGroup.adapter = groupAdapter
        groupAdapter.onItemClick { MomentsUtils.openGroupMoments(it) }
        binding.tvTitle.setOnClickListener { MomentsUtils.openGroupList() }
        // A missing argument, or one that is not a list, casts to null rather than throwing.
        @Suppress("UNCHECKED_CAST")
        groupAdapter.setList(fragment.arguments?.getSerializable("list") as? List<GroupBean>)
        return binding.root
    }

    override fun getTitleView(fragment: Fragment): View? {
        val binding = CircleViewTopicTitleBinding.inflate(LayoutInflater.from(fragment.context))
        binding.tbTitle.setTitle(R.string.sany_group.resToString())
        binding.tbTitle.onLeftClick { fragment.activity?.finish() }
        binding.ivPost.setGone()
        return binding.root
    }

    override suspend fun loadPage(pageIndex: Int, vararg params: Any?): List<MomentBean> {
        if (pageIndex == 0) {
            offSet = null
            // 打开时没带群组（或加入情况有变）时，按服务端的已加入群组刷新头部
            groupAdapter.setList(repository.getGroupMoments("join").list)
        }
        val result = repository.getGroupFeed(null, offSet)
        offSet = result.offSet
        // A null list in the response becomes an empty page.
        return result.list ?: emptyList()
    }
}
