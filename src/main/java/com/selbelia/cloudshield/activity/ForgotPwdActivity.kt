package com.selbelia.cloudshield.activity

/**
 * Top-level constant, so it can be read without a ForgotPwdActivity instance.
 */
const val TAG_FORGOT_PWD = "ForgotPwdActivity"
