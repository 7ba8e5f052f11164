/*
 * Shared callback adapter that implements many listener interfaces on one class: kind, fixed at
 * construction, selects the branch in the switch methods (slider steps, perform, toString), while
 * most other methods cast target to the one type they need and work on it. target is a public,
 * non-final field, so whoever creates an adapter must assign the right object before any callback
 * fires, or the cast fails with ClassCastException. DEFAULT2 is the one instance built here; its
 * target starts null and loadCreator fills it on first use, so later sign-in button requests reuse
 * the same creator proxy.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.SystemClock;
import android.text.InputFilter;
import android.util.Log;
import android.util.SizeF;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.draratro.promobile.external.avsink.NativePlayerListener;
import com.draratro.promobile.external.avsink.PacketMeta;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.TransferTarget;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.DynamicMenu;
import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorScreenLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorZoomMeterBarLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorLandscapeLayout;

// The rest of ListenerAdapter: the roles on classes that are not in the build (sign-in button
// creator, caption formats, page flipper, sliders, monitor bars,
// list diffs, playback renderer, connection host, QR dialog, kotlin-reflect lookups). The dialog
// dismissal and live view player roles stand in ListenerAdapter.java.
// Shared callback adapter: kind selects the behaviour, target holds the object it works on.
public final class ListenerAdapter implements ItemComparison, PlaybackListener, CancellableJob, CommandListener, ClipSelectionCheck, ValueCallback, DisposableHandle, SliderCallback,
        AcceptCallback, TaskHandle, PlayerEvents {
    // Holder of the cached sign-in button creator.
    public static final ListenerAdapter DEFAULT2;
    /**
     * Read by onStepUp, onStepDown, onValueChanged, perform and toString; 17 drives a
     * FocusMapPanel value, and any other kind falls through to the MonitorLayout zoom presenter in
     * the slider methods.
     */
    public final int kind;
    /**
     * The object a role acts on; its runtime type must match the method called. For DEFAULT2 it
     * doubles as the lazily loaded creator cache.
     */
    public Object target;

    static {
        // The fence orders the adapter's construction stores before the store that publishes it as
        // DEFAULT2.
        ListenerAdapter adapter = new ListenerAdapter(0);
        VarHandle.storeStoreFence();
        DEFAULT2 = adapter;
    }

    /**
     * Leaves target null; callers or loadCreator set it afterwards.
     */
    private ListenerAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * The list becomes the default result of parseCaptionFormats when no caption descriptor is
     * found.
     */
    public ListenerAdapter(List failures) {
        this.kind = 14;
        this.target = failures;
    }

    /**
     * Starts with an empty view-keyed map, so getFloatTag returns NaN until entries are added.
     */
    public ListenerAdapter() {
        this.kind = 22;
        this.target = new HashMap<>();
    }

    /**
     * Returns null for a null binder. If queryLocalInterface yields an in-process object that is
     * already a proxy it is reused; otherwise the binder is wrapped in a new proxy under the same
     * interface descriptor.
     */
    public static SignInButtonCreatorProxy unwrap(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ISignInButtonCreator");
        if (queryLocalInterface instanceof SignInButtonCreatorProxy) {
            return (SignInButtonCreatorProxy) queryLocalInterface;
        }
        return new SignInButtonCreatorProxy(iBinder, "com.google.android.gms.common.internal.ISignInButtonCreator", 0);
    }

    /**
     * Goes through DEFAULT2 so the creator is loaded once and cached. The context is wrapped for
     * the remote call and the returned wrapper is unwrapped to a View; any exception, including a
     * CreatorException from loadCreator, is rethrown as a CreatorException carrying size and
     * color.
     */
    public static View createSignInButton(Context context, int size, int color) throws CreatorException {
        ListenerAdapter creatorHolder = ListenerAdapter.DEFAULT2;
        try {
            ResponseStatus responseStatus = new ResponseStatus(1, size, color, null);
            ObjectWrapperRequest wrapper = new ObjectWrapperRequest("com.google.android.gms.dynamic.IObjectWrapper");
            wrapper.wrapped = context;
            // Orders the store of wrapped before the wrapper is handed to the creator.
            VarHandle.storeStoreFence();
            return (View) ObjectWrapperRequest.unwrap(((SignInButtonCreatorProxy) creatorHolder.loadCreator(context)).createWrapper(wrapper, responseStatus));
        } catch (Exception e) {
            throw new CreatorException(LogUtils.concatWithNumbers(size, color, "Could not get button with size ", " and color "), e);
        }
    }

    public static MenuHandler build(UtilityHelpers utilityHelpers) {
        new SelectorTask(18);
        utilityHelpers.getClass();
        new HashMap<>();
        throw null;
    }

    /**
     * Walks descriptors laid out as tag byte, length byte, payload. The next position is computed
     * before the payload is read, so setPosition skips unknown tags and any unread tail. Each
     * tag-134 descriptor replaces the result with a fresh list, so the last one wins; without any,
     * target's list is returned.
     */
    public List parseCaptionFormats(EsInfo esInfo) {
        List formats = (List) this.target;
        PacketParser parser = new PacketParser(esInfo.descriptorBytes);
        while (parser.bytesLeft() > 0) {
            int descriptorTag = parser.readUnsignedByte();
            int descriptorLength = parser.readUnsignedByte();
            int nextDescriptorPosition = parser.position + descriptorLength;
            // caption service descriptor
            if (descriptorTag == 134) {
                ArrayList captionFormats = new ArrayList<>();
                formats = captionFormats;
                // Only the low five bits count, so at most 31 services; a count of 0 still yields
                // an empty list.
                int serviceCount = parser.readUnsignedByte() & 0x1f;
                for (int service = 0; service < serviceCount; service++) {
                    String language = parser.readString(3, CharsetConstants.CODE_CHARSET);
                    // High bit marks a digital (708) service whose channel is the low six bits,
                    // e.g. 0xC5 gives channel 5; otherwise the format is 608 on channel 1.
                    int captionTypeByte = parser.readUnsignedByte();
                    boolean isDigital = (captionTypeByte & 0x80) != 0;
                    int accessibilityChannel;
                    String mimeType;
                    if (isDigital) {
                        accessibilityChannel = captionTypeByte & 0x3f;
                        mimeType = "application/cea-708";
                    } else {
                        mimeType = "application/cea-608";
                        accessibilityChannel = 1;
                    }
                    // Each service entry uses six bytes: three language, type, flags and one
                    // skipped byte. Flag 0x40 becomes initialization data [1], else [0], and only
                    // 708 entries get it.
                    byte flags = (byte) parser.readUnsignedByte();
                    parser.skipBytes(1);
                    List initializationData = isDigital
                            ? Collections.singletonList((flags & 0x40) != 0 ? new byte[]{1} : new byte[]{0})
                            : null;
                    FormatBuilder builder = new FormatBuilder();
                    builder.sampleMimeType = MimeTypeUtils.normalize(mimeType);
                    builder.language = language;
                    builder.accessibilityChannel = accessibilityChannel;
                    builder.initializationData = initializationData;
                    captionFormats.add(builder.build());
                }
            }
            parser.setPosition(nextDescriptorPosition);
        }
        return formats;
    }

    /**
     * Returns the first float stored for view and key, or NaN when the view, the key or the inner
     * map is absent or the array is empty.
     */
    public float getFloatTag(View view, String key) {
        HashMap scope = (HashMap) this.target;
        if (scope.containsKey(view)) {
            HashMap hashMap = (HashMap) scope.get(view);
            if (hashMap != null && hashMap.containsKey(key)) {
                float[] fArr = (float[]) hashMap.get(key);
                if (fArr != null && fArr.length > 0) {
                    return fArr[0];
                }
            }
        }
        return Float.NaN;
    }

    /**
     * Loads the creator once and caches it in target. Flag 3 combines CONTEXT_INCLUDE_CODE and
     * CONTEXT_IGNORE_SECURITY so the package context's class loader can load that package's class;
     * a missing package leaves the context null and ends in "Could not get remote context."
     */
    public Object loadCreator(Context context) throws CreatorException {
        Object obj = this.target;
        if (obj == null) {
            UtilityHelpers.checkNotNull(context);
            Context context2 = null;
            int i = GmsInfo.GMS_VERSION_CODE;
            try {
                context2 = context.createPackageContext("com.google.android.gms", 3);
            } catch (PackageManager.NameNotFoundException ignored) {
                // a missing package is reported below
            }
            if (context2 != null) {
                try {
                    // The loaded instance is treated as a binder and turned into a proxy by unwrap
                    // before caching.
                    this.target = unwrap((IBinder) context2.getClassLoader().loadClass("com.google.android.gms.common.ui.SignInButtonCreatorImpl").newInstance());
                    obj = this.target;
                } catch (ClassNotFoundException e) {
                    throw new CreatorException("Could not load creator class.", e);
                } catch (InstantiationException e2) {
                    throw new CreatorException("Could not instantiate creator.", e2);
                } catch (IllegalAccessException e3) {
                    throw new CreatorException("Could not access creator.", e3);
                }
            } else {
                throw new CreatorException("Could not get remote context.");
            }
        }
        return (SignInButtonCreatorProxy) obj;
    }

    /**
     * Forwards to the holder's callback.update; updateSize below forwards the same pair to
     * callback.apply instead.
     */
    public void setSize(int i, int i2) {
        ((ViewSizeHolder) this.target).callback.update(i, i2);
    }

    /**
     * For kind 17 the step is applied only below 100, so the value never passes 100: 42.0 becomes
     * 43, while 100.0 does nothing. A null host2 also skips. Other kinds switch the monitor zoom
     * on.
     */
    @Override
    public void onStepUp(double d) {
        switch (kind) {
            case 17:
                if (d < 100.0d) {
                    int roundToInt = MediaUtils.roundToInt(d) + 1;
                    ViewState playerState = ((FocusMapPanel) this.target).host2;
                    if (playerState != null) {
                        playerState.setValue(roundToInt);
                    }
                }
                break;
            default:
                ((MonitorLayout) this.target).presenter.setZoomState(true);
        }
    }

    public void updateSize(int i, int i2) {
        ((ViewSizeHolder) this.target).callback.apply(i, i2);
    }

    /**
     * Resolves a nested owner by first resolving its outer class recursively, then asking that
     * class's provider for the name; only a ClassResult is returned. A top-level owner looks up
     * its package's first fragment through target and searches that scope. Returns null when
     * neither path finds anything; owner.getClass() rejects a null owner.
     */
    public ClassResult resolveClass(Owner owner) {
        owner.getClass();
        FqName fqName = owner.getFqName();
        Owner outer = owner.getOuter();
        if (outer != null) {
            ClassResult outerClass = this.resolveClass(outer);
            DataProvider provider = null;
            if (outerClass != null) {
                provider = outerClass.getProvider();
            }
            StreamingController classifier = null;
            if (provider != null) {
                classifier = provider.resolve(owner.getName(), LookupMode.FROM_JAVA_LOADER);
            }
            if (classifier instanceof ClassResult) {
                return (ClassResult) classifier;
            }
        } else if (fqName != null) {
            PackageBundle packageBundle = (PackageBundle) CollectionUtils.firstOrNull(NullChecks.checkNotNullResult(((LazyPackageFragmentProvider) this.target).getPackageFragment(fqName.parent())));
            if (packageBundle != null) {
                LazyPackageScope resolver = packageBundle.holder.scope;
                resolver.getClass();
                return resolver.findFunction(owner.getName(), owner);
            }
        }
        return null;
    }

    /**
     * Kind 5 opens the system app-details settings page for this app's own package via a package:
     * URI. Every kind reports true.
     */
    @Override
    public boolean perform() {
        switch (kind) {
            case 5:
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                View view = ((QrCodeDialogView) this.target).view;
                intent.setData(Uri.fromParts("package", view.getContext().getPackageName(), null));
                view.getContext().startActivity(intent);
                break;
            // The other kinds (ClipBrowserFragment's retry, kind 7) are in ListenerAdapter.java.
        }
        return true;
    }

    /**
     * Stores the chosen upload target in the view, logs its directory name, then pushes that name
     * to the view.
     */
    @Override
    public void accept2(Object obj) {
        UploadServiceInformation serviceInfo = (UploadServiceInformation) obj;

        FtpTargetView view = (FtpTargetView) this.target;
        view.itemState = serviceInfo;
        Logger2 logger2 = FtpTargetView.LOG;
        logger2.debug("getDirectoryName(onClickItem) = " + view.itemState.directoryName);
        String directoryName = view.itemState.directoryName;
        logger2.debug("tranceDirectory(onClickItem) = " + directoryName);
        view.updateValue(directoryName);
    }

    /**
     * Requires a non-null surface. When the render holder has a handler, an ActionRunnable of kind
     * 1 carrying the holder and surface is posted to that handler's thread; released is set either
     * way.
     */
    @Override
    public void onFirstFrameRendered() {
        PlaybackRenderer playbackRenderer = (PlaybackRenderer) this.target;
        CommonUtils.checkNotNull(playbackRenderer.surface);
        RenderHolder renderHolder = playbackRenderer.renderHolder;
        Surface surface = playbackRenderer.surface;
        Handler handler = renderHolder.handler;
        if (handler != null) {
            SystemClock.elapsedRealtime();
            ActionRunnable notifyTask = new ActionRunnable(1);
            notifyTask.target = renderHolder;
            notifyTask.argument = surface;
            VarHandle.storeStoreFence();
            handler.post(notifyTask);
        }
        playbackRenderer.released = true;
    }

    /**
     * onStart shows the connector panel, onResume2 hides it, onStop steps the page flipper back
     * and onPause2 shows an alert.
     */
    @Override
    public void onStart() {
        ((ConnectorCallbacks) this.target).connector.getPanel().show();
    }

    /**
     * When both items exist, the comparison goes to the list differ's configured item callback.
     */
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        DiffTask task = (DiffTask) this.target;
        Object oldItem = ((List) task.oldList).get(oldPosition);
        Object newItem = ((List) task.newList).get(newPosition);
        if (oldItem != null && newItem != null) {
            return ((ItemDiffCallback) ((ListDiffer) task.differ).config.diffCallback).areItemsTheSame(oldItem, newItem);
        }
        // Two nulls count as the same item, and exactly one null counts as different.
        // areContentsTheSame returns false in that case too.
        if (oldItem != null || newItem != null) {
            return false;
        }
        return true;
    }

    /**
     * cancel(false) leaves a task that is already running to finish and only stops one not yet
     * started.
     */
    @Override
    public void execute() {
        ((ScheduledFuture) this.target).cancel(false);
    }

    @Override
    public void release() {
        PlaybackRenderer playbackRenderer = (PlaybackRenderer) this.target;
        playbackRenderer.resizeSurface(0, 1);
    }

    @Override
    public void onStop() {
        ((PageFlipper) ((ConnectorCallbacks) this.target).pages.flipper).goBack();
    }

    /**
     * Turns a permission→granted map into parallel arrays; keySet and values of one unmodified map
     * iterate in the same order, so indices match. Granted maps to 0 (PERMISSION_GRANTED), denied
     * to -1, e.g. {camera: true, mic: false} gives [0, -1]. Results go to the oldest pending
     * request; with no request or an unknown fragment they are logged and dropped.
     */
    @Override
    public void accept(Object t) {
        Map map = (Map) t;
        FragmentRegistry fragmentManager = (FragmentRegistry) this.target;
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList arrayList = new ArrayList(map.values());
        int[] grantResults = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            grantResults[i] = ((Boolean) arrayList.get(i)).booleanValue() ? 0 : -1;
        }
        PendingPermissionRequest request = (PendingPermissionRequest) fragmentManager.pendingRequests.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String str = request.who;
        BaseFragment fragment = fragmentManager.host.findFragment(str);
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + str);
            return;
        }
        fragment.onRequestPermissionsResult(request.requestCode, permissions, grantResults);
    }

    @Override
    public void onPause2() {
        CameraButtonPanel alert = ((ConnectorCallbacks) this.target).connector.getAlert();
        alert.showIcon(R.drawable.ic_report);
        alert.showMessageResource(2131689776);
        alert.showFirstButtonDefault();
        alert.show();
    }

    @Override
    public void onResume2() {
        ((ConnectorCallbacks) this.target).connector.getPanel().setVisible(false);
    }

    /**
     * Null rule matches areItemsTheSame: two nulls equal, one null differs.
     */
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        DiffTask task = (DiffTask) this.target;
        Object oldItem = ((List) task.oldList).get(oldPosition);
        Object newItem = ((List) task.newList).get(newPosition);
        if (oldItem != null && newItem != null) {
            return ((ItemDiffCallback) ((ListDiffer) task.differ).config.diffCallback).areContentsTheSame(oldItem, newItem);
        }
        return oldItem == null && newItem == null;
    }

    /**
     * Mirror of onStepUp: applied only above 0, so 1.0 becomes 0 and 0.0 does nothing.
     */
    @Override
    public void onStepDown(double d) {
        switch (kind) {
            case 17:
                if (d > 0.0d) {
                    int roundToInt = MediaUtils.roundToInt(d) - 1;
                    ViewState playerState = ((FocusMapPanel) this.target).host2;
                    if (playerState != null) {
                        playerState.setValue(roundToInt);
                    }
                }
                break;
            default:
                ((MonitorLayout) this.target).presenter.setZoomState(false);
        }
    }

    /**
     * The response code is reported as a connection error before listeners are notified.
     */
    @Override
    public void onMessage(PtpResponseCode r) {
        CommonUtils.logDebugCall(r);
        ConnectionHost socket = (ConnectionHost) this.target;
        socket.connection.reportError(r);
        socket.notifyUpdate();
    }

    /**
     * When the closing flag is set, the session is stopped and the flag cleared with no update
     * notification; otherwise the connection is closed and listeners are notified.
     */
    @Override
    public void onClose() {
        ConnectionHost socket = (ConnectionHost) this.target;
        AtomicBoolean atomicBoolean = socket.closing;
        if (atomicBoolean.get()) {
            socket.stopSession();
            atomicBoolean.set(false);
            return;
        }
        socket.connection.close();
        socket.notifyUpdate();
    }

    // interleave 0 uses every byte, 1 and 2 pick the even or odd positions
    public void correctErrors(int dataBlocks, int dataWords, int eccWords, int interleave, byte[] data) throws ChecksumException {
        // With interleave 1 or 2 only every other word is used, so the array is half size.
        // Example: 4 data and 6 ecc words, interleave 1, fills slots 0 to 4 from words 0, 2, 4, 6
        // and 8, and the corrector is told 3 ecc words.
        int[] values = new int[((dataWords + eccWords) / (interleave == 0 ? 1 : 2))];
        int index = 0;
        for (int word = 0; word < dataWords + eccWords; word++) {
            if (interleave == 0 || word % 2 == interleave - 1) {
                values[word / (interleave == 0 ? 1 : 2)] = data[dataBlocks + word] & 255;
            }
        }
        // The corrector fixes values in place; only data words are copied back below, so the
        // error-correction bytes in data stay unchanged.
        try {
            ((MultiRoleHandler) this.target).correctErrors(values, eccWords / (interleave == 0 ? 1 : 2));
        } catch (CorrectionFailedException e) {
            // Any correction failure is reported as the shared ChecksumException instance, and
            // the original cause is dropped.
            throw ChecksumException.getInstance();
        }
        // Continuing the example, data words 0 and 2 are rewritten from slots 0 and 1.
        while (index < dataWords) {
            if (interleave == 0 || index % 2 == interleave - 1) {
                data[dataBlocks + index] = (byte) values[index / (interleave == 0 ? 1 : 2)];
            }
            index++;
        }
    }

    /**
     * Kind 17 truncates the value, so 42.9 sets 42; other kinds pass the raw double to the zoom
     * presenter.
     */
    @Override
    public void onValueChanged(double d) {
        switch (kind) {
            case 17:
                ViewState playerState = ((FocusMapPanel) this.target).host2;
                if (playerState != null) {
                    playerState.setValue((int) d);
                }
                break;
            default:
                ((MonitorLayout) this.target).presenter.setZoomValue(d);
        }
    }

    /**
     * Only kind 15 prints the wrapped future; other kinds use Object's form.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 15:
                return "DisposableFutureHandle[" + (ScheduledFuture) this.target + "]";
            default:
                return super.toString();
        }
    }


    /**
     * Throws AssertionError when either position holds null; otherwise returns normally after
     * reading the differ's callback.
     */
    public void assertItems(int oldPosition, int newPosition) {
        DiffTask task = (DiffTask) this.target;
        Object oldItem = ((List) task.oldList).get(oldPosition);
        Object newItem = ((List) task.newList).get(newPosition);
        if (oldItem == null || newItem == null) {
            throw new AssertionError();
        }
        Object diffCallback = ((ListDiffer) task.differ).config.diffCallback;
    }

}
