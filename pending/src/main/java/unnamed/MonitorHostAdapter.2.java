/*
 * Adapts one object, kept in host, to several callback interfaces at once, and host's runtime type
 * decides which methods can run. The constructor stores a Params sequence, rewritten when flag bit
 * 0 is set so entries past the active count are truncated, and getItem reads it back by index.
 * Other groups of methods act on a class-header reader, a monitor layout and its presenter, a
 * MediaCodec, a set of routes, a histogram controller, a player registry, or a RecyclerView whose
 * view holders are renumbered after insert, change and move updates. Several interface methods
 * have empty bodies.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.draratro.playmemoriesmobile.proremote.VericOutputInfo;

import java.io.UnsupportedEncodingException;
import java.lang.invoke.VarHandle;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AdvancedFocusBarType;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.landscape.MonitorLandscapeLayout;

/**
 * Each method casts host to the one type it works on, so a method may only be called when host
 * holds that type; any other host throws ClassCastException.
 */
// The rest of MonitorHostAdapter: the roles of the library, player, monitor-layout, stream-setting,
// connection and list code whose types are still missing or pending (the host and layout
// fields, the plain constructor, the login-page launch, the stream setting change and the
// connection's transport callbacks stand in MonitorHostAdapter.java).
public final class MonitorHostAdapter implements FocusBarListener, MonitorListSelectListener, ClickAction, ChannelHandler, MediaEncoderSink, VericListener, HostListener {

    /**
     * Without flag bit 0 the Iterable is stored as given; with it, the entries are copied into a
     * new list. Example: three params and activeCount 2 keep entries 0 and 1 as they are and
     * rebuild entry 2 with flags bit 2 and truncated set.
     */
    public MonitorHostAdapter(final ParamsMessage message) {
        Iterable params = message.params;
        if ((message.flags & 1) == 1) {
            final int activeCount = message.activeCount;
            final ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(params));
            int index = 0;
            for (final Object item : params) {
                final int next = index + 1;
                // The index turns negative only if the counter wraps after Integer.MAX_VALUE
                // entries; if throwIndexOverflow returns, throw null still raises a
                // NullPointerException.
                if (index < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                Params param = (Params) item;
                // entries past the active count are rebuilt as truncated
                if (index >= activeCount) {
                    final ParamsBuilder builder = Params.toBuilder(param);
                    builder.flags |= 2;
                    builder.truncated = true;
                    param = builder.build();
                    // A rebuilt entry that reports itself uninitialized aborts construction.
                    if (!param.isInitialized()) {
                        throw new UninitializedException();
                    }
                }
                list.add(param);
                index = next;
            }
            params = list;
        }
        this.host = params;
    }

    @Override
    public void onLevelChanged(final int level) {
    }

    @Override
    public void onRequest(final CacheKey cacheKey, final ClassIdHolder classIdHolder, final CacheKey cacheKey2) {
    }

    /**
     * Each key accepts one value type, and a value of any other type is ignored. Example: "k" with
     * 5 sets kind to the matching ClassKind, or to UNKNOWN when BY_VALUE has no entry for 5; an
     * empty "xs" leaves extraString as it was. "pn" and unknown keys change nothing.
     */
    @Override
    public void applyOption(final CacheKey cacheKey, final Object value) {
        final ClassHeaderReader reader = (ClassHeaderReader)this.host;
        final String name = cacheKey.asString();
        if ("k".equals(name)) {
            if (value instanceof Integer) {
                final ClassKind kind = (ClassKind)ClassKind.BY_VALUE.get((Integer)value);
                reader.kind = kind == null ? ClassKind.UNKNOWN : kind;
            }
        }
        else if ("mv".equals(name)) {
            if (value instanceof int[]) {
                reader.version = (int[])value;
            }
        }
        else if ("xs".equals(name)) {
            if (value instanceof String) {
                final String text = (String)value;
                if (!text.isEmpty()) {
                    reader.extraString = text;
                }
            }
        }
        else if ("xi".equals(name)) {
            if (value instanceof Integer) {
                reader.extraInt = (Integer)value;
            }
        }
        else {
            "pn".equals(name);
        }
    }

    @Override
    public void onReset() {
        // Announces GAMUT_GAMMA to the presenter and resends the current afState without changing
        // it.
        final MonitorLayout monitorLayout = (MonitorLayout)this.host;
        final CameraEventListener2 presenter = monitorLayout.presenter;
        final FocusType gamut_GAMMA = FocusType.GAMUT_GAMMA;
        presenter.onSettingsUpdate(gamut_GAMMA);
        monitorLayout.presenter.onRemoteChanged(gamut_GAMMA, monitorLayout.afState);
    }

