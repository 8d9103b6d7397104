/*
 * Checks a rectangular reinforced-concrete beam section under positive and negative bending and
 * shows the working on screen. onCreate reads dimensions, material values, design moments, bar
 * counts and bar-size choices from the launching Intent, and replaces missing or out-of-range
 * values with defaults. It then lays the bars out as coordinates and draws the section, its bars
 * and both neutral axes on one GraphView. For each sign it searches for the neutral-axis depth at
 * which concrete compression and steel forces balance, then derives the nominal moment, the
 * strength factor from the extreme bar strain and the steel ratio against its limits, writing the
 * intermediate values to TextViews. The negative case reuses the same bar arrays with the top and
 * bottom rows swapped, so one search routine serves both; onClick only answers the shear button
 * with a message.
 */
package com.galvino.luiscantero.disenodevigasaci318_19_lite;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.Viewport;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.jjoe64.graphview.series.PointsGraphSeries;

/**
 * Registers itself as the click listener for the single button wired at the end of onCreate.
 */
public class Resultados2 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Report views looked up by id in onCreate and filled with text; where a pair exists, the name
     * with suffix 2 or _neg holds the negative-bending result.
     */
    TextView varillasarriba,recubrimiento,fcfyr,areaacero,esr,bteorica,breal,ejeneutro;
    TextView fuerzac,fuerzac2,fuerzaa,fuerzaa2,moma,momc,sumafuerzas,momentor,ejeneutro2;
    TextView momc2, moma2,varillasabajo,cantidadacero,cantidadmin,cantidadmax,dd,varillasintermdias,cumple;
    TextView momentor2,areacc,areacc2,fbc,epsi,epsiplus,mom1,mom12,momres,momres2,sumafuerzas2,cumple2;
    TextView et_pos,et_neg,fr_pos,fr_neg,reglamento,cantidadacero2,cumpleacero,cumpleacero2;
    /**
     * suma is the absolute sum of forces from the latest search pass and sumafzas its signed
     * value; sumamom and sumamom2 hold the total moment in ton·m for the positive and negative
     * cases; valormx and valormx2 are the design moments after being made non-negative.
     */
    private double suma,valormx,valormx2,sumafzas,sumamom,sumamom2,fr;

    /**
     * Raw Intent inputs; valorvx, valorvy and valorve become the clamped bottom, top and per-side
     * intermediate bar counts, and the _mpa pair hold fc and fy divided by 10.197 to go from
     * kg/cm² to MPa.
     */
    private double valorlongitud,valorcortante,valorbase,valoraltura,valorvs,valorvi,valorvex;
    private double valorfc,valorfy,valorfc_mpa,valorfy_mpa,valorrec,valores,valorvx,valorvy,valorve;

    /**
     * fzaconcreto (tons, negative for compression), momconcreto (ton·m) and a (stress-block depth,
     * cm) keep the values of the last search pass, which the report after each search reads; diame
     * and area are the top-row bar diameter in cm and area in cm².
     */
    private double momconcreto,fzaconcreto,a,diame,area;
    /**
     * diame2/area2 describe the bottom-row bars and diame4/area4 the intermediate bars; ca is the
     * steel ratio, overwritten by the negative case, and car2 is its display-scaled copy.
     */
    private double diame2,area2,ca,car2,car3,car4,diame4,area4;

    /**
     * Size choices for the top (1), bottom (2) and intermediate (4) rows, used after remapping as
     * indexes into the size tables.
     */
    private int seleccion1, seleccion2, seleccion4;
    /**
     * numd, numd2 and numd4 are bar diameters in eighths of an inch, printed in labels such as
     * 7/8''.
     */
    private int caso,numd,numd2,numd4;
    Button bcontinuar3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultados2);
        // Every double extra falls back to -1 when missing; the clamps further down replace most
        // of those fallbacks with defaults.
        Intent intent = this.getIntent();

        valorlongitud=intent.getDoubleExtra("pasarlongitud", -1);
        valorcortante=intent.getDoubleExtra("pasarcortante", -1);
        caso=intent.getIntExtra("pasarcaso", 0);
        valormx=intent.getDoubleExtra("pasarm", -1);
        valormx2=intent.getDoubleExtra("pasarm2", -1);
        valorbase=intent.getDoubleExtra("pasarb", -1);
        valoraltura=intent.getDoubleExtra("pasara", -1);
        valorvs=intent.getDoubleExtra("pasarvs", -1);
        valorvi=intent.getDoubleExtra("pasarvi", -1);
        valorvex=intent.getDoubleExtra("pasarvex", -1);
        valorfc=intent.getDoubleExtra("pasarfc", -1);
        valorfy=intent.getDoubleExtra("pasarfy", -1);
        valorrec=intent.getDoubleExtra("pasarrec", -1);
        valores=intent.getDoubleExtra("pasares", -1);
        // Missing selections stay at -1, which none of the remap checks or size tables match.
        seleccion1=intent.getIntExtra("pasarselec",-1);
        seleccion2=intent.getIntExtra("pasarselec2",-1);
        seleccion4=intent.getIntExtra("pasarselec3",-1);

        // Inputs 1 and 2 are moved to indexes 4 and 5, so for inputs 0 to 3 the size tables
        // receive 0, 3, 4 or 5; the 1→4 check runs first and its result never equals 2, so no
        // input is remapped twice.
        if(seleccion1==1)
        {
            seleccion1=4;
        }
        if(seleccion1==2)
        {
            seleccion1=5;
        }
        if(seleccion2==1)
        {
            seleccion2=4;
        }
        if(seleccion2==2)
        {
            seleccion2=5;
        }
        if(seleccion4==1)
        {
            seleccion4=4;
        }
        if(seleccion4==2)
        {
            seleccion4=5;
        }

        // The vi extra feeds the bottom row, vs the top row and vex the intermediate bars.
        valorvx=valorvi;
        valorvy=valorvs;
        valorve=valorvex;


        // Non-positive dimensions, strengths, cover and Es get defaults; fc at or below 174
        // becomes 200. Top and bottom rows are clamped to 2–3 bars and intermediate bars to 0–3
        // per side; the lower bound of 2 keeps the spacing divisions below away from division by
        // zero.
        if(valorbase<=0.0) {valorbase = 30;}// 30 cm
        if(valoraltura<=0.0) {valoraltura = 60;} //60cm
        if(valorvx<2.0) {valorvx = 2;}
        if(valorvy<2.0) { valorvy = 2;}
        if(valorve<0.0) {valorve = 0;}
        if(valorvx>3.0) {valorvx = 3;}
        if(valorvy>3.0) { valorvy = 3;}
        if(valorve>3.0) {valorve = 3;}
        if(valorfc<=174.0) {valorfc = 200;}
        if(valorfy<=0.0) {valorfy = 4200;}
        if(valorrec<=0.0) {valorrec = 0.5;}
        if(valores<=0.0) {valores = 2000000;}



        // Moments are compared later as magnitudes; a missing moment arrives as -1 and so becomes
        // 1.
        if(valormx<0.0){valormx=valormx*-1;}
        if(valormx2<0.0){valormx2=valormx2*-1;}

        // The β1 formula below works in MPa. Example: 280 kg/cm² / 10.197 ≈ 27.46 MPa.
        valorfc_mpa=valorfc/10.197; //megapascales
        valorfy_mpa=valorfy/10.197;
        et_pos=findViewById(R.id.et_pos);
        et_neg=findViewById(R.id.et_neg);
        fr_pos=findViewById(R.id.fr_pos);
        fr_neg=findViewById(R.id.fr_neg);
        //----------------------------------------GRAFICAR CADA PUNTO-----------------------------------------

        double fc2 = valorfc * 0.85;

        GraphView grafica8 = findViewById(R.id.graph8); //Nombre dado a la grafica en el XML
        // base and altura are rounded to two decimals only for the printed text; all geometry uses
        // the unrounded values.
        double base=java.lang.Math.round(valorbase * 100);//Para decimal
        base/=100;
        double altura=java.lang.Math.round(valoraltura * 100);
        altura/=100;
        double rec=valorrec;
        // The drawing is offset 10 units from the origin on both axes: the section spans x 10 to
        // base+10 and y 10 to altura+10, and primera/segunda put the first bar one cover inside
        // the lower-left corner. Example: base 30, altura 60, rec 5 gives the corner bar at (15,
        // 15) and the top edge at y 70.
        double primera=rec+10;//Coordenadas primer punto
        double segunda=rec+10;
        double tercera=valorbase + 10;
        double cuarta=(valoraltura + 10);
        double r2r=valorbase + 10; //x de la linea vertical derecha
        // Thick horizontal lines for the bottom and top edges; the vertical edges are drawn later
        // as dotted point series.
        LineGraphSeries<DataPoint> inabajo=new LineGraphSeries<>(new DataPoint[]
                {
                        new DataPoint(primera-rec, segunda-rec),
                        new DataPoint(tercera, segunda - rec),
                });

        LineGraphSeries<DataPoint> inarriba=new LineGraphSeries<>(new DataPoint[]
                {
                        new DataPoint(primera-rec, cuarta),
                        new DataPoint(tercera, cuarta)
                });

        PointsGraphSeries<DataPoint> num3=new PointsGraphSeries<>();//lado izquierdo
        PointsGraphSeries<DataPoint> num4=new PointsGraphSeries<>();//lado derecho

        PointsGraphSeries<DataPoint> x=new PointsGraphSeries<>();//varillas inferiores
        PointsGraphSeries<DataPoint> y=new PointsGraphSeries<>();//varillas superiores

        PointsGraphSeries<DataPoint> intermi1=new PointsGraphSeries<>();//varillas intermedias izquierdas
        PointsGraphSeries<DataPoint> intermi2=new PointsGraphSeries<>();//varillas intermedias derechas


        //----------------------------------------------------------------------

        double anc=valorbase;

        double estribos= valorrec;
        // Clear width and height between the covers on opposite faces.
        double ancloc=anc-(2*estribos);
        double altoloc=valoraltura-(2*estribos);

        // Bars in a row spread evenly from one cover line to the other, so n bars leave n−1 gaps.
        // Example: base 30, rec 5, 3 bars → 20/2 = 10 cm, bars at x 15, 25 and 35.
        double col2=  (ancloc)/(valorvy-1); //separacion de las varillas superiores
        double col= (ancloc)/(valorvx-1); //separacion de las varillas inferiores

        double col3= valorve;

        // The truncated counts size the coordinate arrays and bound the placement loops.
        int cantvy=(int)valorvy;
        int cantvx=(int)valorvx;
        int cantve=(int)col3;

        double ar[]; //X de las varillas inferiores
        double ar1[];//Y de las varillas inferiores
        double ar2[];//Y de las varillas inferiores en el caso negativo
        double ar3[]; //Y de las varillas superiores en el caso negativo
        double ar4[]; //Y de las varillas superiores
        double ar42[];//X de las varillas superiores
        double ar5[]; //X de las intermedias izquierdas
        double ar6[]; //Y de las intermedias izquierdas
        double ar62[];//Y de las intermedias derechas
        double ar7[]; //X de las intermedias derechas



        ar = new double[cantvx];
        ar1 = new double[cantvx];
        ar2 = new double[cantvx];

        ar4 = new double[cantvy];
        ar3 = new double[cantvy];
        ar42 = new double[cantvy];
        // col3 is reused as the vertical gap: ve intermediate bars split the clear height into
        // ve+1 equal parts. Example: altura 60, rec 5, ve 1 → 50/2 = 25, so the bar sits at y 40,
        // mid-height of the drawn section.
        col3=altoloc/(col3+1);
        ar6 = new double[cantve];
        ar5 = new double[cantve];
        ar62 = new double[cantve];
        ar7 = new double[cantve];

        // Bottom-row bars; ar2 is their height after the section is flipped for negative bending,
        // one cover below the top edge.
        for(int iii=0;iii<cantvx;iii++)
        {
            ar[iii]=primera+(iii)*col;
            ar1[iii]=(segunda+0.0);
            ar2[iii]=(cuarta-valorrec);

        }

        // Top-row bars, mirrored the same way: ar3 puts them on the bottom cover line for the
        // negative case.
        for(int iii=0;iii<cantvy;iii++)
        {
            ar4[iii]=(cuarta-valorrec);
            ar3[iii]=(segunda+0.0);
            ar42[iii]=(primera+(iii)*col2);
        }

        // Intermediate bars sit on the left and right cover lines; their heights are symmetric
        // about mid-height, so the same y serves both cases.
        for(int iii=0;iii<cantve;iii++)
        {
            ar6[iii]=segunda+(iii+1)*col3;
            ar5[iii]=primera;
            ar62[iii]=ar6[iii];
            ar7[iii]=tercera-valorrec;
        }

        //------------------------------------------------------------------------
        if(seleccion1==0)
        {
            // Size table: index 0 to 5 gives bars of 3/8'' to 1'' (numd eighths); the diameter is
            // numd × 2.54/8 cm and the area π d²/4, e.g. index 0 gives 0.9525 cm and 0.71256 cm².
            // An index outside 0–5 matches no branch and leaves these fields at their previous
            // values, zero on first creation.
            diame=0.9525; //cm
            area=0.7125574; //cm
            numd=3;
        }
        if(seleccion1==1)
        {
            diame=1.27;
            area=1.2667687;
            numd=4;
        }
        if(seleccion1==2)
        {
            diame=1.5875;
            area=1.9793261;
            numd=5;
        }
        if(seleccion1==3)
        {
            diame=1.905;
            area=2.8502296;
            numd=6;
        }
        if(seleccion1==4)
        {
            diame=2.2225;
            area=3.8794791;
            numd=7;
        }
        if(seleccion1==5)
        {
            diame=2.54;
            area=5.0670748;
            numd=8;
        }

        if(seleccion2==0)
        {
            // Same size table, applied to the bottom row.
            diame2=0.9525; //cm
            area2=0.7125574; //cm
            numd2=3;
        }
        if(seleccion2==1)
        {
            diame2=1.27; //cm
            area2=1.2667687; //cm
            numd2=4;
        }
        if(seleccion2==2)
        {
            diame2=1.5875; //cm
            area2=1.9793261; //cm
            numd2=5;
        }
        if(seleccion2==3)
        {
            diame2=1.905; //cm
            area2=2.8502296; //cm
            numd2=6;
        }
        if(seleccion2==4)
        {
            diame2=2.2225; //cm
            area2=3.8794791; //cm
            numd2=7;
        }
        if(seleccion2==5)
        {
            diame2=2.54; //cm
            area2=5.0670748; //cm
            numd2=8;
        }

        if(seleccion4==0)
        {
            // Same size table, applied to the intermediate bars.
            diame4=0.9525; //cm
            area4=0.7125574; //cm
            numd4=3;
        }
        if(seleccion4==1)
        {
            diame4=1.27; //cm
            area4=1.2667687; //cm
            numd4=4;
        }
        if(seleccion4==2)
        {
            diame4=1.5875; //cm
            area4=1.9793261; //cm
            numd4=5;
        }
        if(seleccion4==3)
        {
            diame4=1.905; //cm
            area4=2.8502296; //cm
            numd4=6;
        }
        if(seleccion4==4)
        {
            diame4=2.2225; //cm
            area4=3.8794791; //cm
            numd4=7;
        }
        if(seleccion4==5)
        {
            diame4=2.54; //cm
            area4=5.0670748; //cm
            numd4=8;
        }

        // Total bar count: top, bottom and both intermediate columns. The combined arrays below
        // hold them in blocks: bottom bars in [0, cantvx), then top bars, then left and right
        // intermediate bars.
        int cantvarillas=(int)(valorvy+valorvx+valorve*2);

        double valarX[]; //columna de las X
        double valarY[]; //columna de las Y
        double valarY2[]; //columna de las Y para el caso negativo
        double varillas[]; //Tipo de varilla en cada posicion
        double varillas2[];//Tipo de varilla en cada posicion, caso negativo
        double areastotal[];//Area de acero de cada varilla
        double alturaacero[]; //Profundidad desde la punta del concreto hasta las varillas.
        double epsilonacero[]; //epsilon conforme a la profundidad.
        double tension[];
        double fuerzaacero[];
        double momfuerzaacero[];


        valarX = new double[cantvarillas];
        valarY = new double[cantvarillas];
        valarY2 = new double[cantvarillas];
        varillas = new double[cantvarillas];
        varillas2 = new double[cantvarillas];
        areastotal = new double[cantvarillas];
        alturaacero = new double[cantvarillas]; //Profundidad desde la punta del concreto hasta las varillas.
        epsilonacero = new double[cantvarillas]; //epsilon conforme a la profundidad.
        tension = new double[cantvarillas]; //tension conforme a la deformacion unitaria.
        fuerzaacero = new double[cantvarillas]; //fuerza unitaria.
        momfuerzaacero = new double[cantvarillas]; //momento unitario



        double betateorica,beta1;

        // β1 drops from 0.85 by 0.05 per 7 MPa above 28 MPa, is held at 0.85 up to 28 MPa and set
        // to 0.65 from 55 MPa. Example: fc 350 kg/cm² ≈ 34.32 MPa gives 0.85 − 6.32 × 0.05/7 ≈
        // 0.805. betateorica keeps the unclamped value for display.
        betateorica=0.85-(valorfc_mpa-28)*0.05/7;
        if(valorfc_mpa<=28){beta1=0.85;}
        else{beta1=betateorica;}
        if(valorfc_mpa>=55){beta1=0.65;}


        double epsilonty,epsilontyplus;
        // Yield strain fy/Es. Example: 4200 / 2,000,000 = 0.0021, and epsilontyplus = 0.0051 marks
        // the full-φ limit.
        epsilonty=valorfy/valores;
        epsilontyplus=epsilonty+0.003;

        // Steel areas in cm² for all bars, the bottom row, the top row and the intermediate bars;
        // they feed only the printed text, while the force balance uses areastotal bar by bar.
        double areacero=0,areaceroX=0,areacerosup=0,areaceroint=0;

        // Each loop plots one row and copies it into the combined arrays at its block offset;
        // valarY holds positions for positive bending and valarY2 the flipped ones for negative
        // bending.
        for(int i=0;i<cantvx;i++)
        {
            x.appendData(new DataPoint(ar[i],ar1[i]),true, cantvx);
            valarX[i]=ar[i];
            valarY[i]=ar1[i];
            valarY2[i]=ar2[i];
            // Bottom bars take the bottom-row choice seleccion2 and area2.
            varillas[i]=seleccion2;
            varillas2[i]=seleccion2;
            areastotal[i]=area2;
            areacero=areacero+area2;
            areaceroX=areaceroX+area2;
        }

        for(int i=0;i<cantvy;i++)
        {
            y.appendData(new DataPoint(ar42[i],ar4[i]),true, cantvy);
            int j=i+cantvx;
            valarX[j]=ar42[i];
            valarY[j]=ar4[i];
            valarY2[j]=ar3[i];
            // Top bars take seleccion1 and area.
            varillas[j]=seleccion1;
            varillas2[j]=seleccion1;
            areastotal[j]=area;
            areacero=areacero+area;
            areacerosup=areacerosup+area;
        }

        for(int i=0;i<cantve;i++)
        {
            intermi1.appendData(new DataPoint(ar5[i],ar6[i]),true, cantve);
            int j=i+cantvx+cantvy;
            valarX[j]=ar5[i];
            valarY[j]=ar6[i];
            valarY2[j]=ar6[i];
            varillas[j]=seleccion4;
            varillas2[j]=seleccion4;
            areastotal[j]=area4;
            areacero=areacero+area4;
            areaceroint=areaceroint+area4;
        }

        // Right-hand intermediate bars fill the last block, after the left-hand ones, so the four
        // blocks exactly cover cantvarillas entries.
        for(int i=0;i<cantve;i++)
        {
            intermi2.appendData(new DataPoint(ar7[i],ar62[i]),true, cantve);
            int j=i+cantvx+cantvy+cantve;
            valarX[j]=ar7[i];
            valarY[j]=ar62[i];
            valarY2[j]=ar62[i];
            varillas[j]=seleccion4;
            varillas2[j]=seleccion4;
            areastotal[j]=area4;
            areacero=areacero+area4;
            areaceroint=areaceroint+area4;
        }

        // Dotted side edges: each pass advances r1r twice by altura/500, so the left column at x
        // 10 and the right column at x base+10 get alternating heights; appendData keeps at most
        // 500 points per series.
        double r1r=10.0; //coordenada en y de los puntos verticales
        for (int ih=0;ih<500;ih++)//Para poner los puntos verticalmente
        {
            r1r=r1r+(valoraltura/500);
            num3.appendData(new DataPoint(10.0, r1r),true,500);

            r2r=r2r+0.0;
            r1r=r1r+(valoraltura/500);

            num4.appendData(new DataPoint(r2r, r1r),true,500);
        }


