/*
 * Rebuilds one of many parcelable types from a Parcel, choosing the type by the integer fixed when
 * the creator is constructed. Type 0 is handled before the switch, types 1 through 28 each have
 * their own branch, and any other value reaches the Scope creator at the end. newArray switches on
 * the same value, so each instance creates objects and arrays of one matching type. Parcel reads
 * are positional, so every branch must read its fields in exactly the order the matching writer
 * wrote them. Many branches end with a store-store fence before the built object is returned.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.zax;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collections;

public final class ParcelCreator
implements Parcelable.Creator {
    /**
     * Builds one object from the current parcel position and leaves the parcel positioned just
     * past that object's data, so several objects can be read from the same parcel in a row.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        IResultReceiver serviceCallback;
        Object object;
        int n;
        int n2;
        Object object2;
        int n18;
        int n19;
        // The branch is chosen only by this value, never by anything in the parcel, so a creator
        // built with the wrong number misreads the data rather than failing early.
        int n3 = this.type;
        // Zero here is the start index of the chapter loop in case 16.
        int n4 = 0;
        if (n3 != 0) {
            // These all hold 1 and act as the true value for the int and byte flags in cases 18
            // and 20, so only a stored 1 reads as true and any other value, such as 2, reads as
            // false.
            int n5 = 1;
            int n6 = 1;
            int n7 = 1;
            switch (n3) {
                // The Play services parcelables are read by the library's own creators.
                case 28: {
                    return zax.CREATOR.createFromParcel(parcel);
                }
                case 27: {
                    return MethodInvocation.CREATOR.createFromParcel(parcel);
                }
                case 26: {
                    return TelemetryData.CREATOR.createFromParcel(parcel);
                }
                case 25: {
                    // Both types read their own fields through their parcel constructors, so their
                    // field order lives in those constructors.
                    return new StateDiff(parcel);
                }
                case 24: {
                    return new StateSnapshot(parcel);
                }
                case 23: {
                    // The first string goes to the constructor; title and url follow, in that
                    // order.
                    object = parcel.readString();
                    n19 = MathUtil.SDK_INT;
                    object = new ContentUrl((String)object);
                    ((ContentUrl)object).title = parcel.readString();
                    ((ContentUrl)object).url = parcel.readString();
                    // The fence keeps the field stores above from being moved after later stores,
                    // such as the one that publishes the returned object to another thread.
                    VarHandle.storeStoreFence();
                    return object;
                }
                case 22: {
                    // Java evaluates arguments left to right, so the first long in the parcel
                    // becomes the first constructor argument.
                    return new TimeRange2(parcel.readLong(), parcel.readLong());
                }
                case 21: {
                    String string = parcel.readString();
                    // Calling getClass on null throws NullPointerException, so a null first string
                    // or a null array fails here, while the second string may still be null.
                    string.getClass();
                    object2 = parcel.readString();
                    object = parcel.createStringArray();
                    object.getClass();
                    return new ChannelInfo(string, (String)object2, yo1.p((String[])object));
                }
                case 20: {
                    object = new SeekIndexExtended();
                    ((SeekIndexExtended)object).version = parcel.readInt();
                    ((SeekIndexExtended)object).length = parcel.readInt();
                    ((SeekIndexExtended)object).firstCount = parcel.readInt();
                    // A count of zero or below skips the read and leaves firstOffsets unset, so
                    // the writer must write no array data in that case.
                    if (((SeekIndexExtended)object).firstCount > 0) {
                        object2 = new int[((SeekIndexExtended)object).firstCount];
                        // readIntArray reads the length stored in the parcel and throws if it
                        // differs from this array's length, so the count field and the written
                        // array must agree.
                        parcel.readIntArray((int[])object2);
                        ((SeekIndexExtended)object).firstOffsets = (int[])object2;
                    }
                    ((SeekIndexExtended)object).secondCount = parcel.readInt();
                    if (((SeekIndexExtended)object).secondCount > 0) {
                        object2 = new int[((SeekIndexExtended)object).secondCount];
                        parcel.readIntArray((int[])object2);
                        ((SeekIndexExtended)object).secondOffsets = (int[])object2;
                    }
                    // The three flags are read in order: anchored, index, trailer.
                    n2 = n6;
                    ((SeekIndexExtended)object).isAnchored = parcel.readInt() == n2;
                    n2 = n7;
                    ((SeekIndexExtended)object).hasIndex = parcel.readInt() == n2;
                    n2 = n5;
                    ((SeekIndexExtended)object).hasTrailer = parcel.readInt() == n2;
                    ((SeekIndexExtended)object).entries = parcel.readArrayList(SeekIndex.class.getClassLoader());
                    return object;
                }
                case 19: {
                    object = new SeekIndex();
                    ((SeekIndex)object).version = parcel.readInt();
                    ((SeekIndex)object).length = parcel.readInt();
                    ((SeekIndex)object).isValid = parcel.readInt() == 1;
                    // This count comes from its own int, separate from length above; offsets stay
                    // unset when it is zero or below.
                    n2 = parcel.readInt();
                    if (n2 > 0) {
                        ((SeekIndex)object).offsets = new int[n2];
                        parcel.readIntArray(((SeekIndex)object).offsets);
                    }
                    return object;
                }
                case 18: {
                    object = new SlotListParcelable();
                    // A negative count makes the ArrayList constructor throw
                    // IllegalArgumentException before any item is read.
                    n2 = parcel.readInt();
                    ArrayList arrayList = new ArrayList(n2);
                    n = 0;
                    while (n < n2) {
                        SegmentInfo segmentInfo = new SegmentInfo();
                        segmentInfo.startTimeMs = parcel.readLong();
                        segmentInfo.hasIndex = parcel.readByte() == 1;
                        segmentInfo.hasOffset = parcel.readByte() == 1;
                        segmentInfo.hasSize = parcel.readByte() == 1;
                        // Each item carries its own range count; the inner index is reset to zero
                        // for every item, so two items with three ranges each read six int-long
                        // pairs in total.
                        n18 = parcel.readInt();
                        ArrayList arrayList2 = new ArrayList(n18);
                        n4 = 0;
                        while (n4 < n18) {
                            arrayList2.add(new SegmentRange(parcel.readInt(), parcel.readLong()));
                            ++n4;
                        }
                        // Wrapping the lists makes both the ranges and the item list read-only for
                        // callers.
                        segmentInfo.ranges = Collections.unmodifiableList(arrayList2);
                        segmentInfo.endTimeMs = parcel.readLong();
                        segmentInfo.isLast = parcel.readByte() == n5;
                        segmentInfo.duration = parcel.readLong();
                        segmentInfo.width = parcel.readInt();
                        segmentInfo.height = parcel.readInt();
                        segmentInfo.rotation = parcel.readInt();
                        arrayList.add(segmentInfo);
                        ++n;
                    }
                    ((SlotListParcelable)object).items = Collections.unmodifiableList(arrayList);
                    return object;
                }
                case 17: {
                    // Nothing is read, so the parcel position is unchanged.
                    return new EmptyParcelable();
                }
                case 16: {
                    ChapterBlock chapterBlock = new ChapterBlock();
                    chapterBlock.timestampMs = parcel.readLong();
                    // The four byte flags are read in order: hidden, enabled, default, forced.
                    boolean bl = parcel.readByte() == 1;
                    chapterBlock.isHidden = bl;
                    bl = parcel.readByte() == 1;
                    chapterBlock.isEnabled = bl;
                    bl = parcel.readByte() == 1;
                    chapterBlock.isDefault = bl;
                    bl = parcel.readByte() == 1;
                    chapterBlock.isForced = bl;
                    chapterBlock.durationMs = parcel.readLong();
                    chapterBlock.offsetMs = parcel.readLong();
                    n2 = parcel.readInt();
                    object2 = new ArrayList(n2);
                    // Each entry is an int followed by two longs, read into locals first so the
                    // order is plain at a glance.
                    for (n = n4; n < n2; ++n) {
                        n18 = parcel.readInt();
                        long l = parcel.readLong();
                        long l3 = parcel.readLong();
                        object = new ChapterEntry(n18, l, l3);
                        ((ArrayList)object2).add(object);
                    }
                    chapterBlock.chapters = Collections.unmodifiableList((ArrayList)object2);
                    chapterBlock.isSkipped = parcel.readByte() == 1;
                    chapterBlock.startOffset = parcel.readLong();
                    chapterBlock.index1 = parcel.readInt();
                    chapterBlock.index2 = parcel.readInt();
                    chapterBlock.index3 = parcel.readInt();
                    VarHandle.storeStoreFence();
                    return chapterBlock;
                }
                case 15: {
                    object = new LevelSample();
                    ((LevelSample)object).level = parcel.readFloat();
                    ((LevelSample)object).index = parcel.readInt();
                    VarHandle.storeStoreFence();
                    return object;
                }
                case 14: {
                    // The parcel holds two longs then an int, but the constructor takes the int
                    // first, so the longs are read into locals before the call; reading inline
                    // would take the int from where the first long is.
                    long l = parcel.readLong();
                    long l3 = parcel.readLong();
                    return new Segment2(parcel.readInt(), l, l3);
                }
                case 13: {
                    object = new ArrayList();
                    // Segment2's class loader lets readList find the classes of list elements
                    // written as parcelables.
                    object2 = Segment2.class.getClassLoader();
                    parcel.readList((ArrayList)object, (ClassLoader)object2);
                    return new MetadataList((ArrayList)object);
                }
                case 12: {
                    object = new ParcelableBinder();
                    // A null binder leaves the callback null rather than wrapping it.
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        n19 = ServiceConstants.code;
                        // queryLocalInterface returns the local object when the binder lives in
                        // this process, so calls go to it directly with no wrapping.
                        IInterface iInterface = binder.queryLocalInterface(IResultReceiver.DESCRIPTOR);
                        // The instanceof check keeps the cast from failing when the local
                        // interface has a different type.
                        if (iInterface != null && iInterface instanceof IResultReceiver) {
                            serviceCallback = (IResultReceiver)iInterface;
                        } else {
                            // Otherwise the raw binder is kept inside a BinderHolder, which stands
                            // in for the callback on the other side.
                            serviceCallback = new BinderHolder();
                            ((BinderHolder)serviceCallback).binder = binder;
                        }
                    } else {
                        n2 = ServiceConstants.code;
                        serviceCallback = null;
                    }
                    ((ParcelableBinder)object).callback = serviceCallback;
                    VarHandle.storeStoreFence();
                    return object;
                }
                case 11: {
                    // Style is read before value, into locals, because both are set only after the
                    // object is built.
                    n2 = parcel.readInt();
                    float f = parcel.readFloat();
                    object = new RatingCompat();
                    ((RatingCompat)object).mRatingStyle = n2;
                    ((RatingCompat)object).mRatingValue = f;
                    VarHandle.storeStoreFence();
                    return object;
                }
                case 10: {
                    object = new PrivateCommand();
                    ((PrivateCommand)object).ptsAdjustment = parcel.readLong();
                    ((PrivateCommand)object).identifier = parcel.readLong();
                    object2 = parcel.createByteArray();
                    n19 = MathUtil.SDK_INT;
                    ((PrivateCommand)object).commandBytes = (byte[])object2;
                    return object;
                }
                case 9: {
                    // The fixed label passed to the constructor never comes from the parcel; only
                    // owner and bytes do.
                    object = new OwnedByteArray("PRIV");
                    object2 = parcel.readString();
                    n2 = MathUtil.SDK_INT;
                    ((OwnedByteArray)object).owner = (String)object2;
                    ((OwnedByteArray)object).bytes = parcel.createByteArray();
                    VarHandle.storeStoreFence();
                    return object;
                }
                case 8: {
                    object = new PlaybackStateCompat();
                    ((PlaybackStateCompat)object).mState = parcel.readInt();
                    ((PlaybackStateCompat)object).mPosition = parcel.readLong();
                    ((PlaybackStateCompat)object).mSpeed = parcel.readFloat();
                    ((PlaybackStateCompat)object).mUpdateTime = parcel.readLong();
                    ((PlaybackStateCompat)object).mBufferedPosition = parcel.readLong();
                    ((PlaybackStateCompat)object).mActions = parcel.readLong();
                    ((PlaybackStateCompat)object).mErrorMessage = (CharSequence)TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
                    ((PlaybackStateCompat)object).mCustomActions = parcel.createTypedArrayList(PlaybackStateCompat.CustomAction.CREATOR);
                    ((PlaybackStateCompat)object).mActiveItemId = parcel.readLong();
                    ((PlaybackStateCompat)object).mExtras = parcel.readBundle(AppSettings.class.getClassLoader());
                    ((PlaybackStateCompat)object).mErrorCode = parcel.readInt();
                    VarHandle.storeStoreFence();
                    return object;
                }
                case 7: {
                    object = new AttachedPicture();
                    ((AttachedPicture)object).pictureType = parcel.readInt();
                    object2 = parcel.readString();
                    n2 = MathUtil.SDK_INT;
                    ((AttachedPicture)object).mimeType = (String)object2;
                    ((AttachedPicture)object).description = parcel.readString();
                    ((AttachedPicture)object).width = parcel.readInt();
                    ((AttachedPicture)object).height = parcel.readInt();
                    ((AttachedPicture)object).colorDepth = parcel.readInt();
                    ((AttachedPicture)object).colorCount = parcel.readInt();
                    ((AttachedPicture)object).pictureData = parcel.createByteArray();
                    VarHandle.storeStoreFence();
                    return object;
                }
                case 6: {
                    object = new ParcelableVolumeInfo();
                    ((ParcelableVolumeInfo)object).volumeType = parcel.readInt();
                    ((ParcelableVolumeInfo)object).controlType = parcel.readInt();
                    ((ParcelableVolumeInfo)object).maxVolume = parcel.readInt();
                    ((ParcelableVolumeInfo)object).currentVolume = parcel.readInt();
                    ((ParcelableVolumeInfo)object).audioStream = parcel.readInt();
                    return object;
                }
                case 5: {
                    object = new ParcelImpl();
                    ((ParcelImpl)object).mParcel = new ParcelFieldReader(parcel).read();
                    VarHandle.storeStoreFence();
                    return object;
                }
                case 4: {
                    // The constructor reads from the parcel first, so its fields come before the
                    // single int read next.
                    object = new ParcelIntFrame(parcel);
                    ((ParcelIntFrame)object).value = parcel.readInt();
                    return object;
                }
                case 3: {
                    object = new LongTripleFrame();
                    ((LongTripleFrame)object).firstValue = parcel.readLong();
                    ((LongTripleFrame)object).secondValue = parcel.readLong();
                    ((LongTripleFrame)object).thirdValue = parcel.readLong();
                    VarHandle.storeStoreFence();
                    return object;
                }
                case 2: {
                    object = new FloatPairFrame();
                    ((FloatPairFrame)object).firstValue = parcel.readFloat();
                    ((FloatPairFrame)object).secondValue = parcel.readFloat();
                    VarHandle.storeStoreFence();
                    return object;
                }
                case 1: {
                    object = new SeekTableFrame();
                    ((SeekTableFrame)object).firstValue = parcel.readLong();
                    ((SeekTableFrame)object).secondValue = parcel.readLong();
                    ((SeekTableFrame)object).thirdValue = parcel.readLong();
                    ((SeekTableFrame)object).fourthValue = parcel.readLong();
                    ((SeekTableFrame)object).fifthValue = parcel.readLong();
                    VarHandle.storeStoreFence();
                    return object;
                }
            }
        } else {
            // The fixed label passed to the constructor never comes from the parcel; three ints
            // follow, then two int arrays.
            object = new IntArrayState("MLLT");
            ((IntArrayState)object).mode = parcel.readInt();
            ((IntArrayState)object).level = parcel.readInt();
            ((IntArrayState)object).index = parcel.readInt();
            object2 = parcel.createIntArray();
            n2 = MathUtil.SDK_INT;
            ((IntArrayState)object).values = (int[])object2;
            ((IntArrayState)object).extras = parcel.createIntArray();
            VarHandle.storeStoreFence();
            return object;
        }
        // Reached only when the type is none of 0 through 28, including negative values.
        return Scope.CREATOR.createFromParcel(parcel);
    }

    /**
     * Maps the type to an array of the same class createFromParcel builds; a negative n throws
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int n) {
        switch (this.type) {
            default: {
                // Mirrors the Scope fallback in createFromParcel for any type other than 0 through
                // 28.
                return new Scope[n];
            }
            case 28: {
                return new zax[n];
            }
            case 27: {
                return new MethodInvocation[n];
            }
            case 26: {
                return new TelemetryData[n];
            }
            case 25: {
                return new StateDiff[n];
            }
            case 24: {
                return new StateSnapshot[n];
            }
            case 23: {
                return new ContentUrl[n];
            }
            case 22: {
                return new TimeRange2[n];
            }
            case 21: {
                return new ChannelInfo[n];
            }
            case 20: {
                return new SeekIndexExtended[n];
            }
            case 19: {
                return new SeekIndex[n];
            }
            case 18: {
                return new SlotListParcelable[n];
            }
            case 17: {
                return new EmptyParcelable[n];
            }
            case 16: {
                return new ChapterBlock[n];
            }
            case 15: {
                return new LevelSample[n];
            }
            case 14: {
                return new Segment2[n];
            }
            case 13: {
                return new MetadataList[n];
            }
            case 12: {
                return new ParcelableBinder[n];
            }
            case 11: {
                return new RatingCompat[n];
            }
            case 10: {
                return new PrivateCommand[n];
            }
            case 9: {
                return new OwnedByteArray[n];
            }
            case 8: {
                return new PlaybackStateCompat[n];
            }
            case 7: {
                return new AttachedPicture[n];
            }
            case 6: {
                return new ParcelableVolumeInfo[n];
            }
            case 5: {
                return new ParcelImpl[n];
            }
            case 4: {
                return new ParcelIntFrame[n];
            }
            case 3: {
                return new LongTripleFrame[n];
            }
            case 2: {
                return new FloatPairFrame[n];
            }
            case 1: {
                return new SeekTableFrame[n];
            }
            // Type 0 falls out of the switch to the IntArrayState array below, matching the branch
            // outside the switch in createFromParcel.
            case 0: 
        }
        return new IntArrayState[n];
    }

    /**
     * Any int is accepted; a value outside 0 through 28 gives a creator that reads and allocates
     * Scope.
     */
    public ParcelCreator(int n) {
        this.type = n;
    }

    /**
     * Final, so a creator's type is fixed for its lifetime and both methods always switch on the
     * same value.
     */
    public final int type;
}
