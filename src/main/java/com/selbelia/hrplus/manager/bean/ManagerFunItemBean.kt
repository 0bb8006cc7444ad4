package com.selbelia.hrplus.manager.bean

/**
 * 老板视图
 */
data class ManagerFunItemBean(var title: String? = null,
                              var content: String? = null,
                              var elementType: String? = null,
                              var icon: String? = null,
                              var url: String? = null,
                              var style: String? = null,
                              val contentCssStyle: StyleBean? = null,
                              // 标签的样式
                              val cssStyle: StyleBean? = null,
)
