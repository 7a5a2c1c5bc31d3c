/*
 * Gson shape of the sport tab's reply: a text field and info, whose list holds groups, each with a
 * classid and its items in nlist. NlistBean is the single item type; HomeList's items extend it,
 * and XiangyueDetailActivity parses a GetInfo reply straight into it. Every field is a String,
 * numbers and times included, so readers parse them themselves.
 */
package com.app.wanzheqiuji.modle;

import java.util.List;

/**
 * The sport tab's lists: list 0 the meet-ups, lists 1 to 4 the news groups.
 */
public class HomeModle {
    private String text;
    private InfoBean info;

    public String getText() {
        return text;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String classid;
            /**
             * The group's items, each carrying its own classid and aid for opening its detail
             * screen.
             */
            private List<NlistBean> nlist;

            public String getClassid() {
                return classid;
            }

            public List<NlistBean> getNlist() {
                return nlist;
            }

            /**
             * A meet-up, or a news item with only classid, aid, title and newstime.
             */
            public static class NlistBean {
                private String classid;
                private String aid;
                private String title;
                /**
                 * stime and newstime are seconds as text; XiangyueDetailActivity multiplies them
                 * by 1000 before formatting.
                 */
                private String stime;
                private String newstime;
                private String place;
                private String truename;
                /**
                 * number is the headcount asked for and truenumber the count signed up, shown as
                 * 人数 and 报名数.
                 */
                private String number;
                private String truenumber;
                private String phone;
                /**
                 * Parsed as an index into XiangyueDetailActivity's STATUS labels, so only "0" to
                 * "3" display.
                 */
                private String status;

                public String getClassid() {
                    return classid;
                }

                public String getAid() {
                    return aid;
                }

                public String getTitle() {
                    return title;
                }

                public String getStime() {
                    return stime;
                }

                public String getNewstime() {
                    return newstime;
                }

                public String getPlace() {
                    return place;
                }

                public String getTruename() {
                    return truename;
                }

                public String getNumber() {
                    return number;
                }

                public String getTruenumber() {
                    return truenumber;
                }

                public String getPhone() {
                    return phone;
                }

                public String getStatus() {
                    return status;
                }
            }
        }
    }
}
