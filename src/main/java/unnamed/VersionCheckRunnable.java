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
        final ConfigClient info = this.owner;
        if (count > 0) {
            try {
                Thread.sleep(count * 1000);
            } catch (InterruptedException ignored) {
            }

        }
        RemoteConfig remoteConfig = null;
        try {
            PackageManager pm = info.context.getPackageManager();
            String packageName = info.context.getPackageName();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            remoteConfig = ConfigLoader.load(info.context, info.context.getPackageName(), Integer.toString(packageInfo.versionCode));
        } catch (Throwable ignored) {
        }

        info.updateConfig(remoteConfig);
        // Retry while the loaded config is missing or incomplete
        if (this.retryCount < 4) {
            if (remoteConfig != null && remoteConfig.hasHash()) {
                RemoteConfig remote = remoteConfig;
                String detected = remote.getHash();
                String expected = "0000000000000000000000000000000000000000000000000000000000000000";
                if (!detected.equals(expected) && remote.hasDetails() && remote.getDetails().hasTimestamp() && remote.getDetails().getTimestamp() != -2) {
                    return;
                }
            }

            final int attempts = this.retryCount;
            info.scheduleCheck(attempts + 1, true);
        }
    }
}
