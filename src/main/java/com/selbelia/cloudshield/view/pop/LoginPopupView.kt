/*
 * Drop-down domain picker for the login screen. The caller fills the list with setPopData, and
 * onCreate sets the container width to layoutWidth and binds the RecyclerView to an adapter over
 * dataList. A tap moves the defaultSelect flag to the tapped row and closes the popup. On
 * dismissal the listener receives selectItemBo, which stays null unless an entry other than
 * selectType was tapped.
 */
package com.selbelia.cloudshield.view.pop

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.impl.PartShadowPopupView
import com.selbelia.base.utils.isNotEmpty
import com.selbelia.base.utils.ResourceUtil
import com.selbelia.base.view.recycle.BaseVBindingAdapter
import com.selbelia.base.view.recycle.VBindingViewHolder
import com.selbelia.cloudshield.bo.DomainBo
import com.selbelia.cloudshield.ui.R
import com.selbelia.cloudshield.ui.databinding.ItemLoginListBinding

/**
 * description ： 登陆页面选择域名弹窗
 */
@SuppressLint("ViewConstructor")
class LoginPopupView(context: Context,var selectType:Int,var layoutWidth:Int) :
    PartShadowPopupView(context) {

    private lateinit var rcPopList: RecyclerView

    /**
     * Remains null unless the user taps an entry whose id differs from selectType; onDismiss
     * forwards it as is.
     */
    private var selectItemBo: DomainBo? = null
    private var dismissListener: OnClickDismissListener? = null

    /**
     * Stores the caller's DomainBo references, not copies, so flag updates on tap change the
     * caller's items too.
     */
    private val dataList: MutableList<DomainBo> = mutableListOf()
    private var popListAdapter: PopListAdapter? = null


    @SuppressLint("NotifyDataSetChanged")
    private fun initPopListRecycleView() {
        // The override only blocks horizontal scrolling.
        val layoutManager: LinearLayoutManager = object : LinearLayoutManager(context) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rcPopList.layoutManager = layoutManager

        popListAdapter = PopListAdapter(dataList)
        rcPopList.adapter = popListAdapter
        popListAdapter?.setOnItemClickListener { adapter, view, position ->


            if (selectType != dataList[position].id) {
                // Runs only when the tapped entry's id differs from selectType; otherwise the
                // flags stay as they were and the popup just closes. Example: four entries, tap
                // position 2, giving flags 0, 0, 1, 0 and selectItemBo set to entry 2.
                val size = dataList.size
                for (i in 0 until size) {
                    val domainBo = dataList[i]
                    if (i == position) {
                        domainBo.defaultSelect = 1
                        selectItemBo = domainBo
                    } else {
                        domainBo.defaultSelect = 0
                    }
                }
                // Whole-list refresh, because the old highlighted row and the new one both change.
                adapter.notifyDataSetChanged()
            }
            // Each tap ends the popup, and the dismissal drives onDismiss.
            dismiss()

        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.login_pop_layout
    }


    public override fun onCreate() {
        super.onCreate()
        val llPopListLayout: LinearLayout = findViewById(R.id.llPopListLayout)
        rcPopList = findViewById(R.id.rcPopList)
        // Done here because the inflated view only exists after onCreate starts, and before the
        // list is set up; the value is a pixel width.
        val popLayoutParams: ViewGroup.LayoutParams = llPopListLayout.layoutParams
        popLayoutParams.width = layoutWidth
        llPopListLayout.layoutParams = popLayoutParams


        initPopListRecycleView()


    }

    override fun onDismiss() {
        super.onDismiss()
        dismissListener?.onDismissed(selectItemBo)
    }

    fun setOnDismissListener(dismissListener: OnClickDismissListener) {
        this.dismissListener = dismissListener
    }


    fun interface OnClickDismissListener {
        fun onDismissed(itemBo : DomainBo?)
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setPopData(selectList: List<DomainBo>) {
        // Called before onCreate, the adapter is null and the refresh is skipped; the adapter
        // built later reads this same list.
        if (dataList.isNotEmpty()) {
            dataList.clear()
        }
        dataList.addAll(selectList)
        popListAdapter?.notifyDataSetChanged()

    }


    /**
     * 域名列表adapter
     */
    inner class PopListAdapter(dataList: MutableList<DomainBo>) :
        BaseVBindingAdapter<DomainBo, ItemLoginListBinding>(dataList) {
        override fun convert(holder: VBindingViewHolder<ItemLoginListBinding>, itemBo: DomainBo) {
            val binding: ItemLoginListBinding = holder.binding
            val tvPopListText: TextView = binding.tvPopListText
            val rlPopListLayout: View = binding.rlPopListLayout

            var textColor: Int = ResourceUtil.getColor(com.selbelia.resource.R.color.c_666666)
            var bgColor: Int = ResourceUtil.getColor(com.selbelia.resource.R.color.c_white)
            // A row is highlighted only when defaultSelect is exactly 1.
            if (itemBo.defaultSelect == 1) {
                textColor = ResourceUtil.getColor(com.selbelia.resource.R.color.c_386BD7)
                bgColor = ResourceUtil.getColor(com.selbelia.resource.R.color.c_E8F0FD)
            }
            tvPopListText.setTextColor(textColor)
            rlPopListLayout.setBackgroundColor(bgColor)
            // Renders as domain followed by domainDesc in full-width brackets, e.g. "b.com（prod）".
            tvPopListText.text = itemBo.domain + "（" + itemBo.domainDesc + "）"
        }

        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemLoginListBinding {
            return ItemLoginListBinding.inflate(inflater, parent, false)
        }
    }

}
