/*
 * Hosts one fragment chosen at runtime. The intent's "inner_fragment_path" extra names a Koin
 * qualifier, and the resolved fragment gets all intent extras as its arguments. initListeners adds
 * the fragment under the tag "root_fragment", and activity results and back presses are forwarded
 * to it.
 */
package com.selbelia.hrplus.common.base

import android.content.Intent
import androidx.fragment.app.Fragment
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.R
import com.selbelia.hrplus.common.databinding.CommonActivityContainerBinding
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named

@RouterUri(path = ["/common/container"])
class ContainerActivity : BaseActivity<CommonActivityContainerBinding>() {

    /**
     * Resolved once, on first access from whichever override runs first.
     */
    val fragment: Fragment by lazy {
        GlobalContext.get().let { koin ->
            val fragmentName = intent.getStringExtra("inner_fragment_path") ?: ""
            koin.get<Fragment>(named(fragmentName)).apply {
                arguments = intent.extras
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only bits 0–15 of the request code reach the fragment. For example, 0x11234 becomes
        // 0x1234.
        fragment.onActivityResult(requestCode and 0xffff, resultCode, data)
    }

    override fun onBackPressed() {
        // A BaseFragment that returns true consumes the press; any other fragment leaves it to the
        // activity.
        if ((fragment as? BaseFragment<*>)?.onBackPressed() == true) {
            return
        }
        super.onBackPressed()
    }

    override fun initListeners() {
        supportFragmentManager.beginTransaction()
            .add(R.id.container, fragment, "root_fragment")
            .commit()
    }
}
