/*
 * Keeps five shape-specific values (transform, content, font provider, timestamp and effect state)
 * beside the LayerBase state and returns them through its getters. copyWithParent rebuilds the
 * node under a new parent, annotations, key, number and settings. It carries over these five
 * values and this node's session lock.
 */
package unnamed;

public final class ShapeLayerNode extends LayerBase implements CombinedCallback
{
    public final ExtraData effectState;
    public final MonitorHostAdapter fontProvider;
    public final SessionContext shapeContent;
    public final ProtoItem shapeTransform;
    public final Timestamp timestamp;
    
    public ShapeLayerNode(final FileInfo2 fileInfo2, final LayerBase layerBase, final Annotations annotations, final CacheKey cacheKey, final int n, final ProtoItem shapeTransform, final SessionContext shapeContent, final MonitorHostAdapter fontProvider, final Timestamp timestamp, final ExtraData effectState, final SessionSettings sessionSettings) {
        // A null sessionSettings is replaced by SessionSettings.DEFAULT before it reaches
        // LayerBase.
        super(fileInfo2, layerBase, annotations, cacheKey, n, (sessionSettings == null) ? SessionSettings.DEFAULT : sessionSettings);
        this.shapeTransform = shapeTransform;
        this.shapeContent = shapeContent;
        this.fontProvider = fontProvider;
        this.timestamp = timestamp;
        this.effectState = effectState;
    }
    
    @Override
    public final LayerNode copyWithParent(final int n, final Annotations annotations, final FileInfo2 fileInfo, final ViewState2 viewState, final CacheKey cacheKey, final SessionSettings sessionSettings) {
        fileInfo.getClass();
        // A zero n is rejected, because throw null raises NullPointerException.
        if (n == 0) {
            throw null;
        }
        annotations.getClass();
        // viewState becomes the new parent and must be a LayerBase, or the cast throws
        // ClassCastException.
        final LayerBase startCallback = (LayerBase)viewState;
        CacheKey cacheKey2;
        // Without an explicit key the copy reuses this node's name, which must be non-null.
        if ((cacheKey2 = cacheKey) == null) {
            cacheKey2 = this.getName();
            cacheKey2.getClass();
        }
        final Timestamp timestamp = this.timestamp;
        final ExtraData effectState = this.effectState;
        final ShapeLayerNode shapeLayerNode = new ShapeLayerNode(fileInfo, startCallback, annotations, cacheKey2, n, this.shapeTransform, this.shapeContent, this.fontProvider, timestamp, effectState, sessionSettings);
        // The copy shares this node's sessionLock reference instead of getting a lock of its own.
        shapeLayerNode.sessionLock = this.sessionLock;
        return shapeLayerNode;
    }
    
    @Override
    public final ExtraData getEffectState() {
        return this.effectState;
    }
    
    @Override
    public final MonitorHostAdapter getFontProvider() {
        return this.fontProvider;
    }
    
    @Override
    public final SessionContext getShapeContent() {
        return this.shapeContent;
    }
    
    @Override
    public final PhotoEntryBase getShapeTransform() {
        return this.shapeTransform;
    }
}
