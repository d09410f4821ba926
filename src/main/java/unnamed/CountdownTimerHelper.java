/*
 * Wraps an Android CountDownTimer that runs five seconds, ticking every 500 ms and passing the
 * whole seconds left to an IntConsumer. start builds and starts the timer at once; cancel stops
 * it.
 */
package unnamed;

import android.os.CountDownTimer;

import com.annimon.stream.function.IntConsumer;

import java.util.concurrent.TimeUnit;

public class CountdownTimerHelper {

    private static final long timeoutMillis = TimeUnit.SECONDS.toMillis(5);

    private CountDownTimer timer;

    private CountdownTimerHelper(IntConsumer onTick){

        timer = new CountDownTimer(timeoutMillis, 500) {

            @Override
            public void onTick(long millisUntilFinished) {
                // toSeconds truncates, so 4,900 ms reports 4 and the same second can be reported
                // on two ticks in a row.
                onTick.accept((int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
            }

            @Override
            public void onFinish() {

            }
        };

        timer.start();

    }

    public static CountdownTimerHelper start(IntConsumer onTick){
        return new CountdownTimerHelper(onTick);
    }

    public void cancel(){
        if (null == timer){
            return;
        }

        timer.cancel();
    }

}
