package unnamed

// The rest of SwitchCallback: kind 2, which no file creates; it signals ConnectorViewModel's
// connectSignal, which no file declares.
class SwitchCallback(val kind: Int) : ValueMapper2 {
    var target: ConnectorViewModel? = null

    override fun map(o: Any?): Any {
        val target = target
        when (kind) {
            2 -> {
                o as Boolean
                if (o) {
                    target!!.connectSignal.setValue(Unit)
                }
                return Unit
            }
        }
        return Unit
    }
}
