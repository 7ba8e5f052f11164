/*
 * One callback class whose behaviour depends on kind and which always acts on the owning
 * MonitorFragment. handleDismiss clears the owner's reference to the dialog or presenter that
 * closed, and for some kinds also dismisses related popups. onTimestamp writes a framing timestamp
 * into the layout, the display config and a camera control task. onActivityResult handles two
 * pickers: kind 24 imports a LUT file into the slot of the current live-view controller, and any
 * other kind loads an image URI on a background executor. owner must be set before any callback
 * runs.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;

public final class MonitorCallback implements OverlayPresenter, TimestampListener, ActivityResultCallback<Object> {
    public final int kind;

   public MonitorFragment owner;

   public MonitorCallback(int kind) {
       this.kind = kind;
   }

   /**
    * Cases 7, 8, 9, 15 and 19 only clear touchFunctionDialog. Any kind without a case, such as 10
    * or 24, falls through to clearing focusBarDialog.
    */
   @Override
   public void handleDismiss(boolean fromUser) {
       int kind = this.kind;
       MonitorFragment owner = this.owner;
       switch (kind) {
           case 0:
               owner.touchFunctionDialog = null;
               OverlayPopup exposure = owner.exposureControl;
               if (exposure != null) {
                   exposure.dismiss(false);
                   return;
               }

               return;
           case 1:
               owner.focusMapOverlay = null;
               OverlayPopup popup = owner.falseColorSelector;
               if (popup != null) {
                   popup.dismiss(false);
               }

               popup = owner.monitorRecorder;
               if (popup != null) {
                   popup.dismiss(false);
               }

               popup = owner.frameSettings;
               if (popup != null) {
                   popup.dismiss(false);
               }

               popup = owner.cameraSource;
               if (popup != null) {
                   popup.dismiss(false);
               }

               // exposureControl is dismissed here only when its debug name marks it as the guide
               // frame color dialog; any other dialog in that slot is left open.
               if (owner.exposureControl != null && Objects.equals(owner.exposureControl.debugName, "Guide Frame Color Dialog")) {
                   owner.exposureControl.dismiss(false);
               }

               OverlayPopup nextPopup = owner.cameraConnection;
               if (nextPopup != null) {
                   nextPopup.dismiss(false);
               }

               nextPopup = owner.cameraStatus;
               if (nextPopup != null) {
                   nextPopup.dismiss(false);
               }

               nextPopup = owner.loadingIndicator;
               if (nextPopup != null) {
                   nextPopup.dismiss(false);
               }

               nextPopup = owner.liveViewStats;
               if (nextPopup != null) {
                   nextPopup.dismiss(false);
                   return;
               }

               return;
           case 2:
               owner.touchFunctionDialog = null;
               // Turns the framing operation mode setting off in both the primary and the
               // secondary layout, so the two stay in step.
               MonitorController controller = owner.monitorLayoutController;
               MonitorLayout primary = controller.primaryLayout;
               CameraSettingKey2 key = CameraSettingKey2.FramingOperationMode;
               primary.setSettingState(key, false);
               controller.secondaryLayout.setSettingState(key, false);
               return;
           case 3:
               owner.touchFunctionDialog = null;
               return;
           case 4:
               owner.liveViewController = null;
               return;
           case 5:
               owner.assistDialog = null;
               // The framing preset info dialog is closed only when it is actually shown.
               if (owner.isLiveviewDialogShown("Framing Preset Info Dialog")) {
                   owner.focusAssistPresenter.dismiss(false);
               }
               return;
           case 6:
               owner.framingDialog = null;
               return;
           case 7:
               owner.touchFunctionDialog = null;
               return;
           case 8:
               owner.touchFunctionDialog = null;
               return;
           case 9:
               owner.touchFunctionDialog = null;
               return;
           case 11:
               owner.displayConfig = null;
               if (owner.isLiveviewDialogShown("Framing Preset Info Dialog")) {
                   owner.focusAssistPresenter.dismiss(false);
               }
               return;
           case 12:
               owner.touchFunctionDialog = null;
               // Besides clearing its own reference, this case closes displayConfig, assistDialog
               // and, if shown, the framing preset info dialog.
               popup = owner.displayConfig;
               if (popup != null) {
                   popup.dismiss(false);
               }

               popup = owner.assistDialog;
               if (popup != null) {
                   popup.dismiss(false);
               }

               if (owner.isLiveviewDialogShown("Framing Preset Info Dialog")) {
                   owner.focusAssistPresenter.dismiss(false);
               }
               return;
           case 13:
               owner.framingDialog = null;
               return;
           case 14:
               owner.framingPresetModel = null;
               return;
           case 15:
               owner.touchFunctionDialog = null;
               return;
           case 16:
               owner.focusAssistPresenter = null;
               return;
           case 17:
               owner.animator = null;
               return;
           case 18:
               owner.subscriptionDialog = null;
               return;
           case 19:
               owner.touchFunctionDialog = null;
               return;
           case 20:
               owner.irisBarPresenter = null;
               return;
           case 21:
               owner.focusAssistPresenter = null;
               return;
           case 22:
               // The null check does not change the result; the field ends up null either way.
               if (owner.focusBarPresenter != null) {
                   owner.focusBarPresenter = null;
               }
               return;
           case 23:
               owner.focusAssistPresenter = null;
               return;
       }

       owner.focusBarDialog = null;
   }

   /**
    * Takes the framing control (type 11) from the primary layout and stores the timestamp in it.
    * It then pushes the control to displayConfig, schedules the framing UI to hide, and reports
    * the change. Last, it starts a control task carrying the timestamp as its long value.
    */
   @Override
   public void onTimestamp(long timestamp) {
      MonitorFragment owner = this.owner;
      FramingData framing = (FramingData)owner.monitorLayoutController.primaryLayout.getControlByType(11);
      framing.timestamp = timestamp;
      owner.displayConfig.setSettings(framing);
      MonitorController controller = owner.monitorLayoutController;
      FocusType type = FocusType.FRAMING;
      controller.scheduleHide(type);
      owner.monitorLayoutController.onRemoteChanged(type, framing);
      BaseViewModel session = owner.exposureController2;
      // Reads the value back from the control, which equals the timestamp just written.
      timestamp = framing.timestamp;
      CameraControlTask task = session.manager.newControlTask();
      task.controlType = '\u0075';
      task.longValue = timestamp;
      task.start();
   }

    /**
     * Kind 24 stops with a log if the LUT dialog has already closed, which leaves
     * liveViewController null. The result must then be RESULT_OK (-1) with a data URI, or it is
     * silently ignored.
     */
    @Override
    public void onActivityResult(Object result) {
        switch (this.kind) {
            case 24:
                ActivityResult activityResult = (ActivityResult)result;
                Logger3 log = MonitorFragment.LOG;
                if (this.owner.liveViewController == null) {
                    log.info("cancel import by LUT dialog closed.");
                } else {
                    if (activityResult == null || activityResult.getResultCode() != -1) {
                        return;
                    }

                    Intent data = activityResult.getData();
                    if (data == null) {
                        return;
                    }
                    Uri uri;
                    if ((uri = data.getData()) == null) {
                        return;
                    }

                    ContentResolver resolver = this.owner.requireContext().getContentResolver();

                    // Reads the display name from the first row only. The cursor is closed
                    // whenever it is non-null, and a missing column leaves the name null.
                    Cursor cursor = resolver.query(uri, new String[]{"_display_name"}, (String) null, (String[]) null, (String) null);
                    String fileName = null;
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            int columnIndex;
                            if ((columnIndex = cursor.getColumnIndex("_display_name")) >= 0) {
                                fileName = cursor.getString(columnIndex);
                            }
                        }

                        cursor.close();
                    }

                    if (fileName == null) {
                        log.error("failed to get file name");
                        return;
                    }

                    // The file's extension is compared case-insensitively with each entry of
                    // LUT_EXTENSIONS. On a match the stream is opened and kept in owner, the
                    // progress panel shows, and the file is imported into the current lutSlot.
                    int dot = fileName.lastIndexOf('.');
                    // Takes the substring from the last dot, keeping the dot. For example,
                    // "look.CUBE" gives ".CUBE", and a name without a dot gives null.
                    String extension = dot < 0 ? null : fileName.substring(dot);
                    if (extension != null) {
                        Iterator iterator = MonitorConstants.LUT_EXTENSIONS.iterator();

                        while(iterator.hasNext()) {
                            if (extension.equalsIgnoreCase((String)iterator.next())) {
                                this.owner.imageUri = uri;

                                try {
                                    this.owner.imageStream = resolver.openInputStream(uri);
                                    this.owner.getDialogHost().getProgressDialog().show();
                                    this.owner.startLutImport(fileName, this.owner.imageStream, this.owner.liveViewController.index);
                                    return;
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    return;
                                }
                            }
                        }
                    }

                    // Reached when nothing matched or the name has no extension, so the user
                    // gets an error dialog.
                    CameraButtonPanel errorDialog = this.owner.createContextMenu().createFocusPanel();
                    errorDialog.showIcon(R.drawable.panel);
                    errorDialog.showMessageResource(R.string.error_dialog);
                    errorDialog.showFirstButtonDefault();
                    errorDialog.show();
                    log.error("not cube file");
                }
                return;
            default:
                // A null URI skips loading, but pendingFlag is still cleared below.
                Uri selectedUri = (Uri)result;
                if (selectedUri != null) {
                    this.owner.getDialogHost().getProgressDialog().show();
                    // Throws a NullPointerException if assistSettings is null, after the progress
                    // dialog has shown.
                    this.owner.cameraState.assistSettings.getClass();
                    OverlayImageLoader imageLoader = this.owner.backgroundWorker;
                    Future queuedTask = imageLoader.future;
                    // A finished future counts as no task, so only a load still pending is
                    // cancelled and logged.
                    if (queuedTask == null || queuedTask.isDone()) {
                        queuedTask = null;
                    }

                    if (queuedTask != null) {
                        // The earlier load is cancelled with interruption, so only the newest
                        // selection finishes loading.
                        queuedTask.cancel(true);
                        MediaUtils.getTagFor(imageLoader).debug("update image task cancel");
                    }

                    ExecutorService service = imageLoader.executor;

                    DispatchTask2 task = new DispatchTask2(14);
                    task.target = imageLoader;
                    task.argument = selectedUri;
                    // Orders the writes of target and argument before the task is submitted.
                    VarHandle.storeStoreFence();

                    Future submittedFuture = service.submit(task);
                    // Kept so that the next selection can cancel this load if it is still running.
                    imageLoader.future = submittedFuture;
                }

                this.owner.pendingFlag = false;
                return;
        }
   }
}
