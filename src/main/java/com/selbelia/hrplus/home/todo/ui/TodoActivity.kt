package com.selbelia.hrplus.home.todo.ui

import androidx.core.os.bundleOf
import com.sankuai.waimai.router.annotation.RouterUri
import com.selbelia.hrplus.common.base.BaseActivity
import com.selbelia.hrplus.common.base.onFail
import com.selbelia.hrplus.common.base.onLoading
import com.selbelia.hrplus.common.base.onSuccess
import com.selbelia.hrplus.common.widget.LoadingDialog
import com.selbelia.hrplus.home.databinding.ActivityTodoBinding
import com.selbelia.hrplus.home.todo.adapter.TodoAdapter
import com.selbelia.hrplus.home.todo.vm.TodoState
import com.selbelia.hrplus.home.todo.vm.TodoViewModel
import com.selbelia.hrplus.router.RouterUtils
import com.selbelia.hrplus.statistic.IPageInfoProvider
import com.selbelia.hrplus.statistic.bean.PageInfo
import com.selbelia.hrplus.utils.StatusBarUtil
import com.selbelia.hrplus.utils.ToastUtil
import com.selbelia.hrplus.utils.ext.dpToPx
import com.selbelia.hrplus.utils.ext.setTopMargin
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterUri(path = ["/home/todo_list", "todo_list"])
class TodoActivity : BaseActivity<ActivityTodoBinding>(), IPageInfoProvider {
    private val viewModel by viewModel<TodoViewModel>()
    private val adapter by lazy { TodoAdapter() }
    private val loadingDialog by lazy { LoadingDialog(this) }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when returning from a page opened by an item tap, so the
        // list is loaded again each time.
        binding?.lc?.load()
    }

    override fun getPageInfo(): PageInfo? {
        return PageInfo("app-todo", "\u5f85\u529e", "native")
    }

    override fun initData() {
        super.initData()
        viewModel.observeProperty(TodoState::todoUrl) { async ->
            async.onLoading {
                loadingDialog.show()
            }
            async.onSuccess {
                loadingDialog.dismiss()
                // The "from" extra marks this screen, home_todo, as the source of the navigation
                // for the opened page.
                RouterUtils.go(it, null, null, bundleOf("from" to "home_todo"))
            }
            async.onFail {
                loadingDialog.dismiss()
                // A failure with no error object shows its own message; one that carries an error
                // shows the generic network-error toast.
                if (it.error == null) ToastUtil.showToast(it.msg) else ToastUtil.showNetworkErrorToast()
            }
        }
    }

    override fun updateStatusBar() {
        StatusBarUtil.setLightMode(this, true)
        StatusBarUtil.setTransparentStatusBar(this)
    }

    override fun initView() {
        super.initView()
        binding?.tbTitle?.onLeftClick {
            finish()
        }
        binding?.lc?.rv?.setTopMargin(1.dpToPx())
        binding?.lc?.showScrollbar()
        binding?.lc?.addAdapter(adapter)
        binding?.lc?.setDataSource(this, viewModel.dataSource)

        adapter.onItemClick {
            viewModel.getTodoInfo(it.appName, it.taskId)
        }
    }
}
