/*
 * Carries one error-type code. Only code in this module can construct it, but callers can still
 * reassign errorType.
 */
package jp.co.draratro.playmemoriesmobile.proremote

/////////////////////////////////////////////////////////////
/// エラー情報
class VericErrorInfo internal constructor(errorType: Int) {

    /**
     * 発生したエラーの種別
     */
    @JvmField var errorType: Int

    init {
        this.errorType = errorType
    }
}
