/*
 * Checks the shear path: the data screen Ingresar_datos_cortante and the results screen
 * Resultados3, each started directly from the extras it reads. viga builds the extras for a 6 m
 * beam of 30 × 60 cm. The data screen must show these values and forward them, with the chosen
 * stirrup bar, to Resultados3. resultados opens Resultados3 for a given Vu and bar, and the tests
 * read the texts it shows: minimum spacing, the d/2 and d/4 caps, a spacing under 6 cm, and a
 * section that cannot take the shear.
 */
package com.landaren.luiscantero.disenodevigasaci318_19_lite;

import static com.landaren.luiscantero.disenodevigasaci318_19_lite.Pantallas.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.galvino.luiscantero.disenodevigasaci318_19_lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shear screens sit behind the PREMIUM gate: they start here from the extras that they read. */
@RunWith(RobolectricTestRunner.class)
public class CortanteTest {

    /**
     * The result views that must all hold text when the section passes; the views checked on their
     * own in the capped and failing cases are not in this list.
     */
    private static final int[] RESULTADOS = {R.id.cortante00, R.id.cortante0, R.id.cortante1, R.id.cortante2,
            R.id.cortante6, R.id.cortante7, R.id.cortante8, R.id.cortante9, R.id.cortante10, R.id.cortante11,
            R.id.cortante12, R.id.cortante13, R.id.cortante14, R.id.cortante15, R.id.cortante16, R.id.cortante17,
            R.id.cortante18, R.id.cortante19, R.id.cortante21, R.id.cortante22, R.id.cortante26, R.id.cortante55,
            R.id.cortante555, R.id.cortante122, R.id.cortante155, R.id.nomayor};

    /** A 6 m beam of 30 × 60 cm, cover 5 cm, f'c 250 and fy 4200, with P = 0.00921. */
    private static Intent viga(int caso) {
        // The first test asserts that pasarca 9210.0 reaches the ratio field as 0.00921, one
        // millionth of its value.
        return new Intent().putExtra("pasarlongitud", 6.0).putExtra("pasarcortante", 6.0).putExtra("pasarcaso", caso)
                .putExtra("pasarca", 9210.0).putExtra("pasarmomento", 3.0).putExtra("pasarbase", 30.0)
                .putExtra("pasaraltura", 60.0).putExtra("pasarfc", 250.0).putExtra("pasarrec", 5.0)
                .putExtra("pasarfy", 4200.0);
    }

    /** The results for vu tons and two legs of the stirrup at this position of the list. */
    private static Resultados3 resultados(double vu, int estribo) {
        // In the texts checked below, position 2 of the stirrup list gives bar #3 and position 4
        // gives bar #5, while pasarseleccion3 stays 0 throughout.
        return abrir(Resultados3.class, new Intent().putExtra("pasarvu", vu).putExtra("pasarlong", 6.0)
                .putExtra("pasarcuantia", 0.00921).putExtra("pasarangulo", 90.0).putExtra("pasarnramas", 2.0)
                .putExtra("pasarseleccion3", 0).putExtra("pasarseleccion4", estribo).putExtra("pasarmomento", 3.0)
                .putExtra("pasarbase", 30.0).putExtra("pasaraltura", 60.0).putExtra("pasarfc", 250.0)
                .putExtra("pasarfy", 4200.0).putExtra("pasarrec", 5.0));
    }

    @Test
    public void losDatosDelCortanteLlevanALosResultados() {
        Ingresar_datos_cortante datos = abrir(Ingresar_datos_cortante.class, viga(1));
        assertEquals("6.0", texto(datos, R.id.editalongv));
        assertEquals("6.0", texto(datos, R.id.editavu));
        assertEquals("0.00921", texto(datos, R.id.editacuantia));
        assertEquals("3.0", texto(datos, R.id.editamomen));
        escribir(datos, R.id.editanramas, "2");
        escribir(datos, R.id.editangulo, "90");
        // Position 2 of the stirrup list must come through as pasarseleccion4, and the other list,
        // left alone, sends 0 as pasarseleccion3.
        elegir(datos, R.id.seletsionestribos, 2);
        pulsar(datos, R.id.bcontinuar5);

        Intent intent = siguiente(datos);
        assertEquals(Resultados3.class.getName(), intent.getComponent().getClassName());
        assertEquals(6.0, intent.getDoubleExtra("pasarvu", -1), 0);
        assertEquals(6.0, intent.getDoubleExtra("pasarlong", -1), 0);
        assertEquals(0.00921, intent.getDoubleExtra("pasarcuantia", -1), 0);
        assertEquals(2.0, intent.getDoubleExtra("pasarnramas", -1), 0);
        assertEquals(90.0, intent.getDoubleExtra("pasarangulo", -1), 0);
        assertEquals(0, intent.getIntExtra("pasarseleccion3", -1));
        assertEquals(2, intent.getIntExtra("pasarseleccion4", -1));
        assertEquals(60.0, intent.getDoubleExtra("pasaraltura", -1), 0);
        assertEquals(5.0, intent.getDoubleExtra("pasarrec", -1), 0);

        // For case 3, the cantilever, the length and Vu fields stay empty for the user, even
        // though the extras carry both values.
        Ingresar_datos_cortante voladizo = abrir(Ingresar_datos_cortante.class, viga(3));
        assertEquals("", texto(voladizo, R.id.editalongv));
        assertEquals("", texto(voladizo, R.id.editavu));
    }

