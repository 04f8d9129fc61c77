/*
 * Eight string fields that travel through Android Parcels: writeToParcel writes them in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.caltafen.android.entity.stocktools;

import android.os.Parcel;
import android.os.Parcelable;

public class LhbFollowFilterBean implements Parcelable {
    public String b_s_amount = "";
    public String mrsj = "";
    public String mrjg = "";
    public String kpzt = "";
    public String mcsj = "";
    public String mcjg = "";
    public String spdt = "";
    public String period = "";


    /**
     * Android looks up this static field by the name CREATOR to rebuild the bean from a Parcel and
     * to allocate typed arrays of it.
     */
    public static final Parcelable.Creator<LhbFollowFilterBean> CREATOR = new Parcelable.Creator<LhbFollowFilterBean>() {
        @Override
        public LhbFollowFilterBean createFromParcel(Parcel source) {
            return new LhbFollowFilterBean(source);
        }

        @Override
        public LhbFollowFilterBean[] newArray(int size) {
            return new LhbFollowFilterBean[size];
        }
    };

    public LhbFollowFilterBean(){

    }

    /**
     * Reads must follow writeToParcel's order exactly; adding, removing or reordering a field on
     * one side but not the other shifts every later value into the wrong field.
     */
    protected LhbFollowFilterBean(Parcel in){
        this.b_s_amount = in.readString();
        this.mrsj = in.readString();
        this.mrjg = in.readString();
        this.kpzt = in.readString();
        this.mcsj = in.readString();
        this.mcjg = in.readString();
        this.spdt = in.readString();
        this.period = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.b_s_amount);
        dest.writeString(this.mrsj);
        dest.writeString(this.mrjg);
        dest.writeString(this.kpzt);
        dest.writeString(this.mcsj);
        dest.writeString(this.mcjg);
        dest.writeString(this.spdt);
        dest.writeString(this.period);
    }
}
