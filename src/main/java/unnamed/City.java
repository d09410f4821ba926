/*
 * Room entity for the city table. The key is generated on insert when id is null, cityCode and
 * cityName must be non-null, and region is left out of the constructor and set separately.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A city the smart-notify screen keeps (AppDatabase's second table, read and written by RecordDao).
 */
@Entity(tableName = "city")
public class City {
    /**
     * A boxed Integer so that a new row can pass null and let autoGenerate assign the key.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;
    @NonNull
    private String cityCode;
    @NonNull
    private String cityName;
    private int type;
    /**
     * Optional and not set by the constructor; it stays null until setRegion is called.
     */
    private String region;

    public City(Integer id, @NonNull String cityCode, @NonNull String cityName, int type) {
        this.id = id;
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.type = type;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Lets a row take a known key, for example one read back after insert.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    @NonNull
    public String getCityCode() {
        return cityCode;
    }

    @NonNull
    public String getCityName() {
        return cityName;
    }

    public int getType() {
        return type;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
