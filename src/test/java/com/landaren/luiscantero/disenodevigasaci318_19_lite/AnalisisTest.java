/*
 * Drives the three beam analysis screens as a user would and checks where each one leads. A 6 m
 * beam under 2 ton/m must open Disenar2 after the 30 s wait dialog, carrying the length, the load
 * and a case number. Disenar2 must then show the support moments for that case. With a rewarded ad
 * injected through conAnuncio, the same click opens Disenar2 at once. A field left empty, or one
 * holding a lone point, must only raise the warning toast.
 */
package com.landaren.luiscantero.disenodevigasaci318_19_lite;

import static com.landaren.luiscantero.disenodevigasaci318_19_lite.Pantallas.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.galvino.luiscantero.disenodevigasaci318_19_lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AnalisisTest {

    @Test
    public void analizarAbreCadaViga() {
        // Each click starts one activity and siguiente pops it, so every assertion sees only the
        // start made by the click just before it.
        Analizar menu = abrir(Analizar.class);
        pulsar(menu, R.id.bvigaempotrada);
        assertEquals(Vigaempotrada.class.getName(), siguiente(menu).getComponent().getClassName());
        pulsar(menu, R.id.bvigasimplemente);
        assertEquals(Vigasimplemente.class.getName(), siguiente(menu).getComponent().getClassName());
        pulsar(menu, R.id.bvigavoladizo);
        assertEquals(Vigavoladizo.class.getName(), siguiente(menu).getComponent().getClassName());
    }

    @Test
    public void vigaEmpotradaDaWL2Entre24YEntre12() throws Exception {
        // Fixed ends, case 1: wL²/24 = 2 × 36 / 24 = 3.0 positive and wL²/12 = 6.0 negative.
        analizar(Vigaempotrada.class, R.id.editalongitu, R.id.editacarga, R.id.banalizarvigaemp, 1, "3.0", "6.0");
    }

    @Test
    public void vigaSimplementeApoyadaDaWL2Entre8() throws Exception {
        // Simply supported, case 2: wL²/8 = 72 / 8 = 9.0 positive and no negative moment.
        analizar(Vigasimplemente.class, R.id.editalongitu2, R.id.editacarga2, R.id.banalizarvigaemp2, 2, "9.0", "0.0");
    }

    @Test
    public void vigaEnVoladizoDaWL2Entre2() throws Exception {
        // Cantilever, case 3: no positive moment, and wL²/2 = 72 / 2 = 36.0 at the fixed end.
        analizar(Vigavoladizo.class, R.id.editalongitu3, R.id.editacarga3, R.id.banalizarvigavol, 3, "0.0", "36.0");
    }

    /** A 6 m beam under 2 ton/m: after the 30 s wait, the design screen opens with its moments. */
    private void analizar(Class<? extends Activity> viga, int longitud, int carga, int boton, int caso,
                          String positivo, String negativo) throws Exception {
        Activity pantalla = abrir(viga);
        escribir(pantalla, longitud, "6");
        escribir(pantalla, carga, "2");
        pulsar(pantalla, boton);
        Intent intent = trasLaEspera(pantalla);
        assertEquals(Disenar2.class.getName(), intent.getComponent().getClassName());
        assertEquals(6.0, intent.getDoubleExtra("pasarlongitud", 0), 0);
        assertEquals(2.0, intent.getDoubleExtra("pasarcarga", 0), 0);
        assertEquals(caso, intent.getIntExtra("pasarcaso", 0));
        // Starting Disenar2 from this intent makes it read the extras and derive the moments from
        // them.
        Activity diseno = abrir(intent);
        assertEquals(positivo, texto(diseno, R.id.editamu));
        assertEquals(negativo, texto(diseno, R.id.editamu2));

        Activity conAnuncio = abrir(viga);
        // The ad's reward is posted to the main looper and runs during pulsar's idle, so Disenar2
        // has already started when siguiente reads it, with no wait.
        conAnuncio(conAnuncio);
        escribir(conAnuncio, longitud, "6");
        escribir(conAnuncio, carga, "2");
        pulsar(conAnuncio, boton);
        assertEquals(caso, siguiente(conAnuncio).getIntExtra("pasarcaso", 0));
    }

    @Test
    public void unCampoVacioSoloAvisa() {
        vacio(Vigaempotrada.class, R.id.editalongitu, R.id.banalizarvigaemp);
        vacio(Vigasimplemente.class, R.id.editacarga2, R.id.banalizarvigaemp2);
        vacio(Vigavoladizo.class, R.id.editalongitu3, R.id.banalizarvigavol);
        vacio(Disenar2.class, R.id.editabase, R.id.bcontinuar2);
        vacio(Ingresar_datos_cortante.class, R.id.editalongv, R.id.bcontinuar5);
    }

    private void vacio(Class<? extends Activity> clase, int lleno, int boton) {
        Activity pantalla = abrir(clase);
        // Only this one field gets a value, and every other field on the screen stays empty.
        escribir(pantalla, lleno, "5");
        soloAvisa(pantalla, boton);
    }

    @Test
    public void unSignoSinNumeroSoloAvisa() {
        sinNumero(Vigaempotrada.class, R.id.banalizarvigaemp, R.id.editalongitu, R.id.editacarga);
        sinNumero(Vigasimplemente.class, R.id.banalizarvigaemp2, R.id.editalongitu2, R.id.editacarga2);
        sinNumero(Vigavoladizo.class, R.id.banalizarvigavol, R.id.editalongitu3, R.id.editacarga3);
        sinNumero(Disenar2.class, R.id.bcontinuar2, R.id.editamu, R.id.editamu2, R.id.editabase, R.id.editaaltura,
                R.id.editafc, R.id.editafy, R.id.editarec, R.id.editaes, R.id.editans, R.id.editani, R.id.editans0);
        sinNumero(Ingresar_datos_cortante.class, R.id.bcontinuar5, R.id.editavu, R.id.editalongv,
                R.id.editacuantia, R.id.editamomen, R.id.editanramas, R.id.editangulo);
    }

    /** Every field holds a number but the last, which holds a lone point. */
    private void sinNumero(Class<? extends Activity> clase, int boton, int... campos) {
        Activity pantalla = abrir(clase);
        for (int campo : campos) {
            escribir(pantalla, campo, "50");
        }
        // Overwrites the last field's 50 with a point, which is not empty yet holds no number.
        escribir(pantalla, campos[campos.length - 1], ".");
        soloAvisa(pantalla, boton);
    }

    private void soloAvisa(Activity pantalla, int boton) {
        pulsar(pantalla, boton);
        // The toast text must match exactly, and the absence of any dialog shows that the 30 s
        // wait never began.
        assertEquals("¡¡ Llenar todos los campos !!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        esperar(30);
        // Thirty seconds later nothing has started, so no delayed start was queued either.
        assertNull(siguiente(pantalla));
        // Clears the toast so that the next call in the same test cannot pass on this call's
        // warning.
        ShadowToast.reset();
    }
}
