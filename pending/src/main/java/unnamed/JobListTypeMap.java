/*
 * Builds lookup tables that turn enum positions into the case numbers a switch statement uses, one
 * for JobListMode and one for JobListType. Any slot left unset stays 0, which matches no case.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.JobListType;

/**
 * Switch tables for {@link JobListMode} and {@link JobListType}.
 */
public abstract class JobListTypeMap {
  public static final int[] $SwitchMap$unnamed$JobListMode = new int[JobListMode.values().length];
  public static final int[] $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$JobListType;

  static {
    try {
      // JobListMode slots are written at fixed positions rather than through ordinal(), so
      // position n gets case n+1, from 0 to 3.
      $SwitchMap$unnamed$JobListMode[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$JobListMode[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$JobListMode[2] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$JobListMode[3] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$JobListType = new int[JobListType.values().length];
    try {
      // Only TRANSFER and IMPORT get cases, 1 and 2. Each write has its own try, so a constant
      // absent at run time leaves only its own slot at 0.
      $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$JobListType[JobListType.TRANSFER.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$JobListType[JobListType.IMPORT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
  }
}
