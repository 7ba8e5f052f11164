/*
 * Translates playback callbacks into log lines, error reports to the controller's position
 * tracker, and step events carrying "SUCCESS", "FAILED" or "NG". Every method reads the player
 * field, so it must be set before any callback arrives.
 */
package unnamed;

public final class PlaybackEventSink {
    public PlaybackController2 player;

    public final void notifyError() {
        PlaybackController2 controller = this.player;
        PlaybackController2.LOG.info("[VERIC PLAYBACK]onNotifyError:".concat("DECODER_ILLEGALSTATE_ERROR"));
        int errorCode = StringUtils2.ordinal(2) == 1 ? 12 : 1;
        controller.positionTracker.onError(errorCode);
        controller.stepper.sendEvent(10, "NG");
    }

    public final void notifyOpened(boolean opened) {
        PlaybackController2 controller = this.player;
        Logger2 log = PlaybackController2.LOG;
        StringBuilder message = new StringBuilder();
        message.append("[VERIC PLAYBACK]onOpened:");
        message.append(opened);
        log.info(message.toString());
        String result;
        if (opened) {
            result = "SUCCESS";
        } else {
            result = "FAILED";
        }

        // The step 5 event is sent for both outcomes before any error handling, so listeners see
        // the open result even when an error report follows.
        controller.stepper.sendEvent(5, result);
        if (!opened) {
            int stepCount = controller.stepCount;
            // A step count of 0 is reported as error 1 without going through the ordinal mapping.
            if (stepCount == 0) {
                controller.positionTracker.onError(1);
                return;
            }

            int ordinal = StringUtils2.ordinal(stepCount);
            byte errorCode;
            // Maps the step's ordinal to an error code: 3 gives 2, 5 gives 3, 6 gives 4 and 7
            // gives 5, while 2 or any other ordinal gives 1. For example, ordinal 6 reports error
            // 4.
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 5) {
                        if (ordinal != 6) {
                            if (ordinal != 7) {
                                errorCode = 1;
                            } else {
                                errorCode = 5;
                            }
                        } else {
                            errorCode = 4;
                        }
                    } else {
                        errorCode = 3;
                    }
                } else {
                    errorCode = 2;
                }
            } else {
                errorCode = 1;
            }

            controller.positionTracker.onError(errorCode);
        }

    }

    public final void notifyRequestCompleted(int request, boolean succeeded) {
        Logger2 log = PlaybackController2.LOG;
        StringBuilder message = new StringBuilder();
        message.append("[VERIC PLAYBACK]onRequestCompleted:");
        message.append(succeeded);
        log.info(message.toString());
        String result;
        if (succeeded) {
            result = "SUCCESS";
        } else {
            result = "FAILED";
        }

        int ordinal = StringUtils2.ordinal(request);
        byte step;
        // Maps the request's ordinal to a step: 0 gives 5, 1 gives 6, 2 gives 8, 3 gives 7 and 4
        // gives 9. For example, ordinal 2 sends step 8 with the result.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            // Any other ordinal is reported as unexpected, and the method returns
                            // without sending a step event.
                            ErrorHandler.onUnexpectedValue();
                            return;
                        }

                        step = 9;
                    } else {
                        step = 7;
                    }
                } else {
                    step = 8;
                }
            } else {
                step = 6;
            }
        } else {
            step = 5;
        }

        this.player.stepper.sendEvent(step, result);
    }
}
