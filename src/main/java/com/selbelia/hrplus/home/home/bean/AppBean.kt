/*
 * Describes one app entry, or a group of apps whenever apps is non-null, as Serializable data with
 * display flags for editing. The group checks rest on apps, and toAppInfo turns an entry into a
 * PageInfo. equals and hashCode read only a few fields.
 */
package com.selbelia.hrplus.home.home.bean

import com.selbelia.hrplus.statistic.bean.PageInfo
import java.io.Serializable

data class AppBean(
    val code: String? = null,
    val name: String? = null,
    val comAppChannel: String? = null,      //App所支持渠道
    val channel: String? = null,            //App渠道号（多个用,分隔）
    val desc: String? = null,               //App描述
    val authTypeM: String? = null,          //鉴权类型
    val clientId: String? = null,           //SSO中台ClientId
    val bizTag: String? = null,             //免登标识
    val appIcon: String? = null,            //网络地址
    val entryUrl: String? = null,           //应用入口地址
    val downloadUrl: String? = null,        //业务本地下载地址
    val weChatId: String? = null,           //微应用ID
    val appType: String? = null,            //应用类型
    val androidName: String? = null,        //android应用包名
    val iosBundleId: String? = null,        //ios的appStore 的buddleId
    val appTags: String? = null,                //应用标签名（多个用,分隔）
    val base64String: String? = null,
    val newAppFlag: Boolean? = null,
    @Transient val isCommonApp : Boolean?=null,// 是否显示常用按钮，默认不显示
    var apps: MutableList<AppBean>? = null,
    var parentName: String? = null,
    @Transient var canDrag : Boolean = false,// 是否可以拖拽，默认不可以拖拽
    @Transient var type : Int = TYPE_NOR,//显示的样式，默认显示正常
) : Serializable {
    /**
     * 判断是否是常用分组
     * 分组需要有apps，并且isCommonApp为true
     */
    fun isCommonGroup() : Boolean{
        // A null isCommonApp counts as false, so such a group is never common.
        return apps != null && isCommonApp == true
    }

    /**
     * 判断是否是分组
     */
    fun isGroup():Boolean{
        // An empty apps list still counts as a group.
        return apps != null
    }

    companion object{
        const val TYPE_NOR = 0 //正常
        const val TYPE_ADD = 1 //加号
        const val TYPE_SUB = 2 //减号
    }

    /**
     * A null field becomes the text "null" through toString(). The PageInfo tag is filled from
     * bizTag, not from authTypeM.
     */
    fun toAppInfo() = PageInfo(
        id = clientId.toString(),
        name = name.toString(),
        url = entryUrl.toString(),
        tag = bizTag.toString(),
        category = parentName.toString(),
        appIcon = appIcon.toString()
    )

    /**
     * Replaces the data-class equals, so beans that differ only in channel, desc or flags are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppBean) return false
        // 只比较部分字段
        if (this.code != other.code) return false
        if (this.name != other.name) return false
        if (this.appIcon != other.appIcon) return false
        if (this.entryUrl != other.entryUrl) return false
        // List equality calls this equals on each child AppBean in turn.
        if (this.apps != other.apps) return false
        return true
    }

    /**
     * Uses only code and name, which equals also checks, so equal beans share a hash. With both
     * null the result is 0.
     */
    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }
}
