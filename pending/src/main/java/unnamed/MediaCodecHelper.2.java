/*
 * Each method reads the shared owner, registry and registered fields as a different type, so an
 * instance supports only the methods that match how it was filled. createActionLog builds a kind-0
 * holder. transform reads two thread suppliers and a flag. transactOnService reads a payload
 * holder. attachRestarter, performRestore2 and saveState share one saved-state holder, and
 * registered records whether attachment happened. unregister and drainQueue use registered as a
 * guard flag. toString reports only kind 5 specially.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.HandlerThread;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Trace;

import androidx.savedstate.Recreator;

import com.google.android.gms.common.internal.BaseGmsClient;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// The rest of MediaCodecHelper: its roles that serve copied library code (kotlin-reflect's name
// equivalence and its enhancement state's toString, the action-log SDK's JSON builders, an image
// library's transform, a play-services client's transaction and task queue, a saved-state registry's
// restore and save, a receiver's unregister) and the interfaces they implement.
public final class MediaCodecHelper implements Transformer4, TypeEqualityChecker {
    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The declared
        // return type lets callers write throw in front of the call so the compiler sees the path
        // end.
        throw (T) throwable;
    }

    public static MediaCodecHelper createActionLog(ActionPart actionPart, ActionRestriction restriction, ActionElement element) throws JSONException {
        // Both strings start as "{}" so that each one holds valid JSON even when nothing else is
        // set.
        MediaCodecHelper mediaCodecHelper = new MediaCodecHelper(0);
        mediaCodecHelper.owner = "{}";
        mediaCodecHelper.registry = "{}";
        ActionLog actionLog = ActionLog.fromFieldValue(actionPart.getFieldValue());
        JSONArray array = new JSONArray();
        MediaCodecHelper.appendErrors(actionPart, array);
        if (restriction != null) {
            MediaCodecHelper.appendErrors(restriction, array);
        }
        if (element != null) {
            MediaCodecHelper.appendErrors(element, array);
        }
        // owner always gets the action log, while registry and registered change only when errors
        // were found. For example, a part with two validation errors gives an array of length 2,
        // registered true, and registry holding actionLog plus errorInfo.
        mediaCodecHelper.owner = actionLog.toString();
        if (array.length() != 0) {
            mediaCodecHelper.registered = true;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("actionLog", actionLog);
            jsonObject.put("errorInfo", array);
            mediaCodecHelper.registry = jsonObject.toString();
        }
        return mediaCodecHelper;
    }

    /**
     * Adds one JSON object per validation error of the given object, tagged with the part name. An
     * object with no error info adds nothing.
     */
    public static void appendErrors(RestrictedObjectBase restrictedObjectBase, JSONArray array) {
        Map<String, ValidationErrors> validateErrorInfo = restrictedObjectBase.getValidateErrorInfo();
        if (!validateErrorInfo.isEmpty()) {
            String partName = restrictedObjectBase.getPart().name;
            Iterator<ValidationErrors> iterator = validateErrorInfo.values().iterator();
            while (iterator.hasNext()) {
                for (ValidationError errorInfo : iterator.next().copyErrors()) {
                    JSONObject jSONObject = new JSONObject();
                    try {
                        // Each put is wrapped on its own, so a value JSONObject rejects drops only
                        // that key and leaves the rest of the entry.
                        jSONObject.put("part", partName);
                    }
                    catch (JSONException ignored) {}
                    String errorKey = errorInfo.getKey();
                    try {
                        jSONObject.put("key", errorKey);
                    }
                    catch (JSONException ignored) {}
                    String errorType = errorInfo.getType().name();
                    try {
                        jSONObject.put("errorType", errorType);
                    }
                    catch (JSONException ignored) {}
                    String errorMessage = errorInfo.getMessage();
                    try {
                        jSONObject.put("errorDetail", errorMessage);
                    }
                    catch (JSONException ignored) {}
                    // Only elements carry a typeId, and parts and restrictions never do.
                    if (restrictedObjectBase instanceof ActionElement) {
                        Integer typeId = ((ActionElement) restrictedObjectBase).getType();
                        try {
                            jSONObject.put("typeId", typeId);
                        }
                        catch (JSONException ignored) {}
                    }
                    array.put(jSONObject);
                }
            }
        }
    }

    @Override
    public boolean areEquivalent(Name name, Name name2) {
        // registered is passed as the flag for the member comparison, and owner and registry
        // become the left and right types of the context.
        boolean bl = this.registered;
        TypeHolder typeHolder = (TypeHolder) this.owner;
        TypeHolder typeHolder2 = (TypeHolder) this.registry;
        // Equal names short-circuit before any declaration is examined.
        if (name.equals(name2)) {
            return true;
        }
        StreamingController streamingController = name.getDeclaration();
        StreamingController streamingController2 = name2.getDeclaration();
        if (streamingController instanceof v34 && streamingController2 instanceof v34) {
            TypeUtil typeUtil = TypeUtil.instance;
            v34 typeParameter = (v34) streamingController;
            v34 typeParameter2 = (v34) streamingController2;
            EquivalenceContext context = new EquivalenceContext();
            context.leftType = typeHolder;
            context.rightType = typeHolder2;
            VarHandle.storeStoreFence();
            return typeUtil.isEquivalentMember(typeParameter, typeParameter2, bl, context);
        }
        // Names whose declarations are not both v34 are never equivalent unless they are equal.
        return false;
    }

    @Override
    public CodecHandle transform(BundleHolder bundleHolder) throws IOException {
        String codecName = bundleHolder.codecInfo.name;
        CodecHandle codecHandle = null;
        MediaCodec codec = null;
        try {
            Trace.beginSection("createCodec:" + codecName);
            codec = MediaCodec.createByCodecName(codecName);
            MediaEncoderSink sink;
            int mode;
            // Takes the MonitorHostAdapter path (mode 4) only when registered is set and the SDK
            // is 35 or higher, or 34 with a video MIME type. For example, SDK 34 with an audio
            // format falls to the AsyncCodecQueue path (mode 0), which gets its thread from
            // registry.
            if (this.registered && MathUtil.SDK_INT >= 34 && (MathUtil.SDK_INT >= 35 || StringUtil.isVideoMime(bundleHolder.format.sampleMimeType))) {
                MonitorHostAdapter monitorHostAdapter = new MonitorHostAdapter();
                sink = monitorHostAdapter;
                monitorHostAdapter.host = codec;
                VarHandle.storeStoreFence();
                mode = 4;
            } else {
                Object pool = AsyncCodecQueue.pool;
                HandlerThread thread = (HandlerThread) ((ThreadSupplier) this.registry).get();
                OneShotLatch openingCondition = new OneShotLatch(0);
                AsyncCodecQueue asyncCodecQueue = new AsyncCodecQueue();
                sink = asyncCodecQueue;
                asyncCodecQueue.codec = codec;
                asyncCodecQueue.thread = thread;
                asyncCodecQueue.openingCondition = openingCondition;
                asyncCodecQueue.pendingError = new AtomicReference<>();
                VarHandle.storeStoreFence();
                mode = 0;
            }
            // owner supplies the second thread, which CodecHandle receives for every sink type.
            HandlerThread handlerThread = (HandlerThread) ((ThreadSupplier) this.owner).get();
            codecHandle = new CodecHandle(codec, handlerThread, sink);
            // The trace section ends before attach, so only codec creation and sink setup are
            // timed.
            Trace.endSection();
            CodecHandle.attach(codecHandle, bundleHolder.callback, bundleHolder.crypto, bundleHolder.flags, mode);
            return codecHandle;
        }
        catch (Exception exception) {
            // Before the handle exists only the raw codec is released; after that, closing the
            // handle disposes of it, so the codec is never released twice.
            if (codecHandle == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                codecHandle.close();
            }
            throw exception;
        }
    }

    public void transactOnService(BaseGmsClient client, vx3 taskSource) {
        try {
            PayloadHolder payloadHolder = (PayloadHolder) ((ArgumentHolder) this.registry).value;
            BaseGmsClient serviceClient = (ServiceClient) client;
            ServiceFeature feature = ServiceFeatures.DEFAULT;
            IInterface service;
            // The state checks and the read of the service happen under the client's lock, so the
            // service cannot change between the connected check and its use.
            synchronized (serviceClient.f) {
                // Client state 5 is reported as a dead binder rather than as not connected.
                if (serviceClient.m == 5) {
                    throw new DeadObjectException();
                }
                if (!serviceClient.j()) {
                    throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
                }
                service = serviceClient.j;
                Checks.notNull("Client is connected but service is null", service);
            }
            BinderProxyBase proxy = (RemoteServiceProxy) service;
            ParcelPayload payload = (ParcelPayload) payloadHolder.payload;
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.descriptor);
            int flag = ParcelHelper.flag;
            // An int 0 or 1 marks whether a payload follows, so the receiving side knows whether
            // to read it.
            if (payload == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                payload.writeToParcel(parcel, 0);
            }
            try {
                // Transaction code 1 with flag 1, which is IBinder.FLAG_ONEWAY, so no reply parcel
                // is passed. The parcel is recycled even when transact throws.
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            taskSource.a.t();
        }
        catch (Throwable throwable) {
            // Every failure, checked or not, leaves through rethrowUnchecked, which is why the
            // method declares nothing.
            throw MediaCodecHelper.rethrowUnchecked(throwable);
        }
    }

    public void attachRestarter() {
        SavedStateOwner savedStateOwner = (SavedStateOwner) this.owner;
        androidx.lifecycle.LifecycleRegistry lifecycle = savedStateOwner.lifecycle();
        // Observers are added only while the owner's lifecycle is still INITIALIZED; in any later
        // state the method just logs.
        if (lifecycle.getCurrentState() == androidx.lifecycle.Lifecycle.State.INITIALIZED) {
            Recreator recreator = new Recreator();
            recreator.k = savedStateOwner;
            VarHandle.storeStoreFence();
            lifecycle.addObserver(recreator);
            SavedStateRegistryHolder holder = (SavedStateRegistryHolder) this.registry;
            // registered becomes true only on the call that actually attaches the holder. If the
            // holder was already attached, it stays false.
            if (!holder.attached) {
                SavedStateObserver observer = new SavedStateObserver(2);
                observer.holder = holder;
                VarHandle.storeStoreFence();
                lifecycle.addObserver(observer);
                holder.attached = true;
                this.registered = true;
                return;
            }
            DebugLog.info("SavedStateRegistry was already attached.");
            return;
        }
        DebugLog.info("Restarter must be created only during owner's initialization stage");
    }

    public void performRestore2(Bundle present) {
        // Restoring attaches first when this helper has not attached, so a caller may call restore
        // alone.
        if (!this.registered) {
            this.attachRestarter();
        }
        androidx.lifecycle.LifecycleRegistry lifecycle = ((SavedStateOwner) this.owner).lifecycle();
        // Restore is allowed only before STARTED; otherwise the state is handed to
        // ExtractorFactory.throwIllegalStateWithValue.
        if (lifecycle.getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.STARTED) < 0) {
            SavedStateRegistryHolder holder = (SavedStateRegistryHolder) this.registry;
            if (holder.attached) {
                // Only the first restore stores state. A null bundle still counts as restored and
                // leaves savedState null.
                if (!holder.restored) {
                    holder.savedState = present != null ? present.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") : null;
                    holder.restored = true;
                    return;
                }
                DebugLog.info("SavedStateRegistry was already restored.");
                return;
            }
            DebugLog.info("You must call performAttach() before calling performRestore(Bundle).");
            return;
        }
        ExtractorFactory.throwIllegalStateWithValue("performRestore cannot be called when owner is ", lifecycle.getCurrentState());
    }

    public void saveState(Bundle outBundle) {
        SavedStateRegistryHolder holder = (SavedStateRegistryHolder) this.registry;
        Bundle bundle = new Bundle();
        Bundle savedState = (Bundle) holder.savedState;
        if (savedState != null) {
            // Restored state is copied first, so a component that saves under the same key
            // overwrites it.
            bundle.putAll(savedState);
        }
        CacheIterator iterator = ((ObjectCache) holder.components).iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            bundle.putBundle((String) entry.getKey(), ((cl3) entry.getValue()).a());
        }
        // Nothing is written under the registry key when neither restored state nor components
        // contribute.
        if (!bundle.isEmpty()) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle);
        }
    }

    public void unregister() {
        RegisteredReceiver receiver = (RegisteredReceiver) this.registry;
        Context context = (Context) this.owner;
        // The flag stops a second call from unregistering again, since Context.unregisterReceiver
        // throws for a receiver that is not registered.
        if (this.registered) {
            context.unregisterReceiver(receiver);
            this.registered = false;
        }
    }

    public void drainQueue(PatternDetector detector) {
        // owner is the lock and registered marks that some thread is already draining. A call that
        // finds a drain in progress returns, relying on that thread's loop to pick up newly queued
        // tasks.
        synchronized (this.owner) {
            if ((ArrayDeque) this.registry == null || this.registered) {
                return;
            }
            this.registered = true;
        }
        while (true) {
            TaskNotifier notifier;
            synchronized (this.owner) {
                // Clearing registered under the same lock as the final empty poll means any task
                // queued afterwards finds the flag false and starts a new drain.
                notifier = (TaskNotifier) ((ArrayDeque) this.registry).poll();
                if (notifier == null) {
                    this.registered = false;
                    return;
                }
            }
            // Dispatch runs outside the lock so other threads can enqueue while a task runs.
            notifier.dispatch(detector);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                // Kind 5 prints owner as the jsr305 settings and registry as the per-annotation
                // report level.
                return "JavaTypeEnhancementState(jsr305=" + (AnnotationReportSettings) this.owner + ", getReportLevelForAnnotation=" + (Runner) this.registry + ")";
            default:
                return super.toString();
        }
    }
}
