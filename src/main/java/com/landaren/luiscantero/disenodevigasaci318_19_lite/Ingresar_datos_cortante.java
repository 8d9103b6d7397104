/*
 * Collects the shear design inputs and forwards them to Resultados3. onCreate reads span, shear,
 * case, moment, ratio and section data from the previous screen's extras. It prefills the ratio
 * and moment fields, and for cases 1 and 2 it also prefills span and shear. onClick checks that
 * all six fields are filled and numeric, then sends the field values along with base, height, fc,
 * fy and cover, which are passed through unchanged.
 */
package com.landaren.luiscantero.disenodevigasaci318_19_lite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galvino.luiscantero.disenodevigasaci318_19_lite.R;

public class Ingresar_datos_cortante extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {



    Spinner spinerselec3;
    Spinner spinerselec4;

    EditText editarvu;
    EditText editarlong;
    EditText editarcuantia;
    EditText editarmomen;
    AutoCompleteTextView editarnr;
    AutoCompleteTextView editarangulo;


    private int seleccionado3;
    private int seleccionado4;

    //---Variables privadas para pasar valores de las activity previas -----//

    private double valorlongitud;

    private int caso;

    private double valorbase;
    private double valoraltura;
    private double valorca;
    private double valormx;
    private double valorfc;
    private double valorfy;
    private double valorcortante;
    private double valorrec;




    //----Declarar Arrays--------------------------------------------

    String[] diametros = {"      No. 2", "     No. 2.5", "3/8 pulgada", "1/2 pulgada", "5/8 pulgada", "3/4 pulgada", "7/8 pulgada", "  1   pulgada"};
    String[] compresion ={ "   Sí   ", "   No   "};

    ArrayAdapter<String> aadiametro;
    ArrayAdapter<String> aacompresion;

