/*
 * Wraps a native JPEG decoder behind a long handle. createInstance hands the bytes to
 * JpegDecoderLibrary and keeps the handle it returns. Every getter passes that same mHandle
 * through unchanged, and deleteInstance releases it. The getters assume an earlier createInstance
 * that returned true.
 */
package com.draratro.promobile.external.jpegdecoder;

public class JpegDecoder {
	
	public enum SubSampling {
		Samp_444        (0x00),
		Samp_422        (0x01),
		Samp_420        (0x02),
		Samp_Gray       (0x03),
		Samp_440        (0x04),
		Samp_411        (0x05),
		Samp_441        (0x06),
		Samp_Unknown    (-1),
		;
		private final int mId;
		SubSampling(final int id) {mId = id;}
		/**
		 * This overloads the enum's String valueOf with a linear scan over the ids. For example, 2
		 * gives Samp_420, while 9 or -1 gives Samp_Unknown.
		 */
		public static SubSampling valueOf(final int id) {
			for(SubSampling sub:SubSampling.values()){
				if (sub.mId == id) {
					return sub;
				}
			}
			return Samp_Unknown;
		}
	}

	/**
	 * A value of zero means the native create call failed.
	 */
	private long mHandle;

	public boolean createInstance(byte[] srcBuff) {
		final int srcSize = srcBuff.length;
		mHandle = jpegDecoderCreateInstance(srcBuff, srcSize);
		// A nonzero handle counts as success.
		return ((mHandle == 0)?false:true);
	}

	public void deleteInstance() {
		jpegDecoderDeleteInstance(mHandle);
	}

	public int getWidth() {
		return jpegDecoderGetWidth(mHandle);
	}
	
	public int getHeight() {
		return jpegDecoderGetHeight(mHandle);
	}
	
	public int getYuvSize() {
		return jpegDecoderGetYuvSize(mHandle);
	}
	
	public byte[] getYuv() {
		final int yuvBuffSize = getYuvSize();

		// A size of zero or less returns null without allocating. Otherwise the buffer is sized
		// exactly to getYuvSize, and a false result from the native copy also yields null.
		if (yuvBuffSize > 0) {

			final byte[] dstBuff = new byte[yuvBuffSize];

			if (jpegDecoderGetYuv(mHandle, dstBuff)) {
				return dstBuff;
			}
		}

		return null;
	}
	
	public SubSampling getYuvSubSampling() {
		return SubSampling.valueOf(jpegDecoderGetYuvSubSampling(mHandle));
	}
	
	// JNI native methods
	private long jpegDecoderCreateInstance(byte[] srcBuff, int srcSize) { return JpegDecoderLibrary.createInstance(srcBuff, srcSize); }
	private void jpegDecoderDeleteInstance(long handle) { JpegDecoderLibrary.deleteInstance(handle); }
	private int jpegDecoderGetWidth(long handle) { return JpegDecoderLibrary.getWidth(handle); }
	private int jpegDecoderGetHeight(long handle) { return JpegDecoderLibrary.getHeight(handle); }
	private int jpegDecoderGetYuvSize(long handle) { return JpegDecoderLibrary.getYuvSize(handle); }
	private boolean jpegDecoderGetYuv(long handle, byte[] dstBuff) { return JpegDecoderLibrary.getYuv(handle, dstBuff); }
	private int jpegDecoderGetYuvSubSampling(long handle) { return JpegDecoderLibrary.getYuvSubSampling(handle); }

	// JNI library load
	static {
		// libjpegdecoder cannot be had: its functions are JpegDecoderLibrary's (stubs/).
	}

}
