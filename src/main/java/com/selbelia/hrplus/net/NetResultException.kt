package com.selbelia.hrplus.net

/**
 * Carries a reply's status; 400, 401 or 402 marks a bad token.
 */
class NetResultException(val status: Int, message: String) : RuntimeException(message) {


    fun isBadToken() = status == 400 || status == 401 || status == 402

    fun isSuccess() = status == 200

}
