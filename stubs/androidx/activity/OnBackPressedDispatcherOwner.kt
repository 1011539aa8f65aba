// Stands in for androidx.activity.OnBackPressedDispatcherOwner (Android-only, not on Maven Central): the type that
// the view-tree tag and the composition local of the back-press dispatcher owner hold. Its callers only look it up,
// so it has no members here.
package androidx.activity

interface OnBackPressedDispatcherOwner
