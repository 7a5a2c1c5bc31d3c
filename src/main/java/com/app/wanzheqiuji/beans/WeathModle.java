/*
 * Gson shape of a weather reply: a message, and data holding the forecast list whose days carry
 * date, type, high and low as strings. WearthActivity shows message when data is null and
 * otherwise one row per forecast entry.
 */
package com.app.wanzheqiuji.beans;

import java.util.List;

/**
 * A city's forecast; data is absent when the server has none.
 */
public class WeathModle {
    /**
     * Shown to the user in place of a forecast when data is null.
     */
    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ForecastBean> forecast;

        public List<ForecastBean> getForecast() {
            return forecast;
        }

        public static class ForecastBean {
            private String date;
            private String type;
            private String high;
            private String low;

            public String getDate() {
                return date;
            }

            public String getType() {
                return type;
            }

            public String getHigh() {
                return high;
            }

            public String getLow() {
                return low;
            }
        }
    }
}
