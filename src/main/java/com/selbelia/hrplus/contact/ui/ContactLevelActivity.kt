/*
 * Shows one level of an organisation tree: a breadcrumb title, the level's manager and
 * sub-organisations, then a paged list of the level's users. Calling showLoading asks the view
 * model for the structure of the current orgCode. The structure observer rebuilds the title and
 * list, resets page and starts the user search. The search observer appends each page and drives
 * the refresh and load-more states. Breadcrumb clicks and organisation rows change orgCode and
 * then reload through showLoading.
 */
package com.selbelia.hrplus.contact.ui

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.common.base.onFail
import com.selbelia.hrplus.common.base.onLoading
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.widget.showErr
import com.selbelia.hrplus.common.widget.showSuccess
import com.selbelia.hrplus.contact.bean.ContactUserBean
import com.selbelia.hrplus.contact.bean.OrgBean
import com.selbelia.hrplus.contact.databinding.ContactActivityLevelBinding
import com.selbelia.hrplus.contact.ui.adapter.ContactLevelAdapter
import com.selbelia.hrplus.contact.vm.ContactState
import com.selbelia.hrplus.contact.vm.ContactViewModel
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.resource.R
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterUri(path = ["/contact/level"])
class ContactLevelActivity : BaseActivity<ContactActivityLevelBinding>() {

    private val viewModel: ContactViewModel by viewModel()
    private lateinit var contactLevelAdapter: ContactLevelAdapter
    private var orgCode: String? = null
    /**
     * Current user-search page: reset to FIRST_PAGE after every structure load, raised before each
     * load-more request and lowered again when that request fails.
     */
    private var page = 1
    /**
     * Manager of the current level, used to drop that person from search results; it becomes null
     * when the structure has no user.
     */
    private var selectedUser: ContactUserBean? = null

    override fun initData() {
        super.initData()
        // May be null, in which case showLoading sends an empty string as the code.
        orgCode = intent.extras?.getString(EXTRA_ORG_CODE)

        with(viewModel) {
            observeProperty(ContactState::getStruct) { asyncStruct ->
                asyncStruct.onSuccess { data ->
                    if (data == null) return@onSuccess
                    binding?.msc?.showSuccess()
                    val crumbsList = data.crumbsList
                    val ssb = SpanUtils.with(binding?.tvTitle)
                    if (!crumbsList.isNullOrEmpty()) {
                        // The last crumb is the level being shown, so its text also becomes the
                        // toolbar title.
                        val lastCrumb = crumbsList[crumbsList.lastIndex]
                        binding?.tbTitle?.setTitle(lastCrumb.orgText)
                        // Example: crumbs A, B, C give "A > B > C", with A and B drawn as
                        // clickable links and C in grey.
                        for (i in crumbsList.indices) {
                            val item = crumbsList[i]
                            if (i == 0) {
                                ssb.append(item.orgText ?: "")
                            } else {
                                ssb.append(" > ${item.orgText ?: ""}")
                            }
                            // Every crumb except the current level can be clicked to jump back to it
                            if (i < crumbsList.size - 1) {
                                // The span applies to the text just appended, so clicking a crumb
                                // sets orgCode to that crumb's org and reloads the structure.
                                ssb.setClickSpan(ColorUtils.getColor(R.color.c_0068FE), false) {
                                    orgCode = item.orgId
                                    showLoading(false)
                                }
                            } else {
                                ssb.setForegroundColor(ColorUtils.getColor(R.color.c_8B8B8B))
                            }
                        }
                        binding?.tvTitle?.text = ssb.create()
                    }

                    // The manager comes first, then the sub-organisations. setNewInstance replaces
                    // the old list, so users from the previous level are gone before page one is
                    // appended.
                    val listData = arrayListOf<MultiItemEntity>()
                    val selfData = data.user
                    selectedUser = selfData
                    if (selfData != null) {
                        selfData.isManager = true
                        listData.add(selfData)
                    }
                    data.orgList?.let {
                        listData.addAll(it)
                    }
                    contactLevelAdapter.setNewInstance(listData)

                    page = FIRST_PAGE
                    // The search starts only after the structure arrives, so users are added below
                    // the manager and organisation rows.
                    searchUsers(null, orgCode, page)
                }
                asyncStruct.onLoading {}
                // The error view's retry action reloads the structure for the same orgCode.
                asyncStruct.onFail { binding?.msc?.showErr { showLoading(false) } }
            }

            observeProperty(ContactState::searchContactUser) { asyncState ->
                asyncState.onSuccess { data ->
                    if (data?.size == 0) {
                        if (page == FIRST_PAGE) {
                            binding?.refresh?.finishRefreshWithNoMoreData()
                        } else {
                            binding?.refresh?.finishLoadMore()
                            binding?.refresh?.setNoMoreData(true)
                        }
                        return@onSuccess
                    }
                    if (page == FIRST_PAGE) {
                        binding?.refresh?.finishRefresh()
                        // A successful first page turns load-more back on after an earlier end of
                        // data.
                        binding?.refresh?.setNoMoreData(false)
                    } else {
                        binding?.refresh?.finishLoadMore()
                    }
                    if (data != null) {
                        // Skip the manager, who is already listed at the top
                        val listData = data.filterIndexed { _, contactUserBean ->
                            contactUserBean.userNo != selectedUser?.userNo
                        }
                        // Results are matched by userNo. When selectedUser is null, only entries
                        // whose userNo is also null are dropped.
                        contactLevelAdapter.addData(listData)
                    }
                }

                asyncState.onFail {
                    if (page == FIRST_PAGE) {
                        binding?.refresh?.finishRefresh()
                    } else {
                        binding?.refresh?.finishLoadMore(false)
                        // Rolling page back makes the next load-more ask for the same page again.
                        page--
                    }
                }
            }
        }
    }

    override fun showLoading(showLoading: Boolean) {
        super.showLoading(showLoading)
        // The flag only reaches the base class. Every call requests the structure, which then
        // resets paging and the search.
        viewModel.loadStruct(orgCode ?: "")
    }

    override fun updateStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this)
        StatusBarUtil.setLightMode(this, true)
    }

    override fun initView() {
        super.initView()

        binding?.tbTitle?.let { BarUtils.addMarginTopEqualStatusBarHeight(it) }
        binding?.vgSearch.onThrottledClick { RouterUtils.go("/contact/search") }
        binding?.tbTitle?.onLeftClick { finish() }

        binding?.refresh?.setOnRefreshListener {
            // Pull-to-refresh reloads the whole level, not just the user list.
            showLoading(true)
        }

        binding?.refresh?.setOnLoadMoreListener {
            // page is raised before the request; the search failure handler lowers it again.
            page += 1
            viewModel.searchUsers(null, orgCode, page)
        }

        contactLevelAdapter = ContactLevelAdapter()
        with(contactLevelAdapter) {
            binding?.rv?.layoutManager = LinearLayoutManager(this@ContactLevelActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            binding?.rv?.adapter = this
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // Type 1 rows are organisations and drill down into that org. Type 2 rows are
                // users and open the info page with the bean. Other types do nothing on click.
                when (item.itemType) {
                    1 -> {
                        orgCode = (item as OrgBean).orgId
                        showLoading(false)
                    }

                    2 -> {
                        RouterUtils.go(
                            "/contact/info",
                            bundle = bundleOf("user" to (item as ContactUserBean))
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Both observers compare page with this to tell a refresh from a load-more.
         */
        const val FIRST_PAGE = 1
        const val EXTRA_ORG_CODE = "orgCode"
    }
}
