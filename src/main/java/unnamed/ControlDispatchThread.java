/*
 * Runs a background worker that drains a queue of control requests and writes each one to the
 * connected camera's settings as a property or operation value. Callers add requests with enqueue,
 * which for some kinds folds a new request into one already queued of the same kind instead of
 * appending it. Two monitors are kept apart: queueLock guards the queue and is what run() waits
 * on, while stateLock guards only the stopped flag. The expected order is construct, startRunning2
 * once, enqueue from any thread, then stopRunning2.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

public final class ControlDispatchThread extends Thread {
   /**
    * Monitor for every read and write of queue; enqueue notifies it so a waiting run() wakes
    * early.
    */
   public final Object queueLock = new Object();
   /**
    * Holds ControlRequest objects taken from the head, so requests are applied in arrival order
    * apart from those merged into an earlier entry.
    */
   public final LinkedList queue = new LinkedList();
   /**
    * Separate monitor for the stopped flag only, so checking the flag never waits for the queue
    * lock.
    */
   public final Object stateLock = new Object();
   public boolean stopped;
   /**
    * Set at most once, in the constructor; run() reads it without locking.
    */
   public CameraFocusStateReader camera;
   public static final Logger3 log = LoggerFactory.getLogger(ControlDispatchThread.class.getName());

   public ControlDispatchThread() {
      // The camera module is fixed here from the repository's connected device. If there is none,
      // camera stays null and run() takes requests off the queue but discards them.
      ConnectionManager2 repository = ConnectionManager2.instance;
      CameraDevice2 current = repository.findConnectedSettings();
      if (current != null) {
         // The result is used without a null check, so a connected device must also have
         // communication data here.
         CameraConfigBuilder entry = repository.findCommunicationData(current);
         this.camera = entry.pendingPipeline.mCommunicationModule;
      }

   }

   public final void enqueue(ControlRequest request) {
      synchronized(this.queueLock) {
         // Policy 1 overwrites, 2 combines, and any other code simply appends.
         int policy = ControlCodes.toCode(request.kind.weight);
         LinkedList pending = this.queue;
         if (policy == 1) {
            // overwrite the value of a queued request of the same kind
            Iterator iterator = pending.iterator();
            // Only the first queued request of the same kind is considered; if merge fails the
            // error is logged but found is still set, so the new request is dropped rather than
            // appended.
            boolean found = false;

            while(iterator.hasNext()) {
               ControlRequest existing = (ControlRequest)iterator.next();
               if (existing.kind == request.kind) {
                  if (!existing.merge(request)) {
                     log.error("FAILED[overwrite value.]type[{}]", request.kind);
                  }
                  found = true;
                  break;
               }
            }

            if (!found) {
               pending.add(request);
            }
         } else if (policy == 2) {
            // combine the value with a queued request of the same kind
            Iterator iterator = pending.iterator();
            // As above, a failed accumulate is logged and the new request is still not appended.
            boolean found = false;

            while(iterator.hasNext()) {
               ControlRequest existing = (ControlRequest)iterator.next();
               if (existing.kind == request.kind) {
                  if (!existing.accumulate(request)) {
                     log.error("FAILED[calculate value.]type[{}]", request.kind);
                  }
                  found = true;
                  break;
               }
            }

            if (!found) {
               pending.add(request);
            }
         } else {
            pending.add(request);
         }

         // Wakes the run() thread if it is blocked in its timed wait, so a new request is handled
         // without waiting out the timeout.
         this.queueLock.notifyAll();
      }
   }

   public final void startRunning2() {
      log.info("startRunning()");
      synchronized(this.queueLock) {
         // Requests enqueued before start are thrown away here.
         this.queue.clear();
      }

      synchronized(this.stateLock) {
         this.stopped = false;
      }

      // Thread.start may be called only once per Thread object, so a second startRunning2 on the
      // same instance throws IllegalThreadStateException; running again after stopRunning2 needs a
      // new instance.
      this.start();
   }

   public final void stopRunning2() {
      log.info("stopRunning()");
      synchronized(this.stateLock) {
         // Notifying stateLock does not wake run(), which waits on queueLock; with an empty queue
         // the flag is seen when that timed wait ends, within about one second.
         this.stopped = true;
         this.stateLock.notifyAll();
      }

      synchronized(this.queueLock) {
         // Drops anything still pending; a request run() has already taken is caught by its second
         // stopped check.
         this.queue.clear();
      }
   }

   @Override
   public final void run() {
      // Each pass checks the flag, takes at most one request, checks the flag again and then
      // applies the request; every switch branch ends with continue back here.
      while(true) {
         boolean isStopped;
         synchronized(this.stateLock) {
            isStopped = this.stopped;
         }

         if (isStopped) {
            return;
         }

         ControlRequest request;
         synchronized(this.queueLock) {
            if (!this.queue.isEmpty()) {
               request = (ControlRequest)this.queue.remove(0);
            } else {
               try {
                  // Timed wait of 1000 ms; an interrupt is swallowed, so interrupting the thread
                  // does not end the loop, only the stopped flag does.
                  this.queueLock.wait(1000L);
               } catch (InterruptedException ignored) {
               }

               // The queue is checked again after waking because the wait may end by timeout or a
               // spurious wakeup with nothing added; request then stays null and the pass does
               // nothing.
               if (!this.queue.isEmpty()) {
                  request = (ControlRequest)this.queue.remove(0);
               } else {
                  request = null;
               }
            }
         }

         synchronized(this.stateLock) {
            // Second check so a request taken just as stopRunning2 ran is discarded instead of
            // being sent to the camera.
            isStopped = this.stopped;
         }

         if (isStopped) {
            return;
         }

         if (request != null && this.camera != null) {
            // Cases are chosen by the ordinal of the request kind; ordinal 0 and any ordinal above
            // 15 reach the default branch and are only logged. Each branch casts request to the
            // concrete type for its kind.
            switch(request.kind.ordinal()) {
            case 1: {
               this.camera.cameraSettings.setOperationFlag(CameraOperation.CancelRemoteTouchOperation, true);
               continue;
            }
            case 2: {
               AfAssistRequest afAssist = (AfAssistRequest)request;
               CameraFocusStateReader module = this.camera;
               boolean enabled = afAssist.value;
               // Enabled selects mode 1, disabled mode 2; the property value is then 2 when
               // ControlCodes.toCode returns 0, 1 when it returns 1, and 0 for any other result.
               int mode = 2;
               if (enabled) {
                  mode = 1;
               }

               CameraPropertyStore settings = module.cameraSettings;
               int code = ControlCodes.toCode(mode);
               long value;
               if (code != 0) {
                  if (code != 1) {
                     value = 0L;
                  } else {
                     value = 1L;
                  }
               } else {
                  value = 2L;
               }

               settings.setLongProperty(CameraPropertyCode.AFAssist, value);
               continue;
            }
            case 3: {
               RemoteTouchRequest remoteTouch = (RemoteTouchRequest)request;
               CameraFocusStateReader module = this.camera;
               // Enum valueOf throws IllegalArgumentException for a string that names no constant,
               // and run() has no handler for it; the same holds for the valueOf calls in the
               // later cases.
               RemoteTouchFunction function = RemoteTouchFunction.valueOf(remoteTouch.value);
               CameraPropertyStore settings = module.cameraSettings;
               int ordinal = function.ordinal();
               long value;
               // Ordinals 0, 1 and 2 are written as 1, 2 and 3; any other ordinal writes 0.
               if (ordinal != 0) {
                  if (ordinal != 1) {
                     if (ordinal != 2) {
                        value = 0L;
                     } else {
                        value = 3L;
                     }
                  } else {
                     value = 2L;
                  }
               } else {
                  value = 1L;
               }

               settings.setLongProperty(CameraPropertyCode.FunctionOfRemoteTouchOperation, value);
               continue;
            }
            case 4: {
               LabeledRecord touchRecord = (LabeledRecord)request;
               CameraFocusStateReader module = this.camera;
               TouchAfMode touchMode = TouchAfMode.valueOf(touchRecord.label);
               CameraPropertyStore settings = module.cameraSettings;
               long value;
               // Each ordinal n from 0 to 10 is written as n + 1, for example ordinal 4 gives 5; a
               // higher ordinal writes 0.
               switch(touchMode.ordinal()) {
               case 0: {
                  value = 1L;
                  break;
               }
               case 1: {
                  value = 2L;
                  break;
               }
               case 2: {
                  value = 3L;
                  break;
               }
               case 3: {
                  value = 4L;
                  break;
               }
               case 4: {
                  value = 5L;
                  break;
               }
               case 5: {
                  value = 6L;
                  break;
               }
               case 6: {
                  value = 7L;
                  break;
               }
               case 7: {
                  value = 8L;
                  break;
               }
               case 8: {
                  value = 9L;
                  break;
               }
               case 9: {
                  value = 10L;
                  break;
               }
               case 10: {
                  value = 11L;
                  break;
               }
               default:
                  value = 0L;
               }

               settings.setLongProperty(CameraPropertyCode.FunctionOfTouchOperation, value);
               continue;
            }
            case 5: {
               FocusAreaRequest focusArea = (FocusAreaRequest)request;
               CameraFocusStateReader module = this.camera;
               FocusAreaMode focusMode = FocusAreaMode.valueOf(focusArea.value);
               CameraPropertyStore settings = module.cameraSettings;
               long value;
               // Ordinal 0 and any ordinal above 26 fall to the default and write 0. The others
               // form runs of consecutive codes: ordinals 1 to 3 give 1 to 3, 4 to 10 give 257 to
               // 263, 11 to 13 give 4353 to 4355, 14 to 23 give 513 to 522, and 24 to 26 give 4609
               // to 4611; for example ordinal 6 gives 259.
               switch(focusMode.ordinal()) {
               case 1:
                  value = 1L;
                  break;
               case 2:
                  value = 2L;
                  break;
               case 3:
                  value = 3L;
                  break;
               case 4:
                  value = 257L;
                  break;
               case 5:
                  value = 258L;
                  break;
               case 6:
                  value = 259L;
                  break;
               case 7:
                  value = 260L;
                  break;
               case 8:
                  value = 261L;
                  break;
               case 9:
                  value = 262L;
                  break;
               case 10:
                  value = 263L;
                  break;
               case 11:
                  value = 4353L;
                  break;
               case 12:
                  value = 4354L;
                  break;
               case 13:
                  value = 4355L;
                  break;
               case 14:
                  value = 513L;
                  break;
               case 15:
                  value = 514L;
                  break;
               case 16:
                  value = 515L;
                  break;
               case 17:
                  value = 516L;
                  break;
               case 18:
                  value = 517L;
                  break;
               case 19:
                  value = 518L;
                  break;
               case 20:
                  value = 519L;
                  break;
               case 21:
                  value = 520L;
                  break;
               case 22:
                  value = 521L;
                  break;
               case 23:
                  value = 522L;
                  break;
               case 24:
                  value = 4609L;
                  break;
               case 25:
                  value = 4610L;
                  break;
               case 26:
                  value = 4611L;
                  break;
               default:
                  value = 0L;
               }

               settings.setLongProperty(CameraPropertyCode.FocusArea, value);
               continue;
            }
            case 6: {
               ChildRecord recognitionRecord = (ChildRecord)request;
               CameraFocusStateReader module = this.camera;
               SubjectRecognitionMode recognitionMode = SubjectRecognitionMode.valueOf(recognitionRecord.label);
               CameraPropertyStore settings = module.cameraSettings;
               int ordinal = recognitionMode.ordinal();
               long value;
               // Ordinals 0 through 5 are written as 1 through 6, for example ordinal 3 gives 4;
               // any other ordinal writes 0.
               if (ordinal != 0) {
                  if (ordinal != 1) {
                     if (ordinal != 2) {
                        if (ordinal != 3) {
                           if (ordinal != 4) {
                              if (ordinal != 5) {
                                 value = 0L;
                              } else {
                                 value = 6L;
                              }
                           } else {
                              value = 5L;
                           }
                        } else {
                           value = 4L;
                        }
                     } else {
                        value = 3L;
                     }
                  } else {
                     value = 2L;
                  }
               } else {
                  value = 1L;
               }

               settings.setLongProperty(CameraPropertyCode.SubjectRecognitionAF, value);
               continue;
            }
            case 7: {
               TransitionSpeedRequest speedRequest = (TransitionSpeedRequest)request;
               CameraFocusStateReader module = this.camera;
               long speed = speedRequest.value;
               CameraPropertyStore settings = module.cameraSettings;
               // The long is boxed to Long for setProperty, whose second argument is null here and
               // in the later setProperty calls; the value passes through unchanged with no range
               // check.
               Long value = speed;
               settings.setProperty(CameraPropertyCode.AFTransitionSpeed, null, value);
               continue;
            }
            case 8: {
               NamedEntry speedEntry = (NamedEntry)request;
               CameraFocusStateReader module = this.camera;
               Priority priority = Priority.valueOf(speedEntry.label);
               CameraPropertyStore settings = module.cameraSettings;
               CinematicSpeedConverter undefined = CinematicSpeedConverter.Undefined;
               int ordinal = priority.ordinal();
               CinematicSpeedConverter speed;
               // Ordinals 1, 2 and 3 select High, Middle and Low; ordinal 0 and any other ordinal
               // stay Undefined.
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     if (ordinal != 3) {
                        speed = undefined;
                     } else {
                        speed = CinematicSpeedConverter.Low;
                     }
                  } else {
                     speed = CinematicSpeedConverter.Middle;
                  }
               } else {
                  speed = CinematicSpeedConverter.High;
               }

               // An Undefined speed writes nothing, so no property is set for this request;
               // otherwise the chosen constant's code field is the written value.
               if (speed == undefined) {
                  continue;
               }

               settings.setLongProperty(CameraPropertyCode.CinematicVlogAFTransitionSpeed, speed.code);
               continue;
            }
            case 9: {
               SubjectShiftRequest shiftRequest = (SubjectShiftRequest)request;
               CameraFocusStateReader module = this.camera;
               long sensitivity = shiftRequest.value;
               CameraPropertyStore settings = module.cameraSettings;
               Long value = sensitivity;
               settings.setProperty(CameraPropertyCode.AFSubjShiftSens, null, value);
               continue;
            }
            case 10: {
               FollowFocusRequest followFocus = (FollowFocusRequest)request;
               CameraFocusStateReader module = this.camera;
               long position = followFocus.value;
               CameraPropertyStore settings = module.cameraSettings;
               Long value = position;
               CameraPropertyStore.LOG.debug("########## PtpDataWrapper.setFocusPositionSetting({})", value);
               settings.setProperty(CameraPropertyCode.FollowFocusPositionSetting, null, value);
               continue;
            }
            case 11: {
               TouchFocusEvent touchEvent = (TouchFocusEvent)request;
               CameraFocusStateReader module = this.camera;
               int x = touchEvent.x;
               int y = touchEvent.y;
               CameraPropertyStore settings = module.cameraSettings;
               // Touches outside 0..639 on x or 0..479 on y are dropped silently. Inside, x = 100
               // and y = 50 pack to 100 * 65536 + 50 = 6553650.
               if (x >= 0 && x <= 639 && y >= 0 && y <= 479) {
                  // These checks repeat the bounds of the enclosing if, so they always pass when
                  // reached.
                  Check.require(x >= 0, "MIN <= x");
                  Check.require(y >= 0, "MIN <= y");
                  Check.require(x <= 639, "x <= MAX_X");
                  boolean withinHeight = true;
                  if (y > 479) {
                     withinHeight = false;
                  }

                  Check.require(withinHeight, "y <= MAX_Y");
                  // x in the upper 16 bits, y in the lower 16 bits
                  settings.setFocusOperation(CameraOperation.RemoteTouchOperation, (x << 16 & -65536) + (y & 0xffff));
               }
               continue;
            }
            case 12: {
               IrisRequest irisRequest = (IrisRequest)request;
               CameraFocusStateReader module = this.camera;
               int position = irisRequest.value;
               // The int value is handed to setFocusOperation as is, with no bounds test, unlike
               // the touch case above.
               module.cameraSettings.setFocusOperation(CameraOperation.IrisPosition, position);
               continue;
            }
            case 13: {
               IrisPositionRequest irisPosition = (IrisPositionRequest)request;
               CameraFocusStateReader module = this.camera;
               long position = irisPosition.value;
               CameraPropertyStore settings = module.cameraSettings;
               Long value = position;
               settings.setProperty(CameraPropertyCode.IrisPositionSetting, null, value);
               continue;
            }
            case 14: {
               NdFilterRequest ndRequest = (NdFilterRequest)request;
               CameraFocusStateReader module = this.camera;
               String name = ndRequest.value;
               NdFilter filter = null;

               // The filter is found by comparing each constant's toString() with the string, so a
               // name with no match is logged and skipped instead of throwing as valueOf would.
               for(NdFilter candidate : NdFilter.values()) {
                  if (candidate.toString().equals(name)) {
                     filter = candidate;
                     break;
                  }
               }

               if (filter == null) {
                  CameraFocusStateReader.LOG.error("<ndFilterSwitchSetting> FAILED[NDSwitchingSetting.parse.({})]", name);
                  continue;
               }

               CameraPropertyStore settings = module.cameraSettings;
               int ordinal = filter.ordinal();
               long value;
               // Ordinals 0, 1 and 2 become 1, 2 and 3; anything else writes 0.
               if (ordinal != 0) {
                  if (ordinal != 1) {
                     if (ordinal != 2) {
                        value = 0L;
                     } else {
                        value = 3L;
                     }
                  } else {
                     value = 2L;
                  }
               } else {
                  value = 1L;
               }

               settings.setLongProperty(CameraPropertyCode.NDFilterSwitchingSetting, value);
               continue;
            }
            case 15: {
               NdPositionRequest ndPosition = (NdPositionRequest)request;
               CameraFocusStateReader module = this.camera;
               long position = ndPosition.value;
               CameraPropertyStore settings = module.cameraSettings;
               Long value = position;
               settings.setProperty(CameraPropertyCode.NDFilterPositionSetting, null, value);
               continue;
            }
            default:
               // Reached for kinds with no case here; the request is dropped after the warning.
               ControlDispatchThread.log.warn("unexpected control type. " + request.kind);
               continue;
            }
         }
      }
   }
}
