/*
 * Tests the flexure design screen Disenar2 and its results screen Resultados2. llenar types the
 * eleven CAMPOS values in order, skipping nulls, then picks the three bar lists and clicks
 * continue. resultados then lets the 30 s wait pass and opens whatever Disenar2 started. The tests
 * check the extras sent on, the refusal of a cover that is too large, the moments and shear taken
 * from an analysis case, the result texts and graph, a steel ratio out of range on either side,
 * and the PREMIUM gate on shear.
 */
package com.landaren.luiscantero.disenodevigasaci318_19_lite;

import static com.landaren.luiscantero.disenodevigasaci318_19_lite.Pantallas.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.galvino.luiscantero.disenodevigasaci318_19_lite.R;
import com.galvino.luiscantero.disenodevigasaci318_19_lite.Resultados2;
import com.jjoe64.graphview.GraphView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DisenoFlexionTest {

    /**
     * Order matters here: VIGA, each value array and the extra keys in the first test are all read
     * by the same index as this list.
     */
    private static final int[] CAMPOS = {R.id.editamu, R.id.editamu2, R.id.editabase, R.id.editaaltura,
            R.id.editafc, R.id.editafy, R.id.editarec, R.id.editaes, R.id.editans, R.id.editani, R.id.editans0};
    private static final int[] RESULTADOS = {R.id.et_pos, R.id.et_neg, R.id.fr_pos, R.id.fr_neg, R.id.areaac,
            R.id.varillasar, R.id.varillasab, R.id.varillasinter, R.id.recubrimiento, R.id.fcfy2, R.id.momentor,
            R.id.momentor2, R.id.fbpr, R.id.esr, R.id.betateor, R.id.betarealr, R.id.epsilon, R.id.epsilonplus,
            R.id.ejeneutro, R.id.ejeneutro2, R.id.areacomp, R.id.areacomp2, R.id.fuerzac, R.id.fuerzac2,
            R.id.fuerzaa, R.id.fuerzaa2, R.id.momentoacero, R.id.momentoconcreto, R.id.momentoacero2,
            R.id.momentoconcreto2, R.id.sumafuerzas, R.id.momento1, R.id.sumafuerzas2, R.id.momento12,
            R.id.momentoresis, R.id.momentoresis2, R.id.cumple, R.id.cumple2, R.id.cantidadacero,
            R.id.cantidadacero2, R.id.cantidadmin, R.id.cantidadmax, R.id.cumpleacero, R.id.cumpleacero2, R.id.dd};

    /** Moments, b, h, f'c, fy, cover, Es; 2 top bars of 3/8", 3 bottom bars of 1", no intermediate ones. */
    private static final String[] VIGA = {"3", "6", "30", "60", "250", "4200", "5", "2000000", "2", "3", "0"};

    /** Types the fields, picks the bar of each spinner and continues. */
    private static Disenar2 llenar(Intent intent, String[] valores, int... diametros) {
        return llenar(abrir(Disenar2.class, intent), valores, diametros);
    }

    private static Disenar2 llenar(Disenar2 diseno, String[] valores, int... diametros) {
        for (int i = 0; i < CAMPOS.length; i++) {
            // A null leaves whatever the screen already shows, such as moments it filled in from
            // the extras.
            if (valores[i] != null) {
                escribir(diseno, CAMPOS[i], valores[i]);
            }
        }
        elegir(diseno, R.id.seletsion1, diametros[0]);
        elegir(diseno, R.id.seletsion2, diametros[1]);
        elegir(diseno, R.id.seletsion3, diametros[2]);
        pulsar(diseno, R.id.bcontinuar2);
        return diseno;
    }

    private static Resultados2 resultados(String[] valores, int... diametros) throws Exception {
        Disenar2 diseno = llenar(new Intent(), valores, diametros);
        // No ad is loaded here, so the results screen starts only once the 30 s wait has passed.
        esperar(30);
        return (Resultados2) abrir(siguiente(diseno));
    }

    @Test
    public void continuarAbreLosResultadosTrasLaEspera() throws Exception {
        Intent intent = trasLaEspera(llenar(new Intent(), VIGA, 1, 2, 0));
        assertEquals(Resultados2.class.getName(), intent.getComponent().getClassName());
        String[] claves = {"pasarm", "pasarm2", "pasarb", "pasara", "pasarfc", "pasarfy", "pasarrec", "pasares",
                "pasarvs", "pasarvi", "pasarvex"};
        for (int i = 0; i < claves.length; i++) {
            // Each key must carry the number typed in the field at the same index, parsed from
            // VIGA.
            assertEquals(claves[i], Double.parseDouble(VIGA[i]), intent.getDoubleExtra(claves[i], -1), 0);
        }
        assertEquals(1, intent.getIntExtra("pasarselec", -1));
        assertEquals(2, intent.getIntExtra("pasarselec2", -1));
        assertEquals(0, intent.getIntExtra("pasarselec3", -1));
        // Opened with an empty intent, Disenar2 sends case 0.
        assertEquals(0, intent.getIntExtra("pasarcaso", -1));

        // With an ad loaded, the results screen starts right after continue, without the wait.
        Disenar2 conAnuncio = abrir(Disenar2.class);
        conAnuncio(conAnuncio);
        llenar(conAnuncio, VIGA, 1, 2, 0);
        assertEquals(Resultados2.class.getName(), siguiente(conAnuncio).getComponent().getClassName());
    }

    @Test
    public void unRecubrimientoSinNucleoNoContinua() {
        String[] viga = VIGA.clone();
        // Index 6 is the cover; at 15 cm the screen refuses with a long toast and no wait dialog.
        viga[6] = "15";
        Disenar2 diseno = llenar(new Intent(), viga, 0, 0, 0);
        assertEquals(android.widget.Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("El recubrimiento total del acero excede"));
        assertNull(ShadowDialog.getLatestDialog());
        esperar(30);
        assertNull(siguiente(diseno));
    }

    @Test
    public void losMomentosYElCortanteDeCadaApoyo() {
        // Each row holds the case, the positive and negative moments, and the shear for w = 2 and
        // L = 6. Case 1 gives 72/24 = 3, 72/12 = 6 and wL/2 = 6. Case 2 gives 72/8 = 9, none and
        // 6. Case 3 gives none, 72/2 = 36 and wL = 12.
        double[][] casos = {{1, 3, 6, 6}, {2, 9, 0, 6}, {3, 0, 36, 12}};
        for (double[] caso : casos) {
            // The load goes in as -2.0, yet every value asserted below is positive.
            Intent viga = new Intent().putExtra("pasarlongitud", 6.0).putExtra("pasarcarga", -2.0)
                    .putExtra("pasarcaso", (int) caso[0]);
            String[] valores = VIGA.clone();
            // Both moment fields stay as Disenar2 filled them from the case, so what goes out is
            // the screen's own result.
            valores[0] = valores[1] = null;
            Disenar2 diseno = llenar(viga, valores, 0, 0, 0);
            esperar(30);
            Intent resultados = siguiente(diseno);
            assertEquals(caso[1], resultados.getDoubleExtra("pasarm", -1), 0);
            assertEquals(caso[2], resultados.getDoubleExtra("pasarm2", -1), 0);
            assertEquals(caso[3], resultados.getDoubleExtra("pasarcortante", -1), 0);
            assertEquals(6.0, resultados.getDoubleExtra("pasarlongitud", -1), 0);
        }
    }

    @Test
    public void losResultadosSeCalculanDeLosDatos() throws Exception {
        Resultados2 r = resultados(VIGA, 0, 2, 0);
        for (int id : RESULTADOS) {
            assertFalse(texto(r, id).isEmpty());
        }
        assertEquals(10, ((GraphView) r.findViewById(R.id.graph8)).getSeries().size());
        // d is the height less the cover, 60 - 5 = 55 cm, and it is the depth used in the ratios
        // below.
        assertEquals("d = 60.0 - 5.0 = 55.0 cm", texto(r, R.id.dd));
        assertEquals("Cantidad mínima de acero = 0.0034", texto(r, R.id.cantidadmin));
        assertEquals("Cantidad máxima de acero = 0.01614", texto(r, R.id.cantidadmax));
        // 0.85·250·30·0.85·c balances 3 bars of 1" yielding less 2 of 3/8" in elastic compression.
        assertEquals("Profundidad del eje neutro = 10.926 cm", texto(r, R.id.ejeneutro));
        assertEquals("Suma de fuerzas total = -59.207 + 59.207 = 0.0 ton", texto(r, R.id.sumafuerzas));
        assertEquals("\u03d5 = 0.90", texto(r, R.id.fr_pos));
        // Positive capacity: 0.9 × 32.13 = 28.917, rounded to 28.92 ton·m, well above the 3 ton·m
        // asked.
        assertEquals("Momento resistente positivo = 0.9 × 32.13 = 28.92 ton·m", texto(r, R.id.momentoresis));
        assertEquals("La cantidad de acero se encuentra dentro del rango permitido.", texto(r, R.id.cumpleacero));
        // The 3 ton·m positive moment is within capacity, while the 6 ton·m negative moment is
        // not, so cumple2 warns in red.
        assertEquals("La resistencia de la viga es adecuada.", texto(r, R.id.cumple));
        assertTrue(texto(r, R.id.cumple2).startsWith("ATENCIÓN, el momento resistente es menor"));
        assertEquals(Color.RED, ((TextView) r.findViewById(R.id.cumple2)).getCurrentTextColor());

        // At 55.1 cm, 65.1 - 15 and 55.1 - 5 differ in the last bit: the bars must still be found at d.
        String[] decimal = VIGA.clone();
        decimal[3] = "55.1";
        Resultados2 alto = resultados(decimal, 0, 2, 0);
        assertEquals("ϕ = 0.90", texto(alto, R.id.fr_pos));
        assertEquals("\u03d5 = 0.90", texto(alto, R.id.fr_neg));
    }

    @Test
    public void laCantidadDeAceroFueraDelRango() throws Exception {
        Resultados2 pocoAcero = resultados(new String[]{"3", "6", "30", "60", "250", "4200", "5", "2000000", "2", "2", "0"}, 0, 0, 0);
        // The two bottom bars total 2.85 cm², so 2.85 / (30 × 55) = 0.00173, below the minimum of
        // 0.0034.
        assertEquals("Cantidad de acero = 2.85 / (30.0 × 55.0) =0.00173", texto(pocoAcero, R.id.cantidadacero));
        assertTrue(texto(pocoAcero, R.id.cumpleacero).startsWith("La cantidad de acero es menor a la cantidad mínima"));

        Resultados2 muchoAcero = resultados(new String[]{"3", "6", "20", "30", "250", "4200", "3", "2000000", "2", "3", "0"}, 0, 2, 0);
        // Three 1" bars of 5.067 cm² give 15.201 cm², and d = 30 - 3 = 27, so 15.201 / 540 =
        // 0.02815, above the maximum.
        assertEquals("Cantidad de acero = 15.201 / (20.0 × 27.0) =0.02815", texto(muchoAcero, R.id.cantidadacero));
        assertTrue(texto(muchoAcero, R.id.cumpleacero).startsWith("La cantidad de acero es mayor a la permitida"));
        // εt = 0.00209 does not pass εty = 0.0021, so ϕ stays 0.65.
        assertEquals("\u03d5 = 0.65", texto(muchoAcero, R.id.fr_pos));
    }

    @Test
    public void elCortanteSoloEstaEnLaVersionPremium() throws Exception {
        Resultados2 r = resultados(VIGA, 0, 2, 0);
        // The shear button only shows the PREMIUM toast, and siguiente stays null because no
        // screen starts.
        pulsar(r, R.id.bcortante);
        assertEquals("Esta opción solo está disponible en la versión PREMIUM", ShadowToast.getTextOfLatestToast());
        assertNull(siguiente(r));
    }
}
