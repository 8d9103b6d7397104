/*
 * Takes beam and load data from the launching Intent, runs the shear check labelled NTC-RSEE 2017,
 * and writes every step into fixed TextViews of activity_resultados3. All work happens in one pass
 * of onCreate: read the extras, pick the stirrup bar row, bind the views, compute the candidate
 * Vcr values and choose one by L/h, then compute the stirrup spacing and clamp it by the
 * minimum-steel spacing, by d/2 or d/4, and check it against the 6 cm floor. The fields only carry
 * values between these steps within that call. Later text writes overwrite earlier ones, so the
 * order of the setText calls decides what is shown.
 */
package com.landaren.luiscantero.disenodevigasaci318_19_lite;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvino.luiscantero.disenodevigasaci318_19_lite.R;

public class Resultados3 extends AppCompatActivity {
    TextView cor00;
    TextView cor0;
    TextView cor1;
    TextView cor2;
    TextView cor3,cor4,cor5,nomayor;
    TextView cor6;
    TextView cor7;
    TextView cor8;
    TextView cor9;
    TextView cor10;
    TextView cor11;
    TextView po1,po2,po3,cor12,cor13,cor14,cor15,cor155,cor16,cor17,cor18,cor19,cor21,cor22,cor24,cor25,cor26,cor27,cor55,cor555;
    TextView cor122;
    private double separacionest;
    private double revvu,vu,mx,rev3_5,areaest,nramas,base,rev3_51,altura,rec;
    private double frteor,fraplica,frreal,vcr1,vcr2,vcr,av, cuantia,separacionminima;
    private double fc,longi,lh,vcr3,vcr4,vcr5,vcr6,diame,numd,area;
    private double ca,fy,smin,angulo;
    private int seleccion3,primerarev,seleccion4;
    private double nomay1,nomay2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultados3);
        Intent intent=getIntent();
        // Each missing extra reads as -1, for doubles and ints alike, so a value that was not
        // passed flows into the formulas as -1.
        vu=intent.getDoubleExtra("pasarvu", -1);
        longi=intent.getDoubleExtra("pasarlong", -1);
        ca=intent.getDoubleExtra("pasarcuantia", -1);
        angulo=intent.getDoubleExtra("pasarangulo", -1);
        nramas=intent.getDoubleExtra("pasarnramas", -1);
        rec=intent.getDoubleExtra("pasarrec", -1);
        seleccion3=intent.getIntExtra("pasarseleccion3", -1);
        seleccion4=intent.getIntExtra("pasarseleccion4", -1);

        // Fewer than two legs is raised to two, which also turns a missing nramas (-1) into 2.
        if (nramas<2)
        {
            nramas=2;
        }
        // seleccion4 picks one row of a fixed bar table: diame, the area of one leg, and numd, the
        // label shown after "#". A value outside 0 to 7 leaves all three at 0, so areaest, smin
        // and the spacing all come out as 0.
        if(seleccion4==0)
        {
            diame=0.635;
            area=0.316692;
            numd=2;
        }
        if(seleccion4==1)
        {
            diame=0.79375;
            area=0.4948315;
            numd=2.5;
        }
        if(seleccion4==2)
        {
            diame=0.9525;
            area=0.7125574;
            numd=3;
        }
        if(seleccion4==3)
        {
            diame=1.27;
            area=1.2667687;
            numd=4;
        }
        if(seleccion4==4)
        {
            diame=1.5875;
            area=1.9793261;
            numd=5;
        }
        if(seleccion4==5)
        {
            diame=1.905;
            area=2.8502296;
            numd=6;
        }
        if(seleccion4==6)
        {
            diame=2.2225;
            area=3.8794791;
            numd=7;
        }
        if(seleccion4==7)
        {
            diame=2.54;
            area=5.0670748;
            numd=8;
        }
        // Total stirrup area Av is legs times one bar's area; 2 legs of row 2 give 2 × 0.7125574 =
        // 1.4251148.
        areaest=nramas*area;
        mx=intent.getDoubleExtra("pasarmomento", -1);
        base=intent.getDoubleExtra("pasarbase", -1);
        altura=intent.getDoubleExtra("pasaraltura", -1);
        fc=intent.getDoubleExtra("pasarfc", -1);
        fy=intent.getDoubleExtra("pasarfy", -1);

