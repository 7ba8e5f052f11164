/*
 * Gates a feature on a supplied condition: check ignores its parameter and returns null when the
 * condition is satisfied, otherwise KeyframeParser2.REJECTED.
 */
package unnamed;

/**
 * 機能の実行ができるか判定する処理
 */
public final class FeatureGate extends Gate {

    /** 判定の処理 */
    public final ConditionSource condition;

    /**
     * コンストラクタ
     * @param host ホスト
     * @param condition 判定の処理
     */
    public FeatureGate(GateHost host, ConditionSource condition) {
        super(host);
        this.condition = condition;
    }

    @Override
    public final ClipIdentity check(Object param) {
        return condition.isSatisfied() ? null : KeyframeParser2.REJECTED;
    }
}
