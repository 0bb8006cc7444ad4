/*
 * Declares an activity with an empty body, parameterized by the ActivityDefaultDualBinding view
 * binding.
 */
package com.selbelia.hrplus.home.home.ui

import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.home.databinding.ActivityDefaultDualBinding

class DefaultDualActivity : BaseActivity<ActivityDefaultDualBinding>(){

}
