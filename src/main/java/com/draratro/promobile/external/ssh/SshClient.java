package com.draratro.promobile.external.ssh;

import java.util.List;

/**
 * ssh を利用するためのクラス。
 *
 */
public class SshClient implements ISshJniListener {

	/**
	 * Error code types.
	 *
	 */
	public enum ErrorType {
		// 成功
		NONE,
		// 内部コードでの問題
		INTERNAL,
		// 失敗
		FAILED,
		// 既に生成済み
		ALREADY_EXISTS,
		// 生成されていない
		NOT_EXISTS,
		// 既にネットワーク接続済み
		ALREADY_CONNECTED,
		// ネットワーク接続されていない
		NOT_CONNECTED,
		// 既に認証済み
		ALREADY_AUTHENTICATED,
		// 認証されていない
		NOT_AUTHENTICATED,
		// 既にトンネル開始済み
		ALREADY_STARTED_TUNNEL,
		// トンネル開始していない
		NOT_STARTED_TUNNEL
	}

	/**
	 * 認証の種別
	 * 
	 *
	 */
	public enum AuthType {
		/**
		 * Each id is the value sshAuthenticate receives for this type, so changing one changes the
		 * native request.
		 */
		NONE					(0),	// none認証
		KEYBOARD_INTERACTIVE	(1),	// keyboard interactive認証
		PASSWORD				(2),	// password
		;

		// 種別のID
		private final int id;

		AuthType(final int id) {
			this.id = id;
		}


		/**
		 * 種別から、列挙子を逆引きする。
		 * 
		 * @param id 種別ID
		 * @return 列挙子。なければnull。
		 */
		public static AuthType idToEnum(final int id) {
			for (AuthType at:values()) {
				if (at.id == id) {
					return at;
				}
			}
			// Unknown ids yield null rather than an exception, so callers must check.
			return null;
		}

		public int getId() { return this.id; }
	}

	/**
	 * トンネル情報
	 * 
	 *
	 */
	public static final class TunnelInfo {
		/**
		 * One entry per tunnel; the list is passed to sshStartTunnel as an array.
		 */
		public int srcPort;
		public String srcHost;
		public int dstPort;
		public String dstHost;
	}

	/**
	 * エラー発生時にダイレクト通知を受け取るためのコールバッククラス。
	 * 
	 *
	 */
	public static abstract class Callback {
		/**
		 * Receives errors that native code reports through sshOnError; their type is always
		 * INTERNAL.
		 */
		abstract public void onError(ErrorInfo errorInfo);
	}



	/**
	 * メソッドの戻り値クラスです。
	 *
	 */
	public static final class ResultInfo {

		// エラータイプ
		private ErrorType error = ErrorType.NONE;

		// 追加詳細情報
		private ErrorInfo detail;

		/**
		 * Defaults to NONE with no detail, which is the success result.
		 */
		public ResultInfo() {
		}

		public ResultInfo(final ErrorType error) {
			this.error = error;
		}

		/**
		 * エラー種別を取得。
		 * 
		 * @return
		 */
		public ErrorType getError() { return error; }

		/**
		 * 詳細情報を取得。
		 * 
		 * @return
		 */
		public ErrorInfo getDetail() { return detail; }
		
		/**
		 * エラータイプ種別を設定する。
		 * 
		 * @param error
		 */
		public void setError(final ErrorType error) {
			this.error = error;
		}
		
		/**
		 * 詳細情報を設定する。
		 * 
		 * @param detail
		 */
		public void setDetail(final ErrorInfo detail) {
			this.detail = detail;
		}

		/**
		 * メソッド実行が成功か否か。
		 * 
		 * @return
		 */
		public boolean isOK() {
			return (error == ErrorType.NONE);
		}

		/**
		 * エラー詳細情報を持っているのか判定する。
		 * 
		 * @return
		 */
		public boolean hasDetail() {
			return (detail != null);
		}

		/**
		 * エラー詳細情報のエラー番号を取得する。
		 * エラー詳細情報は {@link ResultInfo} が保持する。
		 * 内部のエラー詳細を保持していない場合、nullが返る。
		 * 
		 * @return
		 */
		public Integer getDetailErrNo() {
			if (hasDetail()) {
				return detail.getErrNo();
			} else {
				return null;
			}
		}

		/**
		 * エラー詳細情報のエラー文字列を取得する。
		 * エラー詳細情報は {@link ResultInfo} が保持する。
		 * 内部のエラー詳細を保持していない場合、nullが返る。
		 * 
		 * @return
		 */
		public String getDetailErrString() {
			if (hasDetail()) {
				return detail.getErrString();
			} else {
				return null;
			}
		}

	}

