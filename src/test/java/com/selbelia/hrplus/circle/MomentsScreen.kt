package com.selbelia.hrplus.circle

import android.view.View
import androidx.fragment.app.Fragment
import com.selbelia.hrplus.AppDriver
import com.selbelia.hrplus.circle.databinding.CircleFragmentMomentListBinding
import com.selbelia.hrplus.circle.databinding.CircleFragmentMomentsMainBinding
import com.selbelia.hrplus.circle.databinding.CircleItemMomentBinding
import com.selbelia.hrplus.home.home.ui.MainActivity
import com.selbelia.hrplus.home.openHome
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/** The moments tab of the home screen, one of its three feeds shown (0 recommended, 1 latest, 2 followed). */
class MomentsScreen(val home: MainActivity) {

    val main: Fragment get() = home.supportFragmentManager.findFragmentByTag("f2")!!

    val top: CircleFragmentMomentsMainBinding get() = CircleFragmentMomentsMainBinding.bind(main.requireView())

    /** Taps the feed's title above the pages. */
    fun showFeed(index: Int) {
        ((top.miTabs.navigator as CommonNavigator).getPagerTitleView(index) as View).performClick()
        AppDriver.idle()
    }

    fun feed(index: Int): CircleFragmentMomentListBinding =
        CircleFragmentMomentListBinding.bind(main.childFragmentManager.findFragmentByTag("f$index")!!.requireView())

    /** The feed's post rows on screen (the recommended feed has a head above them). */
    fun rows(index: Int): List<CircleItemMomentBinding> {
        val rv = feed(index).lc.rv
        return (0 until rv.childCount).map { rv.getChildAt(it) }
            .filter { it.findViewById<View?>(R.id.tv_content) != null && it.findViewById<View?>(R.id.iv_interact) != null }
            .map { CircleItemMomentBinding.bind(it) }
    }

    /** The contents of all the feed's loaded posts, scrolling it through from the top (left at the top again). */
    fun contents(index: Int): List<String> {
        val rv = feed(index).lc.rv
        val seen = sortedMapOf<Int, String>()
        rv.scrollToPosition(0)
        AppDriver.idle(0)
        while (true) {
            rows(index).forEach { seen[rv.getChildAdapterPosition(it.root)] = it.tvContent.text.toString() }
            if (!rv.canScrollVertically(1)) break
            rv.scrollBy(0, rv.height / 2)
        }
        rv.scrollToPosition(0)
        AppDriver.idle(0)
        return seen.values.toList()
    }

    /** The row of the post with this content, scrolled onto the screen. */
    fun row(index: Int, content: String): CircleItemMomentBinding {
        val rv = feed(index).lc.rv
        rv.scrollToPosition(0)
        AppDriver.idle(0)
        while (rows(index).none { it.tvContent.text.toString() == content } && rv.canScrollVertically(1)) rv.scrollBy(0, rv.height / 2)
        return rows(index).first { it.tvContent.text.toString() == content }
    }

    companion object {
        /** Logs in, opens the home screen and its moments tab. */
        fun open(home: MainActivity = openHome()): MomentsScreen {
            home.getBinding()!!.rlTab3.performClick()
            AppDriver.idle()
            return MomentsScreen(home)
        }
    }
}
