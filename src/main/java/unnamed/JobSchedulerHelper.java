/*
 * Implements AlarmController.AlarmCallback with Android's JobScheduler, keeping a single job with
 * id 1 that runs XMJobService. schedule(true) cancels any pending job and schedules one aligned to
 * the interval from TimeUtils2.getInterval(). schedule(false) reschedules only while the scheduled
 * flag is set, and cancel() clears that flag.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.SystemClock;

import com.xiaomi.push.service.XMJobService;

@TargetApi(21)

public class JobSchedulerHelper implements AlarmController.AlarmCallback {


  public JobScheduler jobScheduler;
  public Context context;
  private boolean scheduled = false;

  public JobSchedulerHelper(Context context)
  {
    this.context = context;
    jobScheduler = (JobScheduler)context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
  }

  @Override
  public void cancel()
  {
    scheduled = false;
    jobScheduler.cancel(1);
  }


  @Override
  public void schedule(boolean force) {
    // Without force, a helper that was never scheduled or was cancelled stays idle.
    if (!force && !scheduled) {
      return;
    }
    long nextTimestamp;
    nextTimestamp = TimeUtils2.getInterval();
    if (force) {
      cancel();
      // align the delay to the next multiple of the interval
      long period = SystemClock.elapsedRealtime();
      // Example: interval 300000 and elapsedRealtime 1000000 give 300000 - 100000 = 200000 ms; an
      // exact multiple gives a full interval, never zero.
      nextTimestamp = nextTimestamp - period % nextTimestamp;
    }
    scheduled = true;
    scheduleJob(nextTimestamp);
  }

  @Override
  public boolean isScheduled() {
    return this.scheduled;
  }

  public void scheduleJob(long delay) {
    JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(this.context.getPackageName(), XMJobService.class.getName()));
    builder.setMinimumLatency(delay);
    // Equal minimum latency and deadline make the job due at the delay; network type 1 is
    // JobInfo.NETWORK_TYPE_ANY, and reusing id 1 replaces the previous job.
    builder.setOverrideDeadline(delay);
    builder.setRequiredNetworkType(1);
    builder.setPersisted(false);
    JobInfo jobInfo = builder.build();
    MiPushLog.logMessage("schedule Job = " + jobInfo.getId() + " in " + delay);
    this.jobScheduler.schedule(jobInfo);
  }


}
