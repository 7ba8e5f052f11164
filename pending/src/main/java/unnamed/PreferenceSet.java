/*
 * Builds one shared PreferenceSet when the class loads. A fresh ExtensionTable with an empty
 * HashMap is passed to ExtensionFields.register. The eleven ConverterResult fields are then copied
 * from ExtensionFields into a new instance, which is published as DEFAULT. getBuiltinsPath is
 * independent of that state and turns a qualified package name into the relative path of its
 * builtins file.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.HashMap;

/**
 * 
 * Default extension table and extension fields, plus the path of built-ins files.
 * 
 */
public final class PreferenceSet {

    public static final PreferenceSet DEFAULT;

    public ExtensionTable cache;
    public ConverterResult primary;
    public ConverterResult secondary;
    public ConverterResult tertiary;
    public ConverterResult quaternary;
    public ConverterResult quinary;
    public ConverterResult senary;
    public ConverterResult septenary;
    public ConverterResult octonary;
    public ConverterResult nonary;
    public ConverterResult denary;
    public ConverterResult extra;

    static {
        ExtensionTable cache = new ExtensionTable();
        cache.entries = (new HashMap());
        // The ConverterResult values below are read from ExtensionFields only after register has
        // run with this table.
        ExtensionFields.register(cache);
        ConverterResult primary = ExtensionFields.primary;
        ConverterResult secondary = ExtensionFields.secondary;
        ConverterResult tertiary = ExtensionFields.tertiary;
        ConverterResult quaternary = ExtensionFields.quaternary;
        ConverterResult quinary = ExtensionFields.quinary;
        ConverterResult senary = ExtensionFields.senary;
        ConverterResult septenary = ExtensionFields.septenary;
        ConverterResult octonary = ExtensionFields.octonary;
        ConverterResult nonary = ExtensionFields.nonary;
        ConverterResult denary = ExtensionFields.denary;
        ConverterResult extra = ExtensionFields.extra;
        PreferenceSet preferenceSet = new PreferenceSet();
        preferenceSet.cache = cache;
        preferenceSet.primary = primary;
        preferenceSet.secondary = secondary;
        preferenceSet.tertiary = tertiary;
        preferenceSet.quaternary = quaternary;
        preferenceSet.quinary = quinary;
        preferenceSet.senary = senary;
        preferenceSet.septenary = septenary;
        preferenceSet.octonary = octonary;
        preferenceSet.nonary = nonary;
        preferenceSet.denary = denary;
        preferenceSet.extra = extra;
        // The fence orders every field store above before the store to DEFAULT, so the instance's
        // fields are written before DEFAULT points to it.
        VarHandle.storeStoreFence();
        DEFAULT = preferenceSet;
    }

    public static String getBuiltinsPath(FqName name) {

        StringBuilder sb = new StringBuilder();
        FqNameUnsafe fq;
        StringBuilder path;
        StringBuilder dir;
        fq = name.unsafe;
        // The dotted name goes through replaceChar with '.' and '/' and then gets a trailing
        // slash. For example, kotlin.collections gives kotlin/collections/, and adding the short
        // name plus .kotlin_builtins ends it as kotlin/collections/collections.kotlin_builtins.
        path = sb.append(StringTools.replaceChar(fq.fqName, '.', '/'));
        dir = path.append('/');
        String fileName;
        // The root package gets the fixed file name default-package.kotlin_builtins in place of a
        // short name.
        if(fq.isRoot()) {
            fileName = "default-package";
        } else {
            fileName = fq.getShortName().asString();
        }
        return dir.append(fileName.concat(".kotlin_builtins")).toString();
    }
}
