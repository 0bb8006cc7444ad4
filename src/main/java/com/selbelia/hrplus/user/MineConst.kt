/*
 * Holds the user module's route path strings for the card, card-edit and language-selection
 * screens, plus the business-card data key.
 */
package com.selbelia.hrplus.user

object MineConst {
    object Path {
        /**路由地址-我的名片*/
        const val cardMyPath = "/user/card/my"
        /**路由地址-名片编辑*/
        const val cardEditPath = "/user/card/edit"
        /**路由地址-选择多语言*/
        const val languageSelectPath = "/user/select/language"
    }

    /**名片数据key*/
    const val businessCardKey = "isany_business_card"
}
