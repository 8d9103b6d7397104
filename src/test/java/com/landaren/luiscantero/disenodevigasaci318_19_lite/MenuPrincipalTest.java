/*
 * Tests the main menu, seleccionar: its five button labels, the log line saying that no ad loaded,
 * and where each button leads. Analizar and Diseñar open their screens at once, and Diseñar opens
 * with both moment fields empty. Información and Varillas wait 30 s unless an ad has been
 * injected, and Asistencia opens the help screen. The full-version button opens the store page
 * from the menu and from each analysis and design screen.
 */
package com.landaren.luiscantero.disenodevigasaci318_19_lite;

import static com.landaren.luiscantero.disenodevigasaci318_19_lite.Pantallas.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.galvino.luiscantero.disenodevigasaci318_19_lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuPrincipalTest {

    @Test
    public void abreElMenuConSusCincoBotonesYSinAnuncio() {
        seleccionar menu = abrir(seleccionar.class);

        assertEquals("Analizar", texto(menu, R.id.banalizar));
        assertEquals("Diseñar", texto(menu, R.id.bdisenar));
        assertEquals("Información", texto(menu, R.id.binformacion));
        assertEquals("Varillas", texto(menu, R.id.bvarillas));
        assertEquals("Asistencia", texto(menu, R.id.binformacion2));
        // No ad loads in these tests, and the menu logs a line under the tag TAG that starts with
        // No ad.
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.startsWith("No ad")));
    }

    @Test
    public void analizarAbreAnalizar() {
        seleccionar menu = abrir(seleccionar.class);
        pulsar(menu, R.id.banalizar);
        assertEquals(Analizar.class.getName(), siguiente(menu).getComponent().getClassName());
    }

    @Test
    public void disenarAbreElDisenoConLosMomentosVacios() throws Exception {
        seleccionar menu = abrir(seleccionar.class);
        pulsar(menu, R.id.bdisenar);
        Intent intent = siguiente(menu);
        assertEquals(Disenar2.class.getName(), intent.getComponent().getClassName());

        // Started from the menu's own intent, Disenar2 leaves both moment fields empty.
        Activity diseno = abrir(intent);
        assertEquals("", texto(diseno, R.id.editamu));
        assertEquals("", texto(diseno, R.id.editamu2));
    }

    @Test
    public void informacionAbreTrasLaEspera() throws Exception {
        esperaYAbre(R.id.binformacion, Informacion.class, "NTC-RSEE 2017");
    }

    @Test
    public void varillasAbreTrasLaEspera() throws Exception {
        esperaYAbre(R.id.bvarillas, varillas.class, "No. 8 (1\"): 2.540 cm, 5.067 cm²");
    }

    private void esperaYAbre(int boton, Class<?> pantalla, String muestra) throws Exception {
        seleccionar menu = abrir(seleccionar.class);
        pulsar(menu, boton);
        Intent intent = trasLaEspera(menu);
        assertEquals(pantalla.getName(), intent.getComponent().getClassName());
        // Exactly one view must contain the sample text, which shows that the screen built its
        // content.
        assertEquals(1, vistasCon(abrir(intent), muestra).size());

        seleccionar otro = abrir(seleccionar.class);
        // A loaded ad skips the wait: the screen starts as soon as the reward posted by the click
        // has run.
        conAnuncio(otro);
        pulsar(otro, boton);
        assertEquals(pantalla.getName(), siguiente(otro).getComponent().getClassName());
    }

    @Test
    public void asistenciaAbreLaAyuda() throws Exception {
        seleccionar menu = abrir(seleccionar.class);
        pulsar(menu, R.id.binformacion2);
        Activity ayuda = abrir(siguiente(menu));
        assertTrue(ayuda instanceof Asistencia);
        assertEquals(1, vistasCon(ayuda, "Cómo usar la aplicación").size());
    }

    @Test
    public void laVersionCompletaAbreLaTiendaDesdeCadaPantalla() {
        for (Class<? extends Activity> pantalla : java.util.List.of(seleccionar.class, Vigaempotrada.class,
                Vigasimplemente.class, Vigavoladizo.class, Disenar2.class)) {
            Activity activity = abrir(pantalla);
            // Clicks the first view whose text contains this label; this pulsar does not idle the
            // looper, so the store intent must be started within the click itself.
            pulsar(activity, "Versión completa");
            Intent tienda = siguiente(activity);
            assertEquals(Intent.ACTION_VIEW, tienda.getAction());
            assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.beamdesignaci318_19"),
                    tienda.getData());
        }
    }
}
