/*
 * Stores the domain list in MMKV's default instance as Gson JSON under DOMAIN_SP_KEY. Reading
 * falls back to three built-in domains when nothing is stored. Saving overwrites the whole list.
 * The defaults are never written to storage unless a caller passes them to saveDomains.
 */
@file:JvmName("MkUtilKt")

package com.selbelia.cloudshield.utils

import android.app.Activity
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selbelia.cloudshield.bo.DomainBo
import com.selbelia.resource.R
import com.tencent.mmkv.MMKV

const val TIMEOUT_MS = 2000L

/**
 * 域名MMKV存储key
 * */
const val DOMAIN_SP_KEY = "sp_domain"

/**
 * 域名管理域名
 * */
const val DEFAULT_DOMAIN = "company.example"

/**
 * 研发域名
 * */
const val DEV_DOMAIN = "rd.company.example"

/**
 * 专家域名
 * */
const val ADVISER_DOMAIN = "adviser.example"

/**
 * 获取MMKV保存的所有域名，没有保存时返回默认域名
 * */
fun getSavedDomains(activity: Activity): MutableList<DomainBo> {
    val mutableList = mutableListOf<DomainBo>()
    val json = MMKV.defaultMMKV().decodeString(DOMAIN_SP_KEY)
    // A missing key decodes to null, and TextUtils.isEmpty treats that as nothing saved, so the
    // defaults are used.
    if (!TextUtils.isEmpty(json)) {
        // The TypeToken keeps the generic list type, so Gson builds DomainBo elements rather than
        // maps.
        mutableList.addAll(Gson().fromJson<MutableList<DomainBo>>(json, object : TypeToken<MutableList<DomainBo>>(){}.type))
    } else {
        mutableList.addAll(getDefaultDomains(activity))
    }
    return mutableList
}

/**
 * 创建默认域名:
 * 管理域名、研发域名、专家域名
 * */
fun getDefaultDomains(activity: Activity): MutableList<DomainBo> {
    val mutableList = mutableListOf<DomainBo>()
    mutableList.add(DomainBo().apply {
        // Only the management domain is marked defaultSelect 1. Ids 1 to 3 follow the list order.
        this.defaultSelect = 1
        this.domainDesc = activity.getString(R.string.manage_domain)
        this.id = 1
        this.domain = DEFAULT_DOMAIN
    })
    mutableList.add(DomainBo().apply {
        this.defaultSelect = 0
        this.domainDesc = activity.getString(R.string.dev_domain)
        this.id = 2
        this.domain = DEV_DOMAIN
    })
    mutableList.add(DomainBo().apply {
        this.defaultSelect = 0
        this.domainDesc = activity.getString(R.string.adviser_domain)
        this.id = 3
        this.domain = ADVISER_DOMAIN
    })
    return mutableList
}

/**
 * 保存域名
 * */
fun saveDomains(domainList: MutableList<DomainBo>) {
    // Saving an empty list stores "[]", which is not empty text, so getSavedDomains later returns
    // an empty list instead of the defaults.
    val json = Gson().toJson(domainList)
    MMKV.defaultMMKV().encode(DOMAIN_SP_KEY, json)
}
