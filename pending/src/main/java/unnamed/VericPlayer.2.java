package unnamed;

// The rest of VericPlayer: at the end of startPlaying's play setting request, after the receivers
// are told the request completed, the follow-up request of the player's playback info on
// success, moved unchanged. No file holds CameraFocusStateReader.requestPlaybackInfo(int) (grep of
// src, pending and stubs: this is its only caller) or tells which request or property it sends for
// the player id. It goes back there when that request is written.
final class VericPlayer {
    public CameraFocusStateReader owner;
    public int playerId;

    public final void startPlaying(int bitsPerSample, boolean useMono) {

                if (success) {
                    owner.requestPlaybackInfo(this.playerId);
                }
    }
}