    /**
     * Queues a protected input buffer from offset 0; index must be an input buffer that the
     * MediaCodec handed out.
     */
    @Override
    public void enqueueFrame(final int index, final CryptoData cryptoData, final long presentationTimeUs, final int flags) {
        ((MediaCodec)this.host).queueSecureInputBuffer(index, 0, cryptoData.cryptoInfo, presentationTimeUs, flags);
    }

    /**
     * Removing a route that is not in the set leaves it unchanged; the lock is this adapter.
     */
    public synchronized void removeListener(final ConnectionRoute connectionRoute) {
        ((LinkedHashSet)this.host).remove(connectionRoute);
    }

    @Override
    public void onSelect(final int position) {
        // position indexes the option keys in keySet order, and each key must parse as an int.
        // Example: keys "10" and "20" with position 1 give selectedValue 20 and selectedIndex 1.
        // afState is updated before the list is refilled and the presenter is told, so both see
        // the new choice.
        final MonitorLayout monitorLayout = (MonitorLayout)this.host;
        final CameraEventListener2 presenter = monitorLayout.presenter;
        final FocusType gamut_GAMMA = FocusType.GAMUT_GAMMA;
        presenter.onSettingsUpdate(gamut_GAMMA);
        final ArrayList list = new ArrayList<>(monitorLayout.afState.options.keySet());
        // A key that is not a number throws NumberFormatException, and a position beyond the
        // options throws IndexOutOfBoundsException.
        monitorLayout.afState.selectedValue = Integer.parseInt((String)list.get(position));
        final BaseLookData afState = monitorLayout.afState;
        afState.selectedIndex = position;
        final int defaultIndex = afState.defaultIndex;
        monitorLayout.listAdapter.setItems(new ArrayList<>(monitorLayout.afState.options.values()), monitorLayout.afState.selectedIndex, defaultIndex, null);
        monitorLayout.presenter.onRemoteChanged(gamut_GAMMA, monitorLayout.afState);
        // The compression level sent is the parsed key, not the position.
        monitorLayout.presenter.setCompressionLevel(monitorLayout.afState.selectedValue);
    }

    @Override
    public void flush() {
    }

    @Override
    public void prepare() {
    }

    @Override
    public void onConfigured(final CacheKey cacheKey, final ArrayTypeSignature arrayTypeSignature) {
    }

