/*
 * Loads the remote config for the app's package and version code, passes it to the ConfigClient,
 * and schedules another attempt when the result is incomplete. Attempt n first waits n seconds.
 * Retries are scheduled only while retryCount is below 4, so a chain that starts at 0 runs at most
 * five loads.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import j$.util.Objects;

public final class VersionCheckRunnable implements Runnable {
    public final int retryCount;
    public final ConfigClient owner;

    public VersionCheckRunnable(ConfigClient client, int retryCount, boolean remote) {
        this.retryCount = retryCount;
        Objects.requireNonNull(client);
        this.owner = client;
    }

    @Override
    public final void run() {
        int count = this.retryCount;
        final ConfigClient client = this.owner;
        if (count > 0) {
            try {
                // The delay grows linearly, so retry 3 waits 3 seconds. An interrupt just ends the
                // wait early.
                Thread.sleep(count * 1000);
            } catch (InterruptedException ignored) {
            }

        }
        RemoteConfig remoteConfig = null;
        try {
            PackageManager pm = client.context.getPackageManager();
            String packageName = client.context.getPackageName();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            // Any failure, including a missing package, leaves remoteConfig null, and null is
            // still passed to updateConfig.
            remoteConfig = ConfigLoader.load(client.context, client.context.getPackageName(), Integer.toString(packageInfo.versionCode));
        } catch (Throwable ignored) {
        }

        client.updateConfig(remoteConfig);
        // Retry while the loaded config is missing or incomplete
        if (this.retryCount < 4) {
            // The config counts as complete only when it has a hash that differs from the fixed
            // constant, details are present, a timestamp is present, and that timestamp is not -2.
            // Anything else schedules a new attempt with retryCount + 1.
            if (remoteConfig != null && remoteConfig.hasHash()) {
                String detected = remoteConfig.getHash();
                String expected = "0000000000000000000000000000000000000000000000000000000000000000";
                if (!detected.equals(expected) && remoteConfig.hasDetails() && remoteConfig.getDetails().hasTimestamp() && remoteConfig.getDetails().getTimestamp() != -2) {
                    return;
                }
            }

            client.scheduleCheck(this.retryCount + 1, true);
        }
    }
}
