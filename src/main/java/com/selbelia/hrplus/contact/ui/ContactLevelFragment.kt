/*
 * Shows one level of an organisation tree: it reads an org code from the fragment arguments, asks
 * ContactViewModel to load that level's structure, and draws the result as a breadcrumb title
 * above a list of the level's manager and sub-organisations. Moving to another level only changes
 * orgCode and calls loadData again, so the one subscription set up in initData redraws the screen
 * each time. Tapping a person opens the contact info route instead.
 */
package com.selbelia.hrplus.contact.ui

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.common.base.onFail
import com.selbelia.hrplus.common.base.onLoading
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.widget.showErr
import com.selbelia.hrplus.common.widget.showLoading
import com.selbelia.hrplus.common.widget.showSuccess
import com.selbelia.hrplus.contact.bean.ContactUserBean
import com.selbelia.hrplus.contact.bean.OrgBean
import com.selbelia.hrplus.contact.databinding.ContactFragmentLevelBinding
import com.selbelia.hrplus.contact.ui.adapter.ContactLevelAdapter
import com.selbelia.hrplus.contact.vm.ContactState
import com.selbelia.hrplus.contact.vm.ContactViewModel
import com.selbelia.hrplus.router.RouterUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

@Deprecated(message = "replaced by ContactLevelActivity")
class ContactLevelFragment: BaseFragment<ContactFragmentLevelBinding>() {
    companion object {
        const val ARG_ORG_CODE = "orgCode"
    }

    /**
     * Created in initView; it must exist before a success state reaches the callback in initData,
     * or the lateinit access throws.
     */
    private lateinit var adapter: ContactLevelAdapter

    /**
     * The level currently shown; breadcrumb and list clicks overwrite it before reloading.
     */
    private var orgCode: String? = null
    private val viewModel by viewModel<ContactViewModel>()

    override fun loadData(showLoading: Boolean) {
        super.loadData(showLoading)
        // A missing org code is sent as an empty string rather than null.
        viewModel.loadStruct(orgCode ?: "")
    }

    override fun initData() {
        super.initData()
        orgCode = arguments?.getString(ARG_ORG_CODE)

        // Handles the getStruct part of ContactState, switching the state view between loading,
        // content and error.
        viewModel.onEach(ContactState::getStruct) {
            it.onSuccess {
                // A null payload leaves the state view, title and list as they were.
                if (it == null) return@onSuccess
                binding?.msc?.showSuccess()
                val crumbsList = it.crumbsList
                val builder = SpanUtils.with(binding?.tvTitle)
                // Breadcrumb title: every level except the last one is clickable
                crumbsList?.apply {
                    if (isNotEmpty()) {
                        forEachIndexed { index, bean ->
                            if (index == 0) builder.append(bean.orgText ?: "") else builder.append(" > ${bean.orgText ?: ""}")
                            // For crumbs [A, B, C] the title reads "A > B > C": A and B get a blue
                            // click span that reloads their orgId, and C, the current level, is
                            // grey and not clickable.
                            if (index < size - 1) builder
                                .setClickSpan(ColorUtils.getColor(com.selbelia.resource.R.color.c_0068FE), false, {
                                    orgCode = bean.orgId
                                    loadData(false)
                                })
                                else builder.setForegroundColor(ColorUtils.getColor(com.selbelia.resource.R.color.c_8B8B8B))

                        }
                        binding?.tvTitle?.text = builder.create()
                    }
                }
                // The level's manager first, then its sub-organisations.
                val listData = arrayListOf<MultiItemEntity>()
                it.user?.let { user ->
                    user.isManager = true
                    listData.add(user)
                }
                it.orgList?.let { orgs -> listData.addAll(orgs) }
                adapter.setNewInstance(listData)
            }
            it.onLoading {
                binding?.msc?.showLoading()
            }
            it.onFail {
                // Retry reloads whatever orgCode is current, not the original argument.
                binding?.msc?.showErr(callback = { loadData(false) })
            }
        }
    }

    override fun initView() {
        super.initView()
        adapter = ContactLevelAdapter()
        val manager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding?.rv?.layoutManager = manager
        binding?.rv?.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) as MultiItemEntity
            // The casts rely on type 1 rows being OrgBean and type 2 rows being ContactUserBean;
            // any other item type does nothing on click.
            when(item.itemType) {
                1 -> {
                    orgCode = (item as OrgBean).orgId
                    loadData(false)
                }
                2 -> {
                    RouterUtils.go("/contact/info",
                        bundle = bundleOf("user" to (item as ContactUserBean))
                    )
                }
            }
        }
    }
}