	/**
	 * エラーの詳細情報です。
	 * 
	 *
	 */
	public static final class ErrorInfo {

		// エラー種別
		private ErrorType error;

		// エラー番号 もしくは null
		private Integer errNo;

		// エラー文字列 もしくは null
		private String errString;

		/**
		 * errNo is boxed so that null can mean no number; these two constructors leave the other
		 * field null.
		 */
		public ErrorInfo(final ErrorType error, final Integer errNo) {
			this(error, errNo, null);
		}

		public ErrorInfo(final ErrorType error, final String errString) {
			this(error, null, errString);
		}

		public ErrorInfo(final ErrorType error, final Integer errNo, final String errString) {
			this.error = error;
			this.errNo = errNo;
			this.errString = errString;
		}



		/**
		 * エラー番号を取得する。
		 * <ul>
		 * <li>null: 取得元にエラー番号が無い</li>
		 * <li>非null: エラー番号</li>
		 * </ul>
		 *  
		 * @return 
		 */
		public Integer getErrNo() { return errNo; }

		/**
		 * エラー文字列を取得する。
		 * <ul>
		 * <li>null: 取得元にエラー文字列が無い</li>
		 * <li>非null: エラー文字列</li>
		 * </ul>
		 * 
		 * @return
		 */
		public String getErrString() { return errString; }

		/**
		 * エラー種別を取得する。
		 * @return
		 */
		public ErrorType getError() { return error; }

	}

	// 初期化済み、かつまだ解放されていない場合はnon-0
	private long mHandle;

	// ネットワークに接続、切断の状態を保持したフラグ集合
	private int mStatusMask;

	// 接続済み
	private static final int STATUS_MASK_CONNECTED = (1 << 0);

	// 認証済み
	private static final int STATUS_MASK_AUTHENTICATED = (1 << 1);

	// トンネル開始済み
	private static final int STATUS_MASK_STARTED_TUNNEL = (1 << 2);


	// 外部へ出力するエラーに関するコールバッククラス。
	private Callback mCallback;

	// JNI native methods
	private static native long sshCreateInstance();
	/**
	 * Every native call takes mHandle, and a handle of 0 means no instance.
	 */
	private static native void sshDeleteInstance(long handle);
	private static native int sshConnect(long handle, String server, String caption, int proxyId, ISshJniListener jniListener);
	private static native int sshAuthenticate(long handle, String userName, String password, int authType);
	private static native byte[] sshGetFingerPrint(long handle);
	private static native int sshStartTunnel(long handle, TunnelInfo[] tInfo);
	private static native int sshStopTunnel(long handle);
	private static native void sshDisconnect(long handle);
	private static native String sshGetVersion();


	/**
	 * インスタンスを生成する。
	 */
	public SshClient(final Callback callback) {
		// callback may be null; native errors are then dropped.
		this.mCallback = callback;
	}

	/**
	 * インスタンスを生成する。
	 * 
	 * @return {@link ErrorType#ALREADY_EXISTS} 既に生成されているため失敗
	 *         {@link ErrorType#FAILED} 内部的に生成に失敗
	 *         {@link ErrorType#NONE} 成功
	 */
	public ResultInfo createInstance() {
		// Refusing a second create means the existing handle is never overwritten and lost.
		if (isCreatedInstance()) { // 生成済み
			return new ResultInfo(ErrorType.ALREADY_EXISTS);
		}

		// 生成
		mHandle = sshCreateInstance();

		// A 0 handle means creation failed; mHandle stays 0, so a retry is allowed.
		ErrorType errorType = (mHandle != 0) 
				? ErrorType.NONE
						: ErrorType.FAILED;
		return new ResultInfo(errorType);
	}

	/**
	 * インスタンスが生成されて、まだ解放されていない状態かどうか。
	 * @return
	 */
	public boolean isCreatedInstance() {
		// ネイティブハンドルがnon-0なら初期化済みとする。
		return (mHandle != 0);
	}

	/**
	 * インスタンス生成済みの場合、インスタンスの解放を行う。
	 * 既にインスタンスが解放済みの場合、何もしない。
	 * 
	 * @return {@link ErrorType#NOT_EXISTS} インスタンスが既に解放状態のため
	 */
	public ResultInfo deleteInstance() {
		if (!isCreatedInstance()) { // インスタンス未生成状態
			return new ResultInfo(ErrorType.NOT_EXISTS);
		}

		// 解放
		sshDeleteInstance(mHandle);
		// Reset so that isCreatedInstance reports false and a second delete returns NOT_EXISTS
		// instead of freeing again.
		mHandle = 0;
		mStatusMask = 0;

		return new ResultInfo();
	}


