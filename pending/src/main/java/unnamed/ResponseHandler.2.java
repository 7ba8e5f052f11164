package unnamed;

import java.lang.invoke.VarHandle;
import java.util.concurrent.atomic.AtomicBoolean;

// The rest of ResponseHandler: kind 1, the object handle release, which nothing in the program
// creates (its constructor is called by no file; its ObjectHandle and the worker task it posts
// exist in no file). The kept kinds stand in ResponseHandler.java; the lines below go back into
// its constructors and into the case 1 branches of onItems and onEvent.
public final class ResponseHandler {

   /**
    * Building this handler sends SDIO_FreeObjectHandle for handle straight away and then clears
    * pending.
    */
   public ResponseHandler(Connection sender, ObjectHandle handle, AtomicBoolean pending) {
      super();
      this.kind = 1;
      this.state = handle;
      Assertions.logMethodCall();
      Assertions.logMethodCall();
      sender.submit(new SdioTransaction(PtpOperationCode.SDIO_FreeObjectHandle, handle));
      pending.set(false);
   }

   // onItems:
   public final void onItems(PtpOperationCode command, java.util.List resultList) {
      switch(this.kind) {
      case 1: {
         Assertions.logDebugCall(command);
         // Kind 1 moves its work to the worker thread: task 1 after items arrive, task 0 after an
         // event.
         Task task = new Task(1);
         task.owner = this;
         VarHandle.storeStoreFence();
         ThreadUtil.postOnWorker(task);
         break;
      }
      }
   }

   // onEvent:
   public final void onEvent(PtpOperationCode id, PtpResponseCode responseCode, java.util.List parameterList) {
      switch(this.kind) {
      case 1: {
         Assertions.logDebugCall(id, responseCode);
         Assertions.logDebugCall(id, responseCode);
         Task task = new Task(0);
         task.owner = this;
         VarHandle.storeStoreFence();
         ThreadUtil.postOnWorker(task);
         break;
      }
      }
   }
}
