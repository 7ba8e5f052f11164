/*
 * Gathers listener callbacks, most with empty bodies, a profile-install result logger and a
 * recursive type-enhancement routine. enhanceFlexibleType and enhanceType call each other:
 * enhanceFlexibleType splits a flexible type into its lower and upper bounds and enhances each,
 * while enhanceType adjusts one simple type's mutability, nullability and arguments, recursing
 * into enhanceFlexibleType for each non-star argument. Both pass a position index down the walk,
 * and the resolver maps each index to the qualifiers for that position. Each result reports how
 * many positions its subtree used, so the next sibling gets the next free index, and a null result
 * type means the input stays as it is.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.preference.ListPreference;
import androidx.preference.Preference;


import java.io.UnsupportedEncodingException;
import java.lang.invoke.VarHandle;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JobListType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.MonitorBarPosition;

// The rest of MonitorEventHandler: the roles whose types are still missing or whose members
// do not match the interfaces in the build, the members that use missing classes, and copies of
// kotlin-reflect code (type enhancement, type equality), which nothing outside the library copies calls.
public final class MonitorEventHandler implements JobListListener, s53, ItemSelectionCallbacks, CameraEventListener2, StateListener, TypeEqualityChecker, ValueListener, SeekDragListener, ConfigListener {
    public final int kind;
    /**
     * Fixes kind at 5; the constructor taking an int instead lets callers pick the value.
     */
    public MonitorEventHandler() {
        this.kind = 5;
        ImmutableListIterator immutableListIterator = yo1.l;
        ArrayImmutableList arrayImmutableList = ArrayImmutableList.EMPTY;
    }

    private final void handleResult(CameraError cameraError) {
    }

    private final void handleError(CameraError cameraError) {
    }

    @Override
    public void setExposureValue(double value) {
        switch (this.kind) {
        }
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onLiveViewInfo(LiveViewInfo liveViewInfo) {
    }

    @Override
    public void setFocusValue(double value) {
    }

    @Override
    public void onStart() {
        switch (this.kind) {
        }
    }

    @Override
    public void onShootingMode(ShootingInfo shootingInfo) {
    }

    @Override
    public void setRecording(boolean value) {
    }

    @Override
    public void setIsoIndex(int value) {
    }

    @Override
    public void onUnlock() {
        switch (this.kind) {
        }
    }

    @Override
    public void setAutoFocus(boolean value) {
        switch (this.kind) {
        }
    }

    @Override
    public void onPictureEffect(GamutGammaValue gamutGammaValue, CameraSettingKey2 cameraSettingKey2) {
    }

    @Override
    public void onZoomState(ExposureValueType exposureValueType) {
    }

    @Override
    public void onConnected() {
        switch (this.kind) {
        }
    }

    @Override
    public void onFocusFrame(ModeOption modeOption) {
    }

    @Override
    public void onDisconnected() {
        switch (this.kind) {
        }
    }

    @Override
    public void setHalfPressed(boolean value) {
    }

    @Override
    public void logProfileCompressed() {
        // Logs under the same ProfileInstaller tag as logInstallResult, at debug level.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void setSettingIndex(int value) {
    }

    @Override
    public void setShutterSpeedIndex(int value) {
    }

    @Override
    public void setApertureIndex(int value) {
    }

    @Override
    public void onReleaseHalf() {
    }

    @Override
    public void onCaptureStart() {
        switch (this.kind) {
        }
    }

    @Override
    public void onImageSize(StreamData streamData, int value) {
    }

    @Override
    public void onDeviceIndex(ShutterControl exposureMode2, int value) {
    }

    @Override
    public void onCaptureEnd() {
        switch (this.kind) {
        }
    }

    @Override
    public void setWhiteBalanceIndex(int value) {
    }

    @Override
    public void setMonitorBarPosition(MonitorBarPosition monitorBarPosition) {
    }

    @Override
    public void setFramePosition(float x, float y) {
        switch (this.kind) {
        }
    }

    @Override
    public void onLensReady() {
    }

    @Override
    public void setFocusBar(int first, int second, AdvancedFocusBarType advancedFocusBarType, boolean flag) {
    }

    @Override
    public void setLiveViewState(ButtonAssignment buttonAssignment, boolean flag) {
    }

    /**
     * Enhances one non-flexible type at position index and returns an EnhancementResult with the
     * new type, or a null type when nothing changes, plus the number of positions the type and its
     * arguments used. flexibilityMode tells whether the type stands alone (INFLEXIBLE) or is the
     * lower or upper bound of a flexible type; only bounds get mutability and nullability changes,
     * while arguments are enhanced in every mode. The method returns null itself, not an
     * EnhancementResult, when a mapped class has a null counterpart or when no annotation set was
     * collected.
     */
    public EnhancementResult enhanceType(AnnotatedType type, TypeResolveFunction resolver, int index, FlexibilityMode flexibilityMode, boolean isRaw, boolean skipRawArguments) {
        FlexibilityMode flexibilityMode2 = FlexibilityMode.INFLEXIBLE;
        // Arguments are skipped only for a raw type when skipRawArguments is set: isRaw true with
        // skipRawArguments true gives false, and any other pair gives true.
        boolean enhanceArguments = !skipRawArguments || !isRaw;
        // A standalone type without arguments has nothing that can change, so it takes a single
        // position: null type, count 1.
        if (flexibilityMode == flexibilityMode2 && type.getArguments().isEmpty()) {
            return new EnhancementResult(null, 1, false);
        }
        StreamingController declaration = type.getConstructor().getDeclaration();
        // With no declaration there is nothing to map; the type counts as one position even if it
        // has arguments, and those arguments are not visited.
        if (declaration == null) {
            return new EnhancementResult(null, 1, false);
        }
        // Qualifiers for this exact position; index is the position of the type itself, and its
        // arguments are numbered from index + 1.
        bt1 map = (bt1) resolver.map(index);
        ArrayHolder enhancedNullability = AnnotationSets.nullabilityAnnotations;
        StreamingController mutableClass;
        mutability: {
            // Mutability conversion applies only to a bound of a flexible type whose declaration
            // is a ClassResult; a standalone type or any other declaration leaves mutableClass
            // null.
            if (flexibilityMode != flexibilityMode2 && declaration instanceof ClassResult) {
                // Lower bound with map.b READ_ONLY: the class name is looked up in
                // readOnlyToMutable. A class absent from the map falls through to the next check,
                // which cannot match a lower bound, so mutableClass ends null.
                if (map.b == MutabilityKind.READ_ONLY && flexibilityMode == FlexibilityMode.FLEXIBLE_LOWER) {
                    ClassResult cls = (ClassResult) declaration;
                    String packageName = MutableCollections.packageName;
                    FqName fqName = ClassNames.fqNameOf(cls);
                    HashMap readOnlyToMutable = MutableCollections.readOnlyToMutable;
                    if (readOnlyToMutable.containsKey(fqName)) {
                        FqName4 classId2 = (FqName4) readOnlyToMutable.get(ClassNames.fqNameOf(cls));
                        // The labelled break skips the null assignments below, so mutableClass
                        // keeps the converted class.
                        if (classId2 != null) {
                            mutableClass = ReflectionUtils.getPackageOf(cls).toJavaName(classId2);
                            break mutability;
                        }
                        // A key mapped to null ends the whole enhancement with a warning and a
                        // plain null rather than an EnhancementResult.
                        DebugLog.warn("Given class ", cls, " is not a mutable collection");
                        return null;
                    }
                }
                // Upper bound with map.b MUTABLE: a class listed in mutableClassNames is replaced
                // by TypeUtil.mapToReadOnly of it; otherwise there is no conversion.
                if (map.b == MutabilityKind.MUTABLE && flexibilityMode == FlexibilityMode.FLEXIBLE_UPPER) {
                    ClassResult cls2 = (ClassResult) declaration;
                    String packageName2 = MutableCollections.packageName;
                    FqName fqName2 = ClassNames.fqNameOf(cls2);
                    if (MutableCollections.mutableClassNames.containsKey(fqName2)) {
                        mutableClass = TypeUtil.mapToReadOnly(cls2);
                    } else {
                        mutableClass = null;
                    }
                } else {
                    mutableClass = null;
                }
            } else {
                mutableClass = null;
            }
        }
        Boolean nullException;
        // Nullability changes only for a bound: map.a NULLABLE gives TRUE, NOT_NULL gives FALSE,
        // and any other value, or a standalone type, leaves nullException null, meaning the type
        // keeps its own marking.
        if (flexibilityMode != flexibilityMode2) {
            qx2 nullability = map.a;
            if (nullability == qx2.NULLABLE) {
                nullException = Boolean.TRUE;
            } else if (nullability == qx2.NOT_NULL) {
                nullException = Boolean.FALSE;
            } else {
                nullException = null;
            }
        } else {
            nullException = null;
        }
        // A converted collection class brings its own type constructor
        TypeCtor constructor;
        if (mutableClass == null || (constructor = mutableClass.getTypeConstructor()) == null) {
            constructor = type.getConstructor();
        }
        // n2 is the next free position; it starts right after this type and grows by the size each
        // argument reports. Example: at index 4 with two arguments that have no arguments of their
        // own, they are enhanced at 5 and 6 and n2 ends at 7.
        int n2 = index + 1;
        Iterable args = type.getArguments();
        Iterable params = constructor.getParameters();
        Iterator qualifierIterator = args.iterator();
        Iterator argumentIterator = params.iterator();
        // Only a capacity hint; the loop pairs each argument with the constructor parameter at the
        // same position and stops at the shorter of the two.
        int min = Math.min(IterableHelpers.sizeOrDefault(args), IterableHelpers.sizeOrDefault(params));
        ArrayList list = new ArrayList<>(min);

        while (qualifierIterator.hasNext() && argumentIterator.hasNext()) {
            Object next = qualifierIterator.next();
            TypeConstructors c = (TypeConstructors) argumentIterator.next();
            TypeArguments q = (TypeArguments) next;
            ConfigHolder2 nested;
            // Raw type with skipRawArguments set: the argument is kept and uses no position (size
            // 0).
            if (!enhanceArguments) {
                nested = new ConfigHolder2(null, 0);
            } else if (!q.isStarProjection()) {
                // A non-star argument recurses at the current free position, and the size it
                // returns covers its whole subtree.
                nested = enhanceFlexibleType(q.getType().getTypeId(), resolver, n2, skipRawArguments);
            } else if (((bt1) resolver.map(n2)).a == qx2.FORCE_FLEXIBILITY) {
                TypeIdentifier id = q.getType().getTypeId();
                TypeIdentifier flexible = MediaUtils.createFlexibleType(TypeBounds.getLowerBound(id).makeNullable(false), TypeBounds.getUpperBound(id).makeNullable(true));
                nested = new ConfigHolder2(flexible, 1);
            } else {
                nested = new ConfigHolder2(null, 1);
            }
            // Advances past every position the argument used, so the next argument gets its own
            // index.
            n2 += nested.size;
            AbstractKotlinType p = (AbstractKotlinType) nested.data;
            nt3 projection;
            // An enhanced argument is rebuilt with its original variance against parameter c. When
            // the class was converted, unchanged arguments are rebuilt too and stars become new
            // star projections, so each argument is tied to the parameters of the constructor in
            // use; null marks an argument that stays as it was.
            if (p != null) {
                b84 v = q.getVariance();
                projection = UtilityHelpers.createTypeProjection(p, v, c);
            } else if (mutableClass != null && !q.isStarProjection()) {
                AbstractKotlinType arg2 = q.getType();
                b84 v = q.getVariance();
                projection = UtilityHelpers.createTypeProjection(arg2, v, c);
            } else {
                projection = mutableClass != null ? TypeProjections.createStarProjection(c) : null;
            }
            list.add(projection);
        }

        // Positions used by this type, itself included; in the example above 7 - 4 = 3.
        int n3 = n2 - index;
        // With no conversion, no nullability change and every projection null, nothing differs
        // from the input, so the type is null while the count is still reported for the caller's
        // numbering.
        if (mutableClass == null && nullException == null) {
            boolean anyEnhanced = false;
            for (Object item : list) {
                if (item != null) {
                    anyEnhanced = true;
                    break;
                }
            }
            if (!anyEnhanced) {
                return new EnhancementResult(null, n3, false);
            }
        }
        rb p = type.getAnnotations();
        ArrayHolder mutabilityAnnotations = AnnotationSets.mutabilityAnnotations;
        ArrayHolder mutabilityP = mutableClass == null ? null : mutabilityAnnotations;
        ArrayHolder nullabilityP = AnnotationSets.nullabilityAnnotations;
        // Collects the type's own annotations, the mutability set only when the class was
        // converted and the nullability set only when nullability changed, dropping the nulls.
        ArrayList finalAnnotsList = ArrayHelpers.toNonNullList(new rb[]{p, mutabilityP, nullException == null ? null : nullabilityP});

        int size = finalAnnotsList.size();
        if (size != 0) {
            rb annotations;
            // Several sets are combined in a new ArrayHolder over a read-only copy of the list; a
            // single set is used directly.
            if (size != 1) {
                List readOnlyList = CollectionUtil.toReadOnlyList(finalAnnotsList);
                ArrayHolder holder = new ArrayHolder(1);
                annotations = holder;
                holder.items = readOnlyList;
                // Store-store fence: the items store cannot be reordered after later stores that
                // publish the holder.
                VarHandle.storeStoreFence();
            } else {
                annotations = (rb) CollectionUtil.getSingle(finalAnnotsList);
            }
            TypeAttributeSet enhancedAttributes = DataBindings.createAnnotations(annotations);

            // Zips the new projections with the original arguments, and a null slot keeps the
            // original argument. Example: new [null, X] over original [A, B] gives [A, X].
            Iterable args2 = type.getArguments();
            Iterator newArgIterator = list.iterator();
            Iterator qualifierIterator2 = args2.iterator();
            int min2 = Math.min(IterableHelpers.sizeOrDefault(list), IterableHelpers.sizeOrDefault(args2));
            ArrayList finalArguments = new ArrayList<>(min2);

            while (newArgIterator.hasNext() && qualifierIterator2.hasNext()) {
                Object arg = newArgIterator.next();
                TypeArguments base = (TypeArguments) qualifierIterator2.next();
                TypeArguments enhancedArg = (TypeArguments) arg;
                if (enhancedArg != null) {
                    base = enhancedArg;
                }
                finalArguments.add(base);
            }

            // A changed nullability wins; otherwise the type keeps its own marking.
            boolean enhancedNullable = nullException != null ? nullException.booleanValue() : type.isMarkedNullable();
            AnnotatedType result = MediaUtils.buildType(enhancedAttributes, constructor, finalArguments, enhancedNullable);

            // When map.c is set, the built type is stored in the l field of a new tw2, which
            // becomes the result.
            if (map.c) {
                tw2 nn = new tw2();
                nn.l = result;
                result = nn;
            }

            // forWarning is set only when nullability changed and map.d is set;
            // enhanceFlexibleType then merges the new type with the original instead of replacing
            // it.
            boolean warning = nullException != null && map.d;
            return new EnhancementResult(result, n3, warning);
        }

        // Reached when no annotation set was collected; the error is logged and null is returned
        // instead of an EnhancementResult.
        DebugLog.error("At least one Annotations object expected");
        return null;
    }

    /**
     * Turns an install result code into its name and logs it under ProfileInstaller. Codes without
     * a branch, such as 0 or 9, log an empty name at debug level.
     */
    @Override
    public void logInstallResult(int resultCode, Object data) {
        String resultName = "";
        
        if (resultCode == 1) {
            resultName = "RESULT_INSTALL_SUCCESS";
        } else if (resultCode == 2) {
            resultName = "RESULT_ALREADY_INSTALLED";
        } else if (resultCode == 3) {
            resultName = "RESULT_UNSUPPORTED_ART_VERSION";
        } else if (resultCode == 4) {
            resultName = "RESULT_NOT_WRITABLE";
        } else if (resultCode == 5) {
            resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
        } else if (resultCode == 6) {
            resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
        } else if (resultCode == 7) {
            resultName = "RESULT_IO_EXCEPTION";
        } else if (resultCode == 8) {
            resultName = "RESULT_PARSE_EXCEPTION";
        } else if (resultCode == 10) {
            resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
        } else if (resultCode == 11) {
            resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
        }
        
        // Codes 6, 7 and 8 log at error level with data cast to Throwable, so for them data must
        // be a Throwable or null, or the cast throws ClassCastException. Example: code 7 logs
        // RESULT_IO_EXCEPTION with that throwable, while code 2 logs RESULT_ALREADY_INSTALLED at
        // debug level.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", resultName, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", resultName);
        }
    }

    @Override
    public void onTick() {
        switch (this.kind) {
        }
    }

    /**
     * Enhances any type at position index and returns a ConfigHolder2 holding the new type, or
     * null for no change, and the positions used. Flexible types (d71) enhance both bounds at the
     * same index, so both read the same qualifiers; AnnotatedType values go to enhanceType as
     * standalone types; any other kind goes to ErrorHandler.fail.
     */
    public ConfigHolder2 enhanceFlexibleType(TypeIdentifier kotlinType, TypeResolveFunction resolutionResult, int index, boolean skipRawArguments) {
        TypeIdentifier enhanced = null;
        // A trivial type is not enhanced but still uses one position.
        if (EqualityUtil.isTrivial(kotlinType)) {
            return new ConfigHolder2(null, 1);
        }
        if (kotlinType instanceof d71) {
            // Only a RawFlexibleType counts as raw, which lets enhanceType skip its arguments when
            // skipRawArguments is set.
            boolean isRaw = kotlinType instanceof RawFlexibleType;
            d71 flexibleP = (d71) kotlinType;
            AnnotatedType upperBound = flexibleP.m;
            AnnotatedType lowerBound = flexibleP.l;
            EnhancementResult enhancedLowerResult = enhanceType(lowerBound, resolutionResult, index, FlexibilityMode.FLEXIBLE_LOWER, isRaw, skipRawArguments);
            EnhancementResult enhancedUpperResult = enhanceType(flexibleP.m, resolutionResult, index, FlexibilityMode.FLEXIBLE_UPPER, isRaw, skipRawArguments);
            AnnotatedType enhancedUpper = (AnnotatedType) enhancedUpperResult.type;
            AnnotatedType enhancedLower = (AnnotatedType) enhancedLowerResult.type;
            // If neither bound changed, enhanced stays null.
            if (enhancedLower != null || enhancedUpper != null) {
                // With a warning flag from either bound, the new type is merged with the original
                // through FileSizeChecker.mergeTypes. If only the lower bound changed, that bound
                // alone is merged; if the upper changed, the merged type runs from the new lower
                // bound, or the new upper when the lower is unchanged, to the new upper.
                if (enhancedLowerResult.forWarning || enhancedUpperResult.forWarning) {
                    TypeIdentifier baseType = enhancedLower;
                    if (enhancedUpper != null) {
                        AnnotatedType innerType = enhancedLower != null ? enhancedLower : enhancedUpper;
                        baseType = MediaUtils.createFlexibleType(innerType, enhancedUpper);
                    }
                    enhanced = FileSizeChecker.mergeTypes(kotlinType, baseType);
                } else {
                    // Without warnings the bounds are rebuilt, keeping the original for a bound
                    // that did not change, and a raw input stays a RawFlexibleType.
                    if (isRaw) {
                        AnnotatedType lowerType = enhancedLower != null ? enhancedLower : lowerBound;
                        AnnotatedType upperType = enhancedUpper != null ? enhancedUpper : upperBound;
                        enhanced = new RawFlexibleType(lowerType, upperType);
                    } else {
                        AnnotatedType lowerType2 = enhancedLower != null ? enhancedLower : lowerBound;
                        AnnotatedType upperType2 = enhancedUpper != null ? enhancedUpper : upperBound;
                        enhanced = MediaUtils.createFlexibleType(lowerType2, upperType2);
                    }
                }
            }
            // Both bounds start at the same index, so the lower bound's count stands for the whole
            // flexible type.
            return new ConfigHolder2(enhanced, enhancedLowerResult.count);
        }
        if (kotlinType instanceof AnnotatedType) {
            // A plain type is enhanced as a standalone type, so only its arguments can change;
            // isRaw is false, so its arguments are never skipped.
            EnhancementResult result = enhanceType((AnnotatedType) kotlinType, resolutionResult, index, FlexibilityMode.INFLEXIBLE, false, skipRawArguments);
            TypeIdentifier typeResult = (AnnotatedType) result.type;
            TypeIdentifier enhancedResult = result.forWarning ? FileSizeChecker.mergeTypes(kotlinType, typeResult) : typeResult;
            return new ConfigHolder2(enhancedResult, result.count);
        }
        // Any other kind of type goes to ErrorHandler.fail, and null is returned if that call
        // comes back.
        ErrorHandler.fail();
        return null;
    }

    @Override
    public void setButtonValues(ButtonAssignment buttonAssignment, int first, int second) {
    }

    @Override
    public void onIndexChanged(int value) {
        switch (this.kind) {
        }
    }

    @Override
    public void setModeIndex(int value) {
    }

    @Override
    public void setMicEnabled(boolean value) {
    }

    @Override
    public void onValueChanged(int value) {
        switch (this.kind) {
        }
    }

    @Override
    public void onSettingItem(SettingItem settingItem, CameraSettingKey2 cameraSettingKey2) {
    }

    @Override
    public void onMonitorStatus(MonitorStatus monitorStatus) {
    }

    @Override
    public void onFramingTransition(FramingTransitionType framingTransitionType) {
        switch (this.kind) {
        }
    }

    @Override
    public void setGainIndex(int value) {
    }

    @Override
    public void setModeValue(ShutterControl exposureMode2, double value) {
    }

    @Override
    public void setFocusBarTime(MonitorBarPosition monitorBarPosition, long time) {
    }

    @Override
    public void setFocusAreaIndex(int value) {
    }

    @Override
    public void onSettingState(CameraSettingKey2 cameraSettingKey2, BaseState baseState) {
    }

    @Override
    public void setHighlighted(boolean value) {
    }

    @Override
    public void setDriveIndex(int value) {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void setMeteringIndex(int value) {
    }

    @Override
    public void onBarRangeSet(int first, int second, AdvancedFocusBarType advancedFocusBarType) {
    }

    @Override
    public void onFocusUnlock() {
    }

    /**
     * Compares two type constructors with equals. A null first argument throws
     * IllegalArgumentException naming parameter 'a', and a null second one names 'b', both through
     * throwNotNullArgument.
     */
    @Override
    public boolean areEqual(TypeCtor first, TypeCtor second) {
        if (first == null) {
            throwNotNullArgument(0);
            // throwNotNullArgument always throws, so this throw is never reached; it only ends the
            // branch for the compiler.
            throw null;
        }
        if (second == null) {
            throwNotNullArgument(1);
            throw null;
        }
        return first.equals(second);
    }

    @Override
    public void onMovieMode(boolean flag, MovieMode movieMode) {
    }

    @Override
    public void onBatteryLevel(ModeOption ndMode) {
    }

    @Override
    public void onCardStatus(ModeOption cardStatus) {
    }

    @Override
    public void setStillMode(boolean value) {
    }

    @Override
    public void onStorageInfo(StorageInfo storageInfo) {
    }

    @Override
    public void setImageAspect(int value) {
    }

    @Override
    public void setCompressionLevel(int value) {
    }

    @Override
    public void setNoiseReduction(int value) {
    }

    @Override
    public void onSettingUpdated(CameraSettingKey2 cameraSettingKey2) {
    }

    @Override
    public void setTemperature(double value) {
    }

    @Override
    public void setPeakingLevel(int value) {
    }

    @Override
    public void setMicEnabled2(boolean value) {
    }

    @Override
    public void onShotMode(GamutGammaValue gamutGammaValue) {
    }

    @Override
    public void setLiveViewFlip(ButtonAssignment buttonAssignment, boolean flipped) {
    }

    @Override
    public void onUpdate() {
        switch (this.kind) {
        }
    }

    @Override
    public void onRemoteState(RemoteState remoteState) {
    }

    @Override
    public void onLiveViewFrame(ButtonAssignment buttonAssignment) {
    }

    @Override
    public void onUpdateComplete() {
        switch (this.kind) {
        }
    }

    @Override
    public void onSaveDone() {
    }

    @Override
    public void onFileInfo(FileInfo fileInfo, CameraSettingKey2 cameraSettingKey2) {
    }

    @Override
    public void setAudioMonitor(boolean value) {
    }

    @Override
    public void setPauseState(boolean value) {
        switch (this.kind) {
        }
    }

    @Override
    public void onNotReady() {
    }

    @Override
    public void onFocusLock() {
    }

    @Override
    public void setShutterCount(int value) {
    }

    @Override
    public void onProgress(ControlItem controlItem, Boolean value) {
        switch (this.kind) {
        }
    }

    @Override
    public void setBatteryLevel(int value) {
    }

    @Override
    public void onBracketInfo(SensitivityType sensitivityType, CameraSettingKey2 cameraSettingKey2, int value) {
    }

    @Override
    public void setWindLevel(int value) {
    }

    @Override
    public void setBurstCount(int value) {
    }

    @Override
    public void setTimerDelay(int value) {
    }

    @Override
    public void setResolution(int first, int second) {
        switch (this.kind) {
        }
    }

    /**
     * Ignores tag and always returns Loggers.NOP.
     */
    @Override
    public Logger3 getLogger(String tag) {
        return Loggers.NOP;
    }

    @Override
    public void setProgress(int value) {
    }

    @Override
    public void onCameraError(CameraError cameraError) {
        switch (this.kind) {
        }
    }

    @Override
    public void onLensInfo(ShutterControl exposureMode2) {
    }

    @Override
    public void onNetworkInfo(StabilizationModeItem networkInfo2) {
    }

    @Override
    public void setHdrLevel(int value) {
    }

    @Override
    public void onPause3() {
        switch (this.kind) {
        }
    }

    @Override
    public void onResume3() {
    }

    @Override
    public void setFocusMode(int value, AdvancedFocusBarType advancedFocusBarType, boolean flag) {
    }

    @Override
    public void onReady() {
        switch (this.kind) {
        }
    }

    @Override
    public void onContentsChanged(CameraSettingKey2 cameraSettingKey2, BaseState baseState) {
    }

    @Override
    public void setDisplayIndex(int value) {
    }

    @Override
    public void onClose() {
        switch (this.kind) {
        }
    }

    @Override
    public void onExposureInfo(FocusMode afRange) {
    }

    @Override
    public void setElapsedTime(long time) {
    }

    @Override
    public void setSelfTimerIndex(int value) {
    }

    @Override
    public void setLocked(boolean value) {
    }

    @Override
    public void setIsoValue(int value) {
    }

    @Override
    public void setZoomBarTime(MonitorBarPosition monitorBarPosition, long time) {
    }

    @Override
    public void onRefresh() {
        switch (this.kind) {
        }
    }

    @Override
    public void setRemainingShots(int value) {
    }

    @Override
    public void setRecordingTime(int value) {
    }

    @Override
    public void onTouchEvent(WhiteBalanceMode whiteBalanceMode) {
    }

    @Override
    public void setExposureMode(int value) {
    }

    @Override
    public void setZoomRatio(double value) {
    }

    @Override
    public void onStop() {
        switch (this.kind) {
        }
    }

    @Override
    public void setPlaybackIndex(int value) {
    }

    @Override
    public void onShowProgress() {
        switch (this.kind) {
        }
    }

    @Override
    public void setLensEnabled(ShutterControl exposureMode2, boolean flag) {
    }

    @Override
    public void setOverlayIndex(int value) {
    }

    @Override
    public void onHideProgress() {
        switch (this.kind) {
        }
    }

    @Override
    public void onRemoteChanged(FocusType focusType, BaseState baseState) {
    }

    @Override
    public void setFlashIndex(int value) {
    }

    @Override
    public void setLoop(boolean value) {
    }

    @Override
    public void onDialogRequest(ClipFlagValue modeFlag) {
    }

    /**
     * Casts to ListPreference, so any other Preference throws ClassCastException.
     * TextUtils.isEmpty(null) is true, so this always returns the value_unregistered string from
     * the preference's context and never null.
     */
    @Override
    public CharSequence r0(Preference preference) {
        Preference listPreference = (ListPreference) preference;
        return TextUtils.isEmpty(null) ? listPreference.mContext.getString(R.string.value_unregistered) : null;
    }

    @Override
    public void setSlotIndex(int value) {
    }

    @Override
    public void onFrameInfo(AdvancedIrisData advancedIrisData, int value) {
    }

    @Override
    public void onReset() {
        switch (this.kind) {
        }
    }

    @Override
    public void onControlChanged(ControlButton controlButton, boolean flag) {
    }

    @Override
    public void onSync() {
    }

    @Override
    public void setTimerIndex(int value) {
    }

    @Override
    public void onProgressChanged(ControlItem controlItem, BaseState baseState) {
    }

    @Override
    public void setMonitorBarMode(MonitorBarPosition monitorBarPosition) {
    }

    @Override
    public void setPlaybackSpeed(int value) {
    }

    @Override
    public void onJobListChanged(JobListType jobListType) {
    }

    @Override
    public void setMuted(boolean value) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onRetry() {
        switch (this.kind) {
        }
    }

    @Override
    public void onGeoInfo(GeoInfo geoInfo) {
    }

    @Override
    public void setShootingOption(GamutGammaValue gamutGammaValue, int value) {
    }

    @Override
    public void onHideOverlay() {
    }

    @Override
    public void setVolume(int value) {
    }

    @Override
    public void setLiveViewText(ButtonAssignment buttonAssignment, String text, int count) {
    }

    @Override
    public void onHistogram(GainInfo gainInfo) {
    }

    @Override
    public void setOffset(int value, AdvancedFocusBarType advancedFocusBarType) {
    }

    @Override
    public void setSlideIndex(int value) {
    }

    @Override
    public void setSlideCount(int value) {
    }

    @Override
    public void onControlItemUpdate(ControlItem controlItem) {
    }

    @Override
    public void setLayoutIndex(int value) {
    }

    @Override
    public void onLoad() {
        switch (this.kind) {
        }
    }

    @Override
    public void onAlbumItem(ShotSettings shotSettings, int value) {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onSettingsUpdate(FocusType focusType) {
    }
}
