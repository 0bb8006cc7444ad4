/*
 * Shared string codes matched against response code fields, plus a public key constant and numeric
 * error codes.
 */
@file:JvmName("NetConstantKt")

package com.selbelia.base.const_

/**
 * BaseNetBo.isSuccess compares against this, while BaseNetBo2 checks "200" instead.
 */
const val SUCCESS_CODE = "SUCCESS"

//token过期专属
const val CORE_0011_CODE = "CLOUDSHIELD-CORE-0011"

//无效配置
const val CORE_0001_CODE = "CLOUDSHIELD-CORE-0001"

//系统错误
const val CORE_0010_CODE = "CLOUDSHIELD-CORE-0010"

//没有Token   和0011不同
const val COMMON_0012_CODE = "CLOUDSHIELD-COMMON-0012"

// 修改密码账号锁定
const val CORE_0035_CODE = "CLOUDSHIELD-CORE-0035"

//公钥
const val PUBLIC_KEY =
    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCmwZFNXhpfdNpeAj1OZDcmcVvTFRWZEoUgelGDW/534JZIanAZxe/wWPUgo9aWsquvqTyOu7Re9OJns+RKNOKg06mUxBeoHQPYmcmt916WT3zPswGKeow9hm5RP1ArofFt0NkReXG01LCKrBgDU7y88OKfkym0lTGg1BFgsVhJoQIDAQAB"

const val COMMON_0024_CODE= "CLOUDSHIELD-COMMON-0024"
//菜单已变更
const val CORE_0024_CODE= "CLOUDSHIELD-CORE-0024"

/**
 * These are integers, so they cannot be compared with the String code fields in BaseNetBo.
 */
const val ERROR_CODE_6001 = 6001
const val ERROR_CODE_6002 = 6002
const val ERROR_CODE_6003 = 6003
