/*
 * Serves exactly three pages, each a new fragment built from the same router path whatever the
 * position.
 */
package com.selbelia.hrplus.message.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selbelia.hrplus.router.RouterUtils

class MessagePagerAdapter(fragment: Fragment) :
  FragmentStateAdapter(fragment) {
  override fun getItemCount(): Int {
    return 3
  }

  override fun createFragment(position: Int): Fragment {
    return RouterUtils.createFragment("/message/msg/account_list")
  }
}
