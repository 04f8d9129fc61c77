/*
 * Parcelable search entry of six strings. writeToParcel writes code, name, color, pinyin, exchange
 * and data_type in that order, and the Parcel constructor reads them back in the same order. A
 * field added to one must go into the other at the same position, or values shift into the wrong
 * fields. The only constructor takes a Parcel and is protected, so code outside the package and
 * subclasses gets new instances from CREATOR.
 */
package com.caltafen.android.entity.stock;

import android.os.Parcel;
import android.os.Parcelable;

public class StockholdeSearchBean implements Parcelable {
    public String code = "";
    public String name = "";
    public String color = "";
    public String pinyin = "";
    public String exchange = "";
    public String data_type = "";

    protected StockholdeSearchBean(Parcel in) {
        code = in.readString();
        name = in.readString();
        color = in.readString();
        pinyin = in.readString();
        exchange = in.readString();
        data_type = in.readString();
    }

    public static final Creator<StockholdeSearchBean> CREATOR = new Creator<StockholdeSearchBean>() {
        @Override
        public StockholdeSearchBean createFromParcel(Parcel in) {
            return new StockholdeSearchBean(in);
        }

        @Override
        public StockholdeSearchBean[] newArray(int size) {
            return new StockholdeSearchBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(color);
        dest.writeString(pinyin);
        dest.writeString(exchange);
        dest.writeString(data_type);
    }
}
