package com.selbelia.hrplus.manager.api

import com.selbelia.hrplus.common.bean.ListBean
import com.selbelia.hrplus.manager.bean.DepartmentRespBean
import com.selbelia.hrplus.manager.bean.ManagerFunList
import com.selbelia.hrplus.manager.bean.ManagerFunReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 管理界面使用的APi
 */
interface ManagerApi {

    /**
     * 组织树
     */
    @GET("galaxy-moon/team-attendance/query-team-attendance-org-tree")
    suspend fun queryOrgTree(): List<DepartmentRespBean>?

    //功能配制清单
    @POST("galaxy/boss-view/overview")
    suspend fun fetchBossViewOverview(@Body body: ManagerFunReq): ListBean<ManagerFunList>?

    /**
     * 直接支点组织
     */
    @GET("galaxy-moon/team-attendance/query-team-attendance-virtual-direct-org")
    suspend fun fetchVirtualDirectOrg(): DepartmentRespBean?

}
