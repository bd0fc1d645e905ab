// Stand-in for b3nedikt Reword (no registry serves it): remembers the string ids of inflated text views and applies Restring strings.
package dev.b3nedikt.reword

import dev.b3nedikt.viewpump.InflateResult
import dev.b3nedikt.viewpump.Interceptor

object RewordInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): InflateResult {
        val result = chain.proceed(chain.request())
        Reword.remember(result.view, result.attrs)
        return result
    }
}
