/*
 * Gathers the user steps that the screen tests share, all run on Robolectric's main looper. abrir
 * builds a screen through create, start and resume, and escribir, elegir and pulsar act on its
 * views. esperar moves the looper clock forward so that delayed tasks, such as the 30 s wait,
 * fire. siguiente pops the next started activity. conAnuncio swaps in a rewarded ad whose reward
 * is posted to the looper, so it runs at the next idle.
 */
package com.landaren.luiscantero.disenodevigasaci318_19_lite;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/** What a user does on a screen: open it, type, pick, click, wait, and read what it shows. */
final class Pantallas {

    private Pantallas() {
    }

    static <T extends Activity> T abrir(Class<T> pantalla, Intent intent) {
        return Robolectric.buildActivity(pantalla, intent).setup().get();
    }

    static <T extends Activity> T abrir(Class<T> pantalla) {
        return abrir(pantalla, new Intent(RuntimeEnvironment.getApplication(), pantalla));
    }

    /** Opens the screen that the intent names, as the system does for startActivity. */
    static Activity abrir(Intent intent) throws ClassNotFoundException {
        // The intent must name a component: an implicit intent has none, and the call fails here.
        return abrir(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    static void escribir(Activity pantalla, int campo, String texto) {
        ((TextView) pantalla.findViewById(campo)).setText(texto);
    }

    static void elegir(Activity pantalla, int lista, int posicion) {
        ((Spinner) pantalla.findViewById(lista)).setSelection(posicion);
    }

    static void pulsar(Activity pantalla, int boton) {
        // The click listener runs at once; idle then runs the tasks posted for the present moment
        // without advancing the clock, so the 30 s wait stays pending.
        pantalla.findViewById(boton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view that shows this text. */
    static void pulsar(Activity pantalla, String texto) {
        // Throws IndexOutOfBoundsException when no view matches and, unlike pulsar by id, leaves
        // posted tasks unrun.
        vistasCon(pantalla, texto).get(0).performClick();
    }

    /** The views that show this text, in part. */
    static ArrayList<View> vistasCon(Activity pantalla, String texto) {
        ArrayList<View> vistas = new ArrayList<>();
        // The match ignores case as well.
        pantalla.getWindow().getDecorView().findViewsWithText(vistas, texto, View.FIND_VIEWS_WITH_TEXT);
        return vistas;
    }

    /**
     * Gives the screen a loaded ad, as the ad service would. Its reward comes once the user has watched
     * it, after show() has returned.
     */
    static void conAnuncio(Activity pantalla) throws ReflectiveOperationException {
        // The field must be declared on the screen's own class, because getDeclaredField does not
        // look in superclasses.
        java.lang.reflect.Field anuncio = pantalla.getClass().getDeclaredField("mRewardedAd");
        anuncio.setAccessible(true);
        anuncio.set(pantalla, new RewardedAd() {
            @Override
            public void show(Activity activity, OnUserEarnedRewardListener listener) {
                // Posting the reward instead of calling it delays it until the looper next idles.
                new Handler(Looper.getMainLooper()).post(() -> listener.onUserEarnedReward(new RewardItem() {
                    @Override
                    public int getAmount() {
                        return 1;
                    }

                    @Override
                    public String getType() {
                        return "premio";
                    }
                }));
            }
        });
    }

    static void esperar(int segundos) {
        // Advances the clock by this many seconds and runs every task that falls due within that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(segundos));
    }

    static String texto(Activity pantalla, int vista) {
        return ((TextView) pantalla.findViewById(vista)).getText().toString();
    }

    /** The screen that opens once the wait dialog has stood for 30 s, and not before. */
    static Intent trasLaEspera(Activity pantalla) {
        Dialog espera = ShadowDialog.getLatestDialog();
        assertTrue(espera.isShowing());
        esperar(29);
        // Nothing has started at 29 s, and this read pops nothing, so the later read still finds
        // the start.
        assertNull(siguiente(pantalla));
        esperar(1);
        assertFalse(espera.isShowing());
        return siguiente(pantalla);
    }

    /** The screen that the app opened last, or null. */
    static Intent siguiente(Activity pantalla) {
        // Pops the start, so each started activity is returned once and a second call gives the
        // next one or null.
        return shadowOf(pantalla).getNextStartedActivity();
    }
}
