package com.app.wanzheqiuji.beans;

/**
 * One article: zt is 1 when the server holds it, 0 when not.
 */
public class DetailEntity0 {
    private int zt;
    private String title;
    private String newstext;
    private String newstime;

    public int getZt() {
        return zt;
    }

    public String getTitle() {
        return title;
    }

    public String getNewstext() {
        return newstext;
    }

    public String getNewstime() {
        return newstime;
    }
}
