package com.melnerix.ioscenter.status;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.startup.InitializationProvider;

import com.melnerix.ioscenter.status.controller.activity.SettingsStatusActivity;
import com.melnerix.ioscenter.status.controller.service.StatusCenterService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app in its host, Robolectric, as Android would (the Application, the launcher
 * activity and the status bar's accessibility service) and writes a PNG of the launcher screen
 * and of the status bar under target/. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class StartApp {

    private static void write(View view, int width, int height, String name) throws IOException {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target", name).getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file);
    }

    @Test
    public void start() throws IOException {
        // Android creates the manifest's providers before the launcher activity; Robolectric does not.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.melnerix.ioscenter.status.androidx-startup");
        SettingsStatusActivity activity = Robolectric.setupActivity(SettingsStatusActivity.class);
        StatusCenterService service = Robolectric.setupService(StatusCenterService.class);
        ReflectionHelpers.callInstanceMethod(service, "onServiceConnected");
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        write(screen, screen.getWidth(), screen.getHeight(), "launcher-screen.png");
        write(service.statusView, screen.getWidth(), service.layoutParams.height, "status-bar.png");
    }
}