//Galvino
        cor00=findViewById(R.id.cortante00);
        cor0=findViewById(R.id.cortante0);
        cor1=findViewById(R.id.cortante1);
        cor2=findViewById(R.id.cortante2);
        cor3=findViewById(R.id.cortante3);
        cor4=findViewById(R.id.cortante4);
        cor5=findViewById(R.id.cortante5);
        cor6=findViewById(R.id.cortante6);
        cor7=findViewById(R.id.cortante7);
        cor8=findViewById(R.id.cortante8);
        cor9=findViewById(R.id.cortante9);
        cor10=findViewById(R.id.cortante10);
        cor11=findViewById(R.id.cortante11);
        cor12=findViewById(R.id.cortante12);
        cor13=findViewById(R.id.cortante13);
        cor14=findViewById(R.id.cortante14);
        cor15=findViewById(R.id.cortante15);
        cor16=findViewById(R.id.cortante16);
        cor17=findViewById(R.id.cortante17);
        cor18=findViewById(R.id.cortante18);
        cor19=findViewById(R.id.cortante19);
        cor21=findViewById(R.id.cortante21);
        cor22=findViewById(R.id.cortante22);
        cor24=findViewById(R.id.cortante24);
        cor25=findViewById(R.id.cortante25);
        cor26=findViewById(R.id.cortante26);
        cor55=findViewById(R.id.cortante55);
        cor555=findViewById(R.id.cortante555);
        cor27=findViewById(R.id.cortante27);
        cor155=findViewById(R.id.cortante155);
        cor122=findViewById(R.id.cortante122);
        po1=findViewById(R.id.cortantepo1);
        po2=findViewById(R.id.cortantepo2);
        po3=findViewById(R.id.cortantepo3);
        nomayor=findViewById(R.id.nomayor);

        cor00.setText("Diseño por cortante NTC-RSEE 2017");

        double d=altura-rec;//peralte efectivo
        double parcortante=0.75;//factor de resistencia del concreto para el cortante
        revvu=2.5*parcortante*base*d*Math.sqrt(fc);//revision del cortante maximo con vu
        // longi is scaled by 100 before dividing by altura; longi 5 and altura 50 give lh 10.
        lh=longi*100/altura;
        fraplica=1;//propiedades mecánicas de los materiales (para concreto de peso normal)
        vcr1=parcortante*base*d*(0.20+20*ca)*Math.sqrt(fc)*fraplica;//vcr cuando L/h>5 y P<0.015
        vcr2=parcortante*0.50*base*d*Math.sqrt(fc)*fraplica;//vcr cuando L/h>5 y P>=0.015

        // rev3_51 keeps the unclamped value for display, while rev3_5 is held at 1 or more for
        // vcr3. M is in ton·m, Vu in ton and d in cm, so d/100 leaves M/Vd without units. For mx 2,
        // vu 4 and d 50 it is 3.5 - 2.5 = 1. If vu is 0, -Infinity is clamped to 1, but NaN passes
        // the check unchanged.
        rev3_5=3.5-2.5*mx/(vu*d/100); rev3_51=rev3_5;  // M/vud
        if(rev3_5<1){rev3_5=1;}
        vcr3=parcortante*0.5*rev3_5*base*d*Math.sqrt(fc)*fraplica;//vcr cuando 4>L/h
        vcr4=parcortante*0.50*base*d*Math.sqrt(fc)*fraplica;//vcr cuando L/h<4 y las cargas no comprimen directamente las caras del elemento

        // For L/h between 4 and 5, vcr5 runs in a straight line from the short-beam value at 4 to
        // the long-beam value at 5, as vcrA + (vcrB - vcrA)(lh - 4), so lh 4.5 gives the midpoint.
        // seleccion3 picks vcr3 or vcr4 for the end at 4, and P picks vcr1 or vcr2 for the end at
        // 5. A seleccion3 other than 0 or 1 leaves vcr5 at 0.
        if(seleccion3==0)//VALORES DE VCR
        {
            if(ca<0.015){vcr5=vcr3+(vcr1-vcr3)*lh-(vcr1-vcr3)*4;}
            if(ca>=0.015){vcr5=vcr3+(vcr2-vcr3)*lh-(vcr2-vcr3)*4;}
        }
        if(seleccion3==1)
        {
            if(ca<0.015){vcr5=vcr4+(vcr1-vcr4)*lh-(vcr1-vcr4)*4;}
            if(ca>=0.015){vcr5=vcr4+(vcr2-vcr4)*lh-(vcr2-vcr4)*4;}
        }

        vcr6=parcortante*1.5*base*d*Math.sqrt(fc);//vcr máxima
        // vcr keeps its initial 0 when lh is NaN, or when lh < 4 and seleccion3 is neither 0 nor
        // 1.
        if(lh>5)//se selecciona el vcr aplicable
        {
            if(ca<0.015){vcr=vcr1;}if(ca>=0.015){vcr=vcr2;}
        }
        if(lh<4)
        {
            if(seleccion3==0){vcr=vcr3;}
            if(seleccion3==1){vcr=vcr4;}
        }
        if(lh>=4&&lh<=5)
        {
            vcr=vcr5;
        }
        // Whatever range applied, Vcr is capped at vcr6.
        if(vcr>vcr6){vcr=vcr6;}
        // Grows with Av and fy and shrinks with base and √fc; it later serves as the upper limit
        // on the spacing.
        smin=areaest*fy/(Math.sqrt(fc)*0.3*base);//separación minima de los estribos perpendiculares al eje del elemento
        // The angle is turned from degrees into radians before sin and cos, so 90° gives a sum of
        // 1. The denominator Vu×1000 − Vcr is negative when Vu is below Vcr, which gives a
        // negative spacing handled below, and zero when they are equal, which gives Infinity.
        separacionest=parcortante*areaest*fy*d*(Math.sin(angulo*3.1415926535/180)+Math.cos(angulo*3.1415926535/180))/(vu*1000-vcr);//separación segun la norma

        double primeracomp,segundacomp,vcr1r,vcr2R,vcr3R,vcr4R,vcr5R,vcr6R,areaestR,iav,smink,ssk;
        // Shown values are scaled, rounded and divided back: ×100 then /100 keeps two decimals, so
        // 1234.567 shows as 1234.57.
        primeracomp=(Math.round(revvu*100));
        cor0.setText("Factor de resistencia (NTC-RSEE 2017) = "+parcortante);
        cor1.setText((vu*1000)+" ≤ 2.5 × "+parcortante+" × "+base+" × "+d+" × √"+ fc+" = "+(primeracomp / 100));

        // primerarev records whether Vu in kg reaches the 2.5 limit, and the last step reads it
        // again to override the final message.
        if(vu*1000<revvu)
        {
            primerarev=0;
            cor2.setText("Por lo tanto, la sección es adecuada por cortante.");
        }
        if(vu*1000>=revvu)
        {
            primerarev=1;
            cor2.setTextColor(Color.RED);
            cor2.setText("CUIDADO, la sección no resiste la fuerza cortante.");
        }
        // These rows and po1 to po3 get a text size of zero, so they show nothing.
        cor3.setTextSize(0);
        cor4.setTextSize(0);
        cor5.setTextSize(0);
        po1.setTextSize(0);
        po2.setTextSize(0);
        po3.setTextSize(0);

        // L is shown as longi × 100 rounded to a multiple of 10: 5.23 gives round(52.3) = 52, then
        // 52 × 100 / 10 = 520.
        segundacomp=(Math.round(longi*10));
        double terceracomp=(Math.round(lh*100));
        cor555.setText("L / h = "+(segundacomp*100/10)+" / "+altura+" = "+(terceracomp/100));
        cor55.setText("Cantidad de acero (P) = "+ca);
        cor6.setText("Para  L/h > 5:");
        cor7.setText("Si P < 0.015:");
        // Shear values keep three decimals: a vcr1 of 12345.6789 becomes 12345679 / 1000 =
        // 12345.679.
        vcr1r = Math.round(vcr1*1000);
        cor8.setText("Vcr = "+parcortante+" × "+base+" × "+d+" × (0.20 + 20 × "+ca+")  √"+fc+" ="+(vcr1r/1000)+"kg");
        cor9.setText("Si P ≥ 0.015:");
        vcr2R = Math.round(vcr2*1000);
        cor10.setText("Vcr = 0.50 × "+parcortante+" × "+base+" × "+d+" √"+fc+" ="+(vcr2R/1000)+"kg");
        cor11.setText("Para L/h < 4 y las cargas y reacciones comprimen directamente las caras superior e inferior de la viga:");
        double primercomp=(Math.round(rev3_51*100));
        cor122.setText("3.5 - 2.5 × M/Vd = 3.5 - 2.5 × "+mx+" / ("+vu+" × "+d/100+") = "+(primercomp/100));
        vcr3R = Math.round(vcr3*1000);
        cor12.setText("Vcr= "+"0.50 × "+parcortante+" × "+rev3_5+" × "+base+" × "+d+" ="+(vcr3R/1000)+"kg");
        cor13.setText("Para L/h < 4 y las cargas y reacciones no comprimen directamente las caras superior e inferior de la viga:");
        vcr4R = Math.round(vcr4*1000);
        cor14.setText("Vcr = 0.50 × "+parcortante+" × "+base+" × "+d+" √"+fc+" ="+(vcr4R/1000)+"kg");
        cor15.setText("Para L/h entre 4 y 5, interpolar linealmente:");
        vcr5R = Math.round(vcr5*1000);
        cor155.setText("Vcr = "+(vcr5R/1000)+"kg");
        vcr6R = Math.round(vcr6*1000);
        cor17.setText("Vcr = "+(vcr6R/1000)+"kg");
        double vcrR=Math.round(vcr*1000);
        cor18.setText("Valor de Vcr que aplica = "+(vcrR/1000)+"kg");
        areaestR=Math.round(areaest*100);
        cor19.setText("Para "+(int)nramas+" ramas de var. #"+(int)numd+", el área de acero es: Av= "+(areaestR/100)+"cm\u00B2");
        // The (int) cast cuts numd 2.5 down to 2, so row 1 rewrites the text with "#2.5"; the
        // result message below does the same.
        if(seleccion4==1)
        {
            cor19.setText("Para "+(int)nramas+" ramas de var. #2.5, el área de acero es: Av= "+(areaestR/100)+"cm\u00B2");
        }
        iav=Math.round(separacionest*100);

        cor21.setText("S = ("+parcortante+" × "+(areaestR/100)+" × "+fy+" × "+d+" × (sen("+angulo+") + cos("+angulo+")) / ("+(vu*1000)+" - "+(vcrR/1000)+") ="+(iav/100)+"cm");
        // A negative spacing means Vu is below Vcr, so the heading switches to the
        // minimum-reinforcement wording. Zero and Infinity take the other heading.
        if(separacionest<0){nomayor.setText("Cuando la fuerza cortante de diseño, Vu, sea menor que Vcr, la separación mínima de refuerzo será:");}
        else{nomayor.setText("S no será mayor al refuerzo mínimo calculado con la siguiente expresión:");}
        ssk=Math.round(smin*100);
        cor22.setText("S(mín) = ("+(areaestR/100)+" × "+fy+") / (0.30 × \u221A("+fc+") × "+base+") = "+(ssk/100)+"cm");
        // Together these keep the spacing at or below smin: a non-positive value and any value at
        // or above smin both become smin. With smin 15, a spacing of 20 gives 15 and -8 gives 15.
        if(separacionest<=0){separacionest=smin;}
        if(separacionest>=smin){separacionest=smin;}

        // When Vu is above Vcr but at most vcr6, the spacing is capped at d/2, and above vcr6 it
        // is capped at d/4; d 45 gives 22.5 and 11.25 cm. Each warning row shows only in its own
        // case and is zero-sized otherwise.
        if(vu*1000>vcr&&vu*1000<=vcr6)
        {
            cor27.setText("Atención, la separación de estribos perpendiculares no deberá ser mayor que "+(0.5*d)+"cm");
            if(separacionest>(0.5*d))
            {
                separacionest=(0.5*d);
            }
        }
        else{cor27.setTextSize(0);}

        if(vu*1000>vcr6)
        {
            cor24.setText("Atención, la separación de estribos perpendiculares no deberá ser mayor que "+0.25*d+"cm");
            if(separacionest>(0.25*d))
            {
                separacionest=(0.25*d);
            }
        }
        else{cor24.setTextSize(0);}

        // The 6 cm floor is not applied to the value: the spacing stays as computed and only the
        // two messages change.
        if(separacionest<6)
        {
            cor25.setText("Atención, la separación no debe ser menor a 6 cm.");
        }
        else
        {
            cor25.setTextSize(0);
        }

        smink=Math.round(separacionest*100);
        if(separacionest<6)
        {
            cor26.setText("La sección no cumple con la norma, la separación no puede ser menor que 6 cm.");
            cor26.setTextColor(Color.RED);
        }
        else
        {
            cor26.setText(""+(int)nramas+" ramas de varilla #"+(int)numd+" a cada "+(smink/100)+"cm cumplen el área requerida para el cortante.");
            if(seleccion4==1)
            {
                cor26.setText(""+(int)nramas+" ramas de varilla #2.5 a cada "+(smink/100)+"cm cumplen el área requerida para el cortante.");
            }
        }
        // Placed last so that a failed maximum-shear check replaces whatever spacing result cor26
        // holds, in red.
        if(primerarev==1)
        {
            cor26.setText("La sección no cumple con la norma para el cortante.");
            cor26.setTextColor(Color.RED);
        }

    }
}
