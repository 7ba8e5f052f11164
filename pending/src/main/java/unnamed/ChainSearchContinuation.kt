/*
 * Walks the children of a JobContext as a suspending generator: each step hands one job to a
 * YieldScope and suspends, and the next resume continues from the saved position. invokeSuspend is
 * a state machine whose state field records where to resume. A bare ChildJobNode state yields one
 * job, and a StatusSource state yields the job of each ChildJobNode in its circular chain.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * 逐个产出 owner 节点链中 ChildJobNode 所持有的 JobContext。
 */
class ChainSearchContinuation(
    val owner: JobContext,
    completion: Continuation<Any?>?,
) : SuspendBlock(completion), CharClassRef {

    /** 节点链的头，遍历回到它时结束 */
    var node: DisabledFeature? = null
    /** 上次挂起时所在的节点 */
    var suspendedNode: ChildJobNode? = null
    /**
     * Resume label: 0 before the start, 1 after the single job was yielded, 2 while the chain is
     * being walked.
     */
    var state: Int = 0
    var scope: Any? = null

    override fun create(completion: Continuation<*>?, p: Any?): Continuation<*> {
        val cont = ChainSearchContinuation(owner, completion as Continuation<Any?>?)
        cont.scope = p
        return cont
    }

    /**
     * Each call starts a new instance bound to the scope, so separate runs keep separate progress.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val yieldScope = receiver as YieldScope
        return (create(completion as Continuation<*>?, yieldScope) as ChainSearchContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = state
        val head: DisabledFeature?
        val outerScope: YieldScope
        var current: BaseFeature
        if (label != 0) {
            if (label == 1) {
                EqualityUtil.throwOnFailure(result)
                return Unit
            }
            if (label != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resuming at label 2 restores the head and the last yielded node, then steps past
            // that node.
            val lastNode: BaseFeature = suspendedNode!!
            head = node
            outerScope = scope as YieldScope
            EqualityUtil.throwOnFailure(result)
            current = lastNode.nextNode()
        } else {
            EqualityUtil.throwOnFailure(result)
            outerScope = scope as YieldScope
            val elem = owner.currentState()
            if (elem is ChildJobNode) {
                val job = elem.job
                // Label 1 means the next resume ends the sequence with no further values.
                state = 1
                outerScope.nextValue = job
                outerScope.state = 3
                outerScope.nextStep = this
                return COROUTINE_SUSPENDED
            }
            if (elem !is StatusSource) {
                return Unit
            }
            val chain = elem.chain() ?: return Unit
            current = chain.next() as BaseFeature
            head = chain
        }
        // The chain is circular: the walk starts after the head and stops on returning to it, so
        // an empty chain yields nothing.
        while (current != head) {
            if (current is ChildJobNode) {
                val job = current.job
                scope = outerScope
                node = head
                suspendedNode = current
                // The saved fields let label 2 resume here, and the three scope writes hand over
                // the job and this continuation.
                state = 2
                outerScope.nextValue = job
                outerScope.state = 3
                outerScope.nextStep = this
                return COROUTINE_SUSPENDED
            }
            current = current.nextNode()
        }
        return Unit
    }
}
