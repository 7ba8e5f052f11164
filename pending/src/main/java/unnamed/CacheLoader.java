/*
 * Turns a CacheKey into a cached value by reading serialized bytes from one of three maps in a
 * shared CacheStore and decoding them. The kind fixed at construction chooses the map and the
 * decoder. Kinds 0 and 1 decode a stream of proto items or records and convert each one through
 * the session's ShapeLayerNode factory. They then register the list with the CacheSession and
 * return an immutable view of it. Any other kind parses a single ProtoMessage and builds a
 * DecodedEntry from it and the codec context. store must be assigned before map is called, because
 * every branch reads it.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CacheLoader implements ValueMapper2
{

    /**
     * Selects the branch in map: 0 for items from firstStore, 1 for records from secondStore, and
     * any other value for a DecodedEntry from thirdStore.
     */
    public final int kind;
    public CacheStore store;

    public CacheLoader(final int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object map(final Object input) {
        switch(kind) {
            case 0: {
                final CacheKey key1 = (CacheKey)input;
                // getClass() here only forces a NullPointerException on a null key before any
                // store is read; the same idiom recurs below for other values.
                key1.getClass();
                final LinkedHashMap firstStore = store.firstStore;
                final ProtoSchema schema = ProtoItem.SCHEMA;
                schema.getClass();
                final CacheSession session = store.session;
                // A key absent from firstStore yields null and is treated as an empty list, so an
                // empty result is still registered through putItems and returned rather than null.
                final byte[] data = (byte[])firstStore.get(key1);
                List list;
                if(data != null) {
                    // The stream decodes against ProtoItem.SCHEMA and carries the session, and
                    // FlowUtils drains it fully into a list before any conversion begins.
                    final ProtoInputStream input2 = new ProtoInputStream(schema, new ByteArrayInputStream(data), session);
                    list = FlowUtils.toList(FlowUtils.createStateHolder(input2));
                } else {
                    list = EmptyLists.EMPTY;
                }
                final ArrayList list3 = new ArrayList(list.size());
                for(final ProtoItem item : (List<ProtoItem>)list) {
                    final ShapeLayerNode factory = (ShapeLayerNode)session.context.factory;
                    item.getClass();
                    ResolvedItem resolved = factory.toItem(item);
                    // items the session does not accept are skipped
                    if(!session.isValid(resolved))
                        resolved = null;
                    if(resolved != null)
                        list3.add(resolved);
                }
                // Results are registered with the session before returning, in the order the
                // surviving items were decoded.
                session.putItems(key1, list3);
                return CamConstants.asImmutable(list3);
            }
            case 1: {
                final CacheKey key2 = (CacheKey)input;
                key2.getClass();
                final LinkedHashMap secondStore = store.secondStore;
                final ProtoSchema schema2 = ProtoRecord.SCHEMA;
                schema2.getClass();
                final CacheSession session2 = store.session;
                final byte[] data2 = (byte[])secondStore.get(key2);
                List list4;
                if(data2 != null) {
                    final ProtoInputStream input3 = new ProtoInputStream(schema2, new ByteArrayInputStream(data2), session2);
                    list4 = FlowUtils.toList(FlowUtils.createStateHolder(input3));
                } else {
                    list4 = EmptyLists.EMPTY;
                }
                final ArrayList list5 = new ArrayList(list4.size());
                for(final ProtoRecord record : (List<ProtoRecord>)list4) {
                    final ShapeLayerNode factory = (ShapeLayerNode)session2.context.factory;
                    record.getClass();
                    // Unlike the item branch, every record is kept with no validity check, so
                    // list5 holds one entry per decoded record.
                    list5.add(factory.strings(record, false));
                }
                session2.putRecords(key2, list5);
                return CamConstants.asImmutable(list5);
            }
            default: {
                final CacheKey cacheKey = (CacheKey)input;
                cacheKey.getClass();
                final CodecContext codecContext = store.session.context;
                final byte[] serializedData = (byte[])store.thirdStore.get(cacheKey);
                DecodedEntry entry;
                // A missing key returns null, and unlike kinds 0 and 1 nothing is registered with
                // the session, either here or when parsing yields null.
                if(serializedData == null) {
                    entry = null;
                } else {
                    final ByteArrayInputStream inputStream = new ByteArrayInputStream(serializedData);
                    final CodecBinding codecBinding = (CodecBinding)codecContext.binding;
                    final ParserRegistry registry = (ParserRegistry)codecBinding.registry;
                    // The message is parsed from the raw bytes with the ParserRegistry taken from
                    // the context's CodecBinding.
                    final ProtoMessage parsed = (ProtoMessage)ProtoMessage.PARSER.parseFrom(inputStream, registry);
                    if(parsed == null) {
                        entry = null;
                    } else {
                        final ShapeLayerNode layerNode = (ShapeLayerNode)codecContext.factory;
                        final CodecContext codecContext2 = layerNode.context;
                        final SessionContext sessionContext = (SessionContext)codecContext2.sessionContext;
                        final MonitorHostAdapter hostAdapter2 = (MonitorHostAdapter)codecContext2.host;
                        final Iterable iterable = parsed.fields;
                        iterable.getClass();
                        // Each field of the message is converted through the layer node's bitmap
                        // with the session context, and field order is kept.
                        final ArrayList list6 = new ArrayList(CollectionSizes.sizeOrDefault(iterable));
                        for(final MessageField messageField : (Iterable<MessageField>)iterable) {
                            messageField.getClass();
                            list6.add(layerNode.bitmap.convert(messageField, sessionContext));
                        }
                        Annotations objects;
                        // A message with no fields maps to the shared TypeUtil.EMPTY instead of a
                        // fresh holder.
                        if(list6.isEmpty()) {
                            objects = TypeUtil.EMPTY;
                        } else {
                            final ArrayHolder holder = new ArrayHolder(0);
                            holder.values = list6;
                            objects = holder;
                            // The store-store fence keeps the write of holder.values ordered
                            // before later stores, such as handing objects to the DecodedEntry, so
                            // a thread that sees the holder also sees its list.
                            VarHandle.storeStoreFence();
                        }
                        final CacheKind find = (CacheKind)KindRegistry.REGISTRY.get(parsed.kind);
                        final CacheType typeA;
                        // A kind not found in the registry becomes -1 and falls to the default,
                        // and so does a kind whose slot in KIND_ORDINAL_MAP is 0. For example,
                        // slot value 3 picks TYPE_B, while 2 and the default both give TYPE_A.
                        switch((find == null) ? -1 : KindSwitchMap.KIND_ORDINAL_MAP[find.ordinal()]) {
                            case 6:
                                typeA = CacheTypes.TYPE_F;
                                typeA.getClass();
                                break;
                            case 5:
                                typeA = CacheTypes.TYPE_E;
                                typeA.getClass();
                                break;
                            case 4:
                                typeA = CacheTypes.TYPE_C;
                                typeA.getClass();
                                break;
                            case 3:
                                typeA = CacheTypes.TYPE_B;
                                typeA.getClass();
                                break;
                            case 2:
                                typeA = CacheTypes.TYPE_A;
                                typeA.getClass();
                                break;
                            case 1:
                                typeA = CacheTypes.TYPE_D;
                                typeA.getClass();
                                break;
                            default:
                                typeA = CacheTypes.TYPE_A;
                                typeA.getClass();
                                break;
                        }
                        final SessionContext sessionContext2 = (SessionContext)codecContext2.sessionContext;
                        // The entry is built before its entries are bound, because bindEntries
                        // receives it; initialize then completes it with the bound values.
                        entry = new DecodedEntry((EntrySource)((CodecBinding)codecContext2.binding).source, (FileInfo2)codecContext2.fileInfo, objects, DataBindings.createBindings(sessionContext, parsed.options), typeA, parsed, sessionContext2, hostAdapter2, (Timestamp)codecContext2.timestamp, (ExtraData)codecContext2.extraData);
                        final List entries = parsed.entries;
                        entries.getClass();
                        final SliderBinding binding = (SliderBinding)CodecContext.bindEntries(codecContext2, entry, entries).slider;
                        // The slider binding's map values become the entry's contents, and the
                        // underlying and expanded types of the parsed message are resolved through
                        // the same binding with false as the second argument.
                        entry.initialize(CollectionUtil.copyValues(((Map)binding.map).values()), binding.resolve(UtilityHelpers.resolveUnderlyingType(parsed, hostAdapter2), false), binding.resolve(UtilityHelpers.resolveExpandedType(parsed, hostAdapter2), false));
                    }
                }
                return entry;
            }
        }
    }
}
