package com.app.wanzheqiuji.modle;

import java.util.List;

/**
 * One class's whole list, its items shaped as the home lists' items.
 */
public class HomeList {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends HomeModle.InfoBean.ListBean.NlistBean {
        }
    }
}
