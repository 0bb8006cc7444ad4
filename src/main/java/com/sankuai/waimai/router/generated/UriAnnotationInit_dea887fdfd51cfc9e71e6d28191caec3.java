/*
 * Maps eight user and settings paths to activities in the user.mine.ui and user.businesscard.ui
 * packages, each by class-name string with empty scheme and host arguments and no interceptors.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_dea887fdfd51cfc9e71e6d28191caec3 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("", "", "/user/about", "com.selbelia.hrplus.user.mine.ui.AboutUsActivity", false);
        // /face/photo is registered here, apart from /face/verify, so the face paths are split
        // across two init classes and a search for that prefix must cover both.
        handler.register("", "", "/face/photo", "com.selbelia.hrplus.user.mine.ui.FacePhotoActivity", false);
        handler.register("", "", "/user/orders", "com.selbelia.hrplus.user.mine.ui.MyOrdersActivity", false);
        handler.register("", "", "/user/select/language", "com.selbelia.hrplus.user.mine.ui.SelectLanguageActivity", false);
        handler.register("", "", "/settings/home", "com.selbelia.hrplus.user.mine.ui.SettingsActivity", false);
        handler.register("", "", "/user/phone", "com.selbelia.hrplus.user.mine.ui.UpdatePhoneActivity", false);
        handler.register("", "", "/user/card/edit", "com.selbelia.hrplus.user.businesscard.ui.CardEditActivity", false);
        handler.register("", "", "/user/card/my", "com.selbelia.hrplus.user.businesscard.ui.MyCardActivity", false);
    }
}
