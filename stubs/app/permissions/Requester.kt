// Stands in for app.permissions.Requester, the decompiled code's name of what asks the system for a runtime
// permission (the microphone check hands it RECORD_AUDIO); the screen that holds it supplies the request.
package app.permissions

fun interface Requester {
    fun requestPermission(permission: String)
}
