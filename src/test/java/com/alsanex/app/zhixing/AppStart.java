/*
 * Opens the main screen with a launcher intent and runs the main looper until the list with id
 * rcv_zx_list reports at least one adapter row. Only then does it print every visible text in the
 * window and render the window's decor view into a PNG file under target. Reading the screen after
 * waitFor returns means the texts and the picture show the loaded list rather than an empty one.
 * If no row arrives within waitFor's retry limit, the test fails.
 */
package com.alsanex.app.zhixing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alsanex.app.zhixing.activity.ModuleMainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/**
 * The app's start (README): the stand-in server, then the launcher screen as the system opens it;
 * once the first article list has loaded, prints the screen's texts and saves its picture.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        // The action and category match what a home-screen launcher sends, and the explicit class
        // name makes the intent resolve straight to the main screen.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName("com.alsanex.app.zhixing", ModuleMainActivity.class.getName());
        ModuleMainActivity activity = launch(ModuleMainActivity.class, launch);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv_zx_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list) > 0;
            }
        });
        View screen = activity.getWindow().getDecorView();
        for (String text : shownTexts(screen)) {
            System.out.println(text);
        }
        // The bitmap takes the decor view's laid-out size, and draw paints the whole view tree
        // into it before the PNG is written at full quality.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/start.png");
    }
}
