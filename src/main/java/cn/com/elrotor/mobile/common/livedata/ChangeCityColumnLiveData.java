package cn.com.elrotor.mobile.common.livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * The located city and district that the city column of the news tab follows; lists keyed by the
 * city keep one view model per city.
 */
public class ChangeCityColumnLiveData extends MutableLiveData<ChangeCityColumnLiveData.CityColumn> {
    private static final ChangeCityColumnLiveData INSTANCE = new ChangeCityColumnLiveData();

    public static ChangeCityColumnLiveData getInstance() {
        return INSTANCE;
    }

    public void changeCity(String city, String district) {
        CityColumn value = new CityColumn(city, district);
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }

    /** The located city's name; empty before the first location. */
    public static String getCurrentCityColumn() {
        CityColumn value = INSTANCE.getValue();
        return value == null || value.getCity() == null ? "" : value.getCity();
    }

    /** The located city and district; empty before the first location. */
    public static String getCurrentCityId() {
        CityColumn value = INSTANCE.getValue();
        return value == null ? "" : value.getCity() + "_" + value.getDistrict();
    }

    public static class CityColumn {
        private final String city;
        private final String district;

        public CityColumn(String city, String district) {
            this.city = city;
            this.district = district;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }
    }
}
