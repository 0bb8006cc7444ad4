/*
 * Shows every app in its server groups, preceded by a built-in first group holding the user's
 * common apps, and lets the user pick which apps that group holds, to a limit of 7, and in what
 * order, then save them. showLoading starts both view-model fetches; observeTuple2 waits until
 * both succeed, rebuilds appGroups, records the loaded clientIds and enters edit mode. In edit
 * mode, setEditMode snapshots the common group into editBackup and sets each app's type. The
 * adapter's edit listener then changes the common group and removedApps in place. Saving goes
 * through submitApps, and the saveApps observer caches and broadcasts the result, then closes the
 * screen.
 */
package com.selbelia.hrplus.home.home.ui

import com.blankj.utilcode.util.StringUtils
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.common.base.onEitherFail
import com.selbelia.hrplus.common.base.onFail
import com.selbelia.hrplus.common.base.onLoading
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.base.pairOf
import com.selbelia.hrplus.common.base.onBothSuccess
import com.selbelia.hrplus.common.widget.HintDialog
import com.selbelia.hrplus.common.widget.isSuccess
import com.selbelia.hrplus.common.widget.showErr
import com.selbelia.hrplus.common.widget.showLoading as showMultiStateLoading
import com.selbelia.hrplus.common.widget.showSuccess
import com.selbelia.hrplus.home.databinding.HomeActivityAppsBinding
import com.selbelia.hrplus.home.dialog.AppLoadingDialog
import com.selbelia.hrplus.home.home.adapter.AppsAdapter
import com.selbelia.hrplus.home.home.bean.AppBean
import com.selbelia.hrplus.home.home.bean.SaveAppsReq
import com.selbelia.hrplus.home.home.vm.AppsState
import com.selbelia.hrplus.home.home.vm.AppsViewModel
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.utils.LiveDataBus
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.onThrottledClick
import com.selbelia.hrplus.utils.ext.resToString
import com.selbelia.hrplus.utils.ext.setGone
import com.selbelia.hrplus.utils.ext.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import org.jaaksi.rxcache.RxCache
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 所有应用
 */
@RouterUri(path = ["/home/apps"])
class AppsActivity : BaseActivity<HomeActivityAppsBinding>() {
    /**
     * Passed to the adapter on each load and rebuilt from scratch each time; the adapter is
     * notified after every in-place change to it.
     */
    private val appGroups = mutableListOf<AppBean>()
    /**
     * Adding an app back takes it out of this list, so an app removed and re-added is not reported
     * as removed.
     */
    private val removedApps = mutableListOf<AppBean>() // 从常用组中移除的应用，保存时一并提交
    /**
     * Filled with copies in setEditMode(true); the save button compares its codes against the live
     * common group to choose between submitting and just closing.
     */
    private val editBackup = mutableListOf<AppBean>() // 编辑状态备份，取消时恢复
    private val adapter by lazy { AppsAdapter() }

    private val viewModel: AppsViewModel by viewModel()
    private val loadingDialog by lazy { AppLoadingDialog(this) }
    /**
     * ClientIds of the common apps as last loaded, in order; isCommonGroupChanged compares against
     * it, and while it is null no change is reported.
     */
    private var originCommonGroup: List<String?>? = null
    /**
     * Left discards the edits and closes; right only submits, and the screen closes later in the
     * saveApps success branch, which also dismisses this dialog if it is still showing.
     */
    private val hintDialog by lazy {
        HintDialog(this).apply {
            setContent(resToString(com.selbelia.resource.R.string.save_tip))
            setRight(resToString(com.selbelia.resource.R.string.save))
            setLeft(resToString(com.selbelia.resource.R.string.do_not_save))
            onLeftClick {
                dismiss()
                finish()
            }
            onRightClick {
                dismiss()
                submitApps()
                resetOnNextLoad = true
            }
        }
    }
    // 是否需要重置
    private var resetOnNextLoad = false

    // 当前是否处于编辑模式（默认进入即为编辑）
    private var isEditing = true

    /**
     * 从所有应用分组中收集应用（排除常用组）
     */
    private fun collectGroupApps(): List<AppBean> {
        // Apps of every non-common group in one flat list, with a null apps list counted as empty;
        // groups [common, A(a1,a2), B(b1)] give [a1, a2, b1].
        return appGroups.filter { !it.isCommonGroup() }
            .flatMap { it.apps ?: mutableListOf() }
    }

    /**
     * Null until the first successful load, which turns every ?. chain on it into a no-op.
     */
    private fun findCommonGroup() = appGroups.find { it.isCommonGroup() }


    /**
     * The flag only decides whether the full-page loading state is shown; both fetches always run,
     * so pull-to-refresh passes false and reloads without hiding the list.
     */
    override fun showLoading(showLoading: Boolean) {
        if (showLoading) binding?.msc?.showMultiStateLoading()
        viewModel.getAllApps()
        viewModel.getCommonApps()
    }


