package com.app.wanzheqiuji.utils;

public class Constants {
    /**
     * The backend's address. The system property backend.url points it at another server, such as
     * the stand-in on this machine.
     */
    public static final String URL_BASE = System.getProperty("backend.url", "http://localhost:8090/");
    public static final String URL_HOME = "news";
    public static final String HomeUrl = URL_BASE + "home";
    public static final String WeathUrl = URL_BASE + "weather";

    /**
     * Class ids of the home tab's labels, in the order HomeFragment.onClick reads them.
     */
    public static final String[] FOOTBALL = {"1", "2", "3", "4"};
    public static final String[] YMQ = {"5", "6", "7", "8"};
    public static final String[] BASKETBALL = {"9", "10", "11", "12", "13"};
}
