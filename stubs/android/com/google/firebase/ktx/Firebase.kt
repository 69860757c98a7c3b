// Stand-in for Firebase KTX's Firebase object: the receiver of the extension properties
// (Firebase.auth, Firebase.remoteConfig) that the app reads.
package com.google.firebase.ktx

object Firebase
