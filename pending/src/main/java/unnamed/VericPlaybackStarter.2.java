package unnamed;

// The rest of VericPlaybackStarter: in run(), after `player.timer = new Timer();`, the heartbeat
// of a started Veric playback, moved unchanged. No file holds HeartbeatTask (grep of src, pending
// and stubs: this is its only use), and nothing states what it checks or sends every 2 s given the
// player and the start time `now` (the delivery's keep-alive is DeliveryTimerTask's). It goes back
// there when that task is written.
final class VericPlaybackStarter implements Runnable {
    public VericPlayer host;

    public final void run() {
        VericPlayer player = this.host;
            long now = System.currentTimeMillis();
            // Heartbeat runs every 2 s, first after 2 s, and is given the start time.
            player.timer.schedule(new HeartbeatTask(player, now), 2000L, 2000L);
    }
}
