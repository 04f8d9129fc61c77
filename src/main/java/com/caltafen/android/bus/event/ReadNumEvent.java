package com.caltafen.android.bus.event;

/** An article's read count, tagged with the article id. */
public class ReadNumEvent {
    private final int readNum;
    private final String tag;

    public ReadNumEvent(int readNum, String articleId) {
        this.readNum = readNum;
        this.tag = articleId;
    }

    public int getReadNum() {
        return readNum;
    }

    public String getTag() {
        return tag;
    }
}
