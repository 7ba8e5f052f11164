package jp.co.draratro.playmemoriesmobile.proremote;

public final class R$raw {
    public static int feedback_animation_b = 2131623936;
    public static int license_info = 2131623937;

    /**
     * Private constructor keeps this holder of static fields from being instantiated.
     */
    private R$raw() {}
}
