package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Handles command callbacks; kind selects the reaction and decides the type that state must have.
 * Kind 1 (the object handle release), which nothing in the program creates, waits in
 * ResponseHandler.2.java.
 */
public final class ResponseHandler extends BaseMonitorHandler implements DeviceCallback {
   public final int kind;
   public Object state;

   public ResponseHandler(int kind) {
      super();
      this.kind = kind;
   }

   private final void noOpFirst(PtpOperationCode command, long timeSec, long timeMs, byte[] data) {
   }

   private final void noOpSecond(PtpOperationCode command, long timeSec, long timeMs, byte[] data) {
   }

   private final void noOpThird(PtpOperationCode command, long timeSec, long timeMs, byte[] data) {
   }

   private final void noOpFourth(PtpOperationCode command, long timeSec, long timeMs, byte[] data) {
   }

   /**
    * Packets are ignored for every kind.
    */
   @Override
   public final void onPacket(PtpOperationCode id, long timeSec, long timeMs, byte[] data) {
   }

   @Override
   public final void onItems(PtpOperationCode command, List resultList) {
      switch(this.kind) {
      case 0:
         ((OperationResponseListener)this.state).onShow();
         break;
      case 2: {
         Assertions.logWithCaller(command);
         boolean succeeded = true;
         DetailResponseResult status = DetailResponseResult.UNDEFINED;
         Integer monitoringId;
         // At least two results are needed, the monitoring id at 0 and the response code at 1;
         // fewer counts as failure, with id null and status Undefined.
         if (resultList.size() >= 2) {
            monitoringId = (Integer)resultList.get(0);
            int responseCodeValue = (Integer)resultList.get(1);
            DetailResponseResult[] codes = DetailResponseResult.values();
            int index = 0;

            // Linear search of the DetailResponseResult values; an unknown code is logged and status stays
            // Undefined, which then takes the failure path.
            while(true) {
               if (index >= codes.length) {
                  LogUtils.logWithPrefix(responseCodeValue, "]", new StringBuilder("unknown code ["));
                  break;
               }

               DetailResponseResult candidate = codes[index];
               if (candidate.value == responseCodeValue) {
                  status = candidate;
                  break;
               }

               ++index;
            }

            // Only OK releases the waiter with a result; every other status falls through to the
            // failure path below.
            if (status == DetailResponseResult.OK) {
               ControlCallback result = (ControlCallback)this.state;
               ((ObjectHolder)result.idRef).value = monitoringId;
               ((ObjectHolder)result.resultRef).value = status;
               ((CountDownLatch)result.latch).countDown();
            } else {
               Checks.logWarning("ControlMonitoring response result is error.[" + status + "]");
               succeeded = false;
            }
         } else {
            Checks.logWarning("ControlMonitoring response params is invalid count.[" + resultList.size() + "]");
            monitoringId = null;
            succeeded = false;
         }

         // The failure path also clears the success flag and code to Undefined; countDown comes
         // last so the waiting thread sees every field written here.
         if (!succeeded) {
            ControlCallback result = (ControlCallback)this.state;
            ((SetPropertyResultHolder)result.success).result = false;
            ((ResponseCodeSlot)result.response).code = PtpResponseCode.Undefined;
            ((ObjectHolder)result.idRef).value = monitoringId;
            ((ObjectHolder)result.resultRef).value = status;
            ((CountDownLatch)result.latch).countDown();
         }
         break;
      }
      case 18: {
         // The e-framing command was done: success and the response code keep their OK defaults.
         Assertions.logWithCaller(command);
         ((CountDownLatch)((ControlCallback)this.state).latch).countDown();
         break;
      }
      default: {
         // Success sets only OK in the delivery slot; the other slots keep whatever they already
         // held.
         Assertions.logWithCaller(command);
         ResourceHolder task = (ResourceHolder)this.state;
         ((ActionDispatcher)task.first).delegate = ResponseResult.OK;
         ((CountDownLatch)task.fourth).countDown();
      }
      }
   }

   @Override
   public final void onEvent(PtpOperationCode id, PtpResponseCode responseCode, List parameterList) {
      switch(this.kind) {
      case 0:
         ((OperationResponseListener)this.state).onHide();
         break;
      case 2: {
         Assertions.logWithCaller(id, responseCode);
         // An error event always fails, with no id, status Undefined, and responseCode kept for
         // the waiter.
         ControlCallback result = (ControlCallback)this.state;
         ((SetPropertyResultHolder)result.success).result = false;
         ((ResponseCodeSlot)result.response).code = responseCode;
         ((ObjectHolder)result.idRef).value = null;
         ((ObjectHolder)result.resultRef).value = DetailResponseResult.UNDEFINED;
         ((CountDownLatch)result.latch).countDown();
         break;
      }
      case 18: {
         // The e-framing command failed: the waiter learns it and the camera's response code.
         Assertions.logWithCaller(id, responseCode);
         ControlCallback result = (ControlCallback)this.state;
         ((SetPropertyResultHolder)result.success).result = false;
         ((ResponseCodeSlot)result.response).code = responseCode;
         ((CountDownLatch)result.latch).countDown();
         break;
      }
      default: {
         Assertions.logWithCaller(id, responseCode);
         ResponseResult result = ResponseResult.Undefined;
         // Parameter 0 is mapped to a ResultCode; a missing or unknown value leaves it Undefined.
         if (parameterList.size() >= 1) {
            int resultValue = (Integer)parameterList.get(0);
            ResponseResult[] codes = ResponseResult.values();
            int index = 0;

            while(true) {
               if (index >= codes.length) {
                  LogUtils.logWithPrefix(resultValue, "]", new StringBuilder("unknown code ["));
                  break;
               }

               ResponseResult candidate = codes[index];
               if (candidate.value == resultValue) {
                  result = candidate;
                  break;
               }

               ++index;
            }
         } else {
            Checks.logWarning("SetStreamSettingList response params is invalid count.[" + parameterList.size() + "]");
         }

         // Even after an event, the success flag is cleared and responseCode stored; countDown stays last
         // so the waiter sees these writes.
         ResourceHolder task = (ResourceHolder)this.state;
         ((OneShotLatch)task.second).acquired = false;
         ((Holder)task.third).item = responseCode;
         ((ActionDispatcher)task.first).delegate = result;
         ((CountDownLatch)task.fourth).countDown();
      }
      }
   }
}
