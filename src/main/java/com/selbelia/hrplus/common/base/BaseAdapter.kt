/*
 * Builds list rows from a ViewBinding class on top of BaseQuickAdapter. The binding type is read
 * from the subclass's generic superclass and inflated by reflection when a holder is created, and
 * initialize then gets that binding once per holder. On each bind, the root view gets a throttled
 * click tied to the item callback before the subclass convert runs.
 */
package com.selbelia.hrplus.common.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selbelia.hrplus.utils.ext.onThrottledClick
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseAdapter<B : ViewBinding, T> @JvmOverloads constructor(layoutResId: Int = 0) :
    BaseQuickAdapter<T, BaseAdapter.ViewHolder>(layoutResId) {

    /**
     * The callback is read when a click happens, not when a row is bound, so a callback set after
     * binding still applies; null makes clicks do nothing.
     */
    private var onItemClickCallback: ((T) -> Unit)? = null
    fun getOnItemClick(): ((T) -> Unit)? = onItemClickCallback

    fun setOnItemClick(onItemClick: ((T) -> Unit)?) {
        this.onItemClickCallback = onItemClick
    }

    var adapter: BaseQuickAdapter<*, *> = this

    @CallSuper
    open fun initialize(helper: B) {}

    // View type is derived from the identity of the binding class
    open fun getItemType(): Int = System.identityHashCode(getBClass())

    abstract fun convert(binding: B, item: T, position: Int)

    open fun convert(binding: B, item: T, position: Int, payloads: MutableList<out Any>) {}

    open fun getSpanSize(): Int = 1

    fun onItemClick(onClick: ((T) -> Unit)) {
        this.onItemClickCallback = onClick
    }

    override fun convert(holder: ViewHolder, item: T) {
        val binding: B = holder.binding as B
        // The listener is replaced on every bind, so a recycled view always reports its latest
        // item.
        binding.root.onThrottledClick { getOnItemClick()?.invoke(item) }
        // Header rows are subtracted to get the data index, so with one header, layout position 3
        // gives 2.
        convert(binding, item, holder.layoutPosition - headerLayoutCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        initialize(holder)
        return holder
    }

    internal fun doConvert(helper: BaseViewHolder, item: Any?, position: Int) {
        // Null items are skipped, and unlike convert(holder, item) the position is passed on as
        // given, with no header offset.
        item ?: return
        val binding: B = (helper as ViewHolder).binding as B
        binding.root.onThrottledClick { getOnItemClick()?.invoke(item as T) }
        convert(binding, item as T, position)
    }

    internal fun doConvert(helper: BaseViewHolder, item: Any?, position: Int, payloads: MutableList<out Any>) {
        item ?: return
        val binding: B = (helper as ViewHolder).binding as B
        binding.root.onThrottledClick { getOnItemClick()?.invoke(item as T) }
        convert(binding, item as T, position, payloads)
    }

    @CallSuper
    fun initialize(helper: ViewHolder) {
        initialize(helper.binding as B)
    }

    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): ViewHolder {
        val binding = getBinding(parent)
        return if (binding != null) {
            ViewHolder(binding)
        } else {
            super.createBaseViewHolder(parent, layoutResId)
        }
    }

    /**
     * Indexes follow the declaration order <B, T>. Both throw ClassCastException when the runtime
     * class's direct superclass has no type arguments.
     */
    internal fun getTClass(): Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]

    internal fun getBClass(): Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]

    // Inflates the binding class given as the first type argument through its static inflate method
    private fun getBinding(parent: ViewGroup): B? {
        // Returns null when there are no type arguments or the first one is not a plain Class, so
        // createBaseViewHolder falls back to the layout resource id.
        val bClass = (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.getOrNull(0) as? Class<*> ?: return null
        val inflateMethod = bClass.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        // Passing false for attachToParent leaves attaching the item view to the RecyclerView.
        val binding = inflateMethod.invoke(null, LayoutInflater.from(parent.context), parent, false)
        return if (binding is ViewBinding) binding as B else null
    }

    open class ViewHolder(val binding: ViewBinding) : BaseViewHolder(binding.root)
}
