package com.dorvatix.goferhandy.common.firebaseChat

/**
 * One chat message as stored under the job's conversation node.
 */
class FirebaseChatModelClass {
    var message: String? = null
    var type: String? = null
}
