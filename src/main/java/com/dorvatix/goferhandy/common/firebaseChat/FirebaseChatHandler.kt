/*
 * Ties one conversation node in the Firebase Realtime Database to a callback: incoming children
 * are pushed to the listener, and addMessage writes our outgoing messages there. init builds the
 * node path once from the companion's jobId and conversationType, so those must be set before
 * construction. In mode 0, a one-time value read sets isChatTriggerable, and only children
 * reported after that are pushed. Mode 1 pushes every child, existing ones included, and any other
 * mode attaches no listener.
 */
package com.dorvatix.goferhandy.common.firebaseChat

import android.text.TextUtils

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.dorvatix.goferhandy.R
import com.dorvatix.goferhandy.common.configs.SessionManager
import com.dorvatix.goferhandy.common.firebase_keys.FirebaseDbKeys
import com.dorvatix.goferhandy.common.network.AppController
import com.dorvatix.goferhandy.common.utils.CommonKeys
import com.dorvatix.goferhandy.common.utils.CommonMethods

import javax.inject.Inject

class FirebaseChatHandler(private val callbackListener: FirebaseChatHandlerInterface,private var firebaseChatserviceTriggeredFrom:Int) {
    @Inject
    lateinit var sessionManager:SessionManager
    private val root: DatabaseReference
    /**
     * Only ever false or true: the value listener sets it true and unRegister resets it to false.
     */
    private var isChatTriggerable:Boolean? = false

    // When triggered from 0, messages are only pushed once the initial load has completed
    private val childEventListener: ChildEventListener = object : ChildEventListener {
        override fun onChildAdded(dataSnapshot: DataSnapshot, s: String?) {
            if(firebaseChatserviceTriggeredFrom == 0){
                CommonMethods.DebuggableLogI("isChatTriggerableState",isChatTriggerable!!.toString())
                if(isChatTriggerable!!){
                    // getValue maps the snapshot onto FirebaseChatModelClass and can yield null,
                    // so the callback takes a nullable argument.
                    callbackListener.pushMessage(dataSnapshot.getValue<FirebaseChatModelClass>(FirebaseChatModelClass::class.java))
                }
            }else{
                callbackListener.pushMessage(dataSnapshot.getValue<FirebaseChatModelClass>(FirebaseChatModelClass::class.java))
            }
        }

        override fun onChildChanged(dataSnapshot: DataSnapshot, s: String?) {}
        override fun onChildMoved(dataSnapshot: DataSnapshot, s: String?) {}
        override fun onChildRemoved(dataSnapshot: DataSnapshot) {}
        override fun onCancelled(databaseError: DatabaseError) {}
    }
    private val valueEventListener: ValueEventListener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            isChatTriggerable = true
        }

        override fun onCancelled(databaseError: DatabaseError) {}
    }

    init {
        AppController.getAppComponent().inject(this)
        val firebaseDatabase = FirebaseDatabase.getInstance()
        root = firebaseDatabase
            .reference
            .child(AppController.context
            .getString(R.string.real_time_db))
            .child( FirebaseDbKeys.chatFirebaseDatabaseName)
            .child(jobId).child(conversationType)
        if(firebaseChatserviceTriggeredFrom == 0){
            // A single-value listener removes itself after its one callback, so unRegister only
            // needs to detach the child listener.
            root.addListenerForSingleValueEvent(valueEventListener)
            root.addChildEventListener(childEventListener)
        }else if(firebaseChatserviceTriggeredFrom == 1){
            root.addChildEventListener(childEventListener)
        }
    }

    internal fun addMessage(message: String) {
        try {
            if (!TextUtils.isEmpty(message)) {
                val messageUpdateMap = HashMap<String, Any>()
                // push().key generates a unique, time-ordered key on the device, so each new
                // message sorts after older ones.
                val key = root.push().key
                root.updateChildren(messageUpdateMap)
                val messageRoot = root.child(key!!)
                val messageMap = HashMap<String, Any>()
                messageMap[CommonKeys.FIREBASE_CHAT_MESSAGE_KEY] = message
                messageMap[CommonKeys.FIREBASE_CHAT_TYPE_KEY] = CommonKeys.FIREBASE_CHAT_TYPE_RIDER
                // This write also fires onChildAdded on this handler, so the sender receives their
                // own message through the same callback.
                messageRoot.updateChildren(messageMap)

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    internal fun unRegister() {
        root.removeEventListener(childEventListener)
        firebaseChatserviceTriggeredFrom = 1
        isChatTriggerable = false
    }

    companion object {

        /**
         * Shared by every instance; changing it later does not move an existing handler, whose
         * root was fixed in init.
         */
        var jobId:String=""
        var conversationType:String = FirebaseDbKeys.ConversationType.U2D
    }

    interface FirebaseChatHandlerInterface {
        fun pushMessage(firebaseChatModelClass: FirebaseChatModelClass?)
    }



}
