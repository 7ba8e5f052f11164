package unnamed;

import java.util.function.Predicate;

/**
 * Picks tasks from a session's task list; kind names the test. Kind 0: the task has not finished
 * yet (it is still running or waiting to run).
 */
public final class RunningTaskPredicate implements Predicate<Object> {
    public final int kind;

    public RunningTaskPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object task) {
        return !((BackgroundTask) task).finished;
    }
}
