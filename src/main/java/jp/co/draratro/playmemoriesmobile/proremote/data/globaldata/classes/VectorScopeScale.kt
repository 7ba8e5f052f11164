/*
 * Vector scope zoom levels, each carrying its float scale factor.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes

enum class VectorScopeScale(val value: Float) {
    X1(1f),
    X2(2f),
}