    @Test
    public void losResultadosDanLaSeparacionDeLosEstribos() {
        // Vu = 6 ton with two legs of bar #3: the section passes and every result view has text.
        Resultados3 r = resultados(6, 2);
        for (int id : RESULTADOS) {
            assertFalse(texto(r, id).isEmpty());
        }
        assertEquals("Por lo tanto, la sección es adecuada por cortante.", texto(r, R.id.cortante2));
        // The length enters in cm, so L/h = 600 / 60 = 10; with d = 0.55 m, M/Vd = 3.0 / 3.3 =
        // 0.909, which gives 3.5 - 2.27 = 1.23.
        assertEquals("L / h = 600.0 / 60.0 = 10.0", texto(r, R.id.cortante555));
        // M in ton·m over Vu in ton times d in m.
        assertEquals("3.5 - 2.5 × M/Vd = 3.5 - 2.5 × 3.0 / (6.0 × 0.55) = 1.23", texto(r, R.id.cortante122));
        // L/h > 5 and P < 0.015: Vcr = 0.75·30·55·(0.20 + 20·0.00921)·√250 exceeds Vu, so smin applies.
        assertEquals("Valor de Vcr que aplica = 7517.485kg", texto(r, R.id.cortante18));
        assertEquals("S(mín) = (1.43 × 4200.0) / (0.30 × \u221A(250.0) × 30.0) = 42.06cm", texto(r, R.id.cortante22));
        // The closing text repeats the leg count, the bar and the spacing from cortante22
        // unchanged.
        assertEquals("2 ramas de varilla #3 a cada 42.06cm cumplen el área requerida para el cortante.",
                texto(r, R.id.cortante26));
    }

    @Test
    public void laSeparacionNoPasaDeMediaOUnCuartoDelPeralte() {
        // Vu = 12 ton: the spacing is capped at d/2 = 55 / 2 = 27.5 cm, warned in cortante27 and
        // used in the closing text.
        Resultados3 medio = resultados(12, 2);
        assertEquals("Atención, la separación de estribos perpendiculares no deberá ser mayor que 27.5cm",
                texto(medio, R.id.cortante27));
        assertEquals("2 ramas de varilla #3 a cada 27.5cm cumplen el área requerida para el cortante.",
                texto(medio, R.id.cortante26));

        // Vu = 30 ton with bar #5: the cap tightens to d/4 = 55 / 4 = 13.75 cm and is warned in
        // cortante24 instead.
        Resultados3 cuarto = resultados(30, 4);
        assertEquals("Atención, la separación de estribos perpendiculares no deberá ser mayor que 13.75cm",
                texto(cuarto, R.id.cortante24));
        assertEquals("2 ramas de varilla #5 a cada 13.75cm cumplen el área requerida para el cortante.",
                texto(cuarto, R.id.cortante26));
    }

    @Test
    public void unaSeccionQueNoCumple() {
        // Vu = 40 ton on the bar at position 0 needs stirrups closer than 6 cm, and the closing
        // text rejects the section for that.
        Resultados3 juntos = resultados(40, 0);
        assertEquals("Atención, la separación no debe ser menor a 6 cm.", texto(juntos, R.id.cortante25));
        assertEquals("La sección no cumple con la norma, la separación no puede ser menor que 6 cm.",
                texto(juntos, R.id.cortante26));

        // At Vu = 50 ton the section itself cannot take the shear, and the closing text turns red.
        Resultados3 maximo = resultados(50, 2);
        assertEquals("CUIDADO, la sección no resiste la fuerza cortante.", texto(maximo, R.id.cortante2));
        assertEquals("La sección no cumple con la norma para el cortante.", texto(maximo, R.id.cortante26));
        assertEquals(Color.RED, ((TextView) maximo.findViewById(R.id.cortante26)).getCurrentTextColor());
    }
}