//-----------------------------------CASO POSITIVO---------------------------------------------------

        //Busca la profundidad del eje neutro que equilibra las fuerzas, con pasos cada vez menores
        double avis=valoraltura+10;
        // avis is the y of the top fiber, so depths below are measured downward from it. c starts
        // near zero, where every bar shows a large tensile strain and yields, steel pull exceeds
        // the tiny concrete block and the sum of forces is positive, so the search first moves c
        // deeper.
        double delta=0.001;//profundidad del eje neutro
        // Keeps the bottom-row strain from the latest pass; it sets φ after the search.
        double epsilont=0;
        double fuerzaacero2=0;
        // etapa picks the step for c: 50, 5, 0.5, 0.01, 0.0001, 0.00001 and 0.000001 cm in stages
        // 0 to 6.
        double etapa=0;//Etapa del ajuste

        // Bracketing search on c: while the sum of forces is positive, steel tension exceeds
        // concrete compression and c grows by the current step; at the first negative sum it steps
        // back once and moves to the next, finer stage. It ends when the absolute sum drops below
        // 0.00001 ton, or after 100,000 passes.
        for(int i=0;i<100*1000;i++) {

            // Stress-block depth a = β1·c, capped at the full height so the block never extends
            // past the bottom fiber. Example: β1 0.85, c 20 → a 17 cm.
            double profundidadbeta=beta1*delta;
            a=profundidadbeta;
            if(profundidadbeta<valoraltura){a=profundidadbeta;}
            if(profundidadbeta>=valoraltura){a=valoraltura;}

            double momentoa=0;
            fuerzaacero2=0;
            for (int yy = 0; yy < cantvarillas; yy++)
            {
                alturaacero[yy] = avis - valarY[yy]; //Profundidad desde la fibra superior hasta la varilla
                // Plane-section strain with 0.003 at the top fiber: positive (tension) below the
                // neutral axis, negative above. Example: bar depth 55, c 20 → 35 × 0.003/20 =
                // 0.00525.
                epsilonacero[yy] = (alturaacero[yy] - delta) * 0.003 / delta;
                // The bottom bars sit at y = segunda, so a bar at depth avis − segunda (altura − rec,
                // worked out as the bars' depth is) sets the strain later used for φ.
                if(alturaacero[yy]==(avis-segunda)){epsilont=epsilonacero[yy];}//epsilon donde se encuentra el acero
                // Elastic-perfectly plastic steel: below the yield strain the stress is ε·Es, at
                // or beyond it fy with the strain's sign. Example: ε 0.00525 > 0.0021 → 4200
                // kg/cm².
                if (java.lang.Math.abs(epsilonacero[yy]) < epsilonty) {
                    tension[yy] = epsilonacero[yy] * valores;
                }
                if (java.lang.Math.abs(epsilonacero[yy]) >= epsilonty) {
                    tension[yy] = valorfy * Math.signum(epsilonacero[yy]);
                }


                //Fuerza con la que esta siendo empujado el acero
                fuerzaacero[yy] = (areastotal[yy] * tension[yy])/(1000);
                // Force in tons (cm² × kg/cm² / 1000); the moment is taken about mid-height with
                // lever depth − h/2 in cm, and ×0.01 turns ton·cm into ton·m. Example: one 5.067
                // cm² bar at 4200 → 21.28 t, at depth 55 in a 60 cm beam → 21.28 × 25 × 0.01 =
                // 5.32 t·m.
                momfuerzaacero[yy] = (alturaacero[yy]-(valoraltura*0.5))*fuerzaacero[yy]*(0.01);

                fuerzaacero2=fuerzaacero[yy]+fuerzaacero2;
                momentoa=momentoa+momfuerzaacero[yy];

            }

            // Concrete block force in tons, negative because it is compression: 0.85 f'c × b × a /
            // 1000. Example: fc 200, b 30, a 17 → −170 × 30 × 17/1000 = −86.7 t. Its moment uses
            // the block centroid a/2 below the top, also about mid-height.
            double fczb = -0.001*fc2*valorbase*a;
            fzaconcreto=fczb;
            momconcreto=(a*0.5-valoraltura*0.5)*fczb*0.01;

            // A positive sum means net tension, so the axis must go deeper; a sum near zero is the
            // balanced state.
            sumafzas=fczb+fuerzaacero2;
            sumamom=momconcreto+momentoa;
            suma=java.lang.Math.abs(sumafzas);



            // Stages are tested from fine to coarse, so a stage raised in one block is not handled
            // again in the same pass, and each pass moves c at most once.
            if(etapa==5){
                if(sumafzas>0.0){delta=delta+0.00001;}
                if(sumafzas<0.0){delta=delta-0.00001;etapa=etapa+1;}
            }


            if(etapa==4){
                if(sumafzas>0.0){delta=delta+0.0001;}
                if(sumafzas<0.0){delta=delta-0.0001;etapa=etapa+1;}
            }
            if(etapa==3){
                if(sumafzas>0.0){delta=delta+0.01;}
                if(sumafzas<0.0){delta=delta-0.01;etapa=etapa+1;}
            }

            if(etapa==2){
                if(sumafzas>0.0){delta=delta+0.5;}
                if(sumafzas<0.0){delta=delta-0.5;etapa=etapa+1;}
            }

            if(etapa==1){
                if(sumafzas>0.0){delta=delta+5;}
                if(sumafzas<0.0){delta=delta-5;etapa=etapa+1;}
            }
            if(etapa==0){
                if(sumafzas>0.0){delta=delta+50;}
                if(sumafzas<0.0){delta=delta-50;etapa=etapa+1;}
            }
            // The last stage only moves c deeper; once the sum turns negative here c stays put,
            // and the loop runs on until the tolerance or the pass limit.
            if(etapa==6){
                if(sumafzas>0.0){delta=delta+0.000001;}
            }

            // Pushing i past the limit ends the loop after this pass, leaving the fields in their
            // balanced state for the report below.
            if(suma<0.00001){i=10000000;}

        }

        // Neutral-axis line drawn c below the top edge, running from x 0 to base+20.
        double col10=0;
        double col11=cuarta;
        double col15=tercera+10; //10 de extra

        LineGraphSeries<DataPoint> eneutro=new LineGraphSeries<>(new DataPoint[]
                {
                        new DataPoint(col10,col11-delta),
                        new DataPoint(col15,col11-delta)
                });

        // Axis limits: when base < altura both axes end at altura+10, giving a square window;
        // otherwise x ends at base+20 and y at altura+10.
        int limx=(int)valorbase+20;
        int limy=(int)valoraltura+10;
        grafica8.addSeries(num3);
        grafica8.addSeries(num4);
        grafica8.addSeries(inabajo);
        grafica8.addSeries(inarriba);
        grafica8.addSeries(y);
        grafica8.addSeries(intermi1);
        grafica8.addSeries(intermi2);
        grafica8.addSeries(x);
        grafica8.addSeries(eneutro);
        // Legend, grid and tick labels are hidden, so only the drawing and the axis titles show.
        grafica8.getLegendRenderer().setVisible(false);
        grafica8.getViewport().setXAxisBoundsManual(true);
        grafica8.getViewport().setYAxisBoundsManual(true);
        grafica8.getViewport().setMinX(0.0);
        grafica8.getViewport().setMinY(0.0);
        if(valorbase<valoraltura)
        {
            Viewport viewport=grafica8.getViewport();
            viewport.setMaxX(limy);
            grafica8.getViewport().setMaxY(limy);
        }
        if(valorbase>=valoraltura)
        {
            grafica8.getViewport().setMaxX(limx);
            grafica8.getViewport().setMaxY(limy);
        }
        grafica8.getGridLabelRenderer().setGridColor(Color.TRANSPARENT);
        grafica8.getGridLabelRenderer().setVerticalLabelsVisible(false);
        grafica8.getGridLabelRenderer().setHorizontalLabelsVisible(false);
        num3.setShape(PointsGraphSeries.Shape.POINT);
        num3.setSize(8);
        num3.setColor(Color.BLACK);
        num4.setShape(PointsGraphSeries.Shape.POINT);
        num4.setSize(8);
        num4.setColor(Color.BLACK);
        x.setShape(PointsGraphSeries.Shape.POINT);
        x.setSize(12);
        x.setColor(Color.BLACK);
        y.setShape(PointsGraphSeries.Shape.POINT);
        y.setSize(12);
        y.setColor(Color.BLACK);
        intermi1.setShape(PointsGraphSeries.Shape.POINT);
        intermi1.setSize(12);
        intermi1.setColor(Color.BLACK);
        intermi2.setShape(PointsGraphSeries.Shape.POINT);
        intermi2.setSize(12);
        intermi2.setColor(Color.BLACK);
        inabajo.setColor(Color.BLACK);
        inabajo.setThickness(15);
        inarriba.setColor(Color.BLACK);
        inarriba.setThickness(15);
        eneutro.setColor(Color.BLUE);
        eneutro.setThickness(8);
        grafica8.getGridLabelRenderer().setVerticalAxisTitle("Altura = " + valoraltura + " cm");
        grafica8.getGridLabelRenderer().setHorizontalAxisTitle("Base = " + valorbase + " cm");

        // Report views for the step-by-step results; ids ending in 2 hold the negative-bending
        // figures.
        areaacero=findViewById(R.id.areaac);
        varillasarriba=findViewById(R.id.varillasar);
        varillasabajo=findViewById(R.id.varillasab);
        varillasintermdias=findViewById(R.id.varillasinter);
        recubrimiento=findViewById(R.id.recubrimiento);
        fcfyr=findViewById(R.id.fcfy2);
        momentor=findViewById(R.id.momentor);
        momentor2=findViewById(R.id.momentor2);
        fbc=findViewById(R.id.fbpr);
        esr=findViewById(R.id.esr);
        bteorica=findViewById(R.id.betateor);
        breal=findViewById(R.id.betarealr);
        epsi=findViewById(R.id.epsilon);
        epsiplus=findViewById(R.id.epsilonplus);
        ejeneutro=findViewById(R.id.ejeneutro);
        ejeneutro2=findViewById(R.id.ejeneutro2);
        areacc=findViewById(R.id.areacomp);
        areacc2=findViewById(R.id.areacomp2);
        fuerzac=findViewById(R.id.fuerzac);
        fuerzac2=findViewById(R.id.fuerzac2);
        fuerzaa=findViewById(R.id.fuerzaa);
        fuerzaa2=findViewById(R.id.fuerzaa2);
        moma=findViewById(R.id.momentoacero);
        momc=findViewById(R.id.momentoconcreto);
        moma2=findViewById(R.id.momentoacero2);
        momc2=findViewById(R.id.momentoconcreto2);
        sumafuerzas=findViewById(R.id.sumafuerzas);
        mom1=findViewById(R.id.momento1);
        sumafuerzas2=findViewById(R.id.sumafuerzas2);
        mom12=findViewById(R.id.momento12);
        momres=findViewById(R.id.momentoresis);
        momres2=findViewById(R.id.momentoresis2);
        cumple=findViewById(R.id.cumple);
        cumple2=findViewById(R.id.cumple2);
        cantidadacero=findViewById(R.id.cantidadacero);
        cantidadacero2=findViewById(R.id.cantidadacero2);
        cantidadmin=findViewById(R.id.cantidadmin);
        cantidadmax=findViewById(R.id.cantidadmax);
        cumpleacero=findViewById(R.id.cumpleacero);
        cumpleacero2=findViewById(R.id.cumpleacero2);
        dd=findViewById(R.id.dd);

        //---------------AQUI COMIENZA LA COMPROBACION DE VARILLAS ETC--------------------
        double mconcreto=fzaconcreto*a/2;
        // mconcreto is the concrete force times a/2, in ton·cm with the lever taken from the top
        // fiber; macero is the search's total moment converted to ton·cm (×100) minus that
        // concrete part.
        double macero=sumamom*100-mconcreto;
        // Effective depth d = h − cover, used for the steel ratio. Example: 60 − 5 = 55 cm.
        double peralte=valoraltura-valorrec;
        double areasuma=0;//Area de acero por debajo del eje neutro
        // Only bars whose y lies below the neutral-axis line (top edge minus c) count, and their
        // area is looked up again by stored size index.
        for(int h=0;h<cantvarillas;h++)
        {
            if(valarY[h]<(valoraltura+10.0-delta))
            {
                if(varillas[h]==0){areasuma=areasuma+0.7125574;}
                if(varillas[h]==1){areasuma=areasuma+1.2667687;}
                if(varillas[h]==2){areasuma=areasuma+1.9793261;}
                if(varillas[h]==3){areasuma=areasuma+2.8502296;}
                if(varillas[h]==4){areasuma=areasuma+3.8794791;}
                if(varillas[h]==5){areasuma=areasuma+5.0670748;}
            }
        }

        // Ratio of tension-side steel area to b·d. Example: three 5.067 cm² bars → 15.20 / (30 ×
        // 55) ≈ 0.00921.
        ca=areasuma/(valorbase*peralte);
        // b·d cancels, so the limits reduce to max(0.798√f'c, 14.276)/fy and 0.319 β1 f'c/fy.
        // Example: fc 200, fy 4200 → minimum 14.276/4200 ≈ 0.00340, because 0.798 × √200 ≈ 11.29
        // is smaller, and maximum 0.319 × 0.85 × 200/4200 ≈ 0.01291.
        double minimo = java.lang.Math.max((java.lang.Math.sqrt(valorfc)*0.798*valorbase*peralte/valorfy),(valorbase*14.276*peralte/valorfy))/
                (valorbase*peralte);
        double maximo = 0.319*beta1*valorfc*valorbase*peralte/valorfy/(valorbase*peralte);
        int cuantia;//0 mayor a la maxima, 2 menor a la minima, 1 dentro del rango
        // Above the maximum is checked before below the minimum; a ratio equal to either limit
        // counts as in range.
        if(ca>maximo){cuantia=0;}
        else if(ca<minimo){cuantia=2;}
        else{cuantia=1;}

        // Printed values are scaled, rounded and divided back in the text, which trims them to a
        // fixed number of decimals: ×1000 then /1000 gives three, ×100000 then /100000 five.
        // Example: 15.2012 cm² → 15201 → 15.201.
        double abarras1 = java.lang.Math.round(areasuma*1000);
        double ddiez = java.lang.Math.round(peralte * 100);
        car2 = java.lang.Math.round(ca*100000);
        car3 = java.lang.Math.round(ca*1000000);
        double men1 = java.lang.Math.round(minimo*100000);
        double max1 = java.lang.Math.round(maximo*100000);
        double moen1 = java.lang.Math.round(mconcreto); //momento en concreto
        double moen2 = java.lang.Math.round(macero);  //momento en acero
        double forc1 = java.lang.Math.round(fzaconcreto*1000); //fuerza en concreto
        double forc2 = java.lang.Math.round(mconcreto*1000*1000);
        // Converts the steel force from tons to kg for the printed kg figure.
        double fzaacero3 = fuerzaacero2*1000; // fuerza acero positivo
        double fzaacero2 = java.lang.Math.round(fzaacero3);
        double moen3=java.lang.Math.round(macero*10000);
        double areatot=java.lang.Math.round(areacero*1000);
        double areasup=java.lang.Math.round(areacerosup*1000);
        double areainf=java.lang.Math.round(areaceroX*1000);
        double areaint=java.lang.Math.round(areaceroint*1000);
        double recr=java.lang.Math.round(valorrec*10);

        double fc=java.lang.Math.round(valorfc*10);
        double fcmpa=java.lang.Math.round(valorfc_mpa*10);
        double f= java.lang.Math.round(valorfy*10);
        double fycm=java.lang.Math.round(valorfy_mpa*10);
        // Design moments held in hundredths of ton·m for display; mda and mnd are reused later for
        // the resisting moments.
        double mda=java.lang.Math.round(valormx*100);// Momento diseno positivo
        double mnd=java.lang.Math.round(valormx2*100);//Momento diseno negativo
        double resi_com1=java.lang.Math.round(fc2*10); //resistencia a compresion
        double esacero=java.lang.Math.round(valores*100);
        double beta1c=java.lang.Math.round(betateorica*1000);
        double betamil=java.lang.Math.round(beta1*1000);
        double eps1e=java.lang.Math.round(epsilonty*100000);
        double eps2e=java.lang.Math.round(epsilontyplus*100000);
        double epb=java.lang.Math.round(epsilont*100000);
        double del=java.lang.Math.round(delta*1000);
        double al=java.lang.Math.round(a*1000);
        double fczbcm=java.lang.Math.round(fzaconcreto*1000*1000);
        double fuerzaacero2cm=java.lang.Math.round(fzaacero3*1000);  //para el modulo de fuerza de acero
        double momen1=java.lang.Math.round(sumamom*100);
        double fttonM=java.lang.Math.round(sumafzas*1000);//Fuerza total positivo

        //----------------PARA LAS TABLAS-------------
        areaacero.setText("Área total de acero = "+areatot/1000+"  cm\u00B2");//agregar area total del acero
        // Label order matters: the 1'' or numd/8'' text is set first, then sizes 1 and 3 are
        // overwritten with the 1/2'' and 3/4'' fractions. Moving those checks earlier would let
        // the generic text win; for size 3, numd 6 would print 6/8''.
        if(seleccion1==5)
        {
            varillasarriba.setText("Acero superior: "+(int)valorvy+" varillas de 1\''"+", área de acero = "+areasup/1000+"cm\u00B2");
        }
        if(seleccion1!=5)
        {
            varillasarriba.setText("Acero superior: "+(int)valorvy+" varillas de "+numd+"/8\''"+", área de acero = "+areasup/1000+"cm\u00B2");
        }
        if(seleccion1==1)
        {
            varillasarriba.setText("Acero superior: "+(int)valorvy+" varillas de 1/2\''"+", área de acero = "+areasup/1000+"cm\u00B2");

        }
        if(seleccion1==3)
        {
            varillasarriba.setText("Acero superior: "+(int)valorvy+" varillas de 3/4\''"+", área de acero = "+areasup/1000+"cm\u00B2");

        }
        if(seleccion2==5)
        {
            varillasabajo.setText("Acero inferior: "+(int)valorvx+" varillas de 1\''"+", área de acero = "+areainf/1000+"cm\u00B2");
        }
        if(seleccion2!=5)
        {
            varillasabajo.setText("Acero inferior: "+(int)valorvx+" varillas de "+numd2+"/8\''"+", área de acero = "+areainf/1000+"cm\u00B2");
        }
        if(seleccion2==1)
        {
            varillasabajo.setText("Acero inferior: "+(int)valorvx+" varillas de 1/2\''"+", área de acero = "+areainf/1000+"cm\u00B2");

        }
        if(seleccion2==3)
        {
            varillasabajo.setText("Acero inferior: "+(int)valorvx+" varillas de 3/4\''"+", área de acero = "+areainf/1000+"cm\u00B2");

        }
        if(seleccion4==5)
        {
            // (int)valorve*2 casts before doubling, counting both intermediate columns.
            varillasintermdias.setText("Acero intermedio: "+((int)valorve*2)+" varillas de 1\''"+", área de acero = "+areaint/1000+"cm\u00B2");
        }
        if(seleccion4!=5)
        {
            varillasintermdias.setText("Acero intermedio: "+((int)valorve*2)+" varillas de "+numd4+"/8\''"+", área de acero = "+areaint/1000+"cm\u00B2");
        }
        if(seleccion4==1)
        {
            varillasintermdias.setText("Acero intermedio: "+((int)valorve*2)+" varillas de 1/2\''"+", área de acero = "+areaint/1000+"cm\u00B2");
        }
        if(seleccion4==3)
        {
            varillasintermdias.setText("Acero intermedio: "+((int)valorve*2)+" varillas de 3/4\''"+", área de acero = "+areaint/1000+"cm\u00B2");
        }
        // With no intermediate bars the line is hidden by setting its text size to 0.
        if((int)valorve==0)
        {
            varillasintermdias.setTextSize(0);
        }
        recubrimiento.setText("Recubrimiento del acero: "+recr/10+" cm");


        fcfyr.setText("f\'c = " + fc / 10 + " kg/cm\u00B2,"+" f\'y = " + f / 10 + " kg/cm\u00B2");//agregar fc y fy
        esr.setText("E\'s = " + esacero / 100 + " kg/cm\u00B2");//agregar Es
        momentor.setText("Momento de diseño positivo = " + mda / 100 + " ton\u00B7m");//agregar Momento
        momentor2.setText("Momento de diseño negativo = " +  mnd / 100 + " ton\u00B7m");//agregar Momento
        fbc.setText("0.85 \u00D7 " +  fc / 10 + " = " + resi_com1 / 10+" " + " kg/cm\u00B2");//agregar f´b
        bteorica.setText("\u03b2 teórica = 0.85 - 0.05 ("+fcmpa / 10 +" - 28)" + " / 7 = " + beta1c / 1000 );//agregar Beta teorica
        dd.setText("d = " + altura + " - " + recr / 10 + " = " + ddiez/100+" cm"); //agregar el d
        cantidadacero.setText("Cantidad de acero = "+abarras1/1000+" / ("+base+" \u00D7 "+ddiez/100 +") " + "=" + car2 / 100000);//Agregar cantidad de acero
        cantidadmin.setText("Cantidad mínima de acero = " + men1/100000);//Cantidad minima
        cantidadmax.setText("Cantidad máxima de acero = " + max1/100000);//Cantidad maxima
        breal.setText("\u03b2 real = "  + betamil / 1000 );//agregar Beta real
        epsi.setText("\u03b5ty = " + f / 10 + " / " + esacero / 100 + " = " + eps1e / 100000 );//agregar etsi sub ty
        epsiplus.setText( "\u03b5ty + 0.003 = " + eps2e / 100000);//agregar etsi sub ty mas 0.003
        ejeneutro.setText("Profundidad del eje neutro = " + del/1000+" cm");//agregar c
        areacc.setText("Área a compresión de concreto = " + betamil/1000+" \u00D7 "+del/1000+" =" + al/1000+"cm\u00B2");//agregar area
        fuerzac.setText("Sumatoria de fuerzas en concreto = -("+ base+" \u00D7 "+ al/1000+" \u00D7 "+resi_com1/10+") ="+fczbcm/1000+"kg ="+forc1/1000+"ton");//agregar C (concreto)
        fuerzaa.setText("Sumatoria de fuerzas en acero ="+fuerzaacero2cm/1000+" kg ="+fzaacero2/1000+"ton");//agregar T (acero)

        moma.setText("Sumatoria de momentos en concreto = ("+(al/1000)+" / 2) \u00D7 "+(fczbcm/1000)+" =" + (forc2/1000) +"kg\u00B7cm ="+(moen1/100)+"ton\u00B7m"); //agregar momento positivo concreto
        momc.setText("Sumatoria de momentos en acero = "+(moen3/10)+" kg\u00B7cm ="+(moen2/100)+"ton\u00B7m"); //agregar momento positivo acero

        sumafuerzas.setText("Suma de fuerzas total = "+(forc1/1000)+" + "+(fzaacero2/1000)+" = "+(fttonM/1000)+" ton"); //agregar Fuerza positivo
        mom1.setText("Suma de momentos total = "+(moen1/100)+" + "+(moen2/100)+" = "+(momen1/100)+" ton\u00B7m"); //agregar momento suma

        et_pos.setText("\u03b5t = "+epb/100000);

        //Factor de reduccion segun la deformacion del acero
        double fr_posi;
        // φ from the bottom-bar strain: 0.65 up to yield, 0.9 from εy+0.003, linear in between.
        // Example: εy 0.0021, εt 0.0036 → 0.65 + 0.0015 × 0.25/0.003 = 0.775. When εt exceeds εy,
        // one of the two following checks replaces the 0.0.
        if(epsilont<=epsilonty){fr_posi=0.65;}
        else{fr_posi=0.0;}
        if(epsilonty<epsilont && epsilont<epsilontyplus){fr_posi=0.65+(epsilont-epsilonty)*0.25/0.003;}
        if(epsilont>=epsilontyplus){fr_posi=0.9;}

        // momen1 is the nominal moment in hundredths of ton·m, so mres/100 is φMn in ton·m, the
        // unit of valormx; mda now holds the rounded φMn for display.
        double mres=momen1*fr_posi;
        mda=java.lang.Math.round(mres);
        double ffr=java.lang.Math.round(fr_posi*1000);

        if(epsilont<=epsilonty){fr_pos.setText("\u03d5 = 0.65");}
        if(epsilonty<epsilont && epsilont<epsilontyplus){fr_pos.setText("\u03d5 = 0.65"+" + 0.25 ("+(epb/100000)+" - "+(eps1e/100000)+") / 0.003"+" ="+ffr/1000);}
        if(epsilont>=epsilontyplus){fr_pos.setText("\u03d5 = 0.90");}


        momres.setText("Momento resistente positivo = " + ffr/1000 + " \u00D7 " + momen1/100 + " = " + mda/100 + " ton\u00B7m");//agregar momento resistente

        // Each steel-ratio outcome prints its own message, then the same strength check: a design
        // moment above φMn gets a red warning, otherwise a bold green pass.
        if(cuantia==1){

            cumpleacero.setText("La cantidad de acero se encuentra dentro del rango permitido.");
            if(valormx>mres/100){cumple.setText("ATENCIÓN, el momento resistente es menor al momento último, se deben incrementar las dimensiones de la viga, la resistencia de los materiales o la cantidad de varillas.");cumple.setTextColor(Color.RED);}
            if(valormx<=mres/100){cumple.setText("La resistencia de la viga es adecuada."); cumple.setTextColor(Color.rgb(90, 163, 105));cumple.setTypeface(null, Typeface.BOLD);}
        }

        if(cuantia==2){cumpleacero.setText("La cantidad de acero es menor a la cantidad mínima, se debe incrementar el número o el diámetro de las varillas.");cumpleacero.setTextColor(Color.rgb(244, 115, 9));
            if(valormx>mres/100 ) {
                cumple.setText("ATENCIÓN, el momento resistente es menor al momento último, se deben incrementar las dimensiones de la viga, la resistencia de los materiales o la cantidad de varillas."); cumple.setTextColor(Color.RED);}
            if(valormx<=mres/100){cumple.setText("La resistencia de la viga es adecuada."); cumple.setTextColor(Color.rgb(90, 163, 105));cumple.setTypeface(null, Typeface.BOLD);}
        }


        if(cuantia==0){cumpleacero.setText("La cantidad de acero es mayor a la permitida, se debe disminuir el número o el diámetro de las varillas."); cumpleacero.setTextColor(Color.rgb(244, 115, 9));
            if(valormx>mres/100)
            {cumple.setText("ATENCIÓN, el momento resistente es menor al momento último, se deben incrementar las dimensiones de la viga, la resistencia de los materiales o la cantidad de varillas.");cumple.setTextColor(Color.RED);}
            if(valormx<=mres/100) {cumple.setText("La resistencia de la viga es adecuada."); cumple.setTextColor(Color.rgb(90, 163, 105));cumple.setTypeface(null, Typeface.BOLD);}
        }


        //-----------------------PARTE 2 NEGATIVA-------------------------------------

        avis=valoraltura+10;
        // Negative bending repeats the search on the flipped positions in valarY2, so depths run
        // from the real beam's bottom fiber while avis still marks the compressed face; etapa and
        // delta must be reset here, or the search would start at the previous stage and depth.
        double epsilont2=0;
        etapa=0;
        delta=0.001;

        for(int i=0;i<100*1000;i++) {

            double profundidadbeta=beta1*delta;
            a=profundidadbeta;
            if(profundidadbeta<valoraltura){a=profundidadbeta;}
            if(profundidadbeta>=valoraltura){a=valoraltura;}

            fuerzaacero2=0;
            double momentoa=0;

            for (int yy = 0; yy < cantvarillas; yy++)
            {

                alturaacero[yy] = avis - valarY2[yy]; //Profundidad desde la fibra inferior hasta la varilla
                epsilonacero[yy] = (alturaacero[yy] - delta) * 0.003 / delta;
                // After the flip, the bars at y = segunda are the top-row bars, so epsilont2 is
                // their strain.
                if(alturaacero[yy]==(avis-segunda)){epsilont2=epsilonacero[yy];}

                if (java.lang.Math.abs(epsilonacero[yy]) < epsilonty) {
                    tension[yy] = epsilonacero[yy] * valores;
                }
                if (java.lang.Math.abs(epsilonacero[yy]) >= epsilonty) {
                    tension[yy] = valorfy * Math.signum(epsilonacero[yy]);
                }


                //Fuerza con la que esta siendo empujado el acero
                fuerzaacero[yy] = (areastotal[yy] * tension[yy])/(1000);
                // Same tons and ton·m units and the same mid-height reference as the positive
                // case.
                momfuerzaacero[yy] = (alturaacero[yy]-(valoraltura*0.5))*fuerzaacero[yy]*(0.01);

                fuerzaacero2=fuerzaacero2+fuerzaacero[yy];
                momentoa=momfuerzaacero[yy]+momentoa; //LA SUMA DE MOMENTOS DEL ACERO

            }

            // Concrete block now bears on the bottom face of the real beam, with the same formula.
            double fczb3 = -0.001*fc2*valorbase*a;
            fzaconcreto=fczb3;

            momconcreto=(a*0.5-valoraltura*0.5)*fczb3*0.01;

            sumafzas=fczb3+fuerzaacero2;
            sumamom2=momconcreto+momentoa;
            suma=java.lang.Math.abs(sumafzas);


            // Same stage schedule and step sizes as the positive search.
            if(etapa==5){
                if(sumafzas>0.0){delta=delta+0.00001;}
                if(sumafzas<0.0){delta=delta-0.00001;etapa=etapa+1;}
            }

            if(etapa==4){
                if(sumafzas>0.0){delta=delta+0.0001;}
                if(sumafzas<0.0){delta=delta-0.0001;etapa=etapa+1;}
            }
            if(etapa==3){
                if(sumafzas>0.0){delta=delta+0.01;}
                if(sumafzas<0.0){delta=delta-0.01;etapa=etapa+1;}
            }

            if(etapa==2){
                if(sumafzas>0.0){delta=delta+0.5;}
                if(sumafzas<0.0){delta=delta-0.5;etapa=etapa+1;}
            }

            if(etapa==1){
                if(sumafzas>0.0){delta=delta+5;}
                if(sumafzas<0.0){delta=delta-5;etapa=etapa+1;}
            }
            if(etapa==0){
                if(sumafzas>0.0){delta=delta+50;}
                if(sumafzas<0.0){delta=delta-50;etapa=etapa+1;}
            }
            if(etapa==6){
                if(sumafzas>0.0){delta=delta+0.000001;}
            }

            if(suma<0.00001){i=10000000;}

        }


        col10=0;
        // The flipped section is compressed at the bottom, so the second axis line is drawn c
        // above the bottom edge: cuarta − altura is 10, the y of that edge.
        col11=cuarta-valoraltura+delta;

        LineGraphSeries<DataPoint> eneutro2=new LineGraphSeries<>(new DataPoint[]
                {

                        new DataPoint(col10, col11),
                        new DataPoint(col15, col11)
                });
        eneutro2.setColor(Color.rgb(110, 110, 255));
        eneutro2.setThickness(8);

        grafica8.addSeries(eneutro2);

        // Same split of the total moment into concrete and steel parts as in the positive case.
        double mconcreto2=fzaconcreto*a/2;
        double macero2=sumamom2*100-mconcreto2;
        double areasuma2=0;//Area de acero por debajo del eje neutro, caso negativo
        for(int h=0;h<cantvarillas;h++)
        {
            // In flipped coordinates, bars below the line altura+10−c are the ones in tension
            // under negative bending.
            if(valarY2[h]<(valoraltura+10.0-delta))
            {
                if(varillas2[h]==0){areasuma2=areasuma2+0.7125574;}
                if(varillas2[h]==1){areasuma2=areasuma2+1.2667687;}
                if(varillas2[h]==2){areasuma2=areasuma2+1.9793261;}
                if(varillas2[h]==3){areasuma2=areasuma2+2.8502296;}
                if(varillas2[h]==4){areasuma2=areasuma2+3.8794791;}
                if(varillas2[h]==5){areasuma2=areasuma2+5.0670748;}
            }
        }

        // ca is overwritten with the negative-case ratio; minimo and maximo are shared because b,
        // d and the materials are the same.
        ca=areasuma2/(valorbase*peralte);

        //-----------VERIFICANDO SI CUMPLE LA CUANTIA DE ACERO--------------
        int cuantia2;
        if(ca>maximo){cuantia2=0;}
        else if(ca<minimo){cuantia2=2;}
        else{cuantia2=1;}

        // The display variables from the positive case are reused for the negative values, so the
        // positive texts must already be set by this point.
        double abarras2 = java.lang.Math.round(areasuma2*1000);
        double ddiezb=java.lang.Math.round(peralte*100);
        car2 = java.lang.Math.round(ca*100000);
        car4=java.lang.Math.round(ca*1000*1000);

        moen1 = java.lang.Math.round(mconcreto2);
        moen2 = java.lang.Math.round(macero2);
        forc1 = java.lang.Math.round(fzaconcreto*1000);
        forc2 = java.lang.Math.round(mconcreto2*1000*1000);
        fzaacero3 = fuerzaacero2*1000;
        fzaacero2 = java.lang.Math.round(fzaacero3);
        moen3=java.lang.Math.round(macero2*10000);

        del = java.lang.Math.round(delta*1000);
        al = java.lang.Math.round(a*1000);
        fczbcm=java.lang.Math.round(fzaconcreto*1000*1000);
        fuerzaacero2cm=java.lang.Math.round(fzaacero3*1000);
        momen1=java.lang.Math.round(sumamom2*100);
        fttonM=java.lang.Math.round(sumafzas*1000);
        //----------------PARA LAS TABLAS-------------
        cantidadacero2.setText("Cantidad de acero = "+abarras2/1000+" / ("+base+" \u00D7 "+ddiezb/100 +") " + "=" + car2 / 100000);//Agregar cantidad de acero
        ejeneutro2.setText("Profundidad del eje neutro = " + del/1000+" cm");//agregar c
        areacc2.setText("Área a compresión de concreto = " + betamil/1000+ " \u00D7 "+del/1000+" =" + al/1000+"cm\u00B2");//agregar area
        fuerzac2.setText("Sumatoria de fuerzas en concreto = -("+ base+" \u00D7 "+ al/1000+" \u00D7 "+resi_com1/10+") ="+fczbcm/1000+"kg ="+forc1/1000+"ton");//agregar C (concreto)

        fuerzaa2.setText("Sumatoria de fuerzas en acero ="+fuerzaacero2cm/1000+" kg ="+fzaacero2/1000+"ton");//agregar T (acero)
        moma2.setText("Sumatoria de momentos en concreto = ("+al/1000+" / 2) \u00D7 "+(fczbcm/1000)+" =" + (forc2/1000) +"kg\u00B7cm ="+moen1/100+"ton\u00B7m"); //agregar momento negativo concreto
        momc2.setText("Sumatoria de momentos en acero = "+moen3/10+" kg\u00B7cm ="+moen2/100+"ton\u00B7m"); //agregar momento negativo acero

        sumafuerzas2.setText("Suma de fuerzas total = "+forc1/1000+" + "+fzaacero2/1000+" = "+fttonM/1000+" ton"); //agregar Fuerza total
        mom12.setText("Suma de momentos total = "+moen1/100+" + "+moen2/100+" = "+momen1/100+" ton\u00B7m");

        // Top-row strain under negative bending, rounded to five decimals for display.
        double et_negi=java.lang.Math.round(epsilont2*100000);
        et_neg.setText("\u03b5t = "+et_negi/100000);

        //Factor de reduccion segun la deformacion del acero
        double fr_negi;
        // Same φ rule as the positive case, applied to the top-row strain.
        if(epsilont2<=epsilonty){fr_negi=0.65;}
        else{fr_negi=0.0;}
        if(epsilonty<epsilont2 && epsilont2<epsilontyplus){fr_negi=(epsilont2-epsilonty)*0.25/0.003+0.65;}
        if(epsilont2>=epsilontyplus){fr_negi=0.9;}

        // Negative φMn in hundredths of ton·m, compared below with valormx2 after dividing by 100.
        double mres2=momen1*fr_negi;
        mnd=java.lang.Math.round(mres2);
        ffr=java.lang.Math.round(fr_negi*1000);

        if(epsilont2<=epsilonty){fr_neg.setText("\u03d5 = 0.65");}
        if(epsilonty<epsilont2 && epsilont2<epsilontyplus){fr_neg.setText("\u03d5 = 0.65"+" + 0.25 ("+(et_negi/100000)+" - "+(eps1e/100000)+") / 0.003"+" ="+ffr/1000);}
        if(epsilont2>=epsilontyplus){fr_neg.setText("\u03d5 = 0.90");}


        momres2.setText("Momento resistente negativo = " + ffr/1000 + " \u00D7 " + momen1/100 + " = " + mnd/100 + " ton\u00B7m");//agregar momento resistente

        // Same message pattern as the positive case, written to the second pair of views.
        if(cuantia2==1){
            cumpleacero2.setText("La cantidad de acero se encuentra dentro del rango permitido.");
            if(valormx2>mres2/100){cumple2.setText("ATENCIÓN, el momento resistente es menor al momento último, se deben incrementar las dimensiones de la viga, la resistencia de los materiales o la cantidad de varillas."); cumple2.setTextColor(Color.RED);}
            if(valormx2<=mres2/100 ) {cumple2.setText("La resistencia de la viga es adecuada."); cumple2.setTextColor(Color.rgb(90, 163, 105));cumple2.setTypeface(null, Typeface.BOLD);}
        }

        if(cuantia2==2){
            cumpleacero2.setText("La cantidad de acero es menor a la cantidad mínima, se debe incrementar el número o el diámetro de las varillas.");
            cumpleacero2.setTextColor(Color.rgb(244, 115, 9));

            if(valormx2>mres2/100){cumple2.setText("ATENCIÓN, el momento resistente es menor al momento último, se deben incrementar las dimensiones de la viga, la resistencia de los materiales o la cantidad de varillas."); cumple2.setTextColor(Color.RED);}
            if(valormx2<=mres2/100) {cumple2.setText("La resistencia de la viga es adecuada."); cumple2.setTextColor(Color.rgb(90, 163, 105));cumple2.setTypeface(null, Typeface.BOLD);}
        }


        if(cuantia2==0){
            cumpleacero2.setText("La cantidad de acero es mayor a la permitida, se debe disminuir el número o el diámetro de las varillas.");
            cumpleacero2.setTextColor( Color.rgb(244, 115, 9));
            if(valormx2>mres2/100 ) {cumple2.setText("ATENCIÓN, el momento resistente es menor al momento último, se deben incrementar las dimensiones de la viga, la resistencia de los materiales o la cantidad de varillas.");
                cumple2.setTextColor( Color.RED);}
            if(valormx2<=mres2/100){cumple2.setText("La resistencia de la viga es adecuada.");  cumple2.setTextColor(Color.rgb(90, 163, 105));cumple2.setTypeface(null, Typeface.BOLD);}
        }


        // The shear button is wired only after all results are filled in.
        bcontinuar3=findViewById(R.id.bcortante);
        bcontinuar3.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        // Only the shear button is handled: it shows a long toast saying the option is unavailable
        // in this version and opens no other screen.
        if(view.getId()==R.id.bcortante) {

            Toast.makeText(getApplicationContext(),"Esta opción solo está disponible en la versión PREMIUM",Toast.LENGTH_LONG).show();
        }

    }
}
