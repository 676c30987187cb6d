package com.welvezo.tvplayer.core.runtime

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

// Exception handler that silently swallows uncaught coroutine exceptions.
class SharedContainerExceptionHandler1(
    key: CoroutineExceptionHandler.Key,
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    /**
     * With this installed, uncaught failures bypass the default handler and are dropped without
     * logging.
     */
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) { }
}
