/*
 * Wraps BaseQuickAdapter so that row binding and item clicks are supplied as lambdas instead of
 * subclass overrides. convert runs the current bind block, then attaches a row click listener that
 * passes the row view and the item to the registered listener. Both lambdas can be replaced at
 * runtime. setConvertBlock and setItemClickListener rebind every row afterwards, but
 * assignConvertBlock does not.
 */
package com.selbelia.base.adapter

import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class KQuickAdapter<T, VH : BaseViewHolder>(
    @LayoutRes private val layoutResId: Int = 0,
    dataList: MutableList<T>? = null,
    initialConvert: ((VH, T) -> Unit)? = null,
) : BaseQuickAdapter<T, VH>(layoutResId = layoutResId, data = dataList) {
    private var convertBlock: ((VH, T) -> Unit)? = initialConvert
    private var itemClickListener: ((View, T) -> Unit)? = null

    override fun convert(holder: VH, item: T) {

        convertBlock?.invoke(holder, item)

        // The listener is replaced on every bind, so a recycled row always reports the item it
        // currently shows.
        holder.itemView.setOnClickListener {
            onItemClick(holder, item, it)
        }

    }

    private fun onItemClick(holder: BaseViewHolder, item: T, it: View) {
        // Does nothing until setItemClickListener has been called.
        itemClickListener?.invoke(holder.itemView, item)
    }

    /**
     * Replaces the bind block and refreshes the list.
     */
    fun setConvertBlock(block: VH.(T) -> Unit) {
        convertBlock = block
        // convertBlock is read only during binding, so rows already on screen need a full rebind
        // to pick up the new block.
        notifyDataSetChanged()
    }


    fun replaceData(block: () -> MutableList<T>) {
        // The list returned by block becomes the adapter's data, and then all rows are rebound.
        setNewInstance(block())
        notifyDataSetChanged()
    }

    fun getConvertBlock() = convertBlock

    fun assignConvertBlock(block: ((VH, T) -> Unit)?) {
        // Does not rebind, so visible rows keep their old binding until they are bound again.
        convertBlock = block
    }

    fun setItemClickListener(block: (View, T) -> Unit) {
        this.itemClickListener = block
        notifyDataSetChanged()
    }

    /**
     * Observes [live] and passes every new list to [block].
     */
    fun bindData(owner: LifecycleOwner, live: MutableLiveData<MutableList<T>>, block: (MutableList<T>) -> Unit) {
        // The observation is tied to owner's lifecycle, and the adapter's data is left untouched;
        // block decides what happens to each list.
        live.observe(owner) { data ->
            block(data)
        }
    }

}