    override fun initData() {
        super.initData()

        viewModel.observeProperty(AppsState::saveApps) { async ->
            async.onLoading {
                loadingDialog.setLoadingText(resToString(com.selbelia.resource.R.string.submitting))
                loadingDialog.show()
            }
            async.onFail {
                loadingDialog.dismiss()
                // A null error means the server sent a message to show; otherwise a generic
                // network toast is shown.
                if (it.error == null) {
                    ToastUtil.showToastWithOffset(it.msg)
                } else {
                    ToastUtil.showNetworkErrorToast()
                }
            }
            async.onSuccess {
                loadingDialog.dismiss()
                // The Boolean result from the save call; only true counts as saved.
                if (it) {
                    ToastUtil.showIconToast(
                        resToString(com.selbelia.resource.R.string.saved),
                        com.selbelia.hrplus.home.R.mipmap.home_apps_save_success
                    )
                    // Runs in GlobalScope so the cache write can go on after finish() below;
                    // retry(1) tries once more if it fails, and collect() is what starts the flow.
                    GlobalScope.launch {
                        RxCache.put("myApps", findCommonGroup()?.apps)
                            .retry(1)
                            .flowOn(Dispatchers.IO)
                            .collect()
                    }
                    // Other screens listening on this event get the new common list; it is read
                    // before finish().
                    LiveDataBus.get().with("event_update_commonapp").value =
                        findCommonGroup()?.apps
                    finish()
                    if (hintDialog.isShowing) {
                        hintDialog.dismiss()
                    }
                } else {
                    ToastUtil.showIconToast(
                        resToString(com.selbelia.resource.R.string.save_failed),
                        com.selbelia.hrplus.home.R.mipmap.home_apps_save_fail
                    )
                }
            }
        }

        // Pairs both states: the fail branch runs when either request fails, and the success
        // branch only when both have succeeded.
        viewModel.observeTuple2(AppsState::allApps pairOf AppsState::commonApps) {
            it.onEitherFail {
                binding?.srl?.finishRefresh()
                if (it.error == null) {
                    ToastUtil.showToastWithOffset(it.msg)
                }
                // The error view's retry starts both fetches again with the loading state shown.
                binding?.msc?.showErr(callback = { showLoading(true) })
            }
            it.onBothSuccess {
                val (apps, commons) = it
                binding?.srl?.finishRefresh()
                binding?.msc?.showSuccess()

                // Rebuilding drops any unsaved edits; the common group gets its own mutable list,
                // so the edit listener's add and remove don't touch the view model's list.
                appGroups.clear()
                appGroups += AppBean(
                    name = StringUtils.getString(com.selbelia.resource.R.string.intelligent_recommendation),
                    isCommonApp = true,
                    apps = commons.toMutableList()
                )
                appGroups += apps

                adapter.setNewInstance(appGroups)
                originCommonGroup = commons.map { it.clientId }.toMutableList()

                // Entering edit mode here takes the editBackup snapshot used by the save button.
                setEditMode(isEdit = true)
            }
        }
    }

    override fun initView() {
        binding?.rv?.adapter = adapter

        binding?.ivBack?.onThrottledClick {
            finish()
        }

        adapter.setItemClickListener { data, _ ->
            if (!isEditing) {
                RouterUtils.go(data.entryUrl.toString())
            }
        }

        // isRemove true removes the app from the common group; false or null adds it, and the
        // adapter's commonApps list is kept in step on removal.
        adapter.setEditListener { isRemove, data, commonApps ->
            if (isRemove == true) { // 删除
                removedApps.add(data)
                findCommonGroup()?.apps?.remove(data)
                commonApps.remove(data)

                // The same app in the regular groups goes back to TYPE_ADD so it can be picked
                // again.
                val inGroup = collectGroupApps().find { it == data }
                inGroup?.type = AppBean.TYPE_ADD
            } else { // 添加
                // The common group may hold at most 7 apps: at 6 an add makes 7, and the next add
                // is refused with a toast.
                val currentCount = findCommonGroup()?.apps?.size ?: 0
                if (currentCount >= 7) {
                    ToastUtil.showToastWithOffset(resToString(com.selbelia.resource.R.string.app_limit_tip))
                    return@setEditListener
                }
                removedApps.remove(data)
                // A copy goes into the common group as draggable and removable, so the grouped
                // original stays a separate object with its own type.
                findCommonGroup()?.apps?.add(
                    data.copy(
                        isCommonApp = true,
                        canDrag = true,
                        type = AppBean.TYPE_SUB
                    )
                )
                // TYPE_NOR marks the grouped original as already selected. TYPE_ADD marks it as
                // addable.
                data.type = AppBean.TYPE_NOR
            }
            // A full refresh, since the common group and a regular group may both have changed.
            adapter.notifyDataSetChanged()
        }

        binding?.tvCancel?.onThrottledClick {
            // In edit mode with changes, the dialog is shown and the screen stays open.
            if (isEditing && promptUnsavedChanges()) return@onThrottledClick
            finish()
        }

        binding?.tvEdit?.onThrottledClick {
            // Ignored until the page has loaded successfully.
            if (binding?.msc?.isSuccess() != true) return@onThrottledClick
            if (isEditing) {
                // Codes joined in order, so a reorder counts as a change: backup "a, b" against
                // current "b, a" submits; null codes join as empty.
                val current = findCommonGroup()?.apps?.joinToString { it.code ?: "" }
                if (current == editBackup.joinToString { it.code ?: "" }) {
                    finish()
                } else {
                    // The screen closes only when the saveApps observer gets true.
                    submitApps()
                }
            } else {
                finish()
            }

        }

        binding?.srl?.setOnRefreshListener {
            showLoading(false)
        }
    }

