/*
 * Describes content whose values are resolved lazily: buildValues turns the message and the
 * context's type into a list of params and resolves each one through the context's command bus.
 * The constructor leaves the public context, message and annotation holder fields unset, so they
 * must be assigned before buildValues or getAnnotations runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ContentWrapper extends ContentDescriptor {

        public LoadContext context;
        public ParamMessage message;
        public AnnotationHolder annotationHolder;

        /**
         * An empty resolved list yields an empty list of the package's default bound. Otherwise
         * each resolved type is sent through the bus, keeping order.
         */
        @Override
        public final List buildValues() {
            List types = UtilityHelpers.resolveTypeList(message, (ContentType) context.type);
            if (types.isEmpty()) {
                return BaseContent.emptyOf(ReflectionUtils.getPackageOf(this).defaultBound());
            }
            else {
                CommandBus bus = (CommandBus) context.bus;
                List results = new ArrayList(CollectionSizes.sizeOrDefault(types));
                for (Object param : types) {
                    results.add(bus.resolve((Params) param));
                }
                return results;
            }
        }

        @Override
        public final rb getAnnotations() {
            // Returns the field, not the annotations passed to the constructor, which go only to
            // the superclass.
            return this.annotationHolder;
        }

        public ContentWrapper(ContentStorage storage, ContentOwner owner, rb annotations, ContentName name,
                ContentVariance variance, boolean flag, int index, ContentSource source) {
            super(storage, owner, annotations, name, variance, flag, index, source);
        }
}
