/*
 * A single runnable class that, depending on taskId, posts one event to the EventController
 * reached through owner.callback.renderer.controller. Each branch takes a snapshot from that
 * controller, builds a small payload object, and calls send with the snapshot, a numeric event id
 * and the payload. owner is not set by the constructor and must be assigned before run, or the
 * first field access throws NullPointerException.
 */
package unnamed;

import java.lang.invoke.VarHandle;

/**
 * Sends one of several events to the controller, chosen by {@link #taskId}.
 */
public final class CommandRunnable implements Runnable {
    /**
     * Read only in run, where each branch follows callback.renderer.controller from it.
     */
    public RendererCallbackHolder owner;
    /**
     * Fixed at construction, so one instance always sends the same event; ids 0 to 8 each have
     * their own branch.
     */
    public final int taskId;

    public CommandRunnable(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        RendererCallbackHolder capture = owner;
        // Mapping of taskId to event id and payload: 0 to 1007 with ModeExtractorFactory(3), 1 to
        // 1010 with CameraMessage(1), 2 to 1032 with ModeExtractorFactory(2), 3 to 1011 with
        // DebugLog(28), 4 to 1031 with CameraMessage(16), 5 to 1029 with CameraMessage(20), 6 to
        // 1014 with CameraMessage(22), 7 to 1009 with CameraMessage(18), 8 to 1008 with
        // CameraMessage(3).
        switch (taskId) {
            case 0: {
                VideoSurfaceCallback videoWrapper2 = capture.callback;
                int version = MathUtil.SDK_INT;
                ConfigRepository configRepo = videoWrapper2.renderer;
                // Throws NullPointerException here if the renderer is null.
                configRepo.getClass();
                EventController controller = configRepo.controller;
                // The snapshot is taken before the payload is built, and both are handed to send
                // together.
                EventTime snapshot = controller.snapshot();
                ModeExtractorFactory factory = new ModeExtractorFactory(3);
                // Orders the payload's constructor writes before the send, so a thread that
                // receives it through the controller sees its fields initialized.
                VarHandle.storeStoreFence();
                controller.send(snapshot, 1007, factory);
                return;
            }
            case 1: {
                VideoSurfaceCallback videoWrapper3 = capture.callback;
                int version2 = MathUtil.SDK_INT;
                ConfigRepository configRepo2 = videoWrapper3.renderer;
                EventController controller2 = configRepo2.controller;
                EventTime snapshot2 = controller2.snapshot();
                CameraMessage message = new CameraMessage(1);
                VarHandle.storeStoreFence();
                // Event ids are not in taskId order, e.g. branch 1 sends 1010 while branch 2 sends
                // 1032, so no formula maps one to the other.
                controller2.send(snapshot2, 1010, message);
                return;
            }
            case 2: {
                VideoSurfaceCallback videoWrapper4 = capture.callback;
                int version3 = MathUtil.SDK_INT;
                ConfigRepository configRepo3 = videoWrapper4.renderer;
                EventController controller3 = configRepo3.controller;
                EventTime snapshot3 = controller3.snapshot();
                ModeExtractorFactory factory2 = new ModeExtractorFactory(2);
                VarHandle.storeStoreFence();
                controller3.send(snapshot3, 1032, factory2);
                return;
            }
            case 3: {
                VideoSurfaceCallback videoWrapper5 = capture.callback;
                int version4 = MathUtil.SDK_INT;
                ConfigRepository configRepo4 = videoWrapper5.renderer;
                EventController controller4 = configRepo4.controller;
                EventTime snapshot4 = controller4.snapshot();
                DebugLog debugLog = new DebugLog(28);
                VarHandle.storeStoreFence();
                controller4.send(snapshot4, 1011, debugLog);
                return;
            }
            case 4: {
                VideoSurfaceCallback videoWrapper6 = capture.callback;
                int version5 = MathUtil.SDK_INT;
                ConfigRepository configRepo5 = videoWrapper6.renderer;
                EventController controller5 = configRepo5.controller;
                EventTime snapshot5 = controller5.snapshot();
                CameraMessage message2 = new CameraMessage(16);
                VarHandle.storeStoreFence();
                controller5.send(snapshot5, 1031, message2);
                return;
            }
            case 5: {
                VideoSurfaceCallback videoWrapper7 = capture.callback;
                int version6 = MathUtil.SDK_INT;
                ConfigRepository configRepo6 = videoWrapper7.renderer;
                EventController controller6 = configRepo6.controller;
                EventTime snapshot6 = controller6.snapshot();
                CameraMessage message3 = new CameraMessage(20);
                VarHandle.storeStoreFence();
                controller6.send(snapshot6, 1029, message3);
                return;
            }
            case 6: {
                VideoSurfaceCallback videoWrapper8 = capture.callback;
                int version7 = MathUtil.SDK_INT;
                ConfigRepository configRepo7 = videoWrapper8.renderer;
                EventController controller7 = configRepo7.controller;
                EventTime snapshot7 = controller7.snapshot();
                CameraMessage message4 = new CameraMessage(22);
                VarHandle.storeStoreFence();
                controller7.send(snapshot7, 1014, message4);
                return;
            }
            case 7: {
                VideoSurfaceCallback videoWrapper9 = capture.callback;
                int version8 = MathUtil.SDK_INT;
                ConfigRepository configRepo8 = videoWrapper9.renderer;
                configRepo8.getClass();
                EventController controller8 = configRepo8.controller;
                EventTime snapshot8 = controller8.snapshot();
                CameraMessage message5 = new CameraMessage(18);
                VarHandle.storeStoreFence();
                controller8.send(snapshot8, 1009, message5);
                return;
            }
            case 8: {
                VideoSurfaceCallback videoWrapper10 = capture.callback;
                int version9 = MathUtil.SDK_INT;
                ConfigRepository configRepo9 = videoWrapper10.renderer;
                EventController controller9 = configRepo9.controller;
                EventTime snapshot9 = controller9.snapshot();
                CameraMessage message6 = new CameraMessage(3);
                VarHandle.storeStoreFence();
                controller9.send(snapshot9, 1008, message6);
                return;
            }
            // Every other taskId, including negatives and values above 8, sends event 1012 with
            // ModeExtractorFactory(5); an unexpected id lands here rather than throwing.
            default: {
                VideoSurfaceCallback videoWrapper11 = capture.callback;
                int version10 = MathUtil.SDK_INT;
                ConfigRepository configRepo10 = videoWrapper11.renderer;
                EventController controller10 = configRepo10.controller;
                EventTime snapshot10 = controller10.snapshot();
                ModeExtractorFactory factory3 = new ModeExtractorFactory(5);
                VarHandle.storeStoreFence();
                controller10.send(snapshot10, 1012, factory3);
                return;
            }
        }
    }
}
