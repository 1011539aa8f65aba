// Stands in for app.audio.task.OnBackPressedDispatcherOwnerHolder, androidx.activity's OnBackPressedDispatcherOwner
// under an app name (ViewLookup reads it from the view tag): the alias is the activity stand-in's type.
package app.audio.task

typealias OnBackPressedDispatcherOwnerHolder = androidx.activity.OnBackPressedDispatcherOwner
