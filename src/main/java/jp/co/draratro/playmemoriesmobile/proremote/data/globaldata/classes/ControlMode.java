package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes;

/**
 * Which control the monitor screen is in; NONE when no monitor setting applies.
 */
public enum ControlMode {

    /* 設定 */
    CAMERA_CONTROL,

    /* 再生 */
    PLAYBACK,

    /* アサイン */
    ASSIGN,

    /* フォーカスアシスト、アイリスアシスト */
    ADVANCED_FOCUS,

    /* フレーミング */
    FRAMING,
    
    /* クリップフラグ */
    CLIP_FLAG,

    /* The phone landscape layout's optional controls (MonitorLandscapeLayout's optionalLayout);
     * setStorageWarningVisibility lifts the warning above them in this mode. */
    OPTIONAL,

    /* モニター設定無し */
    NONE
}
