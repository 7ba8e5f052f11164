/*
 * Serves as one adapter for many callbacks: mode picks the branch, and target and argument hold
 * two context objects that each method casts to its own types. onValue stores a format and its
 * session id in one of the reporter's pending slots. onResult later reports those slots as track
 * changes and clears them, together with session, DRM, error, network and playback-state metrics
 * for a batch of player events. selectTracks scores each format of a track group, as video in mode
 * 9 and as text otherwise. The rest apply a white-balance choice from a list, cancel a timeout,
 * and show a toast for a set-clip-flag result.
 */
package unnamed;

import androidx.activity.result.IntentSenderRequest;
import java.util.function.Consumer;
import androidx.activity.result.ActivityResultLauncher;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.graphics.Point;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.util.SparseArray;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;

// The rest of DispatchAdapter: the roles that nothing in the program creates (the
// white-balance and timeout callbacks; the media player's track selection, metrics and DRM error code;
// accept's kind 6, the connector's SSDP search result, and its default, the set-clip-flag result).
// The roles the program uses stand in DispatchAdapter.java.
public final class DispatchAdapter implements ConfirmAction, UploadTargetListener, CancellableJob, Consumer,
        ResultListener2, ValueListener2, TrackScoreFactory, DisposableHandle, OutcomeListener {
    /**
     * The first context object; its type depends on the method: EventTime, MonitorLayout,
     * SubtitleTrack, ConnectionHandler, Controller2 or MonitorFragment.
     */
    public Object target;
    /**
     * The second context object, cast per method: Callback, List, int array, TimeoutTask,
     * ConfigRepository, String or ClipFlagValue.
     */
    public Object argument;
    /**
     * Read only by selectTracks and accept; 9 selects video scoring in selectTracks, and accept
     * runs its default branch for every value.
     */
    public final int mode;


    @Override
    public void onValue(Object obj) {
        EventTime snapshot = (EventTime) this.target;
        Callback callback = (Callback) this.argument;
        MetricsReporter reporter = (MetricsReporter) obj;
        reporter.getClass();
        MediaPeriodId format = snapshot.secondary;
        // Without a period id there is no session to tie the format to, so nothing is recorded.
        if (format != null) {
            MediaFormat2 format2 = callback.format;
            format2.getClass();
            PeriodTracker tracker = reporter.tracker;
            Timeline timeline = snapshot.primary;
            format.getClass();
            String sessionId = tracker.getSessionId(timeline, format);
            AdvancedFocusItem formatPair = new AdvancedFocusItem(format2, sessionId);
            // Slots 0 and 2 both store into pendingMain, 1 into pendingA and 3 into pendingB; any
            // other slot drops the pair. For slot 2, the i != 2 test fails, so control falls
            // through to the pendingMain store.
            int i = callback.slot;
            if (i != 0) {
                if (i == 1) {
                    reporter.pendingA = formatPair;
                    return;
                } else if (i != 2) {
                    if (i != 3) {
                        return;
                    }
                    reporter.pendingB = formatPair;
                    return;
                }
            }
            reporter.pendingMain = formatPair;
        }
    }

    @Override
    public void selectWbTemp(int i) {
        MonitorLayout monitorLayout = (MonitorLayout) this.target;
        List list = (List) this.argument;
        // The presenter is told of the setting before the value changes, then gets the updated
        // state and the raw value; i must index a Long in the list, or get or the cast throws.
        monitorLayout.presenter.onSettingsUpdate(FocusType.WB_TEMP);
        long longValue = ((Long) list.get(i)).longValue();
        monitorLayout.focusState.exposureCompensation = longValue;
        monitorLayout.presenter.onRemoteChanged(FocusType.WB_TEMP, monitorLayout.focusState);
        monitorLayout.presenter.setFocusValue(longValue);
    }

    @Override
    public ArrayImmutableList selectTracks(int i, ExtraConfig extraConfig, int[] iArr) {
        switch (this.mode) {
            case 9: {
                SubtitleTrack trackSelectionPrefs = (SubtitleTrack) this.target;
                int i3 = ((int[]) this.argument)[i];
                int i4 = trackSelectionPrefs.viewportWidth;
                int i5 = trackSelectionPrefs.viewportHeight;
                boolean z = trackSelectionPrefs.viewportOrientationMayChange;
                ComparatorBase comparatorBase = AudioOwner.formatOrdering;
                int i6;
                // With both viewport sides bounded, i6 becomes the smallest pixel count among
                // formats that still fill about the whole fitted viewport; otherwise it stays at
                // Integer.MAX_VALUE, which later accepts every format.
                if (i4 != Integer.MAX_VALUE && i5 != Integer.MAX_VALUE) {
                    i6 = Integer.MAX_VALUE;
                    for (int i8 = 0; i8 < extraConfig.length; i8++) {
                        MediaFormat2 format = extraConfig.formats[i8];
                        int i9 = format.sampleCount;
                        int i10 = format.chunkSize;
                        // Formats with an unknown or zero dimension can neither fill nor set the
                        // cap.
                        if (i9 > 0 && i10 > 0) {
                            int maxWidth;
                            int maxHeight;
                            // Swap the viewport when its orientation differs from the format's
                            if (z && (i9 > i10) != (i4 > i5)) {
                                maxWidth = i5;
                                maxHeight = i4;
                            } else {
                                maxWidth = i4;
                                maxHeight = i5;
                            }
                            Point point;
                            // Fits the format's ratio inside the viewport. For 1920 by 1080 and a
                            // 1280 by 720 viewport, 1920*720 equals 1080*1280, so the point is
                            // (1280, ceil(1080*1280/1920)) = (1280, 720).
                            if (i9 * maxHeight >= i10 * maxWidth) {
                                point = new Point(maxWidth, MathUtil.ceilDivide(i10 * maxWidth, i9));
                            } else {
                                point = new Point(MathUtil.ceilDivide(i9 * maxHeight, i10), maxHeight);
                            }
                            int i12 = i9 * i10;
                            // The 0.98 factor allows for rounding: 1920 >= (int)(1280*0.98) = 1254
                            // and 1080 >= 705 hold, so the cap becomes 2073600 unless a smaller
                            // format also fills.
                            if (i9 >= ((int) (((float) point.x) * 0.98f)) && i10 >= ((int) (((float) point.y) * 0.98f)) && i12 < i6) {
                                i6 = i12;
                            }
                        }
                    }
                } else {
                    i6 = Integer.MAX_VALUE;
                }
                FrameSource builder = ReadOnlyList.builder();
                for (int i13 = 0; i13 < extraConfig.length; i13++) {
                    MediaFormat2 format2 = extraConfig.formats[i13];
                    int i14 = format2.sampleCount;
                    int i15 = -1;
                    if (!(i14 == -1 || format2.chunkSize == -1)) {
                        i15 = i14 * format2.chunkSize;
                    }
                    // With a cap in place, a format of unknown size (pixel count -1) fails; with
                    // no cap, every format passes.
                    boolean z2 = i6 == Integer.MAX_VALUE || (i15 != -1 && i15 <= i6);
                    int i16 = iArr[i13];
                    SortableEntry trackScore = new SortableEntry(i, extraConfig, i13);
                    trackScore.parameters = trackSelectionPrefs;
                    boolean wideSupport = trackSelectionPrefs.wideAdaptiveSupport;
                    ReadOnlyList mimeTypes = trackSelectionPrefs.preferredVideoMimeTypes;
                    // A wider support mask lets either of two capability bits, rather than one,
                    // count toward full eligibility below.
                    int supportMask = wideSupport ? 24 : 16;
                    trackScore.fallback = false;
                    MediaFormat2 defaultFormat = trackScore.format;
                    // A -1 (or -1.0f) field counts as unknown and passes its bound; z2 feeds into
                    // both the max and the min tests.
                    trackScore.isWithinMaxConstraints = z2
                            && (defaultFormat.sampleCount == -1 || defaultFormat.sampleCount <= trackSelectionPrefs.maxVideoWidth)
                            && (defaultFormat.chunkSize == -1 || defaultFormat.chunkSize <= trackSelectionPrefs.maxVideoHeight)
                            && (defaultFormat.pixelAspectRatio == -1.0f || defaultFormat.pixelAspectRatio <= trackSelectionPrefs.maxVideoFrameRate)
                            && (defaultFormat.streamId == -1 || defaultFormat.streamId <= trackSelectionPrefs.maxVideoBitrate);
                    trackScore.isWithinMinConstraints = z2
                            && (defaultFormat.sampleCount == -1 || defaultFormat.sampleCount >= 0)
                            && (defaultFormat.chunkSize == -1 || defaultFormat.chunkSize >= 0)
                            && (defaultFormat.pixelAspectRatio == -1.0f || defaultFormat.pixelAspectRatio >= 0.0f)
                            && (defaultFormat.streamId == -1 || defaultFormat.streamId >= 0);
                    trackScore.isSupported = BaseRenderer.isFormatSupported(i16, false);
                    float f2 = defaultFormat.pixelAspectRatio;
                    String str = defaultFormat.sampleMimeType;
                    int i20 = defaultFormat.streamId;
                    int i21 = defaultFormat.height;
                    trackScore.highFrameRate = f2 != -1.0f && f2 >= 10.0f;
                    trackScore.streamId = i20;
                    int i22 = defaultFormat.sampleCount;
                    int pixelCount = -1;
                    if (!(i22 == -1 || defaultFormat.chunkSize == -1)) {
                        pixelCount = i22 * defaultFormat.chunkSize;
                    }
                    trackScore.pixelCount = pixelCount;
                    trackScore.roleFlagMatch = i21 != 0 && i21 == 0 ? Integer.MAX_VALUE : Integer.bitCount(0);
                    // Treated as the main role when the flag field is 0 or has bit 0 set.
                    trackScore.isMainRole = (i21 == 0 || (i21 & 1) != 0);
                    int i22_ = 0;
                    // Finds the position of the first preferred MIME type equal to the format's; a
                    // null type or no match gives Integer.MAX_VALUE, which orders after any real
                    // index.
                    while (true) {
                        if (i22_ >= mimeTypes.size()) {
                            i22_ = Integer.MAX_VALUE;
                            break;
                        } else if (str != null && str.equals(mimeTypes.get(i22_))) {
                            break;
                        } else {
                            i22_++;
                        }
                    }
                    trackScore.preferredMimeTypeIndex = i22_;
                    // 384 covers bits 7 and 8; the test holds only when bit 7 is set and bit 8 is
                    // clear.
                    trackScore.adaptiveSupport = (i16 & 384) == 128;
                    trackScore.hardwareAccelerated = (i16 & 64) == 64;
                    // Orders codecs as avc 1, vp9 2, hevc 3, av01 4, dolby-vision 5; a null or
                    // other type gets 0.
                    trackScore.codecPreference = str != null ? str.equals("video/avc") ? 1 : str.equals("video/hevc") ? 3 : str.equals("video/x-vnd.on2.vp9") ? 2 : str.equals("video/av01") ? 4 : str.equals("video/dolby-vision") ? 5 : 0 : 0;
                    boolean withinMax = trackScore.isWithinMaxConstraints;
                    SubtitleTrack parent = trackScore.parameters;
                    // 0 excludes the track: flag bit 16384 set, unsupported even when exceeding
                    // renderer capabilities is allowed, or over the max limits without leave to
                    // exceed them. 2 needs plain support, both limit checks, a known stream id and
                    // a bit within supportMask; anything else is 1.
                    trackScore.selectionEligibility = (i21 & 16384) != 0 ? 0 : !BaseRenderer.isFormatSupported(i16, parent.exceedRendererCapabilitiesIfNecessary) ? 0 : !withinMax && !parent.exceedVideoConstraintsIfNecessary ? 0 : (!BaseRenderer.isFormatSupported(i16, false) || !trackScore.isWithinMinConstraints || !withinMax || i20 == -1 || (i16 & supportMask) == 0) ? 1 : 2;
                    // The score's fields are all written before the object goes into the shared
                    // list.
                    VarHandle.storeStoreFence();
                    builder.add(trackScore);
                }
                return builder.build();
            }
            // Text-track scoring; the argument string is a second language to match besides the
            // preferred list.
            default: {
                SubtitleTrack trackSelectionPrefs = (SubtitleTrack) this.target;
                String str = (String) this.argument;
                FrameSource builder = ReadOnlyList.builder();
                for (int i23 = 0; i23 < extraConfig.length; i23++) {
                    int i24 = iArr[i23];
                    PriorityItem trackPrioritizer = new PriorityItem(i, extraConfig, i23);
                    trackPrioritizer.supported = BaseRenderer.isFormatSupported(i24, false);
                    MediaFormat2 defaultFormat = trackPrioritizer.format;
                    int i25 = defaultFormat.width;
                    int i26 = defaultFormat.height;
                    trackSelectionPrefs.getClass();
                    ReadOnlyList a = trackSelectionPrefs.preferredLanguages;
                    trackPrioritizer.isDefault = (i25 & 1) != 0;
                    trackPrioritizer.isForced = (i25 & 2) != 0;
                    // An empty preference list is replaced by one empty string, so the loop below
                    // still scores once.
                    ReadOnlyList a2 = a.isEmpty() ? ReadOnlyList.of("") : a;
                    int i27 = 0;
                    int i28;
                    // Index and score of the first preferred language that matches
                    while (true) {
                        if (i27 >= a2.size()) {
                            i27 = Integer.MAX_VALUE;
                            i28 = 0;
                            break;
                        }
                        i28 = AudioOwner.languageScore(defaultFormat, (String) a2.get(i27), false);
                        if (i28 > 0) {
                            break;
                        }
                        i27++;
                    }
                    // rank is the index of the first language that scored above zero, or
                    // Integer.MAX_VALUE with a score of 0 when none did.
                    trackPrioritizer.rank = i27;
                    trackPrioritizer.order = i28;
                    int i30 = trackSelectionPrefs.preferredRoleFlags;
                    ComparatorBase comparatorBase2 = AudioOwner.formatOrdering;
                    // An exact, non-zero match of role flags gives Integer.MAX_VALUE; otherwise
                    // the shared bits are counted, so preferred 0b0101 against 0b0100 gives 1.
                    int depth = (i26 != 0 && i26 == i30) ? Integer.MAX_VALUE : Integer.bitCount(i30 & i26);
                    trackPrioritizer.depth = depth;
                    trackPrioritizer.flagged = (i26 & 1088) != 0;
                    // The third argument is true when the string does not normalize to a language.
                    int a3 = trackPrioritizer.weight = AudioOwner.languageScore(defaultFormat, str, AudioOwner.normalizeLanguage(str) == null);
                    // A track qualifies through a language match, a role match when no languages
                    // are preferred, the default bit, or the forced bit with a match on the
                    // argument language.
                    boolean z4 = i28 > 0 || (a.isEmpty() && depth > 0) || trackPrioritizer.isDefault || (trackPrioritizer.isForced && a3 > 0);
                    trackPrioritizer.priority = BaseRenderer.isFormatSupported(i24, trackSelectionPrefs.exceedRendererCapabilitiesIfNecessary) && z4 ? 1 : 0;
                    VarHandle.storeStoreFence();
                    builder.add(trackPrioritizer);
                }
                return builder.build();
            }
        }
    }

    @Override
    public void execute() {
        ConnectionHandler connectionHandler = (ConnectionHandler) this.target;
        TimeoutTask timeoutTask = (TimeoutTask) this.argument;
        // Drops the pending timeout, so it will not run after this job is cancelled.
        connectionHandler.handler.removeCallbacks(timeoutTask);
    }

    @Override
    public void onResult(Object obj, EventPayload eventPayload) {
        Controller2 controller2 = (Controller2) this.target;
        ConfigRepository configRepository4 = (ConfigRepository) this.argument;
        MetricsReporter metricsReporter = (MetricsReporter) obj;
        SparseArray<EventTime> sparseArray = controller2.eventTimes;
        // Copies the controller's event time for each key in this batch; a key without a stored
        // time throws at getClass, so each reported event must have one.
        SparseArray<EventTime> sparseArray2 = new SparseArray<>(eventPayload.events.size());
        for (int i2 = 0; i2 < eventPayload.events.size(); i2++) {
            int i3 = eventPayload.keyAt(i2);
            EventTime valueSnapshot = sparseArray.get(i3);
            valueSnapshot.getClass();
            sparseArray2.append(i3, valueSnapshot);
        }
        metricsReporter.getClass();
        if (eventPayload.events.size() != 0) {
            for (int i4 = 0; i4 < eventPayload.events.size(); i4++) {
                int keyAt = eventPayload.keyAt(i4);
                EventTime valueSnapshot2 = sparseArray2.get(keyAt);
                valueSnapshot2.getClass();
                PeriodTracker tracker = metricsReporter.tracker;
                // Key 0 moves the tracker to the new timeline. Sessions that cannot map onto it,
                // or have finished, are removed; prepared ones report their end, and the current
                // one is finished first.
                if (keyAt == 0) {
                    synchronized (tracker) {
                        tracker.listener.getClass();
                        Timeline timeline = tracker.timeline;
                        tracker.timeline = valueSnapshot2.primary;
                        Iterator it = tracker.sessions.values().iterator();
                        while (it.hasNext()) {
                            PeriodHolder holder = (PeriodHolder) it.next();
                            if (holder.updateTimeline(timeline, tracker.timeline) && !holder.isFinished(valueSnapshot2)) {
                                continue;
                            }
                            it.remove();
                            if (holder.prepared) {
                                if (holder.periodId.equals(tracker.currentSessionId)) {
                                    tracker.finishCurrentSession(holder);
                                }
                                tracker.listener.onSessionFinished(valueSnapshot2, holder.periodId);
                            }
                        }
                        tracker.updateSessions(valueSnapshot2);
                    }
                } else if (keyAt == 11) {
                    int i5 = metricsReporter.flagValue;
                    synchronized (tracker) {
                        tracker.listener.getClass();
                        boolean z = i5 == 0;
                        Iterator it2 = tracker.sessions.values().iterator();
                        while (it2.hasNext()) {
                            PeriodHolder holder2 = (PeriodHolder) it2.next();
                            if (holder2.isFinished(valueSnapshot2)) {
                                it2.remove();
                                if (holder2.prepared) {
                                    boolean equals = holder2.periodId.equals(tracker.currentSessionId);
                                    if (z && equals) {
                                        boolean active = holder2.isActive;
                                    }
                                    if (equals) {
                                        tracker.finishCurrentSession(holder2);
                                    }
                                    tracker.listener.onSessionFinished(valueSnapshot2, holder2.periodId);
                                }
                            }
                        }
                        tracker.updateSessions(valueSnapshot2);
                    }
                } else {
                    // Every other key only refreshes the sessions for that event time.
                    tracker.refreshSessions(valueSnapshot2);
                }
            }
            // One timestamp serves every event reported from this batch, so their times since
            // creation agree.
            long realtime = SystemClock.elapsedRealtime();
            if (eventPayload.events.get(0)) {
                EventTime valueSnapshot3 = sparseArray2.get(0);
                valueSnapshot3.getClass();
                if (metricsReporter.metricsBuilder != null) {
                    metricsReporter.updateTimelineMetrics(valueSnapshot3.primary, valueSnapshot3.secondary);
                }
            }
            // The selected formats' track groups are searched in order, and the first format
            // carrying DRM data decides the DRM type.
            if (eventPayload.events.get(2) && metricsReporter.metricsBuilder != null) {
                configRepository4.ensureThread();
                Iterator it3 = ((TrackSummary) configRepository4.state.selectorResult.tracks).groups.listIterator(0);
                DrmData drmData;
                // First DRM data among the selected formats
                search:
                while (true) {
                    if (!it3.hasNext()) {
                        drmData = null;
                        break;
                    }
                    GroupInfo groupInfo = (GroupInfo) it3.next();
                    for (int i6 = 0; i6 < groupInfo.length; i6++) {
                        if (groupInfo.selected[i6]) {
                            drmData = groupInfo.group.formats[i6].drmInitData;
                            if (drmData != null) {
                                break search;
                            }
                        }
                    }
                }
                if (drmData != null) {
                    PlaybackMetrics.Builder builder = metricsReporter.metricsBuilder;
                    // The first scheme matching a known UUID wins: Widevine gives 3, PlayReady 2,
                    // ClearKey 6; no match gives 1.
                    int i7 = 0;
                    int i;
                    while (true) {
                        if (i7 < drmData.schemeCount) {
                            UUID uuid = drmData.schemes[i7].uuid;
                            if (uuid.equals(DrmSchemes.widevineUuid)) {
                                i = 3;
                                break;
                            } else if (uuid.equals(DrmSchemes.playReadyUuid)) {
                                i = 2;
                                break;
                            } else if (uuid.equals(DrmSchemes.clearKeyUuid)) {
                                i = 6;
                                break;
                            } else {
                                i7++;
                            }
                        } else {
                            i = 1;
                            break;
                        }
                    }
                    builder.setDrmType(i);
                }
            }
            // Event 1011 bumps the dropped-frame counter once per batch, however many drops it
            // stands for.
            if (eventPayload.events.get(1011)) {
                metricsReporter.droppedFrames++;
            }
            ExceptionBase build = metricsReporter.error;
            int i10;
            if (build == null) {
                i10 = 13;
            } else {
                i10 = 13;
                int i8 = build.errorCode;
                Context context = metricsReporter.context;
                boolean z2 = metricsReporter.mediaState == 4;
                ProcessState processState;
                // ProcessState's first value becomes the event's error code and its second the
                // sub-code; error 1001 is reported without inspecting the cause.
                if (i8 == 1001) {
                    processState = new ProcessState(20, 0, 3);
                } else {
                    int i9 = 0;
                    boolean z3 = false;
                    if (build instanceof RendererPlaybackError) {
                        RendererPlaybackError rendererError = (RendererPlaybackError) build;
                        z3 = rendererError.errorType == 1;
                        i9 = rendererError.rendererIndex;
                    }
                    // getClass makes a missing cause throw, so every stored error must carry one.
                    Throwable cause = build.getCause();
                    cause.getClass();
                    if (!(cause instanceof IOException)) {
                        // For renderer errors, the renderer index picks the code: 0 or 1 give 35,
                        // 3 gives 15, 2 gives 23.
                        if (z3 && (i9 == 0 || i9 == 1)) {
                            processState = new ProcessState(35, 0, 3);
                        } else if (z3 && i9 == 3) {
                            processState = new ProcessState(15, 0, 3);
                        } else if (z3 && i9 == 2) {
                            processState = new ProcessState(23, 0, 3);
                        } else if (cause instanceof DecoderInitException) {
                            processState = new ProcessState(13, MathUtil.parseErrorCode(((DecoderInitException) cause).diagnosticInfo), 3);
                        } else if (cause instanceof DecoderError) {
                            processState = new ProcessState(14, ((DecoderError) cause).errorCode, 3);
                        } else if (cause instanceof OutOfMemoryError) {
                            processState = new ProcessState(14, 0, 3);
                        } else if (cause instanceof AudioTrackInitError) {
                            processState = new ProcessState(17, ((AudioTrackInitError) cause).errorCode, 3);
                        } else if (cause instanceof AudioTrackWriteError) {
                            processState = new ProcessState(18, ((AudioTrackWriteError) cause).errorCode, 3);
                        } else if (cause instanceof MediaCodec.CryptoException) {
                            int errorCode = ((MediaCodec.CryptoException) cause).getErrorCode();
                            processState = new ProcessState(drmErrorCode(MathUtil.drmErrorType(errorCode)), errorCode, 3);
                        } else {
                            processState = new ProcessState(22, 0, 3);
                        }
                    } else if (cause instanceof InvalidResponseCodeError) {
                        processState = new ProcessState(5, ((InvalidResponseCodeError) cause).responseCode, 3);
                    } else if ((cause instanceof ContentTypeError) || (cause instanceof MediaParseError)) {
                        // Reported as 10 when the reporter's media state is 4, otherwise 11.
                        processState = new ProcessState(z2 ? 10 : 11, 0, 3);
                    } else if ((cause instanceof DataSourceError) || (cause instanceof SocketDataError)) {
                        // Network type 1 yields 3 before the inner cause is checked; otherwise an
                        // unknown host gives 6, a timeout 7, and an operation type of 1 gives 4.
                        if (ActivityState.getInstance(context).getNetworkType() == 1) {
                            processState = new ProcessState(3, 0, 3);
                        } else {
                            Throwable cause2 = cause.getCause();
                            if (cause2 instanceof UnknownHostException) {
                                processState = new ProcessState(6, 0, 3);
                            } else if (cause2 instanceof SocketTimeoutException) {
                                processState = new ProcessState(7, 0, 3);
                            } else if ((cause instanceof DataSourceError) && ((DataSourceError) cause).operationType == 1) {
                                processState = new ProcessState(4, 0, 3);
                            } else {
                                processState = new ProcessState(8, 0, 3);
                            }
                        }
                    } else if (i8 == 1002) {
                        processState = new ProcessState(21, 0, 3);
                    } else if (cause instanceof CodedIOException) {
                        Throwable cause3 = cause.getCause();
                        cause3.getClass();
                        if (MathUtil.SDK_INT >= 21 && (cause3 instanceof MediaDrm.MediaDrmStateException)) {
                            int p = MathUtil.parseErrorCode(((MediaDrm.MediaDrmStateException) cause3).getDiagnosticInfo());
                            processState = new ProcessState(drmErrorCode(MathUtil.drmErrorType(p)), p, 3);
                        } else if (MathUtil.SDK_INT >= 23 && (cause3 instanceof MediaDrmResetException)) {
                            processState = new ProcessState(27, 0, 3);
                        } else if (cause3 instanceof NotProvisionedException) {
                            processState = new ProcessState(24, 0, 3);
                        } else if (cause3 instanceof DeniedByServerException) {
                            processState = new ProcessState(29, 0, 3);
                        } else if (cause3 instanceof UnsupportedDrmError) {
                            processState = new ProcessState(23, 0, 3);
                        } else if (cause3 instanceof DrmKeyError) {
                            processState = new ProcessState(28, 0, 3);
                        } else {
                            processState = new ProcessState(30, 0, 3);
                        }
                    } else if (!(cause instanceof FileDataError) || !(cause.getCause() instanceof FileNotFoundException)) {
                        processState = new ProcessState(9, 0, 3);
                    } else {
                        Throwable cause4 = cause.getCause();
                        cause4.getClass();
                        Throwable cause5 = cause4.getCause();
                        if (MathUtil.SDK_INT < 21 || !(cause5 instanceof ErrnoException) || ((ErrnoException) cause5).errno != OsConstants.EACCES) {
                            processState = new ProcessState(31, 0, 3);
                        } else {
                            processState = new ProcessState(32, 0, 3);
                        }
                    }
                }
                PlaybackErrorEvent build2 = new PlaybackErrorEvent.Builder().setTimeSinceCreatedMillis(realtime - metricsReporter.startTime).setErrorCode(processState.primary).setSubErrorCode(processState.secondary).setException(build).build();
                metricsReporter.metrics.reportPlaybackErrorEvent(build2);
                // Clearing the error keeps the next batch from reporting it again.
                metricsReporter.pendingReport = true;
                metricsReporter.error = null;
            }
            // When a track type is missing from the current selection but a format is still held
            // for it, the format is cleared and a null change reported. Nothing is cleared when
            // none of types 1, 2 and 3 is present.
            if (eventPayload.events.get(2)) {
                configRepository4.ensureThread();
                TrackSummary trackSummary = (TrackSummary) configRepository4.state.selectorResult.tracks;
                boolean a = trackSummary.containsType(2);
                boolean a2 = trackSummary.containsType(1);
                boolean a3 = trackSummary.containsType(3);
                if (a || a2 || a3) {
                    if (!a && !MathUtil.areEqual(metricsReporter.textFormat, null)) {
                        metricsReporter.textFormat = null;
                        metricsReporter.reportTrackChange(1, realtime, null);
                    }
                    if (!a2 && !MathUtil.areEqual(metricsReporter.audioFormat, null)) {
                        metricsReporter.audioFormat = null;
                        metricsReporter.reportTrackChange(0, realtime, null);
                    }
                    if (!a3 && !MathUtil.areEqual(metricsReporter.videoFormat, null)) {
                        metricsReporter.videoFormat = null;
                        metricsReporter.reportTrackChange(2, realtime, null);
                    }
                }
            }
            // pendingMain is reported only once its chunkSize is known; until then it stays
            // pending for a later batch.
            if (metricsReporter.canReportFormat(metricsReporter.pendingMain)) {
                MediaFormat2 format = (MediaFormat2) metricsReporter.pendingMain.value;
                if (format.chunkSize != -1) {
                    if (!MathUtil.areEqual(metricsReporter.textFormat, format)) {
                        metricsReporter.textFormat = format;
                        metricsReporter.reportTrackChange(1, realtime, format);
                    }
                    metricsReporter.pendingMain = null;
                }
            }
            // pendingA and pendingB are cleared after the check even when the format is unchanged
            // and nothing is reported.
            if (metricsReporter.canReportFormat(metricsReporter.pendingA)) {
                MediaFormat2 format2 = (MediaFormat2) metricsReporter.pendingA.value;
                if (!MathUtil.areEqual(metricsReporter.audioFormat, format2)) {
                    metricsReporter.audioFormat = format2;
                    metricsReporter.reportTrackChange(0, realtime, format2);
                }
                metricsReporter.pendingA = null;
            }
            if (metricsReporter.canReportFormat(metricsReporter.pendingB)) {
                MediaFormat2 format3 = (MediaFormat2) metricsReporter.pendingB.value;
                if (!MathUtil.areEqual(metricsReporter.videoFormat, format3)) {
                    metricsReporter.videoFormat = format3;
                    metricsReporter.reportTrackChange(2, realtime, format3);
                }
                metricsReporter.pendingB = null;
            }
            int networkType;
            // Maps the device network type to the metrics value; any type not listed, such as 6 or
            // 8, gives 1.
            switch (ActivityState.getInstance(metricsReporter.context).getNetworkType()) {
                case 0:
                    networkType = 0;
                    break;
                case 1:
                    networkType = 9;
                    break;
                case 2:
                    networkType = 2;
                    break;
                case 3:
                    networkType = 4;
                    break;
                case 4:
                    networkType = 5;
                    break;
                case 5:
                    networkType = 6;
                    break;
                case 7:
                    networkType = 3;
                    break;
                case 9:
                    networkType = 8;
                    break;
                case 10:
                    networkType = 7;
                    break;
                default:
                    networkType = 1;
                    break;
            }
            // A network event goes out only when the mapped type changes.
            if (networkType != metricsReporter.networkType) {
                metricsReporter.networkType = networkType;
                NetworkEvent build3 = new NetworkEvent.Builder().setNetworkType(networkType).setTimeSinceCreatedMillis(realtime - metricsReporter.startTime).build();
                metricsReporter.metrics.reportNetworkEvent(build3);
            }
            configRepository4.ensureThread();
            // buffering is cleared whenever the player is not in state 2. suspended follows the
            // player error: cleared when there is none, set when event 10 arrives while one
            // exists.
            if (configRepository4.state.playbackState != 2) {
                metricsReporter.buffering = false;
            }
            configRepository4.ensureThread();
            if (configRepository4.state.error == null) {
                metricsReporter.suspended = false;
            } else if (eventPayload.events.get(10)) {
                metricsReporter.suspended = true;
            }
            configRepository4.ensureThread();
            int playerState = configRepository4.state.playbackState;
            // Buffering wins with 5, and suspension keeps 13. Otherwise player state 4 gives 11,
            // and states 2 and 3 depend on play-when-ready and suppression. State 1 after a
            // non-zero state gives 12; in any other case the previous value is kept.
            if (metricsReporter.buffering) {
                i10 = 5;
            } else if (!metricsReporter.suspended) {
                if (playerState == 4) {
                    i10 = 11;
                } else {
                    i10 = 12;
                    if (playerState == 2) {
                        int i11 = metricsReporter.playbackState;
                        // A player in state 2 that was at 0, 2 or 12 reports 2 instead of 7, 10 or
                        // 6.
                        if (i11 == 0 || i11 == 2 || i11 == 12) {
                            i10 = 2;
                        } else if (!configRepository4.getPlayWhenReady()) {
                            i10 = 7;
                        } else {
                            configRepository4.ensureThread();
                            if (configRepository4.state.suppressionReason != 0) {
                                i10 = 10;
                            } else {
                                i10 = 6;
                            }
                        }
                    } else if (playerState == 3) {
                        if (!configRepository4.getPlayWhenReady()) {
                            i10 = 4;
                        } else {
                            configRepository4.ensureThread();
                            if (configRepository4.state.suppressionReason != 0) {
                                i10 = 9;
                            } else {
                                i10 = 3;
                            }
                        }
                    } else if (playerState != 1 || metricsReporter.playbackState == 0) {
                        i10 = metricsReporter.playbackState;
                    }
                }
            }
            // A state event goes out only on change, and it marks a report as pending.
            if (metricsReporter.playbackState != i10) {
                metricsReporter.playbackState = i10;
                metricsReporter.pendingReport = true;
                PlaybackStateEvent build4 = new PlaybackStateEvent.Builder().setState(metricsReporter.playbackState).setTimeSinceCreatedMillis(realtime - metricsReporter.startTime).build();
                metricsReporter.metrics.reportPlaybackStateEvent(build4);
            }
            // Event 1028 finishes the current session and removes every session, reporting the end
            // of each prepared one.
            if (eventPayload.events.get(1028)) {
                PeriodTracker tracker2 = metricsReporter.tracker;
                EventTime valueSnapshot4 = sparseArray2.get(1028);
                valueSnapshot4.getClass();
                synchronized (tracker2) {
                    String currentId = tracker2.currentSessionId;
                    if (currentId != null) {
                        PeriodHolder holder3 = (PeriodHolder) tracker2.sessions.get(currentId);
                        holder3.getClass();
                        tracker2.finishCurrentSession(holder3);
                    }
                    Iterator it4 = tracker2.sessions.values().iterator();
                    while (it4.hasNext()) {
                        PeriodHolder holder4 = (PeriodHolder) it4.next();
                        it4.remove();
                        if (holder4.prepared) {
                            MetricsReporter listener = tracker2.listener;
                            if (listener != null) {
                                listener.onSessionFinished(valueSnapshot4, holder4.periodId);
                            }
                        }
                    }
                }
            }
        }
    }

    // Maps a DRM error category to a playback error code
    private static int drmErrorCode(int category) {
        // Any category outside 6002 to 6005 gives 27, the same code a MediaDrmResetException gets
        // in onResult.
        switch (category) {
            case 6002:
                return 24;
            case 6003:
                return 28;
            case 6004:
                return 25;
            case 6005:
                return 26;
            default:
                return 27;
        }
    }

    @Override
    public void accept(Object obj) {
        switch (this.mode) {
            default: {
                MonitorFragment monitorFragment = (MonitorFragment) this.target;
                ClipFlagValue clipFlag = (ClipFlagValue) this.argument;
                BackgroundTaskResult cameraState3 = (BackgroundTaskResult) obj;
                // The busy flag and AE lock are reset before the result is read, so they are
                // updated even on failure.
                monitorFragment.cameraState.busy = false;
                monitorFragment.updateAeLock(MonitorFragment.isControlLocked(monitorFragment.ap8LegacyFragment));
                MonitorController controller = monitorFragment.cameraController;
                boolean succeeded = false;
                // Success needs the task's own flag and a true Boolean in data; data is unboxed
                // only after the flag holds.
                if (cameraState3.success && (Boolean) cameraState3.data) {
                    succeeded = true;
                }
                controller.getClass();
                MonitorController.LOG10.trace("onFinishedSetClipFlag clipFlag[{}] isSuccess[{}]", clipFlag, succeeded);
                if (succeeded) {
                    // Recording and not recording use separate toast sets; flag ordinals above 3
                    // show no toast.
                    if (controller.shootingState.isRecording()) {
                        int ordinal = clipFlag.ordinal();
                        if (ordinal == 0) {
                            controller.showToast(2131690005);
                        } else if (ordinal == 1) {
                            controller.showToast(2131690014);
                        } else if (ordinal == 2) {
                            controller.showToast(2131690011);
                        } else if (ordinal == 3) {
                            controller.showToast(2131690008);
                        }
                    } else {
                        int ordinal = clipFlag.ordinal();
                        if (ordinal == 0) {
                            controller.showToast(2131690003);
                        } else if (ordinal == 1) {
                            controller.showToast(2131690013);
                        } else if (ordinal == 2) {
                            controller.showToast(2131690010);
                        } else if (ordinal == 3) {
                            controller.showToast(2131690007);
                        }
                    }
                } else if (clipFlag == ClipFlagValue.Clear) {
                    controller.showToast(2131690004);
                } else {
                    controller.showToast(2131690001);
                }
                return;
            }
        }
    }
}
