/*
 * Supplies the department tree to a department picker. It fetches departments from the repository
 * and walks the tree once to pick a default department. It then converts the tree into
 * DepartmentBean items, with that default marked as selected. The pick depends on the org code
 * passed to onOrgSelected, so that call must come before loading. Results reach callers through
 * two optional callbacks, set by setRespCallback and setDepartmentCallback.
 */
package com.selbelia.hrplus.manager.ui.provider

import androidx.compose.runtime.internal.StabilityInferred
import com.selbelia.hrplus.domain.service.bean.DepartmentBean
import com.selbelia.hrplus.domain.service.provider.DepartmentSelectProvider
import com.selbelia.hrplus.manager.bean.DepartmentRespBean
import com.selbelia.hrplus.manager.repository.ManagerServiceRepository
import org.koin.core.context.GlobalContext

@StabilityInferred(parameters = 0)
class ManagerProvider : DepartmentSelectProvider {
    /**
     * Resolved from Koin's global context on first use, so Koin must be started before the first
     * load.
     */
    private val repository: ManagerServiceRepository by lazy {
        GlobalContext.get().get<ManagerServiceRepository>()
    }
    private var onDepartmentCallback: ((DepartmentBean) -> Unit)? = null
    private var onRespCallback: ((DepartmentRespBean?) -> Unit)? = null
    private var orgCode: String? = null

    /**
     * Each of these is only assigned while null, so the first match in depth-first order wins; all
     * are cleared at the start of each load.
     */
    private var checkedDepartment: DepartmentRespBean? = null
    private var mainDepartment: DepartmentRespBean? = null
    private var matchedDepartment: DepartmentRespBean? = null

    override suspend fun loadDepartments(pageIndex: Int, vararg params: Any?): List<DepartmentBean> {
        val dataList = mutableListOf<DepartmentBean>()
        // Cleared before each fetch so a default from an earlier load never carries over; if the
        // fetch fails they stay null.
        checkedDepartment = null
        mainDepartment = null
        matchedDepartment = null
        try {
            repository.fetchDepartments()
                .toMutableList()
                .let { prepareTree(it, null) }
                ?.let { toDepartmentBeans(it) }
                ?.let {
                    dataList.addAll(it)
                }
            // Reports the chosen default, or null when no node met any of the default rules.
            onRespCallback?.invoke(getDefaultDepartment())
        } catch (e: Exception) {
            // On failure the response callback receives null, and the returned list stays empty
            // when the fetch or conversion threw.
            onRespCallback?.invoke(null)
        }
        return dataList
    }

    override fun onOrgSelected(orgCode: String?) {
        this.orgCode = orgCode
    }

    override fun onDepartmentSelected(data: DepartmentBean?) {
        // A null selection is dropped without calling the callback.
        data?.also { onDepartmentCallback?.invoke(it) }
    }

    /**
     * Visits each node before its children, and its children before its next sibling, recording
     * the first node that fits each default rule; returns the same list, or null for a null list.
     */
    private fun prepareTree(list: MutableList<DepartmentRespBean>?, direct: DepartmentRespBean?): MutableList<DepartmentRespBean>? {
        list ?: return null
        list.forEach {
            if(it.mainOrg == true && it.check == true && mainDepartment == null) {
                mainDepartment = it
            }
            if(it.check == true && checkedDepartment == null) {
                checkedDepartment = it
            }
            if(it.orgCode == orgCode && matchedDepartment == null) {
                matchedDepartment = it
            }
            direct?.takeIf { _ ->
                it.child?.firstOrNull { it.orgCode == direct.orgCode } == null
            }?.also { _ ->
                it.child?.add(direct)
            }
            it.child = prepareTree(it.child, direct)
        }
        return list
    }

    private fun getDefaultDepartment(): DepartmentRespBean? {
        // Priority is the node whose orgCode equals the one from onOrgSelected, else the first
        // checked main-org node, else the first checked node. Example: with no org code set
        // (null), a node whose orgCode is also null matches first.
        return matchedDepartment ?: mainDepartment ?: checkedDepartment
    }

    fun setRespCallback(block: (DepartmentRespBean?) -> Unit) {
        onRespCallback = block
    }

    fun setDepartmentCallback(block: (DepartmentBean) -> Unit) {
        onDepartmentCallback = block
    }

    /**
     * isSelect is set by orgCode equality with the default, so every node sharing that orgCode is
     * marked; every node gets canSelect true.
     */
    private fun toDepartmentBean(bean: DepartmentRespBean): DepartmentBean = DepartmentBean(
        orgName = bean.orgName,
        orgCode = bean.orgCode,
        child = bean.child?.let { toDepartmentBeans(it) }?.toMutableList(),
        canSelect = true,
        isSelect = getDefaultDepartment()?.orgCode == bean.orgCode,
    )

    /**
     * A null list maps to an empty list, while a null child list inside toDepartmentBean stays
     * null.
     */
    private fun toDepartmentBeans(list: List<DepartmentRespBean>?): List<DepartmentBean> = list?.map { toDepartmentBean(it) } ?: emptyList()
}