	/**
	 * ネットワーク接続を行う。
	 * ネットワークに既に接続されている場合は、新たに再接続は行わず既に接続済みとしてエラーを返す。
	 * 
	 * @param hostName サーバ宛先接続先。
	 * @param caption サーバに表示されるクライアント表示名。
	 * @param idProxy プロキシ情報。
	 * 
	 * @return {@link ErrorType#NOT_EXISTS} インスタンスが既に解放状態のため
	 *         {@link ErrorType#ALREADY_CONNECTED} 既にネットワークに接続済みのため
	 *         {@link ErrorType#FAILED} ネットワーク接続中のエラー
	 *         {@link ErrorType#NONE} 成功
	 */
	public ResultInfo connect(final String hostName, final String caption, final int idProxy) {
		if (!isCreatedInstance()) { // インスタンス未生成状態
			return new ResultInfo(ErrorType.NOT_EXISTS);
		}

		// Checked after the instance check, so a missing instance reports NOT_EXISTS first.
		if (isConnected()) { // 既に接続済み
			return new ResultInfo(ErrorType.ALREADY_CONNECTED);
		}

		// Starts as success; this client is passed as the JNI listener so native errors reach
		// sshOnError.
		final ResultInfo resultInfo = new ResultInfo();

		// ネットワークへ接続。
		final int error = sshConnect(mHandle, hostName, caption, idProxy, this);

		// Native returns 0 on success; any other value becomes errNo, so -5 gives FAILED with
		// errNo -5 and the connected flag stays clear.
		if (error == 0) { // 成功
			mStatusMask |= STATUS_MASK_CONNECTED;
		} else { // 失敗
			resultInfo.setError(ErrorType.FAILED);
			resultInfo.setDetail(new ErrorInfo(ErrorType.FAILED, error));
		}

		return resultInfo;
	}

	/**
	 * ネットワークに接続済みの状態かどうか。
	 * @return
	 */
	public boolean isConnected() {
		// フラグにネットワーク接続状態取っておき、それを参照する形とする。
		return (mStatusMask & STATUS_MASK_CONNECTED) != 0;
	}

	/**
	 * ネットワーク接続を切断する。
	 * 
	 * @return {@link ErrorType#NOT_CONNECTED} ネットワーク接続済みの状態ではないため
	 */
	public ResultInfo disconnect() {
		if (!isConnected()) { // ネットワーク未接続
			return new ResultInfo(ErrorType.NOT_CONNECTED);
		}

		// ネットワーク切断
		sshDisconnect(mHandle);
		// Authentication and the tunnel belong to the connection, so all three flags clear together
		// and a later connect must authenticate again.
		mStatusMask &= ~(STATUS_MASK_CONNECTED | STATUS_MASK_AUTHENTICATED | STATUS_MASK_STARTED_TUNNEL);

		return new ResultInfo();
	}

	/**
	 * ネットワーク接続してから切断するまでの間で、ユーザログインを試みる。
	 * 既に認証済みの場合はエラーとする。
	 * 
	 * @param userName
	 * @param passWord
	 * @param authType 
	 * @return {@link ErrorType#NOT_CONNECTED} サーバへのネットワーク接続が行われていない場合
	 *         {@link ErrorType#ALREADY_AUTHENTICATED} 既に認証は成功している場合
	 *         {@link ErrorType#FAILED} ログインができなかった場合
	 *         {@link ErrorType#NONE} ログインができた場合
	 */
	public ResultInfo authenticate(final String userName, final String passWord, final AuthType authType) {
		// The order is connect, authenticate, then startTunnel, and each step checks the flag of
		// the one before.
		if (!isConnected()) {
			return new ResultInfo(ErrorType.NOT_CONNECTED);
		}

		if (isAuthenticated()) {
			return new ResultInfo(ErrorType.ALREADY_AUTHENTICATED);
		}

		final ResultInfo resultInfo = new ResultInfo();

		// 認証
		final int error = sshAuthenticate(mHandle, userName, passWord, authType.getId());

		// On failure the authenticated flag stays clear, so the flags allow another attempt
		// without reconnecting.
		if (error == 0) { // 成功
			mStatusMask |= STATUS_MASK_AUTHENTICATED;
		} else { // 失敗
			resultInfo.setError(ErrorType.FAILED);
			resultInfo.setDetail(new ErrorInfo(ErrorType.FAILED, error));
		}

		return resultInfo;
	}

