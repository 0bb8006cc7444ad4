/*
 * At app startup, registers a factory that builds a new WebFragment each time a Fragment is
 * resolved under the "/web/fragment" qualifier.
 */
package com.selbelia.hrplus.web

import android.content.Context
import androidx.startup.Initializer
import com.selbelia.hrplus.common.initializer.declareModule
import com.selbelia.hrplus.utils.InitUtil
import com.selbelia.hrplus.web.ui.WebFragment
import androidx.fragment.app.Fragment
import org.koin.core.qualifier.named

class WebInit : Initializer<Unit> {
    override fun create(context: Context) {
        declareModule {
            factory<Fragment>(named("/web/fragment")) { WebFragment() }
        }
    }

    /**
     * Per androidx.startup ordering, the initializers listed by InitUtil run before create.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return InitUtil.dependencies()
    }
}