    /**
     * Queues size bytes starting at offset 0 of the input buffer.
     */
    @Override
    public void enqueueAudio(final int index, final int size, final long presentationTimeUs, final int flags) {
        ((MediaCodec)this.host).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public void onBitRateChanged(final long bitRate) {
        // The bit rate goes out as a decimal string; with no hostAdapter set it is dropped.
        final MonitorHostAdapter listener = ((HistogramController)this.host).hostAdapter;
        if (listener != null) {
            listener.applyCameraStringSetting(CameraSetting.BIT_RATE, String.valueOf(bitRate));
        }
    }

    @Override
    public void configure(final Bundle bundle) {
        ((MediaCodec)this.host).setParameters(bundle);
    }

    // Another version's frame hand-over (PlayerRegistry, PlayerEntry and the players' render
    // methods exist in no file): in the build, DispatchRunnable3 kind 17 gives each live view frame
    // to the receiver's host, MotionJpegPlayer's StreamCallback (onFrame), which does this job.
    public void dispatchPacket(final FocusMetadata focusMetadata) {
        // The entries list stays locked for the whole loop, so every entry gets this frame in list
        // order.
        synchronized (((PlayerRegistry)this.host).entries) {
            for (final PlayerEntry entry : (ArrayList<PlayerEntry>)((PlayerRegistry)this.host).entries) {
                final MonitorJpegBasePlayer player = entry.player;
                final boolean withMetadata = entry.withMetadata;
                byte[] data;
                try {
                    data = focusMetadata.data;
                }
                catch (final Throwable t) {
                    throw new IllegalMonitorStateException();
                }
                // Entries that want metadata take the metadata render path; all others take the
                // plain render with a null last argument.
                if (withMetadata) {
                    player.renderWithMetadata(data, focusMetadata);
                    // A frame without frame info keeps the previous lastFrameInfo instead of
                    // clearing it.
                    if (focusMetadata.getFrameInfo() != null) {
                        player.lastFrameInfo = focusMetadata.getFrameInfo();
                    }
                    continue;
                }
                player.render(data, focusMetadata, null);
            }
        }
    }

    /**
     * "d1" and "d2" get channels with index 0 and 1; any other name gets null.
     */
    @Override
    public DataChannel createDataChannel(final CacheKey cacheKey) {
        final String name = cacheKey.asString();
        if ("d1".equals(name)) {
            return new IndexedDataChannel(this, 0);
        }
        if ("d2".equals(name)) {
            return new IndexedDataChannel(this, 1);
        }
        return null;
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void onReset2() {
    }

    @Override
    public void start() {
    }

    @Override
    public ChannelHandler openChannel(final ClassIdHolder classIdHolder, final CacheKey cacheKey) {
        return null;
    }

    /**
     * Commands 1, 2, 4 and 8 each pick a different call, passing positionStart and itemCount; any
     * other value, including combined bits such as 3, does nothing.
     */
    public void dispatchUpdate(final ListUpdate listUpdate) {
        final RecyclerView recyclerView = (RecyclerView)this.host;
        final int command = listUpdate.command;
        if (command != 1) {
            if (command == 2) {
                recyclerView.x.X(listUpdate.positionStart, listUpdate.itemCount);
                return;
            }
            if (command != 4) {
                if (command != 8) {
                    return;
                }
                recyclerView.x.W(listUpdate.positionStart, listUpdate.itemCount);
            }
            else {
                recyclerView.x.Y(listUpdate.positionStart, listUpdate.itemCount);
            }
        }
        else {
            recyclerView.x.U(listUpdate.positionStart, listUpdate.itemCount);
        }
    }

    /**
     * Removed holders are skipped. A visible holder at the position is returned at once, so a
     * holder remembered after the loop is always a hidden one, and the method then gives null. The
     * result is a visible, not removed holder, or null.
     */
    public ViewHolderBase findViewHolderByPosition(final int position) {
        final RecyclerView recyclerView = (RecyclerView)this.host;
        final int childCount = recyclerView.p.getRawChildCount();
        ViewHolderBase found = null;
        for (int i = 0; i < childCount; ++i) {
            final ViewHolderBase holder = RecyclerView.K(recyclerView.p.getRawChildAt(i));
            if (holder != null) {
                if (!holder.isRemoved()) {
                    if (holder.position == position) {
                        final ChildViewTracker childTracker = recyclerView.p;
                        final View itemView = holder.itemView;
                        if (!((ArrayList)childTracker.hiddenViews).contains(itemView)) {
                            found = holder;
                            return found;
                        }
                        found = holder;
                    }
                }
            }
        }
        if (found != null) {
            final ChildViewTracker childTracker2 = recyclerView.p;
            final View itemView2 = found.itemView;
            if (((ArrayList)childTracker2.hiddenViews).contains(itemView2)) {
                if (RecyclerView.L0) {
                    Log.d("RecyclerView", "assuming view holder cannot be find because it is hidden");
                }
                return null;
            }
        }
        return found;
    }

    /**
     * Each attached, not ignored holder and each cached holder at or after positionStart moves up
     * by itemCount. Example: inserting 2 at 3 turns positions 3 and 5 into 5 and 7, and position 2
     * stays.
     */
    public void offsetPositionsForInsert(final int positionStart, final int itemCount) {
        final RecyclerView recyclerView = (RecyclerView)this.host;
        final int childCount = recyclerView.p.getRawChildCount();
        for (int i = 0; i < childCount; ++i) {
            final ViewHolderBase holder = RecyclerView.K(recyclerView.p.getRawChildAt(i));
            if (holder != null) {
                if (!holder.shouldIgnore()) {
                    if (holder.position >= positionStart) {
                        if (RecyclerView.L0) {
                            Log.d("RecyclerView", "offsetPositionRecordsForInsert attached child " + i + " holder " + holder + " now at position " + (holder.position + itemCount));
                        }
                        holder.offsetPosition(itemCount, false);
                        recyclerView.r0.f = true;
                    }
                }
            }
        }
        final ArrayList cachedViews = recyclerView.m.cachedViews;
        for (int size = cachedViews.size(), j = 0; j < size; ++j) {
            final ViewHolderBase viewHolderBase = (ViewHolderBase)cachedViews.get(j);
            if (viewHolderBase != null) {
                if (viewHolderBase.position >= positionStart) {
                    if (RecyclerView.L0) {
                        Log.d("RecyclerView", "offsetPositionRecordsForInsert cached " + j + " holder " + viewHolderBase + " now at position " + (viewHolderBase.position + itemCount));
                    }
                    viewHolderBase.offsetPosition(itemCount, false);
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.u0 = true;
    }

    /**
     * Needs host to be a List; the constructor stores one when flag bit 0 is set, or else whatever
     * Iterable it was given.
     */
    public Params getItem(final int position) {
        return (Params)((List)this.host).get(position);
    }

    /**
     * The changed range is half open. Example: positionStart 4 and itemCount 2 cover positions 4
     * and 5 and leave 6 alone.
     */
    public void notifyItemRangeChanged(final int positionStart, final int itemCount) {
        final RecyclerView recyclerView = (RecyclerView)this.host;
        final int childCount = recyclerView.p.getRawChildCount();
        final int positionEnd = itemCount + positionStart;
        for (int i = 0; i < childCount; ++i) {
            final View child = recyclerView.p.getRawChildAt(i);
            final ViewHolderBase holder = RecyclerView.K(child);
            if (holder != null) {
                if (!holder.shouldIgnore()) {
                    final int position = holder.position;
                    if (position >= positionStart && position < positionEnd) {
                        // Attached holders in range get flags 2 and 1024, and their layout params
                        // are marked visible.
                        holder.addFlags(2);
                        holder.addFlags(1024);
                        ((ExtendedLayoutParams2)child.getLayoutParams()).visible = true;
                    }
                }
            }
        }
        final ViewRecycler recycler = recyclerView.m;
        final ArrayList cachedViews = recycler.cachedViews;
        // Walking backwards keeps the unvisited indices valid if recycleCachedViewAt removes the
        // entry from cachedViews.
        for (int j = cachedViews.size() - 1; j >= 0; --j) {
            final ViewHolderBase viewHolderBase = (ViewHolderBase)cachedViews.get(j);
            if (viewHolderBase != null) {
                final int cachedPosition = viewHolderBase.position;
                if (cachedPosition >= positionStart && cachedPosition < positionEnd) {
                    viewHolderBase.addFlags(2);
                    recycler.recycleCachedViewAt(j);
                }
            }
        }
        recyclerView.v0 = true;
    }

    /**
     * The range from the smaller to the larger position is inclusive. The moved item jumps by to -
     * from, and the others shift one step back toward it. Example: from 2 to 5 maps 2 to 5 and 3,
     * 4, 5 to 2, 3, 4; from 5 to 2 maps 5 to 2 and 2, 3, 4 to 3, 4, 5.
     */
    public void offsetPositionsForMove(final int from, final int to) {
        final RecyclerView recyclerView = (RecyclerView)this.host;
        final int childCount = recyclerView.p.getRawChildCount();
        int cachedOffset = -1;
        int offset;
        int start;
        int end;
        // When from equals to, the else branch runs, but the only holder in range moves by 0, so
        // nothing shifts.
        if (from < to) {
            start = from;
            end = to;
            offset = -1;
        }
        else {
            end = from;
            start = to;
            offset = 1;
        }
        for (int i = 0; i < childCount; ++i) {
            final ViewHolderBase holder = RecyclerView.K(recyclerView.p.getRawChildAt(i));
            if (holder != null) {
                final int position = holder.position;
                if (position >= start && position <= end) {
                    if (RecyclerView.L0) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove attached child " + i + " holder " + holder);
                    }
                    if (holder.position == from) {
                        holder.offsetPosition(to - from, false);
                    }
                    else {
                        holder.offsetPosition(offset, false);
                    }
                    recyclerView.r0.f = true;
                }
            }
        }
        final ArrayList cachedViews = recyclerView.m.cachedViews;
        int cachedStart;
        int cachedEnd;
        // cachedOffset mirrors offset: -1 for a forward move, and 1 otherwise.
        if (from < to) {
            cachedStart = from;
            cachedEnd = to;
        }
        else {
            cachedEnd = from;
            cachedStart = to;
            cachedOffset = 1;
        }
        for (int size = cachedViews.size(), j = 0; j < size; ++j) {
            final ViewHolderBase viewHolderBase = (ViewHolderBase)cachedViews.get(j);
            if (viewHolderBase != null) {
                final int cachedPosition = viewHolderBase.position;
                if (cachedPosition >= cachedStart && cachedPosition <= cachedEnd) {
                    if (cachedPosition == from) {
                        viewHolderBase.offsetPosition(to - from, false);
                    }
                    else {
                        viewHolderBase.offsetPosition(cachedOffset, false);
                    }
                    if (RecyclerView.L0) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove cached child " + j + " holder " + viewHolderBase);
                    }
                }
            }
        }
        // Layout is requested once, after both attached and cached holders are renumbered.
        recyclerView.requestLayout();
        recyclerView.u0 = true;
    }
}
