package com.draratro.promobile.external.mp4parser;

/**
 * Holds no state; each parse call passes the path to native code and returns its result string.
 */
public class MP4Parser {

	/**
	 * Parse the MP4 video by Path
	 * 
	 * @param path
	 * @return Returns the parse result.
	 */
	public String parse(String path) {
		return mp4Parse(path);
	}

	// JNI native methods
	private String mp4Parse(String path) { return Mp4ParserLibrary.mp4Parse(path); }

	// Load the library.
	static {
		// libmp4parser cannot be had: its function is Mp4ParserLibrary's (stubs/).
	}
}
