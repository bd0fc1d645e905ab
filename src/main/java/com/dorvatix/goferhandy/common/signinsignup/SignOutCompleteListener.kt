package com.dorvatix.goferhandy.common.signinsignup

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * A single shared listener; the outcome of sign-out is ignored.
 */
object SignOutCompleteListener: OnCompleteListener<Void>{
    // Nothing to do once sign-out has completed
    override fun onComplete(task: Task<Void>) {

    }
}
