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

    private final AlarmDao alarmDao;
    private final LiveData<List<Alarm>> alarms;
    private final ExecutorService executor;

    public AlarmClockRepository(Context context){
        alarmDao = BaseAlarmClockDatabase.getDatabase(context).getAlarmClockDao();
        this.alarms = alarmDao.getAllClocksLive();
        this.executor = new ThreadPoolExecutor(
                2, 4,
                1, TimeUnit.MINUTES,
                new SynchronousQueue<>(),
                new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    public Alarm getAlarm(int id) {
        return alarmDao.getClockById(id);
    }


    public void delete(Alarm alarm) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                alarmDao.delete(alarm);
            }
        });
    }

    public void insert(Alarm alarm) {
        Log.i(StringDecoder.decode(""),
                StringDecoder.decode(""));
        executor.execute(new Runnable() {
            @Override
            public void run() {
                alarmDao.insert(alarm);
            }
        });
    }

    public LiveData<List<Alarm>> getAlarmsLiveData() {
        return alarms;
    }

    public List<Alarm> getAllAlarms(){
        return alarmDao.getAllClocks();
    }

    public void update(Alarm alarm){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                alarmDao.update(alarm);
            }
        });
    }
}
