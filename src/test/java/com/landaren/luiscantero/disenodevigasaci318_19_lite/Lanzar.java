/*
 * Finds the launcher activity through the package manager, builds it through create, start and
 * resume, then prints its title and every visible text in view order.
 */
package com.landaren.luiscantero.disenodevigasaci318_19_lite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app: Robolectric, the app's host here, opens the activity that the manifest names
 * MAIN/LAUNCHER, and this prints what that screen shows. The README's start command runs it; the
 * test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Lanzar {

    @Test
    public void abrir() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // If nothing answers MAIN/LAUNCHER, resolveActivity returns null and the run stops here
        // with a NullPointerException.
        ActivityInfo launcher = context.getPackageManager().resolveActivity(main, 0).activityInfo;
        // Names the resolved class in the intent, so the activity receives an explicit launch
        // intent.
        main.setClassName(launcher.packageName, launcher.name);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.name).asSubclass(Activity.class), main).setup().get();
        System.out.println("== " + activity.getTitle() + " ==");
        imprimir(activity.findViewById(android.R.id.content));
    }

    private static void imprimir(View view) {
        // isShown is false when the view or any ancestor is hidden, so hidden texts are left out;
        // buttons are TextViews, so their labels print too.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("[" + ((TextView) view).getText() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                imprimir(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
