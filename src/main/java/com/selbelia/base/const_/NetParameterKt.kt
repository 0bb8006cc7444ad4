/*
 * Parameter and map key names. Each value is the literal key string, so changing a value changes
 * the key that is sent or read, while renaming the constant does not.
 */
@file:JvmName("NetParameterKt")

package com.selbelia.base.const_

const val KEY = "key"
const val DATA = "data"
const val DOMAIN = "domain"
const val DOMAIN_NO = "domainNo"
const val DOMAIN_DESC = "domaindesc"
const val DOMAIN_ID = "domainid"
const val ORIGIN_PASSWD = "originPasswd"
const val VERIFY_CODE = "verifyCode"
const val NEW_PASSWD = "newPasswd"
const val IS_RESET_PASSWORD = "isResetPassword"
const val TICKET = "ticket"
const val RAND_STR = "randStr"
const val PASSWORD = "password"
const val OS_TYPE = "osType"
const val DEVICE_ID = "deviceId"
const val DEVICE_NAME = "deviceName"
const val QRCODE = "qrcode"
const val DOMAIN_PASSWORD = "domainPassword"
const val DISABLE_KEY = "disableKey"
const val UPDATE_PWD_CONTENT = "updatePwdContent"
/**
 * Uses snake_case, unlike the camelCase keys above; keep the exact spelling.
 */
const val CREDIBLE_KEY = "credible_key"
