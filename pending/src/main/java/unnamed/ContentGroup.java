/*
 * Groups child contents under an optional animated transform and combines them for bounds, path
 * building, drawing and key-path lookup. Built from model data, it creates each child through its
 * factory and takes the first transform model found. The constructor then subscribes to transform
 * changes and lets merge-capable children rework the contents list. Bounds, path and draw each
 * rebuild the shared matrix field before use, so overlapping calls on one group overwrite each
 * other's matrix. Children are visited last to first for bounds, path and drawing, and first to
 * last for key-path lookup.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class ContentGroup implements ShapeDrawer, Content, ChangeListener, NodeVisitor {
    /**
     * Reused paint holder for the offscreen layer; draw sets its size to the group alpha and its
     * data to the shadow style or null.
     */
    public final ConfigHolder2 layerPaint;
    public final RectF layerBounds;
    public final LayerHelper layerHelper;
    public final boolean hidden;
    public final Controller drawable;
    public final String name;
    /**
     * Built on the first getPathContents call and reused after that, so later changes to contents
     * are not reflected.
     */
    public ArrayList pathContents;
    /**
     * Scratch matrix shared by updateBounds, getPath and draw; each of them overwrites it.
     */
    public final Matrix matrix;
    public final ArrayList contents;
    public TransformHolder transform;
    public final Path path;
    public final RectF tempBounds;

    /**
     * Items whose factory returns null are left out of contents, and the transform item is found
     * separately by type.
     */
    public ContentGroup(Controller ctx, BaseLayer layer, ContentModelData data, LottieComposition composition) {
        this(
                ctx,
                layer,
                data.name,
                data.hidden,
                buildContents(ctx, composition, layer, data.items),
                findTransform(data.items)
        );
    }

    public ContentGroup(Controller drawable, BaseLayer layer, String name, boolean hidden, ArrayList contents, AnimatableTransform transformModel) {
        this.layerPaint = new ConfigHolder2(8);
        this.layerBounds = new RectF();
        this.layerHelper = new LayerHelper();
        this.matrix = new Matrix();
        this.path = new Path();
        this.tempBounds = new RectF();
        this.name = name;
        this.drawable = drawable;
        this.hidden = hidden;
        this.contents = contents;

        // With no transform model, transform stays null; updateBounds, getPath, onValue and draw
        // each check for that.
        if (transformModel != null) {
            TransformHolder transform = transformModel.createTransform();
            this.transform = transform;
            transform.setLayer(layer);
            transform.addListener(this);
        }

        // Merge-capable children are collected from last to first, and the loop below walks that
        // list backwards, so they are processed in their original forward order.
        ArrayList mergeDependencies = new ArrayList();
        for (int i = contents.size() - 1; i >= 0; i--) {
            InvalidateListener content = (InvalidateListener) contents.get(i);
            if (content instanceof ListIteratorConsumer) {
                mergeDependencies.add((ListIteratorConsumer) content);
            }
        }
        for (int i = mergeDependencies.size() - 1; i >= 0; i--) {
            ListIteratorConsumer mergePaths = (ListIteratorConsumer) mergeDependencies.get(i);
            // The iterator is created at the current end of contents on each call, so every
            // consumer sees any change made by the ones processed before it.
            mergePaths.process(contents.listIterator(contents.size()));
        }
    }

    private static ArrayList buildContents(Controller ctx, LottieComposition composition, BaseLayer layer, List contentModels) {
        ArrayList contents = new ArrayList(contentModels.size());
        for (int i = 0; i < contentModels.size(); i++) {
            InvalidateListener content = ((ProcessorFactory) contentModels.get(i)).create(ctx, composition, layer);
            if (content != null) {
                contents.add(content);
            }
        }
        return contents;
    }

    private static AnimatableTransform findTransform(List contentModels) {
        for (int i = 0; i < contentModels.size(); i++) {
            ProcessorFactory contentModel = (ProcessorFactory) contentModels.get(i);
            if (contentModel instanceof AnimatableTransform) {
                return (AnimatableTransform) contentModel;
            }
        }
        return null;
    }

    @Override
    public void updateBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // The child matrix is parent times own transform; outBounds is only unioned into and never
        // cleared here, so the caller must reset it (draw does so first).
        matrix.set(parentMatrix);
        if (transform != null) {
            matrix.preConcat(transform.getMatrix());
        }
        // Reset once before the loop; each child writes its bounds here before they are unioned
        // into outBounds.
        tempBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
        for (int i = contents.size() - 1; i >= 0; i--) {
            InvalidateListener content = (InvalidateListener) contents.get(i);
            if (content instanceof ShapeDrawer) {
                ((ShapeDrawer) content).updateBounds(tempBounds, matrix, applyParents);
                outBounds.union(tempBounds);
            }
        }
    }

    @Override
    public void invalidateOwner() {
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List before, List after) {
        // Each child is told what comes before and after it. For children [A, B, C] with before
        // [X]: C gets [X] and [A, B], B gets [X, C] and [A], and A gets [X, C, B] and an empty
        // list, as the list stands at each call.
        ArrayList newContents = new ArrayList(before.size() + contents.size());
        newContents.addAll(before);
        for (int i = contents.size() - 1; i >= 0; i--) {
            InvalidateListener content = (InvalidateListener) contents.get(i);
            content.setContents(newContents, contents.subList(0, i));
            newContents.add(content);
        }
    }

    /**
     * Keeps only the children that are Content, in forward order.
     */
    public List getPathContents() {
        if (pathContents == null) {
            pathContents = new ArrayList();
            for (int i = 0; i < contents.size(); i++) {
                InvalidateListener content = (InvalidateListener) contents.get(i);
                if (content instanceof Content) {
                    pathContents.add((Content) content);
                }
            }
        }
        return pathContents;
    }

    @Override
    public Path getPath() {
        // Uses only this group's transform and not any parent matrix; the same Path object is
        // reset and returned on every call.
        matrix.reset();
        if (transform != null) {
            matrix.set(transform.getMatrix());
        }
        path.reset();
        // A hidden group yields an empty path rather than null.
        if (hidden) {
            return path;
        }
        for (int i = contents.size() - 1; i >= 0; i--) {
            InvalidateListener content = (InvalidateListener) contents.get(i);
            if (content instanceof Content) {
                // Each child's path is added already mapped through this group's transform.
                path.addPath(((Content) content).getPath(), matrix);
            }
        }
        return path;
    }

    @Override
    public void onValue(AdvancedFocusItem property, Object value) {
        // Only the transform receives animated values; without a transform the value is ignored.
        if (transform != null) {
            transform.applyValue(property, value);
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, ShadowStyle shadowStyle) {
        if (hidden) {
            return;
        }
        matrix.set(parentMatrix);
        if (transform != null) {
            matrix.preConcat(transform.getMatrix());
            KeyframeAnimation opacity = transform.opacity;
            // Scales the incoming alpha by the opacity percent, truncating to int. For example,
            // opacity 50 with parentAlpha 200 gives 0.5 × 200 / 255 × 255 = 100, and with no
            // opacity animation the alpha is unchanged.
            int alpha = (int) ((opacity == null ? 100 : ((Integer) opacity.getValue()).intValue()) / 100.0f * parentAlpha / 255.0f * 255.0f);
            parentAlpha = alpha;
        }
        // An offscreen layer is used only with at least two drawable children, and only when a
        // shadow is given and shadows are enabled, or when layer paint is enabled and alpha is
        // below 255. Then the alpha and shadow act once on the combined result instead of on each
        // child where they overlap.
        boolean isShadowBound = (drawable.enableShadow && shadowStyle != null && hasMultipleContents()) || (drawable.enableLayerPaint && hasMultipleContents() && parentAlpha != 255);
        // In layer mode children draw fully opaque, because the layer paint applies the group
        // alpha when the layer is composited.
        int alpha2 = isShadowBound ? 255 : parentAlpha;
        LayerHelper layerHelper = this.layerHelper;
        if (isShadowBound) {
            RectF rect = this.layerBounds;
            rect.set(0.0f, 0.0f, 0.0f, 0.0f);
            // The layer rectangle is the union of the children's bounds under the parent matrix.
            updateBounds(rect, parentMatrix, true);
            ConfigHolder2 paint = this.layerPaint;
            paint.size = parentAlpha;
            if (shadowStyle != null) {
                // A shadow whose color has zero alpha is dropped rather than put on the layer.
                if (Color.alpha(shadowStyle.shadowColor) > 0) {
                    paint.data = shadowStyle;
                } else {
                    paint.data = null;
                }
                // Cleared so that the children do not draw the shadow again inside the layer.
                shadowStyle = null;
            } else {
                paint.data = null;
            }
            canvas = layerHelper.saveLayer(canvas, rect, paint);
        } else if (shadowStyle != null) {
            // applyAlpha acts on a new ShadowStyle built from the caller's, not on the caller's
            // object.
            shadowStyle = new ShadowStyle(shadowStyle);
            shadowStyle.applyAlpha(alpha2);
        }
        for (int i = contents.size() - 1; i >= 0; i--) {
            Object content = contents.get(i);
            if (content instanceof ShapeDrawer) {
                ((ShapeDrawer) content).draw(canvas, matrix, alpha2, shadowStyle);
            }
        }
        if (isShadowBound) {
            // Pairs with the saveLayer above, so it runs only in layer mode.
            layerHelper.restore();
        }
    }

    @Override
    public String getName() {
        // Always throws a NullPointerException.
        throw null;
    }

    @Override
    public void onLink(KeyPath depth, int resolvedContentName, ArrayList depthPath, KeyPath matchingKey) {
        String query2 = name;
        // A group named "__container" always matches and adds no key segment; any other group must
        // match at this depth and extends a copy of the key with its name.
        if (depth.matches(resolvedContentName, query2) || "__container".equals(query2)) {
            if (!"__container".equals(query2)) {
                KeyPath matchingKey2 = new KeyPath(matchingKey);
                matchingKey2.keys.add(query2);
                // When the path ends at this group, a copy of the extended key bound to this group
                // is added to the results.
                if (depth.isEnd(resolvedContentName, query2)) {
                    KeyPath currentPartialKeyPath = new KeyPath(matchingKey2);
                    currentPartialKeyPath.element = this;
                    depthPath.add(currentPartialKeyPath);
                }
                matchingKey = matchingKey2;
            }
            if (depth.hasContinuation(resolvedContentName, query2)) {
                // Children are searched at a depth moved forward by the number of segments this
                // group consumed.
                int newDepth = resolvedContentName + depth.skipDepth(resolvedContentName, query2);
                for (int i = 0; i < contents.size(); i++) {
                    InvalidateListener content = (InvalidateListener) contents.get(i);
                    if (content instanceof NodeVisitor) {
                        ((NodeVisitor) content).onLink(depth, newDepth, depthPath, matchingKey);
                    }
                }
            }
        }
    }

    /**
     * Stops at the second drawable child instead of counting them all.
     */
    public boolean hasMultipleContents() {
        int count = 0;
        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i) instanceof ShapeDrawer) {
                count++;
                if (count >= 2) {
                    return true;
                }
            }
        }
        return false;
    }
}
