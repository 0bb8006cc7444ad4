package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_f479634b8737e6781de749f080f2d6f9 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        // Activity names here are strings, so moving any salary screen must be mirrored in these
        // lines by hand.
        handler.register("", "", "/home/salary/captcha", "com.selbelia.hrplus.salary.ui.CaptchaActivity", false);
        handler.register("", "", "/home/salary/detail", "com.selbelia.hrplus.salary.ui.SalaryDetailActivity", false);
        handler.register("", "", "/home/salary/pwd", "com.selbelia.hrplus.salary.ui.SalaryPwdActivity", false);
        handler.register("", "", "/home/salary/slip", "com.selbelia.hrplus.salary.ui.SalarySlipActivity", false);
        // This is a second path to the same screen as /home/salary/slip.
        handler.register("", "", "salary", "com.selbelia.hrplus.salary.ui.SalarySlipActivity", false);
        handler.register("", "", "/home/salary/valid", "com.selbelia.hrplus.salary.ui.SalaryValidActivity", false);
    }
}
