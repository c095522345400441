package com.alvavio.mz.famousknowledge;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.alvavio.mz.famousknowledge.ui.MainActivity;
import com.alvavio.mz.famousknowledge.ui.WelcomeActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the program under Robolectric (see the README): the server stand-in on loopback, the
 * launcher activity with the launcher intent, the storage permission granted, each screen the app
 * opens, each bottom tab; a PNG of every screen goes to target/screenshots.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        System.out.println("server stand-in at " + AppTestSupport.server().baseUrl());
        AppStartDriver.Observer save = StartApp::save;
        Activity screen = AppStartDriver.launch(save);
        if (screen instanceof WelcomeActivity) {
            screen = AppStartDriver.throughWelcome(screen, save);
        }
        MainActivity main = (MainActivity) screen;
        AppTestSupport.waitFor(() -> !AppStartDriver.texts(main.findViewById(R.id.app_act_main_vp)).isEmpty());
        AppStartDriver.tapTabs(main, save);
    }

    private static void save(String name, Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + name + ": " + file);
    }
}
