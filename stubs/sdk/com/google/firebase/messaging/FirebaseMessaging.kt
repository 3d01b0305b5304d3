// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), a host service
// that needs Google Play services on the device: under Robolectric the served package fails every
// token request (MISSING_INSTANCEID_SERVICE). This one hands out a token generated on this machine,
// the same for the whole process, through the served Task API.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val localToken: String = "local:" + UUID.randomUUID().toString().replace("-", "")

    /** This device's push token. */
    val token: Task<String>
        get() = Tasks.forResult(localToken)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
