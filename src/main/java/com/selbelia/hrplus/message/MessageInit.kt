package com.selbelia.hrplus.message

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.startup.Initializer
import com.selbelia.hrplus.common.initializer.declareModule
import com.selbelia.hrplus.message.repository.MsgRepository
import com.selbelia.hrplus.message.ui.MessageAccountListFragment
import com.selbelia.hrplus.message.vm.MsgViewModel
import com.selbelia.hrplus.net.NetUtils
import com.selbelia.hrplus.service.repository.ServiceRepository
import com.selbelia.hrplus.service.vm.ServiceViewModel
import com.selbelia.hrplus.utils.InitUtil
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named

/**
 * 消息模块的 Koin 定义：消息号与消息（首页消息 Tab /message/msg/account_list）以及智能助手会话
 */
class MessageInit : Initializer<Unit> {

    override fun create(context: Context) {
        declareModule {
            single { MsgRepository(get(NetUtils.apiQualifier)) }
            viewModel { MsgViewModel(get()) }
            factory<Fragment>(named("/message/msg/account_list")) { MessageAccountListFragment() }
            single { ServiceRepository(get(NetUtils.apiQualifier)) }
            viewModel { ServiceViewModel(get()) }
        }
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = InitUtil.dependencies()
}
