/*
 * Adapter whose items are plain strings shown with the salary slip item layout through the shared
 * base adapter.
 */
package com.selbelia.hrplus.salary.adapter

import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.salary.databinding.SalaryItemSalarySlipBinding

class SalarySlipAdapter : BaseAdapter<SalaryItemSalarySlipBinding, String>() {

    override fun convert(binding: SalaryItemSalarySlipBinding, item: String, position: Int) {
    }

}
