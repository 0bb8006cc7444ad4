/*
 * Key names for locally stored values such as cookies, server time, tokens and cached login and
 * version data. Each value is the literal storage key, so changing one leaves data saved under the
 * old key unread.
 */
@file:JvmName("SpConstantKt")

package com.selbelia.base.const_

//本地cookies
const val KEY_COOKIES = "key_cookies"

//服务器时间
const val SERVICE_TIME = "service_time"

//版本更新时间
const val UPDATE_TIME = "update_time"

//网络异常
const val ERROR_NETWORK = "error_network"

//业务处理失败、未成功
const val ERROR_BUSINESS = "error_business"

//NetworkToken
const val NETWORK_TOKEN = "network_token"

//缓存协议
const val AGREEMENT = "agreement"

//缓存最新版本信息
const val VERSION_INFO = "version_info"

//缓存登陆信息
const val LOGIN_INFO = "login_info"

//缓存二维码登陆
const val LOGIN_QRCODE = "login_qrcode"

//缓存账号登陆
const val LOGIN_ACCOUNT = "login_account"

const val DOMAIN_NAME = "domain_name"
const val UPLOADING_APP = "uploading_app"
const val ENVIRONMENT_URL = "environment_url"
const val MDS_INTERVAL_TIME = "mds_interval_time"
const val MDS_LAST_POP_TIME = "mds_last_pop_time"

const val SELECT_DOMAIN_ID = "select_domain_id"
