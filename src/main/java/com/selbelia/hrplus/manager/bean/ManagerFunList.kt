/*
 * One boss-view card group, returned as ListBean items by the overview POST, carrying its item
 * beans plus ordering and layout hints.
 */
package com.selbelia.hrplus.manager.bean

/**
 * 老板视图
 */
data class ManagerFunList(var title: String? = null,
                              var listObj: List<ManagerFunItemBean>? = null,
                              var url: String? = null,
                              var sorted: Int? = null,
                              var icon: Int? = null,
                              // 分列数
                              var columnCount: Int? = null,

                              // 数据类型
                              // 取的值 default bossViewBlessing
                              val contentType: String? = null,

                              // 大卡展现类型
                              val layoutType: String? = null,
                          ) {
    companion object{
        /**
         * Expected contentType value for the blessing card.
         */
        const val BLESSING = "bossViewBlessing"
        const val DEFAULT = "default"

        /**
         * The contentType values named here, DEFAULT first, then BLESSING.
         */
        val TYPES = arrayOf(
            DEFAULT,
            BLESSING
        )
    }
}
