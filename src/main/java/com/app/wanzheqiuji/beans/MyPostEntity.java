/*
 * Holds a reply's list of articles as Gson fills it; SearchActivity reads classid, sid and title
 * from each item.
 */
package com.app.wanzheqiuji.beans;

import java.util.List;

/**
 * The articles of one class.
 */
public class MyPostEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String classid;
        /**
         * The article's id, sent onward under the "aid" extra.
         */
        private String sid;
        private String title;
        private String newstime;

        public String getClassid() {
            return classid;
        }

        public String getSid() {
            return sid;
        }

        public String getTitle() {
            return title;
        }

        public String getNewstime() {
            return newstime;
        }
    }
}
