/*
 * Wraps a pull-to-refresh layout, a multi-state page and a RecyclerView into one paged list view.
 * Callers first call setDataSource with a lifecycle owner and a DataSource, then load with query
 * params. loadData runs the DataSource for the current pageIndex in the owner's lifecycle
 * coroutine scope and sends the result to onLoadSuccess, onLoadNone or onLoadError, which end the
 * refresh or load-more indicator, switch the state page and fill the adapter. pageIndex, the
 * cached params and the optional callbacks are shared by all of these. Paging runs either through
 * the refresh layout's load-more or through a footer LoadMore item (footerLoad).
 */
package com.selbelia.hrplus.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selbelia.hrplus.common.R
import com.selbelia.hrplus.common.base.BaseAdapter
import com.selbelia.hrplus.common.base.MultiAdapter
import com.selbelia.hrplus.common.databinding.CommonViewLoadContainerBinding
import com.selbelia.hrplus.net.NetResultException
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.getDrawableRes
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zy.multistatepage.MultiStateContainer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.joor.Reflect

/**
 * 封装[RecyclerView]加载
 */
class LoadContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * PAGE_START and PAGE_UP are both 0, so orientation checks can only tell PAGE_DOWN apart from
     * everything else.
     */
    companion object {
        /**
         * 页面起始位置
         */
        const val PAGE_START = 0

        /**
         * 向上分页
         */
        const val PAGE_UP = 0

        /**
         * 向下分页
         */
        const val PAGE_DOWN = 1
    }

    /**
     * Until setDataSource assigns this and mDataSource, loadData only stops the refresh and
     * load-more indicators.
     */
    private lateinit var mOwner: LifecycleOwner

    private lateinit var mDataSource: DataSource

    // 缓存加载参数
    private var mParams: Array<out Any?>? = null

    /**
     * Inflated and attached to this container during construction, so refresh, msc and rv already
     * exist when init runs.
     */
    private val mBinding: CommonViewLoadContainerBinding =
        CommonViewLoadContainerBinding.inflate(LayoutInflater.from(context), this, true)

    private val mAdapter: MultiAdapter<Any> by lazy {
        MultiAdapter()
    }

    private val mLoadMoreAdapter: LoadMoreAdapter by lazy {
        LoadMoreAdapter()
    }

    // 是否可以下拉加载
    var enablePull = true
        set(value) {
            field = value
            mBinding.refresh.setEnableRefresh(value)
        }

    // 是否可以上拉加载
    var enableLoad = true
        set(value) {
            field = value
            // The refresh layout's own load-more stays off while footer loading is active, so the
            // footer item is the only load-more trigger.
            mBinding.refresh.setEnableLoadMore(value && !footerLoad)
        }

    /**
     * The getter returns true only when enableLoad is also true, so turning enableLoad off
     * disables footer behaviour in every method that reads footerLoad.
     */
    var footerLoad = false
        get() = field && enableLoad
        set(value) {
            field = value
            if (value) {
                // Setting false does not turn the refresh layout's load-more back on.
                mBinding.refresh.setEnableLoadMore(false)
            }
        }

    // 空展示报错图片
    private var errImg: Drawable? = null

    // 空展示报错文字
    private var errText: String? = null

    // 空展示无数据图片
    private var noneImg: Drawable? = null

    // 空展示无数据文字
    private var noneText: String? = null

    // 是否使用内嵌滚动
    var nestedScroll = false

    // 页面方向，向上加载还是向下加载
    var orientation = PAGE_START
        set(value) {
            field = value
            // In PAGE_DOWN the list is reversed and anchored at the end, and upward load-more is
            // switched off. The pull gesture then fetches the next page instead of refreshing.
            if (orientation == PAGE_DOWN) {
                enableLoad = false
                (rv.layoutManager as? LinearLayoutManager)?.reverseLayout = true
                (rv.layoutManager as? LinearLayoutManager)?.stackFromEnd= true
            }
        }

    // 当前加载页面
    var pageIndex = 0
        private set

    // 加载异常事件拦截
    private var onErr: (() -> Boolean)? = null

    // 如何填充数据
    private var onFillData: ((MultiAdapter<Any>, List<Any>) -> Boolean)? = null

    // 加载事件监听
    private var onLoad: (() -> Unit)? = null

    // 下拉加载更多事件监听
    private var onLoadMore: (() -> Unit)? = null

    // 加载中事件拦截
    private var onLoading: (() -> Boolean)? = null

    // 加载无数据事件拦截
    private var onNone: (() -> Boolean)? = null

    // 刷新数据事件监听
    private var onRefresh: (() -> Unit)? = null

    // 加载数据成功事件拦截
    private var onSuccess: (() -> Boolean)? = null

    val adapter: MultiAdapter<Any>
        get() = mAdapter

    /**
     * Leaves out the footer LoadMore placeholder, so callers see only real items.
     */
    val data: List<Any>
        get() = mAdapter.data.filter { it !is LoadMoreAdapter.LoadMore }

    val msc: MultiStateContainer
        get() = mBinding.msc

    val refresh: SmartRefreshLayout
        get() = mBinding.refresh

    val rv: RecyclerView
        get() = mBinding.rv

    init {
        // orientation is read after lc_enable_load, so PAGE_DOWN overrides that attribute.
        // footerLoad is read last, and its getter then also depends on the resulting enableLoad.
        WidgetUtils.obtainAttrs(context, attrs, R.styleable.LoadContainer) {
            // 下拉刷新
            enablePull = getBoolean(R.styleable.LoadContainer_lc_enable_pull, true)
            // 上拉加载更多
            enableLoad = getBoolean(R.styleable.LoadContainer_lc_enable_load, true)
            // 空展示报错图片
            errImg = getDrawable(R.styleable.LoadContainer_lc_err_img)
            // 空展示报错文字
            errText = getString(R.styleable.LoadContainer_lc_err_text)
            // 空展示无数据图片
            noneImg = getDrawable(R.styleable.LoadContainer_lc_none_img)
            // 空展示无数据文字
            noneText = getString(R.styleable.LoadContainer_lc_none_text)
            // 页面方向
            orientation = getInt(R.styleable.LoadContainer_lc_orientation, PAGE_START)
            // 使用内置滚动
            nestedScroll = getBoolean(R.styleable.LoadContainer_lc_nested_croll, false)
            // 使用尾部加载
            footerLoad = getBoolean(R.styleable.LoadContainer_lc_footer_load, false)
        }

        rv.overScrollMode = View.OVER_SCROLL_NEVER

        // 下拉刷新触发刷新事件
        mBinding.refresh.setOnRefreshListener {
            // Pulling in PAGE_DOWN appends the next page, for example pageIndex 1 becomes 2. In
            // any other orientation it resets to page 0 and reloads from the start.
            when (orientation) {
                PAGE_DOWN -> {
                    onLoadMore?.invoke()
                    ++pageIndex
                    loadData()
                }

                else -> {
                    onRefresh?.invoke()
                    pageIndex = 0
                    loadData()
                }
            }
        }

        // 上拉加载触发刷新事件
        mBinding.refresh.setOnLoadMoreListener {
            onRefreshLoadMore()
        }

        // The footer adapter is registered only once here. Changing footerLoad after construction
        // does not add or remove it.
        if (footerLoad) {
            mAdapter.addAdapter(mLoadMoreAdapter)
            mLoadMoreAdapter.onLoadMore {
                startLoadMore()
            }
        }
    }

    private fun onRefreshLoadMore() {
        onLoadMore?.invoke()
        // The page advances before the request. onLoadError rolls it back if the request fails.
        ++pageIndex
        loadData()
    }

    private fun startLoadMore() {
        onRefreshLoadMore()
        // Switches the footer item into its loading state after the next-page request has started.
        if (footerLoad) mLoadMoreAdapter.onLoading()
    }

    private fun finishLoadMore(success: Boolean = true) {
        if (footerLoad) {
            mLoadMoreAdapter.onFinish(success)
        } else {
            mBinding.refresh.finishLoadMore()
        }
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
    }

    /**
     * 添加适配器
     */
    fun addAdapter(adapter: BaseAdapter<*, *>) = adapter.let(mAdapter::addAdapter)

    /**
     * 添加头部视图
     */
    fun addHeadView(view: View) {
        mAdapter.addHeaderView(view)
    }

    /**
     * 页面无数据时，是否显示头部视图
     */
    fun headerWithEmptyEnable(b: Boolean) {
        mAdapter.headerWithEmptyEnable = b
    }

    /**
     * 加载数据
     */
    fun load(vararg params: Any?) {
        // onLoad always fires. The loading page is skipped when the onLoading interceptor returns
        // true. Re-enabling refresh undoes the disable that onLoadNone applies in PAGE_DOWN.
        onLoad?.invoke()
        if (onLoading?.invoke() != true) {
            mBinding.msc.showLoading(nestedScroll)
        }
        pageIndex = 0
        mParams = params
        mBinding.refresh.setEnableRefresh(enablePull)
        loadData()
    }

    /**
     * 加载出错事件拦截
     */
    fun onErr(block: () -> Boolean) {
        // Every Boolean callback here is an interceptor: returning true skips the built-in state
        // page or fill step. A null or false result keeps the default.
        this.onErr = block
    }

    /**
     * 填充数据事件拦截
     */
    fun onFillData(l: (MultiAdapter<Any>, List<Any>) -> Boolean) {
        onFillData = l
    }

    /**
     * 加载事件
     */
    fun onLoad(block: () -> Unit) {
        this.onLoad = block
    }

    /**
     * 加载更多事件
     */
    fun onLoadMore(block: () -> Unit) {
        this.onLoadMore = block
    }

    /**
     * 加载中事件拦截
     */
    fun onLoading(block: () -> Boolean) {
        this.onLoading = block
    }

    /**
     * 加载中无数据事件拦截
     */
    fun onNone(block: () -> Boolean) {
        this.onNone = block
    }

    /**
     * 刷新数据事件
     */
    fun onRefresh(block: () -> Unit) {
        this.onRefresh = block
    }

    /**
     * 加载数据成功事件拦截
     */
    fun onSuccess(block: () -> Boolean) {
        this.onSuccess = block
    }

    /**
     * 加载列表数据
     */
    private fun loadData() {
        // Nothing is requested before setDataSource and a load or reloadSilent call have provided
        // the owner, the source and the params.
        if (!::mOwner.isInitialized || !::mDataSource.isInitialized || mParams == null) {
            mBinding.refresh.finishRefresh()
            finishLoadMore()
            return
        }

        // The request runs in the owner's lifecycle scope, so it is cancelled when that lifecycle
        // is destroyed.
        mOwner.lifecycle.coroutineScope.launch {
            // 开始加载

            try {
                // Null items are dropped. A null or empty result is treated as "no data", not as
                // an error.
                var list = mDataSource.loadData(pageIndex, *mParams!!)?.filterNotNull()
                if (list.isNullOrEmpty()) onLoadNone() else onLoadSuccess(list)
            } catch (e: Exception) {
                // Cancellation is rethrown, so a destroyed owner is not reported as a load error.
                if (e is CancellationException) throw e
                // A NetResultException that reports success counts as an empty page rather than a
                // failure.
                if (e is NetResultException && e.isSuccess()) {
                    onLoadNone()
                } else {
                    onLoadError()
                }
            }
        }
    }

    /**
     * 重新加载
     */
    fun reloadSilent(vararg params: Any?) {
        // Unlike load, this skips onLoad and the loading page and does not re-enable refresh.
        // Existing content stays visible until the result arrives.
        pageIndex = 0
        mParams = params
        loadData()
    }

    fun removeAllHeaderView() {
        mAdapter.removeAllHeaderView()
    }

    /**
     * 列表滚动至指定位置
     * @param position 所在position
     */
    fun scrollToPosition(position: Int) {
        (rv.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    fun setDataSource(owner: LifecycleOwner, dataSource: DataSource) {
        // The adapter is attached here, so the RecyclerView has no adapter before this call.
        mBinding.rv.adapter = mAdapter
        mOwner = owner
        mDataSource = dataSource
    }

    /**
     * 设置空数据展示视图
     */
    fun setEmptyView(view: View) {
        mAdapter.setEmptyView(view)
    }

    /**
     * 加载时发生异常
     */
    private fun onLoadError() {
        // On page 0 the error page is shown, and its retry button calls load again with the cached
        // params. On later pages the failed increment is undone: pageIndex goes from 2 to 3 and
        // back to 2, so the next attempt asks for page 3 again.
        if (pageIndex == 0) {
            mBinding.refresh.finishRefresh()
            if (onErr?.invoke() != true) {
                mBinding.msc.showErr(errImg, errText, nestedScroll) {
                    pageIndex = PAGE_START
                    mParams?.let { load(*it) }
                }
            }
        } else {
            if (orientation == PAGE_DOWN) mBinding.refresh.finishRefresh()
            else finishLoadMore(false)
            --pageIndex
        }
        // The network toast appears for every error, even when onErr handled the page-0 case.
        ToastUtil.showNetworkErrorToast()
    }

    /**
     * 加载时数据为空
     */
    private fun onLoadNone() {
        // On later pages pageIndex is not rolled back, so it stays on the empty page. In
        // PAGE_DOWN, pulling is disabled because there is nothing further to fetch.
        if (pageIndex == 0) {
            mBinding.refresh.finishRefreshWithNoMoreData()
            if (footerLoad) setNoMoreData(true)
            if (onNone?.invoke() != true) {
                mBinding.msc.showNone(noneImg, noneText, nestedScroll)
            }
        } else {
            if (orientation == PAGE_DOWN) {
                mBinding.refresh.finishRefresh()
                mBinding.refresh.setEnableRefresh(false)
            } else {
                finishLoadMore()
                setNoMoreData(true)
            }
        }
    }

    /**
     * 加载成功
     */
    private fun onLoadSuccess(list: List<Any>) {
        // The footer placeholder is removed before replacing or appending data and re-added on
        // 450, so it always stays the last item.
        if (footerLoad) mAdapter.remove(LoadMoreAdapter.LoadMore)
        if (pageIndex == 0) {
            mBinding.refresh.finishRefresh()
            setNoMoreData(false)
            if (onSuccess?.invoke() != true) {
                mBinding.msc.showSuccess()
            }
            // If onFillData returns true, the caller has filled the adapter itself and the default
            // replace or append is skipped.
            if (onFillData?.invoke(mAdapter, list) != true) {
                mAdapter.setNewInstance(list.toMutableList())
            }
        } else {
            if (orientation == PAGE_DOWN) mBinding.refresh.finishRefresh()
            else finishLoadMore()
            if (onFillData?.invoke(mAdapter, list) != true) mAdapter.addAllData(list)
        }
        if (footerLoad) mAdapter.addData(LoadMoreAdapter.LoadMore)
    }

    /**
     * Sends the no-more-data flag to whichever load-more mechanism is active.
     */
    private fun setNoMoreData(noMore: Boolean) {
        if (footerLoad) {
            mLoadMoreAdapter.setNoMoreData(noMore)
        } else {
            mBinding.refresh.setNoMoreData(noMore)
        }
    }

    /**
     * 显示滚动条
     */
    fun showScrollbar() {
        try {
            // Calls RecyclerView's initFastScroller by reflection with thumb and track drawables.
            // Any failure is ignored, so the list simply has no fast scroller.
            Reflect.on(rv)
                .call(
                    "initFastScroller",
                    getDrawableRes(R.drawable.common_fast_scroll_thumb_drawable),
                    getDrawableRes(R.drawable.common_fast_scroll_line_drawable),
                    getDrawableRes(R.drawable.common_fast_scroll_thumb_drawable),
                    getDrawableRes(R.drawable.common_fast_scroll_line_drawable),
                )
        } catch (e: Exception) {
            // 反射调用失败时忽略
        }
    }

    abstract class OnePageDataSource : DataSource {

        override suspend fun loadData(pageIndex: Int, vararg params: Any?): List<Any?>? {
            // Only page 0 asks the subclass. Later pages return an empty list, which onLoadNone
            // turns into "no more data" after the first page.
            return if (pageIndex == PAGE_START) loadData(*params.filterNotNull().toTypedArray()) else emptyList()
        }

        abstract suspend fun loadData(vararg params: Any): List<Any>
    }

    abstract class OffsetDataSource<T> : DataSource {

        /**
         * Cursor for the next request. Subclasses update it through setOffset after each page.
         */
        private var offset: T? = null

        override suspend fun loadData(pageIndex: Int, vararg params: Any?): List<Any?>? {
            // Page 0 clears the cursor, so a refresh or a new load starts from the beginning.
            if (pageIndex == PAGE_START) offset = null
            return loadData(offset, *params.filterNotNull().toTypedArray())
        }

        fun setOffset(offset: T?) {
            this.offset = offset
        }

        abstract suspend fun loadData(offset: T?, vararg params: Any): List<Any>
    }

    interface DataSource {

        /**
         * A null or empty return means no data. Any thrown exception other than a successful
         * NetResultException, or cancellation, becomes a load error.
         */
        suspend fun loadData(pageIndex: Int, vararg params: Any?): List<Any?>?

    }
}
