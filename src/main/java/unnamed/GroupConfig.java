package unnamed;

/**
 * Three small holders under one name; each caller fills and reads only the slots of its own:
 * <ul>
 * <li>the view binding of the pager dialog (ViewPagerLayoutController): the pager, its root and
 * bottom row, the three page dots and the previous/next buttons;</li>
 * <li>a loader group (DataLoaderPool, DataLoader, TaskFactory, AnalyticsDispatcher): its name and
 * lock, the HTTP disk cache, the config builder, the pending tasks, the certificate store, the
 * executor and the task registry;</li>
 * <li>the analytics group (Analytics, AnalyticsDispatcher): the closed flag, the connection pool,
 * the tag config and opt-in registries, the log database, the serial executor, the scheduler,
 * the channel buffers and the event queue.</li>
 * </ul>
 */
public final class GroupConfig {
    // pager dialog binding
    public Object viewPager;
    public Object rootLayout;
    public Object bottomLayout;
    public Object firstDot;
    public Object secondDot;
    public Object thirdDot;
    public Object previousButton;
    public Object nextButton;

    // loader group
    public Object lock;
    public Object groupName;
    public Object diskCache;
    public Object helper;
    public Object resultBuilder;
    public Object pendingTasks;
    public Object downloadResult;
    public Object executor;
    public Object registry;

    // analytics group
    public Object closed;
    public Object connectionPool;
    public Object configRegistry;
    public Object database;
    public Object serialExecutor;
    public Object scheduler;
    public Object channelBuffers;
    public Object optInRegistry;
    public Object queue;
}
