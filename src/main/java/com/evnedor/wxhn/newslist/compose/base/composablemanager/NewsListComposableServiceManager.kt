package com.evnedor.wxhn.newslist.compose.base.composablemanager

import java.util.ServiceLoader

/**
 * The registered card services, by the class name of the view model each one draws.
 */
object NewsListComposableServiceManager {
    private val services: Map<String, INewsListComposableService<*>> by lazy {
        ServiceLoader.load(INewsListComposableService::class.java, INewsListComposableService::class.java.classLoader)
            .associateBy { it.type }
    }

    fun getComposableService(className: String): INewsListComposableService<*>? = services[className]
}
