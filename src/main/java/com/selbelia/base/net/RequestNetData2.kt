/*
 * Unwraps a BaseNetBo2 response by passing it through two flows: the outer one forwards data on
 * success or throws BusinessThrowable, and LastValueCollector writes each emission into a shared
 * Ref that requestData returns.
 */
package com.selbelia.base.net

import com.selbelia.base.bo.BaseNetBo2
import com.selbelia.hrplus.domain.service.SLog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref

object RequestNetData2 {

    class LastValueCollector<T>(private val b:Ref.ObjectRef<T?>) : FlowCollector<T?>{
        override suspend fun emit(value: T?) {
            b.element = value;
        }

    }
   public suspend fun <T> requestData(response: BaseNetBo2<T>): T?{
       var b = Ref.ObjectRef<T?>()
                val flow = flow<BaseNetBo2<T>>{
                    emit(response)
                }
                flow{
                    flow.collect {
                        SLog.d("RequestNetData2","ThreadName="+Thread.currentThread().name)
                        // A failed response throws out through collect and requestData; a
                        // successful one emits its data, which may be null.
                        if (it.isSuccess()) emit(it.data )
                        else throw HandlerException().BusinessThrowable(it.code,it.message)
                    }
                }.collect(LastValueCollector(b))

       return b.element;
    }
}
