/*
 * Hosts several BaseAdapter instances in one RecyclerView list, keyed by view type in a
 * SparseArray. getDefItemViewType works out each item's type. Binding, holder creation, grid span
 * size, clicks and attach/detach events then go to the adapter registered for that type. Register
 * adapters through putAdapter or addAdapter, which also set their adapter field to this, before
 * data is shown. A type with no adapter gets a plain TextView holder and no binding.
 */
package com.selbelia.hrplus.common.base

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MultiAdapter<T> : BaseQuickAdapter<T, BaseViewHolder>(0) {

    /**
     * The type is worked out again from the position, not taken from the viewType argument. An
     * item whose registered adapter reports span 2 takes two grid columns, and an item of an
     * unregistered type takes 1.
     */
    private fun resolveSpanSize(
        owner: MultiAdapter<*>,
        manager: GridLayoutManager,
        viewType: Int,
        position: Int,
    ): Int {
        return owner.mAdapters[owner.getDefItemViewType(position)]?.getSpanSize() ?: 1
    }

    /**
     * Hands the click to the listener of the adapter registered for the clicked item's type.
     * Nothing happens when no adapter is registered for that type or it has no listener.
     */
    private fun dispatchItemClick(
        multiAdapter: MultiAdapter<*>,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        multiAdapter.mAdapters[multiAdapter.getDefItemViewType(position)]?.getOnItemClickListener()?.onItemClick(
            adapter,
            view,
            position,
        )
    }

    /**
     * SparseArray keys iterate in ascending order, and that order sets which adapter wins the
     * class match in getDefItemViewType.
     */
    private val mAdapters: SparseArray<BaseAdapter<*, *>> by lazy { SparseArray() }

    override fun convert(helper: BaseViewHolder, item: T) {
        // Subtracting headerLayoutCount turns the layout position into a data index: with one
        // header, layout position 3 binds data index 2.
        mAdapters[helper.itemViewType]?.doConvert(helper, item, helper.layoutPosition - headerLayoutCount)
    }


    /**
     * Replaces any adapter already stored under viewType, and the key need not equal the adapter's
     * own getItemType.
     */
    fun putAdapter(viewType: Int, adapter: BaseAdapter<*, *>) {
        mAdapters.put(viewType, adapter)
        adapter.adapter = this
    }

    // A MultiItem names its own view type; otherwise the adapter registered for the item's class decides.
    override fun getDefItemViewType(position: Int): Int {
        try {
            val t = data[position]
            if (t is MultiItem) return t.viewType()
            // Only an exact runtime class match counts, so a subclass item does not match its
            // parent class's adapter. The lowest matching key wins, and the type returned is that
            // adapter's getItemType, not its key.
            for (i in 0 until mAdapters.size()) {
                val key = mAdapters.keyAt(i)
                val value = mAdapters.valueAt(i)
                if (t != null && value.getTClass() == t.javaClass) {
                    return value.getItemType()
                }
            }
            return super.getDefItemViewType(position)
        } catch (e: Exception) {
            // An out-of-range position or a failing lookup gives type 0.
            return 0
        }
    }

    fun addAdapter(adapter: BaseAdapter<*, *>) {
        // indexOfValue compares by identity, so only the same instance is skipped. A different
        // adapter with the same item type replaces the old one.
        if (0 <= mAdapters.indexOfValue(adapter)) return
        mAdapters.put(adapter.getItemType(), adapter)
        adapter.adapter = this
    }

    fun insertData(position: Int, newData: Collection<T>) =
        addData(position, newData)

    fun insertItem(position: Int, data: T) =
        addData(position, data)

    fun addAllData(newData: Collection<T>) {
        addData(newData)
    }

    fun appendItem(data: T) {
        addData(data)
    }

    fun findRecyclerView(): RecyclerView? = recyclerView

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Every registered adapter hears about the RecyclerView before this adapter's own attach
        // runs.
        for (i in 0 until mAdapters.size()) {
            mAdapters.valueAt(i)?.onAttachedToRecyclerView(recyclerView)
        }
        if (recyclerView.layoutManager is GridLayoutManager) {
            setGridSpanSizeLookup { manager, viewType, position ->
                resolveSpanSize(
                    owner = this@MultiAdapter,
                    manager = manager,
                    viewType = viewType,
                    position = position,
                )
            }
        }
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // A factory that returns a holder wins over the registered adapters; a factory that
        // returns null falls through to them.
        holderFactory?.invoke(parent, viewType)?.let { return it }
        // inViewType is the registered adapter's own type, which differs from viewType when
        // putAdapter stored the adapter under another key.
        val inViewType = mAdapters[viewType]?.getItemType() ?: return createBaseViewHolder(TextView(parent.context))
        return mAdapters[viewType]?.onCreateViewHolder(parent, inViewType)
            ?: createBaseViewHolder(parent, inViewType)
    }

    private var holderFactory: ((ViewGroup, Int) -> BaseViewHolder?)? = null
    fun setHolderFactory(factory: (ViewGroup, Int) -> BaseViewHolder?) {
        holderFactory = factory
    }

    fun installItemClickDispatcher() {
        // Does nothing if a click listener is already set, so calling it after
        // setOnItemClickListener keeps that listener.
        if (getOnItemClickListener() != null) return
        setOnItemClickListener { adapter, view, position ->
            dispatchItemClick(
                multiAdapter = this@MultiAdapter,
                adapter = adapter,
                view = view,
                position = position,
            )
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Only holders that are BaseAdapter.ViewHolder instances are forwarded.
        if (holder is BaseAdapter.ViewHolder) {
            mAdapters[holder.itemViewType]?.onViewAttachedToWindow(holder)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is BaseAdapter.ViewHolder) {
            mAdapters[holder.itemViewType]?.onViewDetachedFromWindow(holder)
        }
    }

    override fun convert(holder: BaseViewHolder, item: T, payloads: List<Any>) {
        // Super runs first, then the payloads are copied into a new mutable list for the
        // registered adapter's doConvert.
        super.convert(holder, item, payloads)
        mAdapters[holder.itemViewType]?.doConvert(holder, item, holder.layoutPosition - headerLayoutCount, payloads.toMutableList())
    }
}
