/*
 * Wraps the alarm DAO from the app database. Reads run directly on the caller's thread. Insert,
 * update and delete go to a small thread pool and return at once, with no result or callback. The
 * LiveData list is taken from the DAO once and shared by every caller.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.obraren.alarmclock.repository.db.BaseAlarmClockDatabase;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AlarmClockRepository {

    private final ClockDao alarmDao;
    private final LiveData<List<ClockEntity>> alarms;
    private final ExecutorService executor;

    public AlarmClockRepository(Context context){
        alarmDao = BaseAlarmClockDatabase.getDatabase(context).getAlarmClockDao();
        this.alarms = alarmDao.getAllClocksLive();
        // Two core threads and up to four in all. A SynchronousQueue holds no tasks, so each write
        // is handed straight to a thread, and threads above two stop after a minute idle.
        this.executor = new ThreadPoolExecutor(
                2, 4,
                1, TimeUnit.MINUTES,
                new SynchronousQueue<>(),
                new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    /**
     * Queries on the calling thread, so writes still waiting in the executor may not be visible
     * yet.
     */
    public ClockEntity getAlarm(int id) {
        return alarmDao.getClockById(id);
    }


    public void delete(ClockEntity alarm) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                alarmDao.delete(alarm);
            }
        });
    }

    public void insert(ClockEntity alarm) {
        Log.i(StringDecoder.decode(""),
                StringDecoder.decode(""));
        executor.execute(new Runnable() {
            @Override
            public void run() {
                alarmDao.insert(alarm);
            }
        });
    }

    public LiveData<List<ClockEntity>> getAlarmsLiveData() {
        return alarms;
    }

    public List<ClockEntity> getAllAlarms(){
        return alarmDao.getAllClocks();
    }

    public void update(ClockEntity alarm){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                alarmDao.update(alarm);
            }
        });
    }
}
