/*
 * Bottom-sheet picker that lets the user walk a department tree level by level and confirm one
 * department. The tree is cached in departments and grows one level at a time: the LoadContainer
 * data source asks the Koin-resolved provider for a level and appends it under the node named by
 * selectedPath, a list of child indices from the root. getCurrentLevel and getBreadcrumbNames both
 * follow selectedPath, so navigation changes the path and then redraws the list and the
 * breadcrumb. The provider is resolved in initBeforeViews, before any load or confirm uses it.
 */
package com.selbelia.hrplus.manager.ui

import android.view.Gravity
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.SpanUtils
import com.selbelia.hrplus.common.R
import com.selbelia.hrplus.common.base.BaseDialog
import com.selbelia.hrplus.common.base.BaseFragment
import com.selbelia.hrplus.common.widget.LoadContainer
import com.selbelia.hrplus.common.widget.showLoading
import com.selbelia.hrplus.common.widget.showNone
import com.selbelia.hrplus.contact.databinding.ContactSelectDepartmentBinding
import com.selbelia.hrplus.domain.service.bean.DepartmentBean
import com.selbelia.hrplus.domain.service.provider.DepartmentSelectProvider
import com.selbelia.hrplus.manager.adapter.SelectDepartmentAdapter
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.getColorRes
import com.selbelia.hrplus.utils.ext.getDrawableRes
import com.selbelia.hrplus.utils.ext.matchParent
import com.selbelia.hrplus.utils.ext.wrapContent
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.tintDrawable
import com.selbelia.resource.R as LR
import org.koin.android.ext.android.get
import org.koin.core.qualifier.named
import java.util.LinkedList

