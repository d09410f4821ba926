package unnamed;

/**
 * Posted on EventBus when the located city changes; carries the city's name.
 */
public class CityChangeEvent {
    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
