/*
 * JobService that does no work: each job is marked finished as soon as it starts, without asking
 * for a reschedule.
 */
package com.fennovo.jizhang.module.alarmsetting;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class MyJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        // The job has already ended through jobFinished before true is returned.
        jobFinished(params, false);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a stopped job is not retried.
        return false;
    }
}
