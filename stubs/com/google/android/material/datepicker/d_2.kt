// Stand-in (not a served class) for the R8-merged helper d_2: the Kotlin runtime statics the
// decompiled code calls through it, handed on to kotlin.jvm.internal.Intrinsics, kotlin.Result and
// kotlinx.coroutines; and the abstract topics source that ads.topics.TopicsSource extends.
package com.google.android.material.datepicker

import ads.topics.TopicsRequest
import ads.topics.TopicsResult
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class d_2 {

    abstract suspend fun v(request: TopicsRequest): TopicsResult

    companion object {
        @JvmStatic
        fun m(value: Any?, paramName: String) = Intrinsics.checkNotNullParameter(value, paramName)

        @JvmStatic
        fun l(value: Any?, expression: String) = Intrinsics.checkNotNullExpressionValue(value, expression)

        @JvmStatic
        fun j(value: Any?) = Intrinsics.checkNotNull(value)

        @JvmStatic
        fun d(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)

        @JvmStatic
        fun H(propertyName: String) = Intrinsics.throwUninitializedPropertyAccessException(propertyName)

        /** The boxed failure a Result-returning call yields, as kotlin.ResultKt.createFailure makes it. */
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        @JvmStatic
        fun p(exception: Throwable): Any = createFailure(exception)

        /** Rethrows the exception of a boxed failure, as kotlin.ResultKt.throwOnFailure does. */
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        @JvmStatic
        fun G(result: Any?) {
            if (result is Result.Failure) throw result.exception
        }

        /** CoroutineScope.launch; bit 0 of mask set means the context was left at its default. */
        @JvmStatic
        fun x(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
            scope.launch(context?.takeIf { mask and 1 == 0 } ?: EmptyCoroutineContext, CoroutineStart.DEFAULT, block)

        /** withContext, called from Java with the caller's continuation as the last argument. */
        @JvmStatic
        suspend fun I(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) = withContext(context, block)
    }
}
