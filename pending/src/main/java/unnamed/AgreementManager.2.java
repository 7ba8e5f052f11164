/*
 * AgreementManager plays several unrelated roles, and the int `kind` set at construction picks
 * which one; the six untyped fields root, config, agreementId, session, executor and requestQueue
 * hold different types in each role and are cast at each use. In the agreement role the
 * constructor wires a remote config store, an authenticator with a one-connection HTTP client and
 * a synchronized task list. sendAgreement then validates input, builds a JSON body and headers,
 * and submits a task to a lazily created single-thread executor. In the annotation-loader role,
 * root and requestQueue locate a binary class header, buildKey turns a proto member into a
 * signature key, and config's storage cache maps that key to annotations or constants. The media,
 * drawable and rating helpers are static or use their own field layouts and share no state with
 * the other roles.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.annotation.Annotation;
import java.lang.invoke.VarHandle;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Executors;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorBigSixLayout;

import org.json.JSONException;
import org.json.JSONObject;

// The rest of AgreementManager: the agreement sender (kind 10, over the analytics SDK's remote
// config and HTTP client, which nothing in the program creates, and its finalize), kotlin-reflect's
// annotation and constant loader, a media player's ad-selection and timeline helpers, drawable
// tinting and rating-bar helpers, and the big-six rating view binder that no file calls.
public final class AgreementManager implements AnnotationLoader, ProtoLoader {
    /**
     * Builds the agreement-sending role: config holds the ViewBindingHolder, session the remote
     * config store (or null), root the authenticator, agreementId the request path, executor the
     * lazy executor holder and requestQueue the task list.
     */
    public AgreementManager(ViewBindingHolder viewBindingHolder, String agreementId) {
        // Kind 10 makes finalize close the authenticator kept in root.
        this.kind = 10;
        RemoteConfigStore2 remoteConfigStore;
        this.config = viewBindingHolder;
        DualValue agreementUrl = (DualValue) ((ViewBindingHolder) this.config).extra;
        // getClass() is used only to throw NullPointerException early when the holder has no
        // DualValue.
        agreementUrl.getClass();
        try {
            // The fields are first reset to defaults and then filled below; a timeout of 30, no
            // retries and a refresh of 600 are written twice with the same values.
            ServiceConfig serviceConfig = new ServiceConfig();
            serviceConfig.configName = null;
            serviceConfig.firstUrl = null;
            serviceConfig.secondUrl = null;
            serviceConfig.appVersion = null;
            serviceConfig.appBuild = null;
            serviceConfig.timeoutSeconds = 30;
            serviceConfig.retryCount = 0;
            serviceConfig.refreshSeconds = 600;
            serviceConfig.appId = (String) ((ViewBindingHolder) this.config).items;
            // new URL throws MalformedURLException for a bad first or second URL; the catch below
            // then leaves session null instead of failing construction.
            serviceConfig.firstUrl = new URL(((DualValue) ((ViewBindingHolder) this.config).extra).first);
            serviceConfig.secondUrl = new URL(((DualValue) ((ViewBindingHolder) this.config).extra).second);
            ((DualValue) ((ViewBindingHolder) this.config).extra).getClass();
            serviceConfig.configName = "OptingManagerConfig";
            serviceConfig.timeoutSeconds = 30;
            serviceConfig.retryCount = 0;
            serviceConfig.refreshSeconds = 600;
            SdkCore sdkCore = SdkCore.INSTANCE;
            // App version and build come from the SDK singleton's context, so SdkCore must already
            // hold a context when this constructor runs.
            serviceConfig.appVersion = DataBindings.getAppVersion(sdkCore.getContext());
            serviceConfig.appBuild = DataBindings.getAppBuild(sdkCore.getContext());
            remoteConfigStore = RemoteConfigManager.getInstance().createStore(serviceConfig);
        } catch (MalformedURLException e) {
            // A malformed URL leaves no store; sendAgreement still passes this null store into
            // every task it creates.
            remoteConfigStore = null;
        }
        this.session = remoteConfigStore;
        // The authenticator's client starts null and is replaced by the HTTP client built two
        // lines below.
        ApiKeyAuthenticator createAuthenticator = new ApiKeyAuthenticator();
        createAuthenticator.client = null;
        Logger2.log.debug("cl1", "Use CSXApiKeyAuthenticator");
        ClientBuilder builder = new ClientBuilder();
        // A pool of one connection, together with the dispatcher limit of 1 set under the
        // dispatcher's own lock, keeps this client to a single request at a time as far as these
        // two settings control it.
        builder.poolConfig = new PoolConfig(1);
        RequestDispatcher dispatcher = (createAuthenticator.client = new ApiHttpClient(builder)).dispatcher;
        synchronized (dispatcher) {
            dispatcher.limit = 1;
        }
        // refresh runs after the lock is released so the dispatcher can react to the new limit.
        dispatcher.refresh();
        this.root = createAuthenticator;
        this.agreementId = agreementId;
        this.executor = new ExecutorHolder2();
        // The forwarder's target is a synchronized list because sendAgreement appends tasks from
        // the caller's thread while the same queue object is handed to tasks running on the
        // executor thread.
        CallbackForwarder callbackForwarder = new CallbackForwarder(20);
        callbackForwarder.target = Collections.synchronizedList(new ArrayList());
        // The store-store fence keeps the field writes above from being reordered after the
        // publication of requestQueue, much like final-field semantics for other threads that read
        // this object.
        VarHandle.storeStoreFence();
        this.requestQueue = callbackForwarder;
    }

    /**
     * Decides whether a candidate period is the one the player is on: the uid must match first;
     * during an ad, the ad group and the index within it must both match; during content, the
     * candidate must have ad group -1 and its nextAdIndexInAdGroup must equal nextAdGroupIndex.
     * Example: playingAd false and nextAdGroupIndex 2 match a candidate with group -1 and
     * nextAdIndexInAdGroup 2, but not one with group 0.
     */
    public static boolean matchesSelection(MediaPeriodId mediaItem2, Object uid, boolean playingAd, int adGroupIndex, int adIndexInAdGroup, int nextAdGroupIndex) {
        int groupIndex = mediaItem2.adGroupIndex;
        if (!mediaItem2.uid.equals(uid)) {
            return false;
        }
        boolean matches = (playingAd && groupIndex == adGroupIndex && mediaItem2.adIndexInAdGroup == adIndexInAdGroup) || (!playingAd && groupIndex == -1 && mediaItem2.nextAdIndexInAdGroup == nextAdGroupIndex);
        return matches;
    }

    /**
     * Applies a cached PorterDuff filter to a mutated copy of the drawable's state, so other
     * drawables loaded from the same resource keep their colors.
     */
    public static void tintDrawable(Drawable drawable, int colorResId, PorterDuff.Mode mode) {
        Rect rect = ViewDefaults.RECT;
        Drawable mutate = drawable.mutate();
        // A null mode falls back to the shared default mode.
        if (mode == null) {
            mode = TintDefaults.DEFAULT_MODE;
        }
        PorterDuff.Mode defaultMode = TintDefaults.DEFAULT_MODE;
        PorterDuffColorFilter porterDuffColorFilter;
        // Filter lookups are serialized on the TintDefaults class monitor, so every caller that
        // locks that class shares one lock.
        synchronized (TintDefaults.class) {
            porterDuffColorFilter = DrawableResolver.getColorFilter(colorResId, mode);
        }
        mutate.setColorFilter(porterDuffColorFilter);
    }

    /**
     * Builds a four-entry list where the first matching state set wins, so order matters: the
     * first entry gets the theme's disabled color, the next two get the highlight attribute
     * composited over color, and the last gets color itself.
     */
    public static ColorStateList createColorStateList(Context context, int color) {
        int highlight = ColorResolver.resolveColor(context, 2130968708);
        int disabled = ColorResolver.resolveDisabledColor(context, 2130968706);
        return new ColorStateList(new int[][]{ColorResolver.STATE_DEFAULT, ColorResolver.STATE_ENABLED, ColorResolver.STATE_SELECTED, ColorResolver.STATE_EMPTY}, new int[]{disabled, ColorMixer.composite(highlight, color), ColorMixer.composite(highlight, color), color});
    }

    /**
     * Expands a bit mask into defaults for loadAnnotations: bit 4 clear makes isConstructor true,
     * isField is always false, bit 16 replaces bool with null and bit 32 forces movedFromCompanion
     * to false. Example: mask 60 (4+8+16+32) gives isConstructor false, bool null and moved false;
     * mask 8 gives isConstructor true and keeps both caller values.
     */
    public static List loadWithDefaults(AgreementManager agreementManager, ComponentBase componentBase, ClassKey classKey, Boolean bool, boolean movedFromCompanion, int mask) {
        return agreementManager.loadAnnotations(componentBase, classKey, (mask & 4) == 0, false, (mask & 16) != 0 ? null : bool, (mask & 32) != 0 ? false : movedFromCompanion);
    }

    /**
     * In the annotation-loader role agreementId holds the module context used to build constants.
     */
    public static final ConstantValue createAnnotationValue(AgreementManager agreementManager, BinaryBitmapHolder binaryBitmapHolder, Object obj) {
        ConstantValue createConstant = AppContext2.createConstant(obj, (ModuleContext) agreementManager.agreementId);
        if (createConstant != null) {
            return createConstant;
        }
        // An argument with no constant form becomes an ErrorValue carrying this message instead of
        // an exception, so loading continues past it.
        String str = "Unsupported annotation argument: " + binaryBitmapHolder;
        ErrorValue errorValue = new ErrorValue(ErrorKind.DEFAULT);
        errorValue.message = str;
        VarHandle.storeStoreFence();
        return errorValue;
    }

    /**
     * Linear scan; an empty array returns false, and a null array throws NullPointerException.
     */
    public static boolean containsId(int[] iArr, int id) {
        for (int value : iArr) {
            if (value == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a three-layer drawable for a rating bar, square at the given dimension, from two
     * drawables.
     */
    public static LayerDrawable createRatingDrawable(DrawableResolver drawableResolver, Context context, int dimenId) {
        BitmapDrawable bitmapDrawable;
        BitmapDrawable bitmapDrawable2;
        BitmapDrawable secondaryDrawable;
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(dimenId);
        Drawable baseDrawable = drawableResolver.getDrawable(context, 2131230802);
        Drawable fillDrawable = drawableResolver.getDrawable(context, 2131230803);
        // A drawable is reused only when it is already a BitmapDrawable of exactly the target
        // size; otherwise it is drawn into a new ARGB_8888 square. Example: a 24px icon with a
        // 16px dimension is redrawn into a 16x16 bitmap.
        if (!(baseDrawable instanceof BitmapDrawable) || baseDrawable.getIntrinsicWidth() != dimensionPixelSize || baseDrawable.getIntrinsicHeight() != dimensionPixelSize) {
            Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            baseDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            baseDrawable.draw(canvas);
            bitmapDrawable = new BitmapDrawable(bitmap);
            bitmapDrawable2 = new BitmapDrawable(bitmap);
        } else {
            bitmapDrawable = (BitmapDrawable) baseDrawable;
            // The progress layer gets its own BitmapDrawable around the same bitmap, so the repeat
            // tile mode set next does not change the resolver's original drawable.
            bitmapDrawable2 = new BitmapDrawable(bitmapDrawable.getBitmap());
        }
        // Only the progress layer repeats along X, so the single icon is tiled across the bar's
        // width as progress grows.
        bitmapDrawable2.setTileModeX(Shader.TileMode.REPEAT);
        if (!(fillDrawable instanceof BitmapDrawable) || fillDrawable.getIntrinsicWidth() != dimensionPixelSize || fillDrawable.getIntrinsicHeight() != dimensionPixelSize) {
            Bitmap bitmap2 = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(bitmap2);
            fillDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            fillDrawable.draw(canvas2);
            secondaryDrawable = new BitmapDrawable(bitmap2);
        } else {
            secondaryDrawable = (BitmapDrawable) fillDrawable;
        }
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{bitmapDrawable, secondaryDrawable, bitmapDrawable2});
        // These ids let RatingBar and ProgressBar find the background, secondary progress and
        // progress layers; the order of the array must match the indices 0, 1 and 2.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    /**
     * Finds which period in itemList the player is on: it derives the current period uid and the
     * next ad group, then returns the first list entry that passes matchesSelection.
     */
    public static MediaPeriodId findCurrentSelection(ConfigRepository configRepository, ItemList itemList, MediaPeriodId mediaItem2, TimelinePeriod dataSource2) {
        PlaybackTimeline timeline = configRepository.getCurrentTimeline();
        configRepository.verifyThread();
        // An empty playback timeline gives period index 0 instead of looking up a uid that cannot
        // be present.
        int periodIndex = configRepository.playbackInfo.timeline.isEmpty() ? 0 : configRepository.playbackInfo.timeline.indexOf(configRepository.playbackInfo.periodId.uid);
        Object uid = timeline.isEmpty() ? null : timeline.getUidOfPeriod(periodIndex);
        // During an ad, or with an empty timeline, the next ad group is -1; otherwise it is the
        // first ad group after the content position in microseconds minus the period's offset.
        // Example: position 5000 ms and offset 1000000 us look after 4000000 us within the period.
        int adGroupIndex = (configRepository.isPlayingAd() || timeline.isEmpty()) ? -1 : timeline.getPeriod(periodIndex, dataSource2, false).getAdGroupIndexAfterPositionUs(TimeUnits.msToUs(configRepository.getContentPositionMs()) - dataSource2.offsetUs);
        for (int i = 0; i < itemList.size(); i++) {
            MediaPeriodId candidate = (MediaPeriodId) itemList.get(i);
            if (matchesSelection(candidate, uid, configRepository.isPlayingAd(), configRepository.getAdGroupIndex(), configRepository.getAdIndexInAdGroup(), adGroupIndex)) {
                return candidate;
            }
        }
        // The fallback mediaItem2 is used only when itemList is empty and it matches; a non-empty
        // list with no match returns null.
        if (!itemList.isEmpty() || mediaItem2 == null || !matchesSelection(mediaItem2, uid, configRepository.isPlayingAd(), configRepository.getAdGroupIndex(), configRepository.getAdIndexInAdGroup(), adGroupIndex)) {
            return null;
        }
        return mediaItem2;
    }

    /**
     * Turns a proto member into a signature key, choosing the form by message type: constructors
     * and methods read their JVM signatures, while properties depend on the callable kind's
     * ordinal. Returns null when no signature applies.
     */
    public static ClassKey buildKey(PhotoEntryBase photoEntryBase, SessionContext sessionContext, MonitorHostAdapter monitorHostAdapter, int callableKind, boolean newerMetadata) {
        photoEntryBase.getClass();
        sessionContext.getClass();
        // A callableKind of 0 is rejected by throwing NullPointerException.
        if (callableKind == 0) {
            throw null;
        }
        if (photoEntryBase instanceof FocusSettingsMessage) {
            ExtensionTable extensionTable = ClassMetadataLoader.registry;
            StringPair readConstructorSignature = ClassMetadataLoader.readConstructorSignature((FocusSettingsMessage) photoEntryBase, sessionContext, monitorHostAdapter);
            if (readConstructorSignature != null) {
                return MediaUtils.toSignature(readConstructorSignature);
            }
        } else if (photoEntryBase instanceof ProtoItem) {
            ExtensionTable extensionTable2 = ClassMetadataLoader.registry;
            StringPair readMethodSignature = ClassMetadataLoader.readMethodSignature((ProtoItem) photoEntryBase, sessionContext, monitorHostAdapter);
            if (readMethodSignature != null) {
                return MediaUtils.toSignature(readMethodSignature);
            }
        } else if (photoEntryBase instanceof ProtoRecord) {
            ExtensibleMessage extensibleMessage = (ExtensibleMessage) photoEntryBase;
            ConverterResult converterResult = ProtoExtensions.propertySignature;
            converterResult.getClass();
            ContentSource contentSource = (ContentSource) DataBindings.getExtension(extensibleMessage, converterResult);
            if (contentSource == null) {
                return null;
            }
            // Ordinal 1 builds the full property signature, ordinal 2 uses the secondary message
            // only if present, and ordinal 3 uses the primary message only when bit 8 of the
            // source's bits is set; other ordinals fall through to null.
            int typeOf = CallableKinds.ordinalOf(callableKind);
            if (typeOf != 1) {
                if (typeOf != 2) {
                    if (typeOf == 3 && (contentSource.bits & 8) == 8) {
                        ParsedMessage parsedMessage = contentSource.primaryMessage;
                        parsedMessage.getClass();
                        // The key is the two string-table entries joined with no separator; for
                        // example, entries "a" and "b" give the key "ab".
                        return new ClassKey(sessionContext.getString(parsedMessage.firstValue).concat(sessionContext.getString(parsedMessage.secondValue)));
                    }
                } else if (contentSource.hasSecondary()) {
                    ParsedMessage parsedMessage2 = contentSource.secondaryMessage;
                    parsedMessage2.getClass();
                    return new ClassKey(sessionContext.getString(parsedMessage2.firstValue).concat(sessionContext.getString(parsedMessage2.secondValue)));
                }
            } else {
                return AppSettings.propertySignature((ProtoRecord) photoEntryBase, sessionContext, monitorHostAdapter, true, true, newerMetadata);
            }
        }
        return null;
    }

    /**
     * Inflates the rating layout into the parent without attaching it, adds it by hand, and binds
     * six child views in order into a kind-6 instance that keeps one binding in each of its six
     * fields.
     */
    public static AgreementManager inflateRatingView(LayoutInflater layoutInflater, MonitorBigSixLayout monitorBigSixLayout) {
        View inflate = layoutInflater.inflate(2131492993, monitorBigSixLayout, false);
        monitorBigSixLayout.addView(inflate);
        // i always holds the id being looked up, so when a lookup fails the error below names the
        // first missing view.
        int i = 2131297378;
        View findViewByIdRecursive = ViewLookup.findViewByIdRecursive(inflate, 2131297378);
        if (findViewByIdRecursive != null) {
            RatingItemBinding binding1 = RatingItemBinding.bind(findViewByIdRecursive);
            i = 2131297379;
            View findViewByIdRecursive2 = ViewLookup.findViewByIdRecursive(inflate, 2131297379);
            if (findViewByIdRecursive2 != null) {
                RatingItemBinding binding2 = RatingItemBinding.bind(findViewByIdRecursive2);
                i = 2131297380;
                View findViewByIdRecursive3 = ViewLookup.findViewByIdRecursive(inflate, 2131297380);
                if (findViewByIdRecursive3 != null) {
                    RatingItemBinding binding3 = RatingItemBinding.bind(findViewByIdRecursive3);
                    i = 2131297381;
                    View findViewByIdRecursive4 = ViewLookup.findViewByIdRecursive(inflate, 2131297381);
                    if (findViewByIdRecursive4 != null) {
                        RatingItemBinding binding4 = RatingItemBinding.bind(findViewByIdRecursive4);
                        i = 2131297382;
                        View findViewByIdRecursive5 = ViewLookup.findViewByIdRecursive(inflate, 2131297382);
                        if (findViewByIdRecursive5 != null) {
                            RatingItemBinding binding5 = RatingItemBinding.bind(findViewByIdRecursive5);
                            i = 2131297383;
                            View findViewByIdRecursive6 = ViewLookup.findViewByIdRecursive(inflate, 2131297383);
                            if (findViewByIdRecursive6 != null) {
                                RatingItemBinding binding6 = RatingItemBinding.bind(findViewByIdRecursive6);
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                AgreementManager agreementManager = new AgreementManager(6);
                                agreementManager.root = binding1;
                                agreementManager.config = binding2;
                                agreementManager.agreementId = binding3;
                                agreementManager.session = binding4;
                                agreementManager.executor = binding5;
                                agreementManager.requestQueue = binding6;
                                VarHandle.storeStoreFence();
                                return agreementManager;
                            }
                        }
                    }
                }
            }
        }
        // A missing child reports the error and returns null; the inflated view has already been
        // added to the parent at this point.
        ErrorHandler.reportError("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Creates an argument collector for one annotation: the class is resolved through the module
     * in agreementId and the class-id holder in session, and the collected result is later added
     * to list.
     */
    public final SliderBinding createLoader(KeyClassId classId, SessionSettings exprToLoad, List list) {
        list.getClass();
        ClassResult findClass = ClassFinder.findClass((ModuleContext) this.agreementId, classId, (ClassIdHolder) this.session);
        SliderBinding sliderBinding = new SliderBinding(1);
        sliderBinding.source = this;
        sliderBinding.target = findClass;
        sliderBinding.payload = classId;
        sliderBinding.items = list;
        sliderBinding.callback = exprToLoad;
        sliderBinding.primary = this;
        sliderBinding.secondary = new HashMap();
        VarHandle.storeStoreFence();
        return sliderBinding;
    }

    /**
     * Annotation classes in the ignored set yield null, so callers add nothing for them.
     */
    public final SliderBinding loadIfAllowed(KeyClassId classId, ConstantSource te, List list) {
        list.getClass();
        if (IgnoredAnnotations.CLASS_IDS.contains(classId)) {
            return null;
        }
        return createLoader(classId, te, list);
    }

    /**
     * Finds the constant stored for a property: it resolves the class header, builds the key with
     * a metadata-version flag, looks the value up with the given function, and narrows numeric
     * constants for primitive types.
     */
    public final Object loadConstant(ComponentBase componentBase, ProtoRecord protoRecord, int callableKind, ClassHeaderHolder classHeaderHolder, LookupFunction lookupFunction) {
        ClassHeader findClassHeader = ClassHeaderLookup.findClassHeader(componentBase, true, true, KindRegistry.flagRegistry.get(protoRecord.nameId), ClassMetadataLoader.isMovedFromCompanion(protoRecord), (BinaryClassFinder) this.root, (MetadataVersion) this.requestQueue);
        // Without a binary header from the finder, a class context falls back to the binary class
        // of its declared source.
        if (findClassHeader == null && (componentBase instanceof ClassContext)) {
            SessionSettings sessionSettings = ((ClassContext) componentBase).source;
            findClassHeader = sessionSettings instanceof DeclaredClass ? ((DeclaredClass) sessionSettings).binaryClass : null;
        }
        if (findClassHeader == null) {
            return null;
        }
        SemanticVersion semanticVersion = (MetadataVersion) findClassHeader.header.version;
        SemanticVersion minimum = VersionRequirements.MINIMUM;
        minimum.getClass();
        // Metadata at or above the minimum version is passed to buildKey as newerMetadata, which
        // changes how the property signature is formed.
        boolean isAtLeast = semanticVersion.isAtLeast(minimum.major, minimum.minor, minimum.patch);
        ClassKey buildKey = buildKey(protoRecord, componentBase.context, componentBase.config, callableKind, isAtLeast);
        if (buildKey == null) {
            return null;
        }
        Object constant = lookupFunction.apply(((StorageCache) this.config).getStorage(findClassHeader), buildKey);
        if (constant == null) {
            return null;
        }
        // For a primitive expected type, byte, short, int and long constants are rewrapped as
        // ConstantWrapper of that exact width; any other constant is returned unchanged.
        if (TypeUtils.isPrimitiveType(classHeaderHolder)) {
            constant = (ConstantValue) constant;
            if (constant instanceof ByteValue) {
                return new ConstantWrapper(((Number) ((ByteValue) constant).value).byteValue());
            }
            if (constant instanceof ShortValue) {
                return new ConstantWrapper(((Number) ((ShortValue) constant).value).shortValue());
            }
            if (constant instanceof IntValue) {
                return new ConstantWrapper(((Number) ((IntValue) constant).value).intValue());
            }
            if (constant instanceof LongValue) {
                return new ConstantWrapper(((Number) ((LongValue) constant).value).longValue());
            }
        }
        return constant;
    }

    /**
     * Loads annotations for a property or its field: the property form uses signature mask 40 and
     * loadWithDefaults mask 8, and the field forms use mask 48 and look the key up as a field.
     */
    public final List loadPropertyAnnotations(ComponentBase componentBase, ProtoRecord protoRecord, FieldKind fieldKind) {
        MonitorHostAdapter monitorHostAdapter = componentBase.config;
        Boolean flagValue = KindRegistry.flagRegistry.get(protoRecord.nameId);
        boolean movedFromCompanion = ClassMetadataLoader.isMovedFromCompanion(protoRecord);
        FieldKind property = FieldKind.PROPERTY;
        SessionContext sessionContext = componentBase.context;
        if (fieldKind == property) {
            ClassKey key = AppSettings.propertySignatureWithDefaults(protoRecord, sessionContext, monitorHostAdapter, 40);
            if (key != null) {
                return loadWithDefaults(this, componentBase, key, flagValue, movedFromCompanion, 8);
            }
        } else {
            ClassKey key = AppSettings.propertySignatureWithDefaults(protoRecord, sessionContext, monitorHostAdapter, 48);
            // A field key is used only when its "$delegate" suffix agrees with the requested kind:
            // a delegate field must end with it and a backing field must not, otherwise an empty
            // list is returned.
            if (key != null && StringExt.endsWith(key.signature, "$delegate") == (fieldKind == FieldKind.DELEGATE_FIELD)) {
                return loadAnnotations(componentBase, key, true, true, flagValue, movedFromCompanion);
            }
        }
        return EmptyListHolder.INSTANCE;
    }

    /**
     * Loads annotations for one parameter, keyed as the callable's signature plus "@" and the
     * index shifted by any leading parameters the signature carries.
     */
    @Override
    public final List loadParameterAnnotations(ComponentBase componentBase, PhotoEntryBase photoEntryBase, int callableKind, int parameterIndex, ProtoMessage3 protoMessage3) {
        int offset;
        photoEntryBase.getClass();
        if (callableKind == 0) {
            throw null;
        }
        ClassKey buildKey = buildKey(photoEntryBase, componentBase.context, componentBase.config, callableKind, false);
        if (buildKey != null) {
            if (photoEntryBase instanceof ProtoItem) {
                int flags = ((ProtoItem) photoEntryBase).flags;
                offset = 0;
                // Flag bit 32 or 64 on a method or property shifts the index by one.
                if ((flags & 32) == 32 || (flags & 64) == 64) {
                    offset = 1;
                }
            } else if (photoEntryBase instanceof ProtoRecord) {
                int flags = ((ProtoRecord) photoEntryBase).flags;
                offset = 0;
                if ((flags & 32) == 32 || (flags & 64) == 64) {
                    offset = 1;
                }
            } else {
                if (!(photoEntryBase instanceof FocusSettingsMessage)) {
                    throw new UnsupportedOperationException("Unsupported message: " + ((Object) photoEntryBase.getClass()));
                }
                ClassContext classContext = (ClassContext) componentBase;
                // Enum constructors shift by 2 and inner-class constructors by 1; for example,
                // parameter 0 of an enum constructor is looked up as index 2.
                offset = classContext.classKind == ClassKind.ENUM_CLASS ? 2 : classContext.isInner ? 1 : 0;
            }
            int index = parameterIndex + offset;
            return loadWithDefaults(this, componentBase, new ClassKey(buildKey.signature + "@" + index), null, false, 60);
        }
        return EmptyListHolder.INSTANCE;
    }

    /**
     * Sends one agreement decision: the id, time and attributes are checked in that order, and the
     * first failure logs, reports through ErrorHandler and returns without sending anything.
     */
    public final void sendAgreement(boolean isAgreed, String str, HashMap hashMap, long j, AgreementCallback agreementCallback) {
        JSONObject attributes;
        String body;
        boolean validId = true;
        if (StringUtils2.isEmptyString(str)) {
            validId = false;
        } else if (!str.matches("^[.A-Za-z0-9-_]{1,64}$")) {
            validId = false;
        }
        if (validId) {
            // A time of 0 passes; only negative values are rejected.
            if (0 <= j) {
                try {
                    attributes = DeviceUtils.toJsonObject(hashMap);
                } catch (JSONException e) {
                    Logger2.log.errorWithCause("wc", "attributes is wrong", e);
                    ErrorHandler.handleError("attributes is wrong");
                    return;
                }
            } else {
                Logger2.log.error("wc", "agreementTime is negative value");
                ErrorHandler.handleError("agreementTime is negative value");
                return;
            }
        } else {
            Logger2.log.error("wc", "agreementId is invalid");
            ErrorHandler.handleError("agreementId is invalid");
            return;
        }
        ViewBindingHolder holder = (ViewBindingHolder) this.config;
        // The ids section comes from a new AppConfig built from holder.values, or an empty object
        // when there are no values.
        AppConfig ce1 = (AppConfig) holder.values == null ? null : new AppConfig((AppConfig) holder.values);
        JSONObject jSONObject = new JSONObject();
        try {
            JSONObject jSONObject2 = new JSONObject();
            // The body has the form
            // {"agreement":{"is_agreed":..,"requested_at":..},"attributes":..,"ids":..}.
            jSONObject2.put("is_agreed", isAgreed).put("requested_at", j);
            jSONObject.put("agreement", jSONObject2);
            jSONObject.put("attributes", attributes);
            jSONObject.put("ids", ce1 == null ? new JSONObject() : ce1.json);
            body = jSONObject.toString();
        } catch (JSONException e2) {
            Logger2.log.errorWithCause("g02", "json encode error", e2);
            // When encoding fails, body is null and the request is still built and submitted with
            // it.
            body = null;
        }
        HashMap hashMap2 = new HashMap();
        String release = Build.VERSION.RELEASE;
        String model = Build.MODEL;
        String appId = (String) ((ViewBindingHolder) this.config).items;
        SdkCore sdkCore = SdkCore.INSTANCE;
        String appVersion = DataBindings.getAppVersion(sdkCore.getContext());
        String appBuild = DataBindings.getAppBuild(sdkCore.getContext());
        // The User-Agent has the form "BDA (Android <release>; <model>) <product token> (<appId>;
        // <appVersion> <appBuild>)".
        StringBuilder sb = StringBuilders.start("BDA (Android ", Build.VERSION.RELEASE, "; ", Build.MODEL,
                ") OptingManager/1.3.7 (");
        StringBuilders.appendAll(sb, appId, "; ", appVersion, " ");
        hashMap2.put("User-Agent", sb.append(appBuild).append(")").toString());
        ApiKey n = (ApiKey) ((ViewBindingHolder) this.config).extras;
        // Without an API key in extras the send stops here, after the body has been built but
        // before any task is created.
        if (n == null) {
            Logger2.log.error("wc", "Authenticator is wrong");
            ErrorHandler.handleError("Authenticator is wrong");
            return;
        }
        hashMap2.put("X-CSX-APIKEY", n.key);
        String path = (String) this.agreementId;
        ViewBindingHolder values = (ViewBindingHolder) this.config;
        String host = (String) values.content;
        ApiKey apiKey = (ApiKey) values.extras;
        // A kind-2 binding carries the request: primary is the path, secondary the agreement id,
        // source the host, target the key, payload the body, items the headers and callback the
        // result callback.
        SliderBinding request = new SliderBinding(2);
        request.primary = path;
        request.secondary = str;
        request.source = host;
        request.target = apiKey;
        request.payload = body;
        request.items = hashMap2;
        request.callback = agreementCallback;
        RemoteConfigStore2 configStore = (RemoteConfigStore2) this.session;
        ApiKeyAuthenticator authenticator = (ApiKeyAuthenticator) this.root;
        CallbackForwarder queue = (CallbackForwarder) this.requestQueue;
        RemoteConfigTask task = new RemoteConfigTask();
        task.response = null;
        task.configStore = configStore;
        task.authenticator = authenticator;
        task.queue = queue;
        task.request = request;
        ExecutorHolder2 executorHolder = (ExecutorHolder2) this.executor;
        // The executor is created on the first send and then reused; being single-threaded, it
        // runs tasks in submission order.
        synchronized (executorHolder) {
            synchronized (executorHolder) {
                if (executorHolder.executor == null) {
                    executorHolder.executor = Executors.newSingleThreadExecutor();
                }
            }
            // The task is submitted before it is added to the shared list, so it may already be
            // running when the list sees it.
            executorHolder.executor.submit(task);
        }
        ((List) ((CallbackForwarder) this.requestQueue).target).add(task);
    }

    /**
     * Rebuilds the map from period id to timeline without duplicates: with a non-empty list it
     * adds every entry plus session if missing, otherwise executor, then requestQueue and session
     * only when they differ from those already added.
     */
    public final void updateSelection(PlaybackTimeline timeline) {
        PickerCallback pickerCallback = new PickerCallback(4);
        if (!((ItemList) this.config).isEmpty()) {
            for (int i = 0; i < ((ItemList) this.config).size(); i++) {
                addIfValid(pickerCallback, (MediaPeriodId) ((ItemList) this.config).get(i), timeline);
            }
            if (!((ItemList) this.config).contains((MediaPeriodId) this.session)) {
                addIfValid(pickerCallback, (MediaPeriodId) this.session, timeline);
            }
        } else {
            addIfValid(pickerCallback, (MediaPeriodId) this.executor, timeline);
            if (!EqualityUtil.equal((MediaPeriodId) this.requestQueue, (MediaPeriodId) this.executor)) {
                addIfValid(pickerCallback, (MediaPeriodId) this.requestQueue, timeline);
            }
            if (!EqualityUtil.equal((MediaPeriodId) this.session, (MediaPeriodId) this.executor) && !EqualityUtil.equal((MediaPeriodId) this.session, (MediaPeriodId) this.requestQueue)) {
                addIfValid(pickerCallback, (MediaPeriodId) this.session, timeline);
            }
        }
        // agreementId is replaced only after every addIfValid call, because addIfValid reads the
        // previous map from that same field.
        this.agreementId = pickerCallback.build();
    }

    /**
     * Property callables (kind 2) go through the property path; others use buildKey without the
     * newer-metadata flag and mask 60.
     */
    @Override
    public final List loadCallableAnnotations(ComponentBase componentBase, PhotoEntryBase photoEntryBase, int callableKind) {
        photoEntryBase.getClass();
        if (callableKind == 0) {
            throw null;
        }
        if (callableKind == 2) {
            return loadPropertyAnnotations(componentBase, (ProtoRecord) photoEntryBase, FieldKind.PROPERTY);
        }
        ClassKey buildKey = buildKey(photoEntryBase, componentBase.context, componentBase.config, callableKind, false);
        return buildKey == null ? EmptyListHolder.INSTANCE : loadWithDefaults(this, componentBase, buildKey, null, false, 60);
    }

    /**
     * Callable kind 3 selects the signature form used for default values.
     */
    @Override
    public final Object loadDefaultValueConstant(ComponentBase componentBase, ProtoRecord protoRecord, ClassHeaderHolder classHeaderHolder) {
        protoRecord.getClass();
        return loadConstant(componentBase, protoRecord, 3, classHeaderHolder, ConstantLookup.DEFAULT_VALUE);
    }

    @Override
    public final List loadBackingFieldAnnotations(ComponentBase componentBase, ProtoRecord protoRecord) {
        protoRecord.getClass();
        return loadPropertyAnnotations(componentBase, protoRecord, FieldKind.BACKING_FIELD);
    }

    @Override
    public final List loadDelegateFieldAnnotations(ComponentBase componentBase, ProtoRecord protoRecord) {
        protoRecord.getClass();
        return loadPropertyAnnotations(componentBase, protoRecord, FieldKind.DELEGATE_FIELD);
    }

    @Override
    public final List loadReceiverAnnotations(ComponentBase componentBase, PhotoEntryBase photoEntryBase, int callableKind) {
        photoEntryBase.getClass();
        if (callableKind == 0) {
            throw null;
        }
        ClassKey buildKey = buildKey(photoEntryBase, componentBase.context, componentBase.config, callableKind, false);
        return buildKey == null ? EmptyListHolder.INSTANCE : loadWithDefaults(this, componentBase, new ClassKey(buildKey.signature.concat("@0")), null, false, 60);
    }

    /**
     * Converts each annotation stored in the type's proto extension with the reader kept in
     * executor, preserving their order.
     */
    @Override
    public final ArrayList loadTypeAnnotations(Params type, SessionContext sessionContext) {
        type.getClass();
        sessionContext.getClass();
        Object extension = type.getExtension(ProtoExtensions.typeAnnotations);
        extension.getClass();
        Iterable<ProtoField> iterable = (Iterable) extension;
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(iterable));
        for (ProtoField protoField : iterable) {
            protoField.getClass();
            arrayList.add(((ProtoAnnotationReader) this.executor).convert(protoField, sessionContext));
        }
        return arrayList;
    }

    /**
     * Reads annotations straight from the Java class by reflection; a class with no declared
     * binary class is reported missing and yields null rather than an empty list.
     */
    @Override
    public final ArrayList loadClassAnnotations(ClassContext classContext) {
        classContext.getClass();
        SessionSettings sessionSettings = classContext.source;
        ClassHeader header = sessionSettings instanceof DeclaredClass ? ((DeclaredClass) sessionSettings).binaryClass : null;
        if (header == null) {
            ErrorHandler.reportMissing("Class for loading annotations is not found: ", classContext.classId.asString());
            return null;
        }
        ArrayList arrayList = new ArrayList(1);
        Class cls = header.klass;
        cls.getClass();
        KeyframeParser2Iterator it = KeyframeParser2.iterate(cls.getDeclaredAnnotations());
        while (it.hasNext()) {
            Annotation annotation = (Annotation) it.next();
            annotation.getClass();
            Class annotationClass = Checks.toJavaClass(Checks.annotationType(annotation));
            KeyClassId classId = ClassIds.of(annotationClass);
            ConstantSource constantSource = new ConstantSource();
            constantSource.annotation = annotation;
            VarHandle.storeStoreFence();
            SliderBinding loader = loadIfAllowed(classId, constantSource, arrayList);
            if (loader != null) {
                // Each allowed annotation's arguments are filled into its loader, which appends
                // the result to arrayList.
                FileSizeChecker.addAnnotation(loader, annotation, annotationClass);
            }
        }
        return arrayList;
    }

    /**
     * Callable kind 2 selects the property signature form for the constant lookup.
     */
    @Override
    public final Object loadPropertyConstant(ComponentBase componentBase, ProtoRecord protoRecord, ClassHeaderHolder classHeaderHolder) {
        protoRecord.getClass();
        return loadConstant(componentBase, protoRecord, 2, classHeaderHolder, ConstantLookup.PROPERTY_VALUE);
    }

    @Override
    public final ArrayList loadTypeParameterAnnotations(ClipMessage typeParameter, SessionContext sessionContext) {
        typeParameter.getClass();
        sessionContext.getClass();
        Object extension = typeParameter.getExtension(ProtoExtensions.typeParameterAnnotations);
        extension.getClass();
        Iterable<ProtoField> iterable = (Iterable) extension;
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(iterable));
        for (ProtoField protoField : iterable) {
            protoField.getClass();
            arrayList.add(((ProtoAnnotationReader) this.executor).convert(protoField, sessionContext));
        }
        return arrayList;
    }

    /**
     * Enum entries are keyed as the entry name, "#", and the internal name of the enclosing class.
     */
    @Override
    public final List loadEnumEntryAnnotations(ComponentBase componentBase, EnumEntryProto enumEntry) {
        componentBase.getClass();
        String string = componentBase.context.getString(enumEntry.nameId);
        String className = ClassNames.internalNameOf(((ClassContext) componentBase).classId.relativeName());
        return loadWithDefaults(this, componentBase, new ClassKey(string + "#" + className), null, false, 60);
    }

    /**
     * Keeps an id only if its uid is in the new timeline, or else if the map still in agreementId
     * has a timeline for it; null ids and ids found in neither are dropped.
     */
    public final void addIfValid(PickerCallback pickerCallback, MediaPeriodId mediaItem2, PlaybackTimeline timeline) {
        if (mediaItem2 != null) {
            if (timeline.indexOf(mediaItem2.uid) != -1) {
                pickerCallback.addEntry(mediaItem2, timeline);
            } else {
                PlaybackTimeline storedTimeline = (PlaybackTimeline) ((PlaybackState) this.agreementId).get(mediaItem2);
                if (storedTimeline != null) {
                    pickerCallback.addEntry(mediaItem2, storedTimeline);
                }
            }
        }
    }

    /**
     * Resolves the class header the same way as loadConstant, then reads the list stored for the
     * key in that class's member map; a missing header or key gives the shared empty list.
     */
    public final List loadAnnotations(ComponentBase componentBase, ClassKey classKey, boolean isConstructor, boolean isField, Boolean bool, boolean movedFromCompanion) {
        List list;
        ClassHeader findClassHeader = ClassHeaderLookup.findClassHeader(componentBase, isConstructor, isField, bool, movedFromCompanion, (BinaryClassFinder) this.root, (MetadataVersion) this.requestQueue);
        if (findClassHeader == null && (componentBase instanceof ClassContext)) {
            SessionSettings sessionSettings = ((ClassContext) componentBase).source;
            findClassHeader = sessionSettings instanceof DeclaredClass ? ((DeclaredClass) sessionSettings).binaryClass : null;
        }
        return (findClassHeader == null || (list = (List) ((HashMapGroup) ((StorageCache) this.config).getStorage(findClassHeader)).byMember.get(classKey)) == null) ? EmptyListHolder.INSTANCE : list;
    }

    /**
     * Maps a drawable id to its tint list: a few ids map to fixed resources or theme-derived
     * lists, then the id sets held in config, executor and requestQueue are checked, and anything
     * else yields null.
     */
    public final ColorStateList resolveColorStateList(Context context, int drawableId) {
        if (drawableId == 2131230759) {
            return AppSettings.getColorStateList(context, 2131099669);
        }
        if (drawableId == 2131230805) {
            return AppSettings.getColorStateList(context, 2131099672);
        }
        if (drawableId == 2131230804) {
            ColorStateList thumbColors = ColorResolver.resolveColorStateList(context, 2130968714);
            // Without a stateful theme list, a three-state list is built from the attribute's
            // disabled color, the checked color attribute and the attribute's normal color.
            if (thumbColors == null || !thumbColors.isStateful()) {
                int[][] iArr = {ColorResolver.STATE_DEFAULT, ColorResolver.STATE_CHECKED, ColorResolver.STATE_EMPTY};
                int[] iArr2 = new int[3];
                iArr2[0] = ColorResolver.resolveDisabledColor(context, 2130968714);
                iArr2[1] = ColorResolver.resolveColor(context, 2130968707);
                iArr2[2] = ColorResolver.resolveColor(context, 2130968714);
                return new ColorStateList(iArr, iArr2);
            }
            int defaultColor = thumbColors.getDefaultColor();
            // A stateful theme list keeps its own color for the first state and its default color
            // as the fallback; only the checked color is replaced.
            return new ColorStateList(new int[][]{ColorResolver.STATE_DEFAULT, ColorResolver.STATE_CHECKED, ColorResolver.STATE_EMPTY}, new int[]{thumbColors.getColorForState(ColorResolver.STATE_DEFAULT, 0), ColorResolver.resolveColor(context, 2130968707), defaultColor});
        }
        if (drawableId == 2131230747) {
            return createColorStateList(context, ColorResolver.resolveColor(context, 2130968706));
        }
        if (drawableId == 2131230741) {
            return createColorStateList(context, 0);
        }
        if (drawableId == 2131230746) {
            return createColorStateList(context, ColorResolver.resolveColor(context, 2130968704));
        }
        // These two ids skip the set checks and share one resource below.
        if (drawableId != 2131230800 && drawableId != 2131230801) {
            if (containsId((int[]) this.config, drawableId)) {
                return ColorResolver.resolveColorStateList(context, 2130968709);
            }
            if (containsId((int[]) this.executor, drawableId)) {
                return AppSettings.getColorStateList(context, 2131099668);
            }
            if (containsId((int[]) this.requestQueue, drawableId)) {
                return AppSettings.getColorStateList(context, 2131099667);
            }
            if (drawableId == 2131230797) {
                return AppSettings.getColorStateList(context, 2131099670);
            }
            return null;
        }
        return AppSettings.getColorStateList(context, 2131099671);
    }

    @Override
    public void finalize() throws Throwable {
        // Only the agreement role (kind 10) holds an authenticator to release; every kind ends in
        // super.finalize.
        switch (this.kind) {
            case 10:
                try {
                    ApiKeyAuthenticator apiKeyAuthenticator = (ApiKeyAuthenticator) this.root;
                    if (apiKeyAuthenticator != null) {
                        apiKeyAuthenticator.close();
                        // Clearing root means a repeated finalize does not close the authenticator
                        // twice.
                        this.root = null;
                    }
                } catch (Throwable unused) {
                    // Failures while releasing the authenticator are ignored.
                }
                super.finalize();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * True only for a nested class whose short name is "Container" and whose binary class carries
     * the marker annotation; the scan visits every annotation and does not stop at the first
     * match.
     */
    public final boolean isContainerAnnotated(KeyClassId classId) {
        if (classId.getOuterClassId() != null && ClassHeaderLookup.areEqual(classId.getShortClassName().asString(), "Container")) {
            ClassHeader findHeader = FileSizeChecker.findHeader((BinaryClassFinder) this.root, classId, (MetadataVersion) this.requestQueue);
            if (findHeader != null) {
                LinkedHashSet ignored = IgnoredAnnotations.CLASS_IDS;
                Class cls = findHeader.klass;
                cls.getClass();
                KeyframeParser2Iterator it = KeyframeParser2.iterate(cls.getDeclaredAnnotations());
                boolean found = false;
                while (it.hasNext()) {
                    Annotation annotation = (Annotation) it.next();
                    annotation.getClass();
                    if (ClassIds.of(Checks.toJavaClass(Checks.annotationType(annotation))).equals(ContainerAnnotations.MARKER_ID)) {
                        found = true;
                    }
                }
                if (found) {
                    return true;
                }
            }
        }
        return false;
    }
}
