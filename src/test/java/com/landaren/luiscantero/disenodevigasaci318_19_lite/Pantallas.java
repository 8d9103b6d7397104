package com.landaren.luiscantero.disenodevigasaci318_19_lite;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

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
        return abrir(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    static void escribir(Activity pantalla, int campo, String texto) {
        ((TextView) pantalla.findViewById(campo)).setText(texto);
    }

    static void elegir(Activity pantalla, int lista, int posicion) {
        ((Spinner) pantalla.findViewById(lista)).setSelection(posicion);
    }

    static void pulsar(Activity pantalla, int boton) {
        pantalla.findViewById(boton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view that shows this text. */
    static void pulsar(Activity pantalla, String texto) {
        vistasCon(pantalla, texto).get(0).performClick();
    }

    /** The views that show this text, in part. */
    static ArrayList<View> vistasCon(Activity pantalla, String texto) {
        ArrayList<View> vistas = new ArrayList<>();
        pantalla.getWindow().getDecorView().findViewsWithText(vistas, texto, View.FIND_VIEWS_WITH_TEXT);
        return vistas;
    }

    static void esperar(int segundos) {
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
        assertNull(siguiente(pantalla));
        esperar(1);
        assertFalse(espera.isShowing());
        return siguiente(pantalla);
    }

    /** The screen that the app opened last, or null. */
    static Intent siguiente(Activity pantalla) {
        return shadowOf(pantalla).getNextStartedActivity();
    }
}
