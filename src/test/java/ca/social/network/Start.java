package ca.social.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Starts the app in its host, Robolectric, as Android would: {@code home} starts the manifest's
 * launcher activity, {@code quotes} starts the quotes screen with a Title extra as an outside app
 * would. Each prints what its screen lists and writes a PNG of its window to target/.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void home() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), "home");
    }

    @Test
    public void quotes() throws Exception {
        Intent outside = new Intent().setClassName("ca.social.network", "kotlin.sequences.A_Blank_Test");
        show(outside.putExtra("Title", "Quotes"), "quotes");
    }

    private static void show(Intent intent, String name) throws Exception {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        System.out.println(activity.getTitle() + ":");
        print(window);
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("wrote target/" + name + ".png");
    }

    /** Prints each item of the visible list or grid, by the texts of its view. */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int position = 0; position < list.getCount(); position++) {
                View item = list.getAdapter().getView(position, null, list);
                TextView title = item.findViewById(R.id.txtTitle);
                System.out.println((position + 1) + ". " + title.getText());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
