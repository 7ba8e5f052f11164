/*
 * Keeps child transports under Integer keys and drives them as one group. register wraps each
 * transport with a Binding and a ResourceHolder, routes the transport's two dispatchers into that
 * holder, then attaches the transport with this binder's scope and attachInfo; removeAll undoes
 * that wiring and empties the map. handler and attachInfo must be set before register is called.
 * Subclasses supply bind and bindTo, while transformIndex and transformTime pass values through
 * unchanged unless overridden.
 */
package unnamed;

import android.os.Handler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds one PlaybackComponents per registered key, and startAll, stopAll and releaseAll apply the
 * matching call to every registered transport. A new registration is stopped again at once when
 * activeCallers is empty.
 */
public abstract class ComponentBinder extends Lifecycle2 {
    /**
     * register null-checks this and hands it to each HandlerListener, so it must be set before the
     * first registration.
     */
    public Handler handler;
    /**
     * Passed to every transport's attach call in register.
     */
    public ConnectionState3 scope;
    /**
     * Raw map from Integer key to PlaybackComponents; iteration follows HashMap order, so the
     * order in which transports are started, stopped or released is unspecified.
     */
    public final HashMap registrations = new HashMap();

    public ComponentBinder() {
    }

    public abstract MediaPeriodId bind(Object id, MediaPeriodId media);

    public abstract void bindTo(Object id, Lifecycle2 transport, Timeline timeline);

    /**
     * Identity by default: any index comes back as given for every id.
     */
    public int transformIndex(int index, Object id) {
        return index;
    }

    public long transformTime(long timeMs, Object id) {
        return timeMs;
    }

    @Override
    public final void startAll() {
        Iterator it = registrations.values().iterator();

        while (it.hasNext()) {
            PlaybackComponents components = (PlaybackComponents) it.next();
            components.transport.start(components.decoder);
        }

    }

    @Override
    public final void stopAll() {
        Iterator it = registrations.values().iterator();

        while (it.hasNext()) {
            PlaybackComponents components = (PlaybackComponents) it.next();
            components.transport.stop(components.decoder);
        }

    }

    @Override
    public void releaseAll() {
        Iterator it = registrations.values().iterator();

        while (it.hasNext()) {
            PlaybackComponents components = (PlaybackComponents) it.next();
            components.transport.releaseAll();
        }

    }

    @Override
    public void removeAll() {
        Map registrations = this.registrations;
        Iterator it = registrations.values().iterator();

        while (it.hasNext()) {
            PlaybackComponents components = (PlaybackComponents) it.next();
            Lifecycle2 transport = components.transport;
            ResourceHolder holder = components.renderer;
            // Each transport is detached with the same Binding it was attached with, then the
            // holder is taken off both of its dispatchers.
            transport.detach(components.decoder);
            transport.removeListener(holder);
            transport.removeCallback(holder);
        }

        // Cleared only after the loop so the iterator over values is not disturbed mid-walk.
        registrations.clear();
    }

    public final void register(Integer key, Lifecycle2 transport) {
        Map registrations = this.registrations;
        // Rejects a second registration under the same key before any object is built.
        MediaUtils2.checkArgument(!registrations.containsKey(key));
        Binding binding = new Binding();
        binding.owner = this;
        binding.key = key;
        ResourceHolder renderer = new ResourceHolder(5);
        renderer.owner = this;
        // The holder gets its own dispatchers built from this binder's listener lists, with 0 and
        // null as the remaining arguments.
        renderer.eventDispatcher = new EventDispatcher(this.eventDispatcher.listeners, 0, null);
        renderer.secondaryDispatcher = new EventDispatcher(this.secondaryDispatcher.listeners, 0, null);
        renderer.id = key;
        PlaybackComponents components = new PlaybackComponents();
        components.transport = transport;
        components.decoder = binding;
        components.renderer = renderer;
        registrations.put(key, components);

        Handler handler = this.handler;
        EventDispatcher eventDispatcher = transport.eventDispatcher;
        // Throws NullPointerException when handler is unset; by then the map entry above has
        // already been added.
        handler.getClass();
        HandlerListener handlerListener = new HandlerListener();
        handlerListener.handler = handler;
        handlerListener.listener = renderer;
        eventDispatcher.listeners.add(handlerListener);

        handler.getClass();
        eventDispatcher = transport.secondaryDispatcher;
        Callback2 callback = new Callback2();
        callback.listener = renderer;
        // Secondary events reach the holder through a Callback2, which carries no handler.
        eventDispatcher.listeners.add(callback);
        AttachInfo attachInfo = this.attachInfo;
        MediaUtils2.checkNotNull(attachInfo);
        // Listeners are added before attach, so anything the transport dispatches during attach
        // already reaches the holder.
        transport.attach(binding, this.scope, attachInfo);
        // When activeCallers is empty, the transport is stopped again right after attach.
        if (this.activeCallers.isEmpty()) {
            transport.stop(binding);
        }

    }
}
