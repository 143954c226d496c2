package com.zennolor.mall;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * The start command (README): the launcher activity as Android starts it, then each screen the app moves to, with the
 * API stand-in on loopback; prints each screen's activity and visible texts and writes a PNG of it to target/screens/.
 * Run: mvn -B test -Dtest=AppStart
 */
public class AppStart extends MallTest {
    private int shot;

    @Test
    public void run() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = open(start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        // The user answers the permission dialog: every permission granted.
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        activity = open(next(activity));
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            show(activity);
        }
        open(next(activity));
    }

    private static Activity next(Activity from) {
        Intent intent = nextActivity(from);
        System.out.println("  finishing: " + from.isFinishing() + ", next: " + intent.getComponent().getClassName());
        return start(intent);
    }

    private Activity open(Activity activity) throws IOException {
        long settled = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > settled);
        return show(activity);
    }

    private Activity show(Activity activity) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens", (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(activity.getClass().getSimpleName() + ": " + texts(decor) + "  -> " + file);
        return activity;
    }
}
