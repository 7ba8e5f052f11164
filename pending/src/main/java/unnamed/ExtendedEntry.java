/*
 * Final subclass of BaseEntry whose only constructor passes all eleven arguments to the superclass
 * unchanged and in the same order. The values travel by position, whatever the parameter names
 * say.
 */
package unnamed;

public final class ExtendedEntry extends BaseEntry {
    public ExtendedEntry(FileInfo2 fileInfo, Annotations annotations, SourceInfo jvmMetadata, CacheType jvmBytecode, boolean serializeIr, CacheKey irBytecode, SessionSettings irSourceFiles, Parameter isScript, int version, boolean useCustomReporting, Pair2 semanticVersion) {
        super(fileInfo, annotations, jvmMetadata, jvmBytecode, serializeIr, irBytecode, irSourceFiles, isScript, version, useCustomReporting, semanticVersion);
    }
}
