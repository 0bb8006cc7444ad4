/*
 * Wraps ManagerApi calls for the manager screens and replaces null responses with empty defaults,
 * so these methods never return null. All three fetch methods use the lazily created mPlusApi,
 * while mApi is built from the constructor's Retrofit.
 */
package com.selbelia.hrplus.manager.repository

import com.selbelia.hrplus.common.bean.ListBean
import com.selbelia.hrplus.manager.api.ManagerApi
import com.selbelia.hrplus.manager.bean.DepartmentRespBean
import com.selbelia.hrplus.manager.bean.ManagerFunList
import com.selbelia.hrplus.manager.bean.ManagerFunReq
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

class ManagerServiceRepository constructor(
	private val retrofit: Retrofit,
) {

	val mApi: ManagerApi by lazy {
		retrofit.create(ManagerApi::class.java)
	}

	// Uses the Retrofit instance registered in Koin rather than the injected one
	private val mPlusApi: ManagerApi by lazy {
		GlobalContext.get().get<Retrofit>().create(ManagerApi::class.java)
	}

	/**
	 * A null orgCode is still sent inside ManagerFunReq, and a null reply becomes ListBean(null).
	 */
	suspend fun fetchManagerFunList(orgCode: String? = null): ListBean<ManagerFunList> {
		val request = ManagerFunReq(orgCode = orgCode)
		return mPlusApi.fetchBossViewOverview(request) ?: ListBean(null)
	}

	suspend fun fetchDepartments(): List<DepartmentRespBean> {
		return mPlusApi.queryOrgTree() ?: emptyList()
	}

	/**
	 * A null reply yields a default-constructed DepartmentRespBean.
	 */
	suspend fun fetchDepartment(): DepartmentRespBean {
		return mPlusApi.fetchVirtualDirectOrg() ?: DepartmentRespBean()
	}
}
