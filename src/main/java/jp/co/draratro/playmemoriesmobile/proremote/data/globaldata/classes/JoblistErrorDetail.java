/*
 * Error detail an entry can hold; JoblistData leaves it null until set.
 */
package jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes;

public enum JoblistErrorDetail {
    StorageFull,
    Unknown
}
