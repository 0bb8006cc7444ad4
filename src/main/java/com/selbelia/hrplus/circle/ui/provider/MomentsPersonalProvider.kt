/*
 * Supplies one user's moments to MomentListFragment and pages by the id of the last item received,
 * not by a server cursor. getTitleView adds no title and instead restyles the fragment's existing
 * root view.
 */
package com.selbelia.hrplus.circle.ui.provider

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ColorUtils
import com.noober.background.drawable.DrawableCreator
import com.selbelia.hrplus.circle.bean.MomentBean
import com.selbelia.hrplus.circle.repository.MomentRepository
import com.selbelia.hrplus.circle.ui.MomentListFragment
import com.selbelia.hrplus.utils.ext.dpToPxFloat
import com.selbelia.resource.R
import org.koin.core.context.GlobalContext

class MomentsPersonalProvider : MomentListFragment.Provider {
    private val repository by lazy {
        GlobalContext.get().get<MomentRepository>()
    }
    private var lastId: String? = null

    override suspend fun loadPage(pageIndex: Int, vararg args: Any?): List<MomentBean> {
        if (pageIndex == 0)
            lastId = null
        // The user id is the first extra argument. If that argument is missing or is not a String,
        // null is sent.
        val userId = args.getOrNull(0) as? String
        val result = repository.getUserMoments(lastId, userId)
        // A page ending with id "42" makes the next call send "42" as lastId. An empty or null
        // list resets lastId to null.
        lastId = result.list?.lastOrNull()?.id
        return result.list ?: emptyList()
    }

    override fun isInterceptEnabled(activity: Activity?): Boolean {
        return super.isInterceptEnabled(activity)
    }

    override fun getTitleView(fragment: Fragment): View? {
        // The background is only set if the fragment's view already exists. It is a gradient from
        // white to the c_F5FAFF color, and only the last two corner radii are 15dp.
        fragment.view?.background = DrawableCreator.Builder().setGradientColor(Color.WHITE, ColorUtils.getColor(R.color.c_F5FAFF))
                .setCornersRadius(0f, 0f, dpToPxFloat(15), dpToPxFloat(15))
                .build()

        return null
    }

    override fun getHeaderView(fragment: Fragment): View? {
        return null
    }
}
