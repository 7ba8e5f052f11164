package unnamed;

/**
 *
 * カメラの操作機能
 *
 */
public enum CameraOperation {
    /**
     * S1ボタン 操作
     */
    S1,
    /**
     * S2ボタン 操作
     */
    S2,
    /**
     * AEL 操作
     */
    AEL,
    /**
     * AFL 操作
     */
    AFL,
    /**
     * 静止画撮影を実行
     */
    RequestOneShooting,
    /**
     * 動画撮影 操作
     */
    MovieRec,
    /**
     * FEL 操作
     */
    FEL,
    /**
     * リモートキー操作 上
     */
    RemoteKeyUp,
    /**
     * リモートキー操作 下
     */
    RemoteKeyDown,
    /**
     * リモートキー操作 左
     */
    RemoteKeyLeft,
    /**
     * リモートキー操作 右
     */
    RemoteKeyRight,
    /**
     * ニア/ファー操作 (マイナス方向)
     */
    NearFarMinus,
    /**
     * ニア/ファー操作 (プラス方向)
     */
    NearFarPlus,
    /**
     * AF/MF ホールド 操作
     */
    AFMFHold,
    /**
     * ピクセルシフト撮影中断
     */
    CancelPixelShiftShooting,
    /**
     * ピクセルシフト撮影モード
     */
    PixelShiftShootingMode,
    /**
     * HFR 撮影スタンバイ
     */
    HFRStandby,
    /**
     * HFR 記録キャンセル
     */
    HFRRecordingCancel,
    /**
     * フォーカス ステップ ( 至近方向 )
     */
    FocusStepNear,
    /**
     * フォーカス ステップ ( 無限遠方向 )
     */
    FocusStepFar,
    /**
     * AWB ロック
     */
    AWBL,
    /**
     * プログラムシフト(プラス方向)
     */
    ProgramShiftPlus,
    /**
     * プログラムシフト(マイナス方向)
     */
    ProgramShiftMinus,
    /**
     * ホワイトバランス設定変更
     */
    WhiteBalance,
    /**
     * AF エリア位置変更
     */
    AFAreaPosition,

    /**
     * ズーム操作 (プラス方向)
     */
    ZoomOperationPlus,
    /**
     * ズーム操作 (マイナス方向)
     */
    ZoomOperationMinus,
    /**
     * 高分解能シャッタースピード調整 (プラス方向)
     */
    HighResolutionSSAdjustPlus,
    /**
     * 高分解能シャッタースピード調整 (マイナス方向)
     */
    HighResolutionSSAdjustMinus,
    /**
     * リモートタッチ操作
     */
    RemoteTouchOperation,
    /**
     * リモートタッチ操作解除
     */
    CancelRemoteTouchOperation,
    /**
     * Wifi電源OFF
     */
    WiFiPowerOff,
    /**
     * Wifiダイレクトモード解除
     */
    WiFiDirectModeOff,
    /**
     * シャッター ECS 値のステップ操作
     */
    ShutterECSNumberStep,
    /**
     * フォーカス操作
     */
    FocusOperation,
    /**
     * 色温度のステップ操作
     */
    ColorTemperatureStep,
    /**
     * ホワイトバランス ティントのステップ操作
     */
    WhiteBalanceTintStep,
    /**
     * ズーム操作
     */
    ZoomOperation,
    /**
     * 動画記録ON／OFFの切り替え
     */
    MovieRecToggle,
    /**
     * 絞り値可変
     */
    IrisPosition,
    /**
     * メニュー操作
     */
    MenuControlInformation,
    /**
     * ライブビューの有効化
     */
    SetLiveViewEnable
}
