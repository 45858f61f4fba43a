/*
 * Runnable that reports a stored throwable from the topics-signal fetch. It picks one of two
 * reporting calls according to a flag that is read when the task runs.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;

public final class TopicsSignalErrorLogger implements Runnable {
    public final Throwable throwable;
    
    public TopicsSignalErrorLogger(Throwable throwable) {
        this.throwable = throwable;
    }
    
    @Override
    public final void run() {
        AdsFlag flag = AdsFlags.TOPICS_SIGNAL_UNSAMPLED;
        // The flag is read on every run, not at construction, so the reporting path follows its
        // value at that moment.
        boolean unsamplingEnabled = ((Boolean) zzba.zzc().d(flag)).booleanValue();
        // Report unsampled when the flag is enabled
        if (unsamplingEnabled) {
            zzt.zzh().l(this.throwable, "TopicsSignalUnsampled.fetchTopicsSignal");
        } else {
            zzt.zzh().k(this.throwable, "TopicsSignal.fetchTopicsSignal");
        }
    }
}