class SelectDepartmentFragment :
    BaseFragment<ContactSelectDepartmentBinding>() {

    /**
     * Koin qualifier name for the provider, read from the "key" argument; with no such argument
     * the name is empty.
     */
    private var providerKey by ProviderKeyArgument("key", "")
    private var selectId by SelectIdArgument("id", "")
    private val mAdapter by lazy {
        SelectDepartmentAdapter()
    }
    var provider: DepartmentSelectProvider? = null
    /**
     * Cached tree: fetched children are appended to their parent's child list, so going back to a
     * level already fetched needs no new load.
     */
    private val departments = mutableListOf<DepartmentBean>()
    /**
     * For example [1, 3] means departments[1].child[3] is open and its children are listed; an
     * empty path means the root level.
     */
    private var selectedPath = mutableListOf<Int>()


    override fun initBeforeViews() {
        super.initBeforeViews()
        // Looks up the provider bound under the name given by providerKey.
        provider = get<DepartmentSelectProvider>(named(providerKey))
    }

    public override fun loadData(showLoading: Boolean) {
        super.loadData(showLoading)
        // With no cached tree, a full load is started; otherwise the current level is redrawn from
        // the cache.
        if (departments.isEmpty()) {
            binding?.lc?.load()
            if (showLoading) {
                binding?.lc?.msc?.showLoading()
            }
        } else {
            updateList()
        }
    }


    fun show(
        fm: FragmentManager,
        attr: BaseDialog.Attr, ready: (() -> Unit)?
    ) {
        // Shows the picker with a fixed attr: full width, wrap-content height, anchored to the
        // bottom, closed by a tap outside.
        prepareDialog(
            fm,
            BaseDialog.Attr(
                width = matchParent,
                height = wrapContent,
                gravity = Gravity.BOTTOM,
                cancelableOutside = true
            ), ready
        )
    }

    fun showDialog(fm: FragmentManager, attr: BaseDialog.Attr) {
        showAsDialog(fm, BaseDialog.Attr(
            width = matchParent,
            height = wrapContent,
            gravity = Gravity.BOTTOM,
            cancelableOutside = true
        ))
    }

    override fun initListener() {
        super.initListener()
        binding?.ivClose.onThrottledClick {
            dismissAsDialog()
        }
        binding?.tvCancel.onThrottledClick {
            dismissAsDialog()
        }
        binding?.tvConfirm.onThrottledClick {
            // Confirm hands the chosen department to the provider and closes; with nothing chosen
            // it shows a toast and stays open.
            val selected = mAdapter.selectedItem
            if (null != selected) {
                provider?.onDepartmentSelected(selected)
                dismissAsDialog()
            } else {
                ToastUtil.showCustomToast(resToString(LR.string.please_select))

            }
        }
        // Keeps at most one item marked: a new item clears the previous one's flag, and tapping
        // the selected item again clears selectedItem only when canUnSelect allows it.
        mAdapter.onItemSelect = {
            if (mAdapter.selectedItem == null) {
                it.isSelect = true
                mAdapter.selectedItem = it
            } else {
                if (mAdapter.selectedItem != it) {
                    mAdapter.selectedItem?.isSelect = false
                    it.isSelect = true
                    mAdapter.selectedItem = it
                } else {
                    if (it.canUnSelect) {
                        mAdapter.selectedItem = null
                    }
                }
            }
            binding?.lc?.adapter?.notifyDataSetChanged()
        }
        mAdapter.onItemClick {
            val children = it.child
            val parentIndex = getCurrentLevel()?.indexOf(it)
            // A null child list marks a leaf, which is selected; a non-null list marks a branch,
            // which is opened by pushing its index onto selectedPath.
            if (null == children) {
                mAdapter.onItemSelect?.invoke(it)
            } else if (null != parentIndex) {
                selectedPath.add(parentIndex)
                // An empty child list means that level has not been fetched; the department is
                // passed to load as the first param, so the loader skips findSelectedPath.
                if (children.isEmpty()) {
                    binding?.lc?.load(it)
                    binding?.lc?.msc?.showLoading()
                } else {
                    updateList()
                }
                updateBreadcrumb()
            }
        }
    }

    /** The title of the page that opened the picker was tapped: the picker shows again. */
    fun onTitleClick() = showDialog()

    /**
     * Returns null once an index has no node, e.g. path [5] with only three roots.
     */
    private fun getCurrentLevel(): List<DepartmentBean>? {
        var current: List<DepartmentBean>? = departments
        selectedPath.forEach { index ->
            current = current?.getOrNull(index)?.child
        }
        return current
    }

    /**
     * Gives one name per path step whose department exists and has an orgName.
     */
    private fun getBreadcrumbNames(): List<String> {
        var current: MutableList<DepartmentBean>? = departments
        val names = mutableListOf<String>()
        selectedPath.forEach { index ->
            val dept = current?.getOrNull(index)
            if (dept != null) {
                dept.orgName?.let { names.add(it) }
                current = dept.child
            }
        }
        return names
    }

    override fun initView() {
        super.initView()
        binding?.lc?.addAdapter(mAdapter)
        binding?.lc?.setDataSource(this, object : LoadContainer.DataSource {
            override suspend fun loadData(pageIndex: Int, vararg params: Any?): List<Any>? {
                val result = provider?.loadDepartments(pageIndex, params)?.toMutableList()
                if (result != null) {
                    // 添加到当前层级
                    val current: MutableList<DepartmentBean> = departments
                    // Walks selectedPath from the root to the child list of the open node, so an
                    // empty path appends the results to departments itself.
                    val temp = selectedPath.fold<Int, MutableList<DepartmentBean>>(current) { list, index ->
                        list.getOrNull(index)?.child ?: mutableListOf<DepartmentBean>()
                    }
                    temp.addAll(result)
                    // 更新面包屑
                    if (params.getOrNull(0) == null) {
                        findSelectedPath()
                    }
                    updateBreadcrumb()
                    updateList()
                    return result
                }
                return emptyList()
            }
        })
        binding?.lc?.onFillData { adapter, data ->
            updateList()
            true
        }
    }

    /**
     * Depth-first search for an item with isSelect set; for a selected item at
     * departments[2].child[0] the path [2, 0] loses its last index and [2] is added, opening the
     * level that shows that item.
     */
    private fun findSelectedPath() {
        fun dfs(list: List<DepartmentBean>?, path: LinkedList<Int>) {
            list?.forEachIndexed { i, item ->
                path.addLast(i)
                if (item.isSelect) {
                    // 找到选中节点，收集路径
                    path.removeLast() // 去掉选中节点自身的下标
                    // 收集路径前缀
                    selectedPath.addAll(path)
                    // This return leaves only the current dfs call; the caller still removes its
                    // own index and goes on with its siblings.
                    return
                }
                dfs(item.child, path)
                path.removeLast()
            }
        }
        dfs(departments, LinkedList())
    }

    private fun updateBreadcrumb() {
        val spanUtils = SpanUtils.with(binding?.tvBreadcrumb)
        val breadcrumb = getBreadcrumbNames()
        val color = getColorRes(R.color.common_main)
        breadcrumb.forEachIndexed { index, item ->
            if (index < breadcrumb.size - 1) {
                spanUtils.append(item).setClickSpan(color, false) {
                    // Cuts the path back to the tapped crumb: with three steps, tapping crumb 0
                    // drops two indices and leaves one.
                    val curLevel = selectedPath
                    selectedPath =
                        curLevel.dropLast(curLevel.size - index - 1).toMutableList()
                    updateBreadcrumb()
                    updateList()
                }.appendSpace(3.dpToPx())
                getDrawableRes(LR.drawable.svg_right_arrow)?.tintDrawable(color)?.let {
                    spanUtils.appendImage(it, SpanUtils.ALIGN_CENTER)
                }
                spanUtils.appendSpace(3.dpToPx())
            } else {
                spanUtils.append(item)
            }
        }
        spanUtils.create()
    }

    private fun updateList() {
        // With a single root and no path, the picker opens that root's children directly.
        if (departments.size == 1 && selectedPath.isEmpty()) {
            selectedPath.add(0)
        }
        // An unknown path or a level with no entries shows the empty state instead of the list.
        if (getCurrentLevel().isNullOrEmpty()) {
            binding?.lc?.msc?.showNone()
        } else {
            getCurrentLevel()?.let { binding?.lc?.adapter?.setNewInstance(it.toMutableList()) }
        }
    }
}
