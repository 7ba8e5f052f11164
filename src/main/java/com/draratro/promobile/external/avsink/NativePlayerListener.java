/*
 * Declares the callbacks through which the player reports lifecycle changes, overflows, network
 * measurements and received video and time-code data, with per-frame details carried in a
 * PacketMeta.
 */
package com.draratro.promobile.external.avsink;

public interface NativePlayerListener {

	public void onPlayerStopped (int state);
	public void onPlayerStarted ();
	public void onDecOverflow();
	public void onRenOverflow();
	public void onNetworkStatus(int bandwidth, int rtt, int loss, int transit);
	public void onVideoReceived(int width, int height, int crop_size, int stride, PacketMeta pkt);
    public void onTimeCodesReceived(int[] timecodeR, int[] timecodeL, int dataSize);

}
