/*
 * Marks a job as transfer or import; each JoblistData constructor fixes one.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes;

/**
 * ジョブリストのタイプ
 */
public enum JobListType {
    TRANSFER,
    IMPORT
}
