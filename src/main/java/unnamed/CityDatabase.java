/*
 * Gives the app access to two stores of city data. The first is a city lookup database bundled as
 * an asset: openDatabase copies it onto the device the first time it is missing, and the load
 * methods then query it for provinces, districts and cities. The second is the user's saved
 * cities, reached through CityInfoDao from AppDatabaseProvider. Every public load or save method
 * builds an RxJava Observable that does its database work on the io scheduler and delivers the
 * result to a CityListCallback or CityCallback on the Android main thread. The private helpers
 * mostly wrap one CityInfoDao call, and they are reached only from inside those io-thread
 * subscriptions. One instance is shared through getInstance, and it keeps the Context it was first
 * created with.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.obraren.database.bean.CityInfo;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class CityDatabase {
    /**
     * Public string constants resolved once, when the class loads; their text comes from
     * StringDecoder and is not visible here.
     */
    public static final String LOG_TAG = StringDecoder.decode("");
    public static final String DEFAULT_PROVINCE = StringDecoder.decode("");
    public static final String DEFAULT_DISTRICT = StringDecoder.decode("");
    public static final String DEFAULT_CITY_NAME = StringDecoder.decode("");
    
    /**
     * Tag passed to DebugLog2 for the progress messages openDatabase writes while it checks,
     * copies and opens the database file.
     */
    private static final String DB_LOG_TAG = StringDecoder.decode("");

    /**
     * Final segment of the on-device path built in openDatabase; changing it makes the next call
     * look for, and copy to, a different file.
     */
    private String databaseName = StringDecoder.decode("");
    private String assetFileName = StringDecoder.decode("");
    private final String defaultSuffix = StringDecoder.decode("");
    /**
     * Held for the life of the singleton and used for the package name, the assets, the DAO
     * provider and the error toasts.
     */
    private Context context;
    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static CityDatabase instance;

    /**
     * Private, so instances come only from getInstance.
     */
    private CityDatabase(Context context) {
        this.context = context;
    }

    /**
     * Receives list results from the load methods and saveCityAndReload on the main thread;
     * onError2 gets either the Throwable's toString() or, from loadCitiesOrError, a fixed message
     * for an empty result.
     */
    public interface CityListCallback {
        void onSuccess(List<CityInfo> cities);
        void onError2(String error);
    }

    /**
     * Receives single-city results from the save, delete and resave methods on the main thread;
     * onError3 gets the Throwable's toString().
     */
    public interface CityCallback {
        void onCityLoaded(CityInfo city);
        void onError3(String error);
    }

    /**
     * Double-checked locking: the unlocked null test skips the lock once an instance exists, and
     * the second test inside the lock stops two threads that both saw null from each creating one.
     * The Context from the first call is the one kept, and later arguments are ignored.
     */
    public static CityDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (CityDatabase.class) {
                if (instance == null) {
                    instance = new CityDatabase(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns an open handle to the city lookup database, copying it out of the assets first if no
     * file exists at the computed path. Each load query calls this again, so the copy happens only
     * while the file is missing and later calls just open the existing file.
     */
    public SQLiteDatabase openDatabase() {
        // The path is a decoded prefix, the package name, a decoded separator and databaseName, so
        // it differs per installed package.
        String dbPath = StringDecoder.decode("") + context.getPackageName() + StringDecoder.decode("") + databaseName;
        AssetManager assets = context.getAssets();
        DebugLog2.logDebugWithTag(DB_LOG_TAG, StringDecoder.decode(""));
        
        File dbFile = new File(dbPath);
        // Only the file's existence is checked, not its size or contents, so once any file is at
        // the path no copy is made again.
        if (!dbFile.exists()) {
            DebugLog2.logDebugWithTag(DB_LOG_TAG, StringDecoder.decode(""));
            // Copy the bundled database from the assets on first use
            try (InputStream inputStream = assets.open(StringDecoder.decode(""));
                 Source source = Okio.source(inputStream);
                 BufferedSink bufferedSink = Okio.buffer(Okio.sink(new FileOutputStream(dbPath)))) {
                // writeAll drains the asset stream into the buffered sink; closing the sink at the
                // end of the try block flushes the last buffered bytes, so the file is complete
                // only after that close.
                bufferedSink.writeAll(source);
                DebugLog2.logDebugWithTag(DB_LOG_TAG, StringDecoder.decode(""));
            } catch (IOException e) {
                // A failed copy is only printed, and control still falls through to
                // openOrCreateDatabase, which opens whatever is at the path or creates an empty
                // database there.
                e.printStackTrace();
            }
        }
        DebugLog2.logDebugWithTag(DB_LOG_TAG, StringDecoder.decode(""));
        // openOrCreateDatabase with a null CursorFactory uses the default cursor; if the file
        // cannot be opened it throws, and the calling Observable turns that into onError.
        return android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(dbPath, null);
    }

    /**
     * Lists all provinces as one CityInfo per row with only the province field set; the query runs
     * on the io scheduler and onSuccess runs on the main thread.
     */
    public void loadProvinces(CityListCallback listCallback) {
        Observable.create(new ObservableOnSubscribe<List<CityInfo>>() {
            @Override // io.reactivex.ObservableOnSubscribe
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<CityInfo>> emitter) {
                // A raw ArrayList is filled with CityInfo objects and emitted as a List<CityInfo>.
                ArrayList arrayList = new ArrayList();
                SQLiteDatabase openDatabase = CityDatabase.this.openDatabase();
                if (openDatabase != null) {
                    Cursor cursor = openDatabase.rawQuery(StringDecoder.decode(""), null);
                    // When moveToFirst returns false there are no rows, so the loop is skipped and
                    // an empty list is emitted; the cursor is closed inside this branch after the
                    // last row.
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            // getColumnIndex returns -1 for a column the query did not produce,
                            // and getString then fails, which ends up in onError.
                            String string = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            CityInfo cityInfo = new CityInfo();
                            cityInfo.setProvince(string);
                            arrayList.add(cityInfo);
                        } while (cursor.moveToNext());
                        cursor.close();
                    }
                }
                // This runs even when no database handle was obtained, so the callback gets a
                // list, possibly empty, unless an exception was thrown.
                emitter.onNext(arrayList);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<CityInfo>>() {
            @Override // io.reactivex.Observer
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
            }

            @Override // io.reactivex.Observer
            public void onNext(@io.reactivex.annotations.NonNull List<CityInfo> result) {
                // The callback may be null, and the result is then dropped.
                if (listCallback != null) {
                    listCallback.onSuccess(result);
                }
            }

            @Override // io.reactivex.Observer
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                if (listCallback != null) {
                    // Any exception thrown inside subscribe, such as a failed query, is reported
                    // as its toString() text.
                    listCallback.onError2(e.toString());
                }
            }

            @Override // io.reactivex.Observer
            public void onComplete() {
            }
        });
    }

    /**
     * Lists districts for a query whose placeholders are filled from params; each CityInfo carries
     * only district_cn.
     */
    public void loadDistricts(final String[] params, final CityListCallback listCallback) {
        Observable.create(new ObservableOnSubscribe<List<CityInfo>>() {
            @Override // io.reactivex.ObservableOnSubscribe
            public void subscribe(ObservableEmitter<List<CityInfo>> emitter) throws Exception {
                ArrayList arrayList = new ArrayList();
                SQLiteDatabase database = CityDatabase.this.openDatabase();
                if (database != null) {
                    // params are bound as selection arguments, one per '?' in order; passing more
                    // values than the query has placeholders makes rawQuery throw.
                    Cursor cursor = database.rawQuery(StringDecoder.decode(""), params);
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            String string = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            CityInfo cityInfo = new CityInfo();
                            cityInfo.setDistrict_cn(string);
                            arrayList.add(cityInfo);
                        } while (cursor.moveToNext());
                        cursor.close();
                    }
                    // Unlike in loadProvinces, the list is emitted only when a database handle was
                    // obtained; otherwise nothing reaches the callback.
                    emitter.onNext(arrayList);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<CityInfo>>() {
            @Override // io.reactivex.Observer
            public void onSubscribe(Disposable d) {
            }

            @Override // io.reactivex.Observer
            public void onNext(List<CityInfo> result) {
                if (listCallback != null) {
                    listCallback.onSuccess(result);
                }
            }

            @Override // io.reactivex.Observer
            public void onError(Throwable e) {
                if (listCallback != null) {
                    listCallback.onError2(e.toString());
                }
            }

            @Override // io.reactivex.Observer
            public void onComplete() {
            }
        });
    }

    /**
     * Lists cities matching params, filling code, name, district and province from four columns
     * and marking each result done.
     */
    public void loadCities(final String[] params, final CityListCallback listCallback) {
        Observable.create(new ObservableOnSubscribe<List<CityInfo>>() {
            @Override // io.reactivex.ObservableOnSubscribe
            public void subscribe(ObservableEmitter<List<CityInfo>> it) throws Exception {
                ArrayList arrayList = new ArrayList();
                SQLiteDatabase database = CityDatabase.this.openDatabase();
                if (database != null) {
                    Cursor cursor = database.rawQuery(StringDecoder.decode(""), params);
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            String string = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            String string2 = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            String string3 = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            String string4 = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            CityInfo cityInfo = new CityInfo();
                            cityInfo.setCityCode(string);
                            cityInfo.setName__cn(string2);
                            cityInfo.setDistrict_cn(string3);
                            cityInfo.setProvince(string4);
                            // setDone(true) is what sets these results apart from those of
                            // loadCitiesOrError, which builds the same objects without it.
                            cityInfo.setDone(true);
                            arrayList.add(cityInfo);
                        } while (cursor.moveToNext());
                        cursor.close();
                    }
                    it.onNext(arrayList);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<CityInfo>>() {
            @Override // io.reactivex.Observer
            public void onSubscribe(Disposable d) {
            }

            @Override // io.reactivex.Observer
            public void onNext(List<CityInfo> result) {
                if (listCallback != null) {
                    listCallback.onSuccess(result);
                }
            }

            @Override // io.reactivex.Observer
            public void onError(Throwable e) {
                if (listCallback != null) {
                    listCallback.onError2(e.toString());
                }
            }

            @Override // io.reactivex.Observer
            public void onComplete() {
            }
        });
    }

    /**
     * Same query shape as loadCities, but without setDone, and it turns an empty result into an
     * error callback instead of an empty success.
     */
    public void loadCitiesOrError(final String[] params, final CityListCallback listCallback) {
        Observable.create(new ObservableOnSubscribe<List<CityInfo>>() {
            @Override // io.reactivex.ObservableOnSubscribe
            public void subscribe(ObservableEmitter<List<CityInfo>> it) throws Exception {
                ArrayList arrayList = new ArrayList();
                SQLiteDatabase database = CityDatabase.this.openDatabase();
                if (database != null) {
                    Cursor cursor = database.rawQuery(StringDecoder.decode(""), params);
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            String string = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            String string2 = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            String string3 = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            String string4 = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            CityInfo cityInfo = new CityInfo();
                            cityInfo.setCityCode(string);
                            cityInfo.setName__cn(string2);
                            cityInfo.setDistrict_cn(string3);
                            cityInfo.setProvince(string4);
                            arrayList.add(cityInfo);
                        } while (cursor.moveToNext());
                        cursor.close();
                    }
                    it.onNext(arrayList);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<CityInfo>>() {
            @Override // io.reactivex.Observer
            public void onSubscribe(Disposable d) {
            }

            @Override // io.reactivex.Observer
            public void onNext(List<CityInfo> result) {
                // A null or empty list goes to onError2 with a fixed decoded message, so callers
                // of this method never see onSuccess with zero cities.
                if (result != null && result.size() > 0) {
                    if (listCallback != null) {
                        listCallback.onSuccess(result);
                    }
                } else if (listCallback != null) {
                    listCallback.onError2(StringDecoder.decode(""));
                }
            }

            @Override // io.reactivex.Observer
            public void onError(Throwable e) {
                if (listCallback != null) {
                    listCallback.onError2(e.toString());
                }
            }

            @Override // io.reactivex.Observer
            public void onComplete() {
            }
        });
    }

    /**
     * Saves a city into the user's list and returns the stored object, or null when the list
     * already holds ten or more entries. Rows are matched by name_cn: a match is updated in place
     * and keeps its id, and otherwise a new row gets the next id. Example: stored uids 1, 2 and 5
     * give allSize 6 for the new row, and an empty list gives 1.
     */
    private CityInfo insertOrUpdateCity(String cityCode, String provinceName, String districtName, String cityName, Boolean isRemind) {
        CityInfoDao cityInfoDao = AppDatabaseProvider.getInstance(this.context).getCityInfoDao();
        List<CityInfo> list = cityInfoDao.getAll();
        // Starts at 1, so with no stored rows the new row's pid is 1.
        int allSize = 1;
        if (list != null && list.size() > 0) {
            // More than nine rows means ten or more, so the limit is ten; this check comes before
            // the name lookup, so at the limit even an existing city is not updated.
            if (list.size() > 9) {
                ToastUtils.showSingleToast(AppContextHolder.getInstance().getContext(), StringDecoder.decode(""));
                return null;
            }
            int index = 0;
            while (index < list.size()) {
                CityInfo city = list.get(index);
                // Keeps allSize one above the largest uid seen, whatever order the rows come in.
                if (allSize <= city.getUid()) {
                    allSize = city.getUid() + 1;
                }
                index++;
            }
        }
        // The name match decides between update and insert; the city code is overwritten, so a
        // name saved earlier with another code takes the new one.
        CityInfo quaryCity = cityInfoDao.findByNameCn(cityName);
        if (quaryCity != null) {
            quaryCity.setCityCode(cityCode);
            quaryCity.setName__cn(cityName);
            quaryCity.setDistrict_cn(districtName);
            quaryCity.setRemind(isRemind);
            quaryCity.setProvince(provinceName);
            Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
            cityInfoDao.updateCity(quaryCity);
            return quaryCity;
        }
        CityInfo city2 = new CityInfo();
        city2.setProvince(provinceName);
        city2.setCityCode(cityCode);
        city2.setName__cn(cityName);
        city2.setDistrict_cn(districtName);
        city2.setRemind(isRemind);
        // The id comes from the max scan above, not from the list size, so gaps left by deletions
        // are not reused.
        city2.setPid(allSize);
        cityInfoDao.insert(city2);
        Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
        return city2;
    }

    /**
     * Overwrites every editable field of an already loaded row and writes it back; the row keeps
     * its own id.
     */
    private void applyCityUpdate(CityInfo oldCityInfo, String cityCode, String provinceName, String districtName, String cityName, Boolean isRemind) {
        CityInfoDao cityInfoDao = AppDatabaseProvider.getInstance(this.context).getCityInfoDao();
        oldCityInfo.setCityCode(cityCode);
        oldCityInfo.setName__cn(cityName);
        oldCityInfo.setDistrict_cn(districtName);
        oldCityInfo.setRemind(isRemind);
        oldCityInfo.setProvince(provinceName);
        cityInfoDao.updateCity(oldCityInfo);
    }

    /**
     * Removes the row passed in; deleteCityByCodeAsync passes one it has just found by name.
     */
    private void deleteCityInfo(CityInfo cityInfo) {
        CityInfoDao cityInfoDao = AppDatabaseProvider.getInstance(this.context).getCityInfoDao();
        cityInfoDao.delete(cityInfo);
    }

    /**
     * Forwards both values to the DAO's updateSortOrder unchanged.
     */
    private void updateCityNameById(int pid, String newName) {
        CityInfoDao cityInfoDao = AppDatabaseProvider.getInstance(this.context).getCityInfoDao();
        cityInfoDao.updateSortOrder(pid, newName);
    }

    /**
     * The DAO call takes province, district, name and then code, an order different from this
     * method's parameters, so edits must keep that mapping.
     */
    private void saveCityDetails(String cityCode, String provinceName, String districtName, String cityName) {
        CityInfoDao cityInfoDao = AppDatabaseProvider.getInstance(this.context).getCityInfoDao();
        cityInfoDao.updateWeather(provinceName, districtName, cityName, cityCode);
    }

    /**
     * Returns the DAO result, which is null when no stored city has this name.
     */
    private CityInfo findCityByName(String cityName) {
        CityInfoDao cityInfoDao = AppDatabaseProvider.getInstance(this.context).getCityInfoDao();
        CityInfo cityInfo = cityInfoDao.findByNameCn(cityName);
        if (cityInfo != null) {
            return cityInfo;
        }
        return null;
    }

    private CityInfo findCityByCode(String cityCode) {
        CityInfoDao cityInfoDao = AppDatabaseProvider.getInstance(this.context).getCityInfoDao();
        CityInfo cityInfo = cityInfoDao.findByCityCode(cityCode);
        if (cityInfo != null) {
            return cityInfo;
        }
        return null;
    }

    /**
     * Forwards pid to findByUid; upsertCity calls it with 1.
     */
    private CityInfo findCityByPid(int pid) {
        CityInfoDao cityInfoDao = AppDatabaseProvider.getInstance(this.context).getCityInfoDao();
        CityInfo cityInfo = cityInfoDao.findByUid(pid);
        if (cityInfo != null) {
            return cityInfo;
        }
        return null;
    }

    /**
     * May return null if the DAO does; both callers replace null with an empty list before
     * emitting.
     */
    private List<CityInfo> loadAllCities() {
        CityInfoDao cityInfoDao = AppDatabaseProvider.getInstance(this.context).getCityInfoDao();
        List<CityInfo> cities = cityInfoDao.getAll();
        if (cities != null) {
            return cities;
        }
        return null;
    }

    /**
     * Deletes the saved city whose name equals the argument, since the value is looked up with
     * findCityByName. On success the callback gets a new, empty CityInfo, not the removed row; if
     * no row matches, nothing is emitted and neither callback method runs.
     */
    public void deleteCityByCodeAsync(final String cityCode, final CityCallback cityCallback) {
        Observable.create(new ObservableOnSubscribe<CityInfo>() {
            @Override // io.reactivex.ObservableOnSubscribe
            public void subscribe(ObservableEmitter<CityInfo> it) throws Exception {
                CityInfo oldCityInfo = CityDatabase.this.findCityByName(cityCode);
                if (oldCityInfo != null) {
                    CityDatabase.this.deleteCityInfo(oldCityInfo);
                    it.onNext(new CityInfo());
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CityInfo>() {
            @Override // io.reactivex.Observer
            public void onSubscribe(Disposable d) {
            }

            @Override // io.reactivex.Observer
            public void onNext(CityInfo cityInfo) {
                if (cityCallback != null) {
                    cityCallback.onCityLoaded(cityInfo);
                }
            }

            @Override // io.reactivex.Observer
            public void onError(Throwable e) {
                if (cityCallback != null) {
                    cityCallback.onError3(e.toString());
                }
                // The error toast appears only when NetworkFlags.isEnabled() returns true, while
                // the callback is told in either case.
                if (NetworkFlags.isEnabled()) {
                    ToastUtils.showSingleToast(CityDatabase.this.context, StringDecoder.decode(""));
                }
            }

            @Override // io.reactivex.Observer
            public void onComplete() {
            }
        });
    }

    /**
     * Inserts or updates one saved city through insertOrUpdateCity on the io thread and hands the
     * stored object to the callback on the main thread.
     */
    public void saveCityAsync(final String cityCode, final String provinceName, final String districtName, final String cityName, final Boolean isRemind, final CityCallback cityCallback) {
        Observable.create(new ObservableOnSubscribe<CityInfo>() {
            @Override // io.reactivex.ObservableOnSubscribe
            public void subscribe(ObservableEmitter<CityInfo> it) throws Exception {
                CityInfo saveCityInfo = CityDatabase.this.insertOrUpdateCity(cityCode, provinceName, districtName, cityName, isRemind);
                // Null means the ten-city limit was hit; then nothing is emitted, and the toast
                // from insertOrUpdateCity is the only feedback.
                if (saveCityInfo != null) {
                    it.onNext(saveCityInfo);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CityInfo>() {
            @Override // io.reactivex.Observer
            public void onSubscribe(Disposable d) {
            }

            @Override // io.reactivex.Observer
            public void onNext(CityInfo cityInfo) {
                if (cityCallback != null) {
                    cityCallback.onCityLoaded(cityInfo);
                }
                Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override // io.reactivex.Observer
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                if (cityCallback != null) {
                    cityCallback.onError3(e.toString());
                }
                if (NetworkFlags.isEnabled()) {
                    ToastUtils.showSingleToast(CityDatabase.this.context, StringDecoder.decode(""));
                }
            }

            @Override // io.reactivex.Observer
            public void onComplete() {
            }
        });
    }

    /**
     * Changes only the remind flag of the saved city with this code, by re-saving its stored
     * fields through saveCityAsync.
     */
    public void resaveCity(final String cityCode, final Boolean isRemind, final CityCallback cityCallback) {
        Observable.create(new ObservableOnSubscribe<CityInfo>() {
            @Override // io.reactivex.ObservableOnSubscribe
            public void subscribe(ObservableEmitter<CityInfo> it) throws Exception {
                CityInfo cityInfo = CityDatabase.this.findCityByCode(cityCode);
                if (cityInfo != null) {
                    String cityCode2 = cityInfo.getCityCode();
                    String cityName = cityInfo.getName__cn();
                    String districtName = cityInfo.getDistrict_cn();
                    String provinceName = cityInfo.getProvince();
                    // This starts a second, independent Observable with no callback, so the update
                    // finishes later and any failure in it is not reported to cityCallback.
                    CityDatabase.this.saveCityAsync(cityCode2, provinceName, districtName, cityName, isRemind, null);
                    // Emits the row as it was read before the re-save, so its remind value is
                    // still the old one.
                    it.onNext(cityInfo);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CityInfo>() {
            @Override // io.reactivex.Observer
            public void onSubscribe(Disposable d) {
            }

            @Override // io.reactivex.Observer
            public void onNext(CityInfo cityInfo) {
                if (cityCallback != null) {
                    cityCallback.onCityLoaded(cityInfo);
                }
            }

            @Override // io.reactivex.Observer
            public void onError(Throwable e) {
                if (cityCallback != null) {
                    cityCallback.onError3(e.toString());
                }
                if (NetworkFlags.isEnabled()) {
                    ToastUtils.showSingleToast(CityDatabase.this.context, StringDecoder.decode(""));
                }
            }

            @Override // io.reactivex.Observer
            public void onComplete() {
            }
        });
    }

    /**
     * Writes the given city into the row with id 1 when one exists, and otherwise saves it the way
     * saveCityAsync does. The callback gets a new, empty CityInfo in both cases, even when
     * insertOrUpdateCity refused at the limit and saved nothing.
     */
    public void upsertCity(final String cityCode, final String provinceName, final String districtName, final String cityName, final Boolean isRemind, final CityCallback cityCallback) {
        Observable.create(new ObservableOnSubscribe<CityInfo>() {
            @Override // io.reactivex.ObservableOnSubscribe
            public void subscribe(ObservableEmitter<CityInfo> emitter) throws Exception {
                // If a row with id 1 is found, its fields are replaced rather than a second city
                // being added.
                CityInfo defaultCity = CityDatabase.this.findCityByPid(1);
                if (defaultCity != null) {
                    CityDatabase.this.applyCityUpdate(defaultCity, cityCode, provinceName, districtName, cityName, isRemind);
                } else {
                    CityDatabase.this.insertOrUpdateCity(cityCode, provinceName, districtName, cityName, isRemind);
                }
                emitter.onNext(new CityInfo());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CityInfo>() {
            @Override // io.reactivex.Observer
            public void onSubscribe(Disposable d) {
            }

            @Override // io.reactivex.Observer
            public void onNext(CityInfo cityInfo) {
                if (cityCallback != null) {
                    cityCallback.onCityLoaded(cityInfo);
                }
                Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override // io.reactivex.Observer
            public void onError(Throwable e) {
                Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                if (cityCallback != null) {
                    cityCallback.onError3(e.toString());
                }
                if (NetworkFlags.isEnabled()) {
                    ToastUtils.showSingleToast(CityDatabase.this.context, StringDecoder.decode(""));
                }
            }

            @Override // io.reactivex.Observer
            public void onComplete() {
            }
        });
    }

    /**
     * Updates the stored details through updateWeather, then reloads the whole saved list so the
     * callback sees the state after the write; a null list becomes an empty one.
     */
    public void saveCityAndReload(final String cityCode, final String provinceName, final String districtName, final String cityName, final CityListCallback cityListCallback) {
        Observable.create(new ObservableOnSubscribe<List<CityInfo>>() {
            @Override // io.reactivex.ObservableOnSubscribe
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<CityInfo>> it) {
                // The order matters: loading first would return the rows without this update.
                CityDatabase.this.saveCityDetails(cityCode, provinceName, districtName, cityName);
                List<CityInfo> cities = CityDatabase.this.loadAllCities();
                if (cities != null) {
                    it.onNext(cities);
                } else {
                    it.onNext(new ArrayList());
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<CityInfo>>() {
            @Override // io.reactivex.Observer
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
            }

            @Override // io.reactivex.Observer
            public void onNext(@io.reactivex.annotations.NonNull List<CityInfo> result) {
                if (cityListCallback != null) {
                    cityListCallback.onSuccess(result);
                }
            }

            @Override // io.reactivex.Observer
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                if (cityListCallback != null) {
                    cityListCallback.onError2(e.toString());
                }
                if (NetworkFlags.isEnabled()) {
                    ToastUtils.showSingleToast(CityDatabase.this.context, StringDecoder.decode(""));
                }
            }

            @Override // io.reactivex.Observer
            public void onComplete() {
            }
        });
    }

    /**
     * Forwards to updateSortOrder on the io thread; the observer ignores both the result and any
     * error, so callers get no signal either way.
     */
    public void updateCityNameAsync(final int pid, final String newName) {
        Observable.create(new ObservableOnSubscribe<CityInfo>() {
            @Override // io.reactivex.ObservableOnSubscribe
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<CityInfo> it) {
                CityDatabase.this.updateCityNameById(pid, newName);
                // The emitted empty CityInfo only marks that the write returned, and no observer
                // method reads it.
                it.onNext(new CityInfo());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CityInfo>() {
            @Override // io.reactivex.Observer
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
            }

            @Override // io.reactivex.Observer
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
            }

            @Override // io.reactivex.Observer
            public void onComplete() {
            }

            @Override // io.reactivex.Observer
            public void onNext(@io.reactivex.annotations.NonNull CityInfo cityInfo) {
            }
        });
    }

    /**
     * Reads all saved cities on the io thread and passes them to onSuccess on the main thread,
     * with an empty list in place of null.
     */
    public void loadAllCitiesAsync(final CityListCallback cityListCallback) {
        Observable.create(new ObservableOnSubscribe<List<CityInfo>>() {
            @Override // io.reactivex.ObservableOnSubscribe
            public void subscribe(ObservableEmitter<List<CityInfo>> it) throws Exception {
                List<CityInfo> cities = CityDatabase.this.loadAllCities();
                if (cities != null) {
                    it.onNext(cities);
                } else {
                    it.onNext(new ArrayList());
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<CityInfo>>() {
            @Override // io.reactivex.Observer
            public void onSubscribe(Disposable d) {
            }

            @Override // io.reactivex.Observer
            public void onNext(List<CityInfo> result) {
                if (cityListCallback != null) {
                    cityListCallback.onSuccess(result);
                }
            }

            @Override // io.reactivex.Observer
            public void onError(Throwable e) {
                if (cityListCallback != null) {
                    cityListCallback.onError2(e.toString());
                }
                if (NetworkFlags.isEnabled()) {
                    // As in the other write and load methods, the toast is shown only when
                    // NetworkFlags.isEnabled() returns true.
                    ToastUtils.showSingleToast(CityDatabase.this.context, StringDecoder.decode(""));
                }
            }

            @Override // io.reactivex.Observer
            public void onComplete() {
            }
        });
    }
}
