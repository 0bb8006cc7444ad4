/*
 * Supplies pager fragments from a factory lambda set by the caller, and reports a page count the
 * caller sets.
 */
package com.selbelia.base.adapter

import androidx.fragment.app.Fragment

open class SimpleCreator : FragVpAdapter.Creator {

    /**
     * Must be set through setFragmentFactory before createFragment runs, or the lateinit access
     * throws.
     */
    private lateinit var createFragment: (position: Int) -> Fragment

    /**
     * Reports 0 pages until setCount is called.
     */
    private var count = 0

    override fun createFragment(position: Int): Fragment {
        return createFragment.invoke(position) // 调用用户定义的createFragment函数创建Fragment
    }

    fun setFragmentFactory(createFragment: (position: Int) -> Fragment) {
        this.createFragment = createFragment
    }

    fun setCount(count: Int) {
        this.count = count
    }

    override fun getCount(): Int {
        return count
    }
}
