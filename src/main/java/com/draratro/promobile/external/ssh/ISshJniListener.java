/*
 * Declares the error callback that native SSH code invokes; SshClient implements it.
 */
package com.draratro.promobile.external.ssh;

/**
 * JNIで実装されたクラスから利用される各種コールバック関数群。
 *
 */
interface ISshJniListener {
	void sshOnError(int errorCode);
}