    /**
     * 判断常用应用组（首个分组）是否发生了变更
     */
    private fun isCommonGroupChanged(): Boolean {
        val origin = originCommonGroup ?: return false
        // A different size means a change without checking items.
        if (findCommonGroup()?.apps?.size != origin.size) return true
        val current = findCommonGroup()?.apps ?: return false
        // Same size, compared by position: origin [x, y] against current [y, x] differs at index
        // 0.
        for (index in current.indices) {
            if (current[index].clientId != origin[index]) return true
        }
        return false
    }

    /**
     * 组装并提交常用应用集合
     */
    private fun submitApps() {
        // Sends the current common codes in display order plus the codes of removed apps; a null
        // code is sent as an empty string.
        viewModel.saveCommonApps(
            SaveAppsReq(
                findCommonGroup()?.apps?.map { it.code ?: "" }?.toMutableList() ?: emptyList(),
                removedApps.map { it.code ?: "" }.toMutableList()
            )
        )
        // Cleared once the request is started, whatever its result.
        removedApps.clear()
    }

    /**
     * 判断是否存在未保存的变更，存在时弹出提示
     */
    private fun promptUnsavedChanges(): Boolean {
        // Returning true tells callers the dialog is up and they must not close the screen.
        if (!isCommonGroupChanged()) return false
        hintDialog.show()
        return true
    }

    /**
     * 切换编辑状态并刷新按钮与应用列表
     */
    private fun setEditMode(isEdit: Boolean, reset: Boolean = false) {
        // Edit mode shows "save" and a cancel button in place of the back arrow; otherwise
        // "manage" and the back arrow.
        binding?.tvEdit?.text = resToString(if (isEdit) com.selbelia.resource.R.string.save else com.selbelia.resource.R.string.manage)
        if (isEdit) {
            binding?.ivBack?.setGone()
            binding?.tvCancel?.setVisible()
        } else {
            binding?.ivBack?.setVisible()
            binding?.tvCancel?.setGone()
        }
        if (isEdit) {
            // Copies are stored, so later type and canDrag changes on the live items don't reach
            // the backup.
            editBackup.clear()
            editBackup.addAll(findCommonGroup()?.apps?.map { it.copy() } ?: emptyList())
        } else {
            // With reset, the common group is refilled from fresh copies of the backup, undoing
            // the edits.
            if (reset) {
                findCommonGroup()?.apps?.clear()
                findCommonGroup()?.apps?.addAll(editBackup.map { it.copy() })
            }
            editBackup.clear()
        }

        findCommonGroup()?.canDrag = isEdit
        appGroups.forEach { group ->
            if (group.isCommonApp == true) {
                group.apps?.forEach { app ->
                    if (isEdit) {
                        app.canDrag = true
                        app.type = AppBean.TYPE_SUB
                    } else {
                        app.canDrag = false
                        app.type = AppBean.TYPE_NOR
                    }
                }
            } else {
                // Apps in other groups are never draggable; while editing each becomes TYPE_NOR if
                // its code is already in the common group, else TYPE_ADD. For a common group
                // holding "a", grouped "a" is NOR and "b" is ADD.
                group.apps?.forEach { app ->
                    app.canDrag = false
                    if (isEdit) {
                        val selected = findCommonGroup()?.apps?.any { app.code == it.code } ?: false
                        app.type = if (selected) AppBean.TYPE_NOR else AppBean.TYPE_ADD
                    } else {
                        app.type = AppBean.TYPE_NOR
                    }
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * 返回键处理，未保存改动时提示
     */
    override fun onBackPressed() {
        // Outside edit mode, or with no changes, back works as usual; if the dialog is shown, the
        // back press is used up.
        if (!isEditing || !promptUnsavedChanges()) {
            super.onBackPressed()
        }
    }

}
