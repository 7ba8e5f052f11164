/*
 * Describes a function backed by a proto record, carrying the tables needed to read it along with
 * its source information. The base class receives the usual descriptor flags. isFlagged reads its
 * answer from the record's flags instead. createCopy rebuilds an instance that keeps the same
 * record, tables and sources.
 */
package unnamed;

public final class ProtoFunctionDescriptor extends FunctionDescriptorBase implements CombinedCallback {
   public final ProtoRecord proto;
   public final SessionContext typeTable;
   public final MonitorHostAdapter nameResolver;
   public final Timestamp sourceElement;
   public final ExtraData containerSource;

   public ProtoFunctionDescriptor(OwnerDescriptor owner,
                                  Parameter parameter,
                                  AnnotationSet annotations,
                                  ModifierKind modifier,
                                  CacheType cacheType,
                                  boolean variable,
                                  CacheKey cacheKey,
                                  int kindCode,
                                  boolean lateInit,
                                  boolean constant,
                                  boolean flagged,
                                  boolean delegated,
                                  boolean expected,
                                  ProtoRecord proto,
                                  SessionContext sessionContext,
                                  MonitorHostAdapter monitorHostAdapter,
                                  Timestamp sourceElement,
                                  ExtraData containerSource) {
      // NamedType.EMPTY fills that slot of the base constructor. The flags go up in the order
      // lateInit, constant, expected, flagged, delegated, which differs from this constructor's
      // own parameter order.
      super(owner, parameter, annotations, modifier, cacheType, variable, cacheKey, kindCode, NamedType.EMPTY,
         lateInit, constant, expected, flagged, delegated);
      this.proto = proto;
      // typeTable and nameResolver are stored from the sessionContext and monitorHostAdapter
      // arguments, and the getters below return them unchanged.
      this.typeTable = sessionContext;
      this.nameResolver = monitorHostAdapter;
      this.sourceElement = sourceElement;
      this.containerSource = containerSource;
   }

   @Override
   public final FunctionDescriptorBase createCopy(OwnerDescriptor owner, ModifierKind modifier, CacheType cacheType,
                                                  Parameter parameter, int kindCode, CacheKey cacheKey) {
      AnnotationSet annotations = this.getAnnotations();
      // flagged comes from isFlagged, so the copy takes the bit read from the proto flags rather
      // than any value given to the original constructor.
      boolean flagged = this.isFlagged();
      Timestamp sourceElement = this.sourceElement;
      ExtraData containerSource = this.containerSource;
      return new ProtoFunctionDescriptor(owner,
         parameter,
         annotations,
         modifier,
         cacheType,
         this.variable,
         cacheKey,
         kindCode,
         this.lateInit,
         this.constant,
         flagged,
         this.delegated,
         this.expected,
         this.proto,
         this.typeTable,
         this.nameResolver,
         sourceElement,
         containerSource);
   }

   @Override
   public final boolean isFlagged() {
      // The answer depends only on the FLAG field of proto.flags, so every copy that shares this
      // proto gives the same result.
      return KindRegistry.FLAG.get(this.proto.flags);
   }

   @Override
   public final RecordBase getProto() {
      return this.proto;
   }

   @Override
   public final SessionContext getTypeTable() {
      return this.typeTable;
   }

   @Override
   public final MonitorHostAdapter getNameResolver() {
      return this.nameResolver;
   }

   @Override
   public final ExtraData getContainerSource() {
      return this.containerSource;
   }
}