    Button bcontinuar3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ingresar_datos_cortante);



        //------------------Obtener datos de la activity anterior------------------------------//

        Intent intent = getIntent();
        // Missing doubles read as -1, and a missing case reads as 0.
        valorlongitud = intent.getDoubleExtra("pasarlongitud",-1);
        valorcortante = intent.getDoubleExtra("pasarcortante",-1);
        caso = intent.getIntExtra("pasarcaso",0);

        valorca = intent.getDoubleExtra("pasarca",-1);
        valormx = intent.getDoubleExtra("pasarmomento",-1);
        // Base, height, fc, fy and cover are never shown here; onClick forwards them as received.
        valorbase = intent.getDoubleExtra("pasarbase",-1);
        valoraltura = intent.getDoubleExtra("pasaraltura",-1);
        valorfc = intent.getDoubleExtra("pasarfc",-1);
        valorrec = intent.getDoubleExtra("pasarrec",-1);
        valorfy = intent.getDoubleExtra("pasarfy",-1);


        //--------------------Enlazar con la vista----------------------------------------//

        editarvu = (EditText) findViewById(R.id.editavu);
        editarlong = (EditText) findViewById(R.id.editalongv);
        editarcuantia = (EditText) findViewById(R.id.editacuantia);

        editarmomen = (EditText) findViewById(R.id.editamomen);

        // The incoming value is divided by 1,000,000 for display, so 2500000 shows as 2.5. onClick
        // forwards the field text, not valorca, so any edit the user makes is what gets sent.
        editarcuantia.setText(""+valorca/1000000);
        editarmomen.setText(""+valormx);

        editarnr = (AutoCompleteTextView) findViewById(R.id.editanramas);
        editarangulo = (AutoCompleteTextView) findViewById(R.id.editangulo);

        //--------------------------------Enlazar Spinner-----------------------------------------//


        spinerselec3 = (Spinner) findViewById(R.id.seletsioncompresion);
        spinerselec3.setOnItemSelectedListener(this);
        // Position 0 is "Sí" and position 1 is "No"; this position is forwarded as
        // pasarseleccion3.
        aacompresion = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, compresion);
        spinerselec3.setAdapter(aacompresion);

        spinerselec4 = (Spinner) findViewById(R.id.seletsionestribos);
        spinerselec4.setOnItemSelectedListener(this);
        // Eight entries, so the forwarded pasarseleccion4 ranges from 0 to 7.
        aadiametro = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, diametros);
        spinerselec4.setAdapter(aadiametro);


        bcontinuar3 = (Button) findViewById(R.id.bcontinuar5);
        bcontinuar3.setOnClickListener(this);

        // Only cases 1 and 2 prefill span and shear, rounded to two and three decimals (6.456 →
        // 6.46, 30.12345 → 30.123). For case 3 or an unknown case, the user types both values.
        if (caso == 1 || caso == 2) {
            editarlong.setText("" + Math.round(valorlongitud*100.00)/100.00);
            editarvu.setText("" + Math.round(valorcortante*1000.00)/1000.00);
        }
    }


    //----------------Asignar evento click para continuar al activity Resultados3----------------//
    @Override
    public void onClick(View v) {

        // Handles only the continue button. The warning check and the proceed check are
        // complements, so a click either warns or proceeds.
        if(v.getId()==R.id.bcontinuar5){

            if (editarvu.getText().toString().isEmpty() || editarlong.getText().toString().isEmpty() || editarmomen.getText().toString().isEmpty() ||
                    editarcuantia.getText().toString().isEmpty() || editarangulo.getText().toString().isEmpty() || editarnr.getText().toString().isEmpty()) {

                Toast.makeText(getApplicationContext(), "¡¡ Llenar todos los campos !!", Toast.LENGTH_SHORT).show();
            }

            // All six fields must be non-empty. Each one is parsed with parseDouble, and text that
            // is not a number, such as "-" or ".", gets the same warning as an empty field.
            if (!editarvu.getText().toString().isEmpty() & !editarlong.getText().toString().isEmpty() & !editarcuantia.getText().toString().isEmpty()
                    & !editarangulo.getText().toString().isEmpty() & !editarnr.getText().toString().isEmpty() & !editarmomen.getText().toString().isEmpty()) {

                Intent abrirresult3= new Intent(this,Resultados3.class);

                Double vu, longitud, cuantia, angulo, nramas, momento;
                // nramas is parsed as a double, so a fractional entry is accepted. Any field that
                // fails to parse returns before Resultados3 opens.
                try {
                    vu=Double.parseDouble(editarvu.getText().toString());
                    longitud= Double.parseDouble(editarlong.getText().toString());
                    cuantia= Double.parseDouble(editarcuantia.getText().toString());
                    angulo= Double.parseDouble(editarangulo.getText().toString());
                    nramas= Double.parseDouble(editarnr.getText().toString());

                    momento= Double.parseDouble(editarmomen.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(getApplicationContext(), "¡¡ Llenar todos los campos !!", Toast.LENGTH_SHORT).show();
                    return;
                }

                Integer seleccion3=spinerselec3.getSelectedItemPosition();
                Integer seleccion4=spinerselec4.getSelectedItemPosition();




                abrirresult3.putExtra("pasarvu",vu);
                // Cover, base, height, fc and fy come from the previous screen rather than from
                // fields. caso and the received span and shear are not forwarded. The receiver
                // must read each value under these exact keys.
                abrirresult3.putExtra("pasarrec",valorrec);
                abrirresult3.putExtra("pasarlong",longitud);
                abrirresult3.putExtra("pasarcuantia",cuantia);
                abrirresult3.putExtra("pasarangulo",angulo);
                abrirresult3.putExtra("pasarnramas",nramas);
                abrirresult3.putExtra("pasarseleccion3",seleccion3);
                abrirresult3.putExtra("pasarseleccion4",seleccion4);
                abrirresult3.putExtra("pasarmomento",momento);
                abrirresult3.putExtra("pasarbase",valorbase);
                abrirresult3.putExtra("pasaraltura",valoraltura);
                abrirresult3.putExtra("pasarfc",valorfc);
                abrirresult3.putExtra("pasarfy", valorfy);


                // Opens right away, with no ad or delay before it.
                startActivity(abrirresult3);
            }

        }

    }



    //--------------------------------Métodos para retornar las opciones de los spinner------------------------------------//


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Stores the position of the spinner that fired. The checks leave the value as read, so
        // seleccionado3 ends as 0 or 1 and seleccionado4 ends between 0 and 7.
        if(parent.getId()==R.id.seletsioncompresion) {
            seleccionado3 = spinerselec3.getSelectedItemPosition();
            if (seleccionado3 == 0) {
                seleccionado3 = 0;
            }
            if (seleccionado3 == 1) {
                seleccionado3 = 1;
            }

        }

        if(parent.getId()==R.id.seletsionestribos) {
            seleccionado4 = spinerselec4.getSelectedItemPosition();
            if (seleccionado4 == 0) {
                seleccionado4 = 0;
            }
            if (seleccionado4 == 1) {
                seleccionado4 = 1;
            }
            if (seleccionado4 == 2) {
                seleccionado4 = 2;
            }
            if (seleccionado4 == 3) {
                seleccionado4 = 3;
            }
            if (seleccionado4 == 4) {
                seleccionado4 = 4;
            }
            if (seleccionado4 == 5) {
                seleccionado4 = 5;
            }
            if (seleccionado4 == 6) {
                seleccionado4 = 6;
            }
            if (seleccionado4 == 7) {
                seleccionado4 = 7;
            }
        }

    }

    /**
     * Nothing to do when a selection clears; the stored positions keep their last values.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
