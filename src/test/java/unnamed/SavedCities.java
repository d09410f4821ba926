package unnamed;

import android.content.Context;
import android.os.Looper;

import com.obraren.database.bean.CityInfo;

import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicReference;

/** Saves a city as the city search does (CityDatabase.saveCityAsync) and waits for its answer on the main looper. */
public final class SavedCities {

    private SavedCities() {
    }

    /** Shanghai (310100); null when it wasn't saved within four seconds. */
    public static CityInfo saveShanghai(Context context) throws InterruptedException {
        AtomicReference<CityInfo> saved = new AtomicReference<>();
        CityDatabase.getInstance(context).saveCityAsync("310100", "上海", "上海", "上海", false, new CityDatabase.CityCallback() {
            @Override
            public void onCityLoaded(CityInfo city) {
                saved.set(city);
            }

            @Override
            public void onError3(String error) {
            }
        });
        for (int i = 0; i < 200 && saved.get() == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return saved.get();
    }
}
