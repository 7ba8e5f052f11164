/*
 * Holds one embedded picture record and reads it from a byte buffer in a fixed order: an int
 * picture type, a length-prefixed US-ASCII MIME type, a length-prefixed UTF-8 description, four
 * ints for width, height, colour depth and colour count, and then length-prefixed picture bytes.
 * read builds a fresh instance from those fields, and writeToParcel writes the same eight fields
 * in declaration order. equals and hashCode cover all eight fields, while writeTo passes only the
 * type and the bytes on to the binding.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class AttachedPicture implements MetadataEntry{
    @Override
    public final int describeContents(){
        return 0;
    }

    public int pictureType;

    public String mimeType;

    public String description;

    public int width;

    public int height;

    public int colorDepth;

    public int colorCount;

    public byte[] pictureData;



    /**
     * Each length is read as an int just before the bytes it counts, so the buffer must be
     * positioned at the picture type when this is called.
     */
    public static AttachedPicture read(ParsableByteArray buffer){
        int pictureType=buffer.readInt();
        int mimeTypeLength=buffer.readInt();
        // Only the MIME type passes through StringUtil.normalize; the description is kept exactly
        // as decoded.
        String mimeType=StringUtil.normalize(buffer.readString(mimeTypeLength, TextEncodings.US_ASCII));
        int descriptionLength=buffer.readInt();
        String description=buffer.readString(descriptionLength,TextEncodings.UTF_8);
        int width=buffer.readInt();
        int height=buffer.readInt();
        int colorDepth=buffer.readInt();
        int colorCount=buffer.readInt();
        int dataLength=buffer.readInt();
        byte[] data=readData(buffer,dataLength);

        AttachedPicture picture=new AttachedPicture();
        picture.pictureType=pictureType;
        picture.mimeType=mimeType;
        picture.description=description;
        picture.width=width;
        picture.height=height;
        picture.colorDepth=colorDepth;
        picture.colorCount=colorCount;
        picture.pictureData=data;
        return picture;
    }

    /**
     * Grows the array only as bytes are read instead of allocating the declared length up front.
     * For length 20000 it starts at 8192, fills it, grows to 16384 and fills 8192 more, then grows
     * to min(20000, 32768) = 20000 and reads the last 3616. A zero length returns an empty array
     * without reading, and a negative length makes the initial allocation throw.
     */
    private static byte[] readData(ParsableByteArray buffer,int length){
        byte[] data=new byte[Math.min(length,8192)];
        int read=0;
        while(read<length){
            if(read==data.length){
                // The long arithmetic keeps the doubled size from overflowing int before it is
                // capped at length.
                data=Arrays.copyOf(data,(int)Math.min((long)length,(long)data.length*2));
            }
            int n=data.length-read;
            buffer.readBytes(data,read,n);
            read+=n;
        }
        return data;
    }


    @Override
    public final void writeTo(IrisFocusControlPortraitBinding viewDataBinding){
        byte[] bArr=this.pictureData;
        viewDataBinding.setBytes(this.pictureType,bArr);

    }

    /**
     * Byte contents are compared by value through Arrays.equals, not by array identity.
     */
    @Override
    public final boolean equals(Object obj){
        boolean z;
        if(this==obj){
            return true;
        }
        if(obj==null || AttachedPicture.class!=obj.getClass()){
            return false;
        }
        AttachedPicture other=(AttachedPicture)obj;
        if(this.pictureType==other.pictureType && this.mimeType.equals(other.mimeType) && this.description.equals(other.description) && this.width==other.width && this.height==other.height && this.colorDepth==other.colorDepth && this.colorCount==other.colorCount && Arrays.equals(this.pictureData, other.pictureData)){
            z=true;
        }else{
            z=false;
        }
        if(z){
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode(){
        // Starts from 527 (17 * 31) and folds each field in with a multiplier of 31, covering
        // exactly the fields that equals compares.
        int h=DeviceNameUtil.combineHash(this.mimeType, ((this.pictureType + 527)*31),31);
        return ((((DeviceNameUtil.combineHash(this.description, h, 31) + this.width)*31 + this.height)*31 + this.colorDepth)*31 + this.colorCount)*31 + Arrays.hashCode(this.pictureData);
    }

    @Override
    public final String toString(){
        return ("Picture: mimeType="+this.mimeType+", description="+this.description);
    }

    public AttachedPicture(){

    }

    @Override
    public final void writeToParcel(Parcel parcel,int i){
        parcel.writeInt(this.pictureType);
        parcel.writeString(this.mimeType);
        parcel.writeString(this.description);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeInt(this.colorDepth);
        parcel.writeInt(this.colorCount);
        parcel.writeByteArray(this.pictureData);
    }

    public static final Parcelable.Creator<AttachedPicture> CREATOR=new ParcelCreator(7);
}
