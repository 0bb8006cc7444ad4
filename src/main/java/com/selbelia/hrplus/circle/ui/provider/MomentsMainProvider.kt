/*
 * Supplies MomentListFragment with the recommended feed and a header of banners, groups and topic
 * cards, but no title view. getHeaderView inflates the header, keeps its binding in topBinding and
 * shows it empty. Each first-page load then fetches the header data and passes it to showMain,
 * which fills or hides each section. Later pages are chained through the offSet token kept between
 * calls.
 */
package com.selbelia.hrplus.circle.ui.provider

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.selbelia.hrplus.circle.adapter.BannerAdapter
import com.selbelia.hrplus.circle.adapter.MyGroupAdapter
import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.bean.MomentsMainBean
import com.selbelia.hrplus.circle.databinding.CircleViewMainTop1Binding
import com.selbelia.hrplus.circle.databinding.CircleViewTopicCardBinding
import com.selbelia.hrplus.circle.repository.MomentRepository
import com.selbelia.hrplus.circle.ui.MomentListFragment
import com.selbelia.hrplus.circle.utils.MomentsUtils
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.setVisibilityByFlag
import org.koin.core.context.GlobalContext

/**
 * 动态首页"推荐"：热门动态（hot-post/hot/flow，按偏移量翻页），头部为热门列表（hot-post/query-list）的
 * 轮播、群组和话题。标题由 MomentsMainFragment 自带，这里不给。
 */
class MomentsMainProvider : MomentListFragment.Provider {

    private val repository by lazy { GlobalContext.get().get<MomentRepository>() }
    private var offSet: String? = null
    /**
     * Null until getHeaderView runs. showMain does nothing before then, so header data loaded
     * earlier is dropped.
     */
    private var topBinding: CircleViewMainTop1Binding? = null
    private val groupAdapter by lazy { MyGroupAdapter() }
    private val bannerAdapter by lazy { BannerAdapter() }

    override fun getHeaderView(fragment: Fragment): View? {
        val binding = CircleViewMainTop1Binding.inflate(LayoutInflater.from(fragment.context))
        binding.ivBanner.setAdapter(bannerAdapter)
        binding.rvMyGroup.layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMyGroup.adapter = groupAdapter
        groupAdapter.onItemClick { MomentsUtils.openGroupMoments(it) }
        binding.tvGroupAll.onThrottledClick { MomentsUtils.openGroupList() }
        binding.tvTopicAll.onThrottledClick { RouterUtils.go("/moments/topic") }
        topBinding = binding
        // Starts with every section hidden until loadPage delivers data.
        showMain(null)
        return binding.root
    }

    override fun getTitleView(fragment: Fragment): View? = null

    override suspend fun loadPage(pageIndex: Int, vararg params: Any?): List<MomentBean> {
        if (pageIndex == 0) {
            offSet = null
            // 头部取不到时只是不显示，不影响下面的动态
            showMain(try { repository.getMomentsMain() } catch (e: Exception) { null })
        }
        // Both the cursor and pageIndex are sent; on page 0, offSet has just been cleared to null.
        val result = repository.getRecommendMoments(offSet, pageIndex)
        offSet = result.offSet
        return result.list ?: emptyList()
    }

    private fun showMain(main: MomentsMainBean?) {
        val binding = topBinding ?: return
        // A null main or a null list counts as empty, which hides that section below.
        val carousels = main?.carouselList.orEmpty()
        binding.ivBanner.setVisibilityByFlag(carousels.isNotEmpty())
        bannerAdapter.setList(carousels)

        val groups = main?.groupList.orEmpty()
        listOf(binding.tvGroupTitle, binding.tvGroupAll, binding.rvMyGroup, binding.vGroupBg)
            .forEach { it.setVisibilityByFlag(groups.isNotEmpty()) }
        groupAdapter.setList(groups)

        val topics = main?.topicList.orEmpty()
        listOf(binding.tvTopicTitle, binding.tvTopicAll, binding.tvTopicContent, binding.vTopicBg, binding.vTopic1Bg)
            .forEach { it.setVisibilityByFlag(topics.isNotEmpty()) }
        // Three fixed cards take the first three topics. With two topics, the third card gets null
        // and is hidden; topics past the third are never shown.
        listOf(binding.iTopic1, binding.iTopic2, binding.iTopic3).forEachIndexed { index, card ->
            showTopic(card, topics.getOrNull(index))
        }
    }

    private fun showTopic(card: CircleViewTopicCardBinding, topic: com.selbelia.hrplus.circle.bean.TopicBean?) {
        // Visibility is set before the early return, so an empty card is hidden rather than left
        // showing an older topic.
        card.root.setVisibilityByFlag(topic != null)
        topic ?: return
        card.tvTitle.text = "#${topic.name}#"
        // Shows pvStr if present, else pv, else postCount as text. For example, pvStr null and pv
        // "12" shows "12".
        card.tvCount.text = topic.pvStr ?: topic.pv ?: topic.postCount.toString()
        // Only the exact string "1" in reward shows the tag.
        card.tvTopicTag.setVisibilityByFlag(topic.reward == "1")
        card.root.onThrottledClick { MomentsUtils.openTopicMoments(topic.code, topic.name) }
    }
}
