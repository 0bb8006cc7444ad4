package com.selbelia.hrplus.circle.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.ui.CommentListFragment
import com.selbelia.hrplus.circle.ui.LikeListFragment
import com.selbelia.hrplus.circle.ui.RepostListFragment
import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.common.databinding.CommonViewListBinding
import com.selbelia.hrplus.utils.ext.withArguments

class MomentDetailPageAdapter(
    fragmentActivity: FragmentActivity,
    private val data: MomentBean?
) :
    FragmentStateAdapter(fragmentActivity) {

    /**
     * Fragments are built eagerly; createFragment stores each new instance in its slot. Order
     * fixes the tabs: 0 likes, 1 comments, 2 reposts.
     * Likes and reposts receive only the code; comments receive the whole bean. Null data passes
     * null arguments.
     */
    val fragments: ArrayList<BaseFragment<CommonViewListBinding>> = arrayListOf(
        LikeListFragment().withArguments("id" to data?.code),
        CommentListFragment().withArguments("data" to data),
        RepostListFragment().withArguments("id" to data?.code)
    )

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Returns a new instance and stores it in fragments, so position must be 0..2.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment: BaseFragment<CommonViewListBinding> = when (position) {
            0 -> LikeListFragment().withArguments("id" to data?.code)
            1 -> CommentListFragment().withArguments("data" to data)
            else -> RepostListFragment().withArguments("id" to data?.code)
        }
        fragments[position] = fragment
        return fragment
    }

}
