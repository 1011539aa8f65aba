/*
 * Passes each ItemState it is invoked with to receiver.add.
 */
package app.text.layout

class StateForwarder(private val receiver: ItemList) : (ItemState) -> Unit {
    override fun invoke(h_: ItemState) {
        this.receiver.add(h_)
    }
}
