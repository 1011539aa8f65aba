// Stands in for compose-foundation's internal ScrollableContainerNode as R8 named it, with its enabled flag (i) that
// the hasScrollableContainer walk reads (com.beltedex.shared.util.ScrollStateUpdater kind 1); it has no public form
// and only the library creates it, so nothing in the app reaches these members.
package app.ui.session

class q2_2 {
    @JvmField var i: Boolean = false
}
