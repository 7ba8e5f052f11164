/*
 * Maps a CacheKey through the pipeline assigned to this object, which must be set before map is
 * called. Mode 0 looks up entries, and any other mode looks up values, both in the pipeline's
 * scope with FOR_NON_TRACKED_SCOPE. combine then joins the key with what was found. A null key is
 * reported to Pipeline and then ends in a NullPointerException.
 */
package unnamed;

public final class PipelineFunction implements ValueMapper2 {
    public final int mode;
    public Pipeline pipeline;

    public PipelineFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object map(Object arg) {
        switch (mode) {
            case 0 : {
                CacheKey key = (CacheKey)arg;
                Pipeline pipeline = this.pipeline;

                if (key == null) {
                    Pipeline.reportNullArgument(8);
                    throw null;
                }
                return pipeline.combine(key, pipeline.scope().findEntries(key, LookupMode.FOR_NON_TRACKED_SCOPE));
            }
            default : {
                CacheKey key = (CacheKey)arg;
                Pipeline pipeline = this.pipeline;

                if (key == null) {
                    Pipeline.reportNullArgument(4);
                    throw null;
                }
                return pipeline.combine(key, pipeline.scope().findValues(key, LookupMode.FOR_NON_TRACKED_SCOPE));
            }
        }
    }
}
