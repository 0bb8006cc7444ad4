/*
 * Sends H5 container events to handler services found through the router. onPrepare registers
 * every common event name as an action on the filter. interceptEvent then passes each event to
 * every EventHandler service whose class carries an Event annotation listing that action. The
 * event names are read once, lazily, from the constant fields of CommonEvents. Handlers run before
 * the superclass computes the return value, so nothing a handler does changes what is returned.
 */
package com.selbelia.space.esaywork.module.mpaas.hybrid.nebula

import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import com.alipay.mobile.h5container.api.H5EventFilter
import com.alipay.mobile.h5container.api.H5Plugin
import com.alipay.mobile.h5container.api.H5SimplePlugin
import com.sankuai.waimai.router.Router
import org.joor.Reflect

/**
 * 系统级别扩展
 */
class H5SysPlugin : H5SimplePlugin() {

    override fun onPrepare(filter: H5EventFilter?) {
        super.onPrepare(filter)
        getEventNames().forEach {
            filter?.addAction(it)
        }
    }

    override fun interceptEvent(event: H5Event?, context: H5BridgeContext?): Boolean {

        // Services are looked up again on every event, and classes without the Event annotation
        // are skipped.
        Router.getAllServices(EventHandler::class.java).forEach { handler ->
            val annotation = handler.javaClass.getAnnotation(Event::class.java)
            annotation?.let {
                // A null event or action matches no key, so no handler runs for it.
                if (annotation.key.contains(event?.action)) {
                    handler.handle(event, context)
                }
            }

        }
        return super.interceptEvent(event, context)
    }

    @Target(AnnotationTarget.CLASS)
    annotation class Event(val key: Array<String>)


    interface EventHandler {
        fun handle(event: H5Event?, context: H5BridgeContext?)
    }

    companion object {
        // names of all common H5 events, read by reflection from CommonEvents
        private val events = lazy {
            // Every field of CommonEvents must hold a String, or the cast throws on first use.
            Reflect.on(H5Plugin.CommonEvents::class.java).fields().map { it.value.get<Any>() as String }
                .toTypedArray()
        }

        fun getEventNames(): Array<String> {
            return events.value
        }
    }


}
