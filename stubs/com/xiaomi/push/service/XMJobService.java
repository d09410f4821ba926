// Stand-in for Xiaomi MiPush's XMJobService (MiPush SDK, not served): the job service that wakes the push
// connection for its keep-alive ping.
package com.xiaomi.push.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class XMJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
