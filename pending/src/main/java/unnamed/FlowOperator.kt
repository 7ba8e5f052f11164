package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class FlowOperator(val kind: Int) : FlowCollector<Any?> {
    var state: Any? = null
    lateinit var downstream: FlowCollector<Any?>

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Forward a value only when it differs from the previous one.
            0 -> {
                val m = state as RuleSpec
                // FlowConstants.NULL marks that nothing has been forwarded yet, so the first value
                // always passes.
                if (m.value === FlowConstants.NULL || m.value != value) {
                    m.value = value
                    downstream.emit(value)
                }
            }
            // Forward the first folding feature of each layout.
            else -> {
                val layout = value as WindowLayoutData
                // Layouts without a folding feature are dropped instead of forwarding null.
                val fold = layout.displayFeatures.firstOrNull { it is FoldingInfo } as? FoldingInfo ?: return
                downstream.emit(fold)
            }
        }
    }
}
