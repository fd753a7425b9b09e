package com.fenvalin.redianbusiness.module.entity;

import java.util.List;

/**
 * One province of the bank-branch city list: province, its cities, and each city's areas (the
 * areas come under cityList as well). getPickerViewText is the text the picker shows.
 */
public class CityInfo {

    private String id;
    private String name;
    private List<City> cityList;

    public String getId() {
        return id;
    }

    public String getPickerViewText() {
        return name;
    }

    public List<City> getCityList() {
        return cityList;
    }

    public static class City {

        private String id;
        private String name;
        private List<Area> cityList;

        public String getId() {
            return id;
        }

        public String getPickerViewText() {
            return name;
        }

        public List<Area> getCityList() {
            return cityList;
        }
    }

    public static class Area {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getPickerViewText() {
            return name;
        }
    }
}
