/*
 * Adapts an Executor into a coroutine dispatcher that also supports delays. dispatch runs tasks on
 * the executor; if the executor rejects one, it cancels the context's job with a
 * CancellationException and reruns the task on DefaultValues.defaultMode. The two delay methods
 * use the executor's own schedule when it is a ScheduledExecutorService. Otherwise, or when
 * scheduling is rejected, they hand the request to DefaultDispatcherHolder.defaultDelay. Equality
 * and hashing both go by the identity of the wrapped executor, and close shuts that executor down
 * when it is an ExecutorService.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import java.lang.invoke.VarHandle;
import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends ResourceBase implements TimedDispatcher {
    public final Executor executor;


    /**
     * For a ScheduledThreadPoolExecutor, calls setRemoveOnCancelPolicy(true) through reflection
     * when the method could be looked up, so cancelled delayed tasks leave the work queue. Any
     * failure of that call is swallowed and the dispatcher is still built.
     */
    public ExecutorDispatcher(Executor execute){
        this.executor=execute;
        Method method=ScheduledExecutorCompat.setRemoveOnCancelPolicyMethod;
        if(method!=null){
            try{
                ScheduledThreadPoolExecutor obj;
                if(execute instanceof ScheduledThreadPoolExecutor){
                    obj=(ScheduledThreadPoolExecutor) execute;
                }else{
                    obj=null;
                }
                if(obj!=null){
                    method=ScheduledExecutorCompat.setRemoveOnCancelPolicyMethod;
                    if(method!=null){
                        method.invoke(obj,Boolean.TRUE);
                    }

                }
            }catch(Throwable e){

            }
        }
    }

    @Override
    public final void close() {
        ExecutorService executorService;
        Executor exe=this.executor;
        if(exe instanceof ExecutorService){
            executorService=(ExecutorService)exe;
        }else{
            executorService=null;
        }
        if(executorService!=null){
            executorService.shutdown();
        }
    }

    @Override
    public final DisposableHandle scheduleResumeAfterDelay(long l, TimeoutTask timeoutTask, CoroutineContext coroutineContext) {
        ScheduledExecutorService scheduledExecutorService;
        scheduledExecutorService=null;
        Executor exe=this.executor;
        ScheduledFuture scheduledFuture=null;
        if(exe instanceof ScheduledExecutorService){
            scheduledExecutorService=(ScheduledExecutorService) exe;
        }
        if(scheduledExecutorService!=null){
            try{
                scheduledFuture=scheduledExecutorService.schedule(timeoutTask,l, TimeUnit.MILLISECONDS);
            }catch(RejectedExecutionException e){
                // The job is cancelled with the rejection attached as cause. scheduledFuture stays
                // null, so the request still falls through to the default delay below.
                Throwable thr=new CancellationException("The task was rejected");
                thr.initCause(e);
                Job2 job2=(Job2) coroutineContext.get(AppContext2.JOB_KEY);
                if(job2!=null){
                    ((JobContext)job2).cancel((CancellationException)thr);
                }
            }

        }
        if(scheduledFuture!=null){
            ListenerAdapter adapter=new ListenerAdapter(15);
            ((ListenerAdapter)adapter).target=scheduledFuture;
            // The fence orders the write of target before the handle is published to other
            // threads.
            VarHandle.storeStoreFence();
            return (DisposableHandle) adapter;
        }else{
            // Reached both when the executor cannot schedule and when it rejected the task.
            return DefaultDispatcherHolder.defaultDelay.scheduleResumeAfterDelay(l,timeoutTask,coroutineContext);
        }
    }

    @Override
    public final boolean equals(Object o) {
        Boolean bool;
        if(o instanceof ExecutorDispatcher){
            if(((ExecutorDispatcher)o).executor==executor){
                bool=Boolean.TRUE;
            }else{
                bool=Boolean.FALSE;
            }
        }else{
            bool=null;
        }
        if(bool==null){
            bool=Boolean.FALSE;
        }
        return bool.booleanValue();
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        try{
            this.executor.execute(runnable);
            return;
        }catch (RejectedExecutionException e){
            Throwable thr=new CancellationException("The task was rejected");
            thr.initCause(e);
            Job2 job2 = (Job2) context.get(AppContext2.JOB_KEY);
            if(job2!=null){
                ((JobContext)job2).cancel((CancellationException)thr);
            }
            // Even after the job is cancelled, the runnable still runs on the default dispatcher,
            // so the task is not dropped.
            DefaultValues.defaultMode.dispatch(context, runnable);
            return;
        }
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }

    @Override
    public final void scheduleResumeCancellable(long l, CancellableContinuation cancellableContinuation) {
        ScheduledExecutorService scheduledExecutorService;
        scheduledExecutorService=null;
        Executor exe=this.executor;
        ScheduledFuture scheduledFuture=null;
        if(exe instanceof ScheduledExecutorService){
            scheduledExecutorService=(ScheduledExecutorService) exe;
        }
        if(scheduledExecutorService!=null){
            Runnable runnable=new DispatchRunnable3(21);
            ((DispatchRunnable3)runnable).payload=this;
            ((DispatchRunnable3)runnable).target=cancellableContinuation;
            VarHandle.storeStoreFence();
            CoroutineContext context=cancellableContinuation.context;
            try{
                scheduledFuture=scheduledExecutorService.schedule(runnable,l, TimeUnit.MILLISECONDS);
            }catch(RejectedExecutionException e){
                Throwable thr=new CancellationException("The task was rejected");
                thr.initCause(e);
                Job2 job2=(Job2) context.get(AppContext2.JOB_KEY);
                if(job2!=null){
                    ((JobContext)job2).cancel((CancellationException)thr);
                }
            }

        }
        if(scheduledFuture!=null){
            CancellableContinuation continuation=cancellableContinuation;
            CancelHandle cancelHandle=new CancelHandle(0);
            ((CancelHandle)cancelHandle).future=scheduledFuture;
            VarHandle.storeStoreFence();
            continuation.invokeOnCancellation(cancelHandle);

        }else{
            DefaultDispatcherHolder.defaultDelay.scheduleResumeCancellable(l,cancellableContinuation);

        }

    }
}