	/**
	 * 既に認証済みかどうか。
	 * 
	 * @return
	 */
	public boolean isAuthenticated() {
		// フラグに認証状態を取っておき、それを参照する形とする。
		return (mStatusMask & STATUS_MASK_AUTHENTICATED) != 0;
	}

	/**
	 * 接続されたサーバのフィンガープリントを取得する。 
	 * ネットワーク接続中にコールが可能。
	 * ネットワーク接続されていない間はnullを返す。
	 * @return 接続されているサーバのフィンガープリント
	 */
	public byte[] getFingerPrint() {
		// ネットワーク未接続時はサーバ情報を取得できないので、nullを返す。
		if (!isConnected()) {
			return null;
		}

		return sshGetFingerPrint(mHandle);
	}

	/**
	 * トンネルの開始を行う。
	 * 
	 * @param tList
	 * @return {@link ErrorType#NOT_AUTHENTICATED} サーバに対して認証を行っていないため
	 *         {@link ErrorType#ALREADY_STARTED_TUNNEL} 既にトンネル開始済みの場合
	 *         {@link ErrorType#FAILED} 何らかの理由で開始できなかった場合
	 *         {@link ErrorType#NONE} 成功
	 */
	public ResultInfo startTunnel(final List<TunnelInfo> tList) {
		// disconnect clears both flags together, so an authenticated client is always connected
		// and only this flag is checked.
		if (!isAuthenticated()) {
			return new ResultInfo(ErrorType.NOT_AUTHENTICATED);
		}

		if (isStartedTunnel()) { // 既にトンネル開始済み
			return new ResultInfo(ErrorType.ALREADY_STARTED_TUNNEL);
		}

		final ResultInfo resultInfo = new ResultInfo();

		// トンネル開始
		final TunnelInfo[] tArr = tList.toArray(new TunnelInfo[tList.size()]);
		// tList must be non-null because it is converted to an array first; an empty list reaches
		// native code as a zero-length array.
		final int error = sshStartTunnel(mHandle, tArr);

		if (error == 0) { // 成功
			mStatusMask |= STATUS_MASK_STARTED_TUNNEL;
		} else { // 失敗
			resultInfo.setError(ErrorType.FAILED);
			resultInfo.setDetail(new ErrorInfo(ErrorType.FAILED, error));
		}

		return resultInfo;
	}

	/**
	 * トンネルを開始済みかどうか。
	 * @return
	 */
	public boolean isStartedTunnel() {
		// フラグにトンネル開始状態を取っておき、それを参照する形とする。
		return (mStatusMask & STATUS_MASK_STARTED_TUNNEL) != 0;
	}

	/**
	 * トンネルの終了を行う。
	 * 
	 * @return {@link ErrorType#NOT_STARTED_TUNNEL} トンネルを開始していないため
	 *         {@link ErrorType#FAILED} トンネル終了処理中に失敗
	 *         {@link ErrorType#NONE} 成功
	 */
	public ResultInfo stopTunnel() {
		if (!isStartedTunnel()) { // トンネルを開始していない
			return new ResultInfo(ErrorType.NOT_STARTED_TUNNEL);
		}

		final ResultInfo resultInfo = new ResultInfo();

		// トンネル終了
		final int error = sshStopTunnel(mHandle);

		if (error == 0) { // 成功
			// Only the tunnel bit clears; connection and authentication remain.
			mStatusMask &= ~STATUS_MASK_STARTED_TUNNEL;
		} else { // 失敗
			// On failure the tunnel stays marked as started, so stopTunnel can be called again.
			resultInfo.setError(ErrorType.FAILED);
			resultInfo.setDetail(new ErrorInfo(ErrorType.FAILED, error));
		}

		return resultInfo;
	}

	/**
	 * SSH関連モジュールのバージョンを取得する。
	 * @return
	 */
	public String getVersion() {
		return sshGetVersion();
	}

	/**
	 * JNI経由でのエラー通知関数。
	 */
	private void notifyError(final int error) {
		if (this.mCallback != null) {
			final ErrorInfo errorInfo = new ErrorInfo(ErrorType.INTERNAL, error);
			this.mCallback.onError(errorInfo);
		}
	}

	/**
	 * JNIからのエラー通知。
	 */
	@Override
	public void sshOnError(final int errorCode) {
		// Native code calls this, so its name and signature must match ISshJniListener.
		notifyError(errorCode);
	}

	// JNIライブラリをロード。"libssh_module.so"。
	static {
		// Loaded when the class is first used, before any static native method runs.
		System.loadLibrary("ssh_module");
	}

}
