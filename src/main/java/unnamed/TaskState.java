/*
 * Four task states, declared in the order READY, QUEUED, RUNNING, DONE.
 */
package unnamed;

public enum TaskState
{
    READY,
    QUEUED,
    RUNNING,
    DONE
}
