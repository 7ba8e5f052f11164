package unnamed;

/**
 * セットアップの状態
 */
public enum SetupPhase {
    /**
     * UNDEFINED is declared first, so its ordinal is 0.
     */
    UNDEFINED, // 未定義

    SETUP, // 設定状態

    MOVING, // 移動中

    FINISHED; // 完了
}
