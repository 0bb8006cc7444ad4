/*
 * Holds a mutable list of OkHttp cookies, starting empty rather than null.
 */
package com.selbelia.base.bo

import java.util.ArrayList
import okhttp3.Cookie

data class CookieBo(
    var cookies: ArrayList<Cookie>? = arrayListOf()
)
