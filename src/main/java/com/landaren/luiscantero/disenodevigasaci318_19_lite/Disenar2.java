/*
 * Collects the flexural design inputs for a beam and, after a gate, hands them to Resultados2.
 * onCreate reads span, load and support case from the incoming Intent, derives the positive and
 * negative moments and the shear, and prefills the two moment fields. onStart requests a rewarded
 * ad each time the screen becomes visible. onClick checks and parses every field, checks the cover
 * against the section, and then either shows the loaded ad or shows a blocking dialog and opens
 * Resultados2 after a delay. onDestroy cancels that delayed open.
 */
package com.landaren.luiscantero.disenodevigasaci318_19_lite;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.galvino.luiscantero.disenodevigasaci318_19_lite.R;
import com.galvino.luiscantero.disenodevigasaci318_19_lite.Resultados2;

public class Disenar2 extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {


    private String url2;

        //------------------------------------------Spinner--------------------------------------------------//

    Spinner spinerselec;
    Spinner spinerselec2;
    Spinner spinerselec3;

    //-----------------Editar----------------------------//

    EditText editarm;
    EditText editarm2;
    EditText editarb;
    EditText editara;
    EditText editarfc;
    AutoCompleteTextView editarfy;
    AutoCompleteTextView editarrec;
    AutoCompleteTextView editares;
    AutoCompleteTextView editarvex;
    EditText editarvs;
    EditText editarvi;

    //----Declarar Arrays--------------------------------------------

    String[] diametros = {"3/8 pulgada", "7/8 pulgada", "  1   pulgada"};
    String[] reglamentos ={"  NTC - RSEE 2017  ","  NTC - DF 2004  "};

    //seleccion del spinner entero

    private int seleccionado;
    private int seleccionado2;
    private int seleccionado3;
    private int seleccionado4;

    private double valorlongitud;
    private double valorcarga;
    /**
     * Shear from the case formulas in onCreate. It is never shown on this screen, only forwarded
     * as pasarcortante, and it stays 0.0 when caso is not 1, 2 or 3.
     */
    private double valorcortante;
    private double valormomentopos;
    private double valormomentoneg;
    private boolean mustBeRewarded = false;

    private int caso; //0 es ninguno, 1 es ambos extremos empotrado, 2 es simplemente apoyada, 3 voladizo

    //--------------------Array Adapters------------------------------------------//

    ArrayAdapter<String> aadiametro;
    ArrayAdapter<String> aareglamento;

    Button bcontinuar2;


    /**
     * Built once in onCreate and reused for every timed wait; onDestroy dismisses it.
     */
    Dialog dialog;
    Handler handler2;
    CountDownTimer countDownTimer;
    /**
     * Assigned only by the load callbacks: the loaded ad, or null after a failed load. onClick
     * uses it to choose between the ad path and the timed-dialog path.
     */
    private RewardedAd mRewardedAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disenar2);

        //------------------Obtener datos de la activity anterior------------------------------//

        Intent intent = getIntent();
        // A missing extra reads as -1 for span and load and as 0 for the case. Case 0 matches none
        // of the branches below, so the moment fields then keep whatever the layout gives them.
        valorlongitud = intent.getDoubleExtra("pasarlongitud", -1);
        valorcarga = intent.getDoubleExtra("pasarcarga", -1);
        caso = intent.getIntExtra("pasarcaso", 0);

        //------------------DIALOGO DEL PROGRESO-----------------------------------//

        dialog = new Dialog(Disenar2.this);
        dialog.setContentView(R.layout.custom_dialog);
        // The dialog matches the screen width, and its height wraps the custom layout.
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        // Back and outside touches cannot close it, so only the delayed Runnable or onDestroy
        // dismisses it.
        dialog.setCancelable(false);




        //--------------------Enlazar con la vista----------------------------------------//

        editarm = (EditText) findViewById(R.id.editamu);
        editarm2 = (EditText) findViewById(R.id.editamu2);
        editarb = (EditText) findViewById(R.id.editabase);
        editara = (EditText) findViewById(R.id.editaaltura);
        editarfc = (EditText) findViewById(R.id.editafc);
        editarfy = (AutoCompleteTextView) findViewById(R.id.editafy);
        editarrec = (AutoCompleteTextView) findViewById(R.id.editarec);
        editares = (AutoCompleteTextView) findViewById(R.id.editaes);
        editarvex = (AutoCompleteTextView) findViewById(R.id.editans0);
        editarvs = (EditText) findViewById(R.id.editans);
        editarvi = (EditText) findViewById(R.id.editani);

        //--------------------------------Enlazar Spinner-----------------------------------------//

        spinerselec = (Spinner) findViewById(R.id.seletsion1);
        spinerselec.setOnItemSelectedListener(this);
        aadiametro = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, diametros);
        spinerselec.setAdapter(aadiametro);

        spinerselec2 = (Spinner) findViewById(R.id.seletsion2);
        spinerselec2.setOnItemSelectedListener(this);
        // Each spinner gets its own adapter over the same three-entry diametros array, and the
        // field keeps only the last one built.
        aadiametro = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, diametros);
        spinerselec2.setAdapter(aadiametro);

        spinerselec3 = (Spinner) findViewById(R.id.seletsion3);
        spinerselec3.setOnItemSelectedListener(this);
        aadiametro = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, diametros);
        spinerselec3.setAdapter(aadiametro);

        aareglamento=new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, reglamentos);


        bcontinuar2 = (Button) findViewById(R.id.bcontinuar2);
        bcontinuar2.setOnClickListener(this);


        //--------------------Calculos pertinentes a cada caso------------------------------------//
        if (valorcarga < 0){
            // The load is made positive so its sign never flips the results: -10 becomes 10.
            valorcarga=valorcarga*-1;
        }
        // Case 1, both ends fixed. With load 10 and span 6, wL² = 360, so the positive moment is
        // 360/24 = 15, the negative moment is 360/12 = 30, and the shear is 10·6/2 = 30.
        if (caso == 1) {
            valormomentopos = ((valorcarga * valorlongitud * valorlongitud) / 24.00);
            valormomentoneg = ((valorcarga * valorlongitud * valorlongitud) / 12.00);
            valorcortante = ((valorcarga * valorlongitud) / 2.00);
            // Rounds to three decimals before display: 15.66666 → round(15666.66) = 15667 →
            // 15.667.
            editarm.setText("" + Math.round(valormomentopos * 1000.00) / 1000.00);
            editarm2.setText("" + Math.round(valormomentoneg * 1000.00) / 1000.00);
        }

        // Case 2, simply supported. The same load 10 and span 6 give 360/8 = 45, a negative moment
        // of 0 and a shear of 30.
        if (caso == 2) {
            valormomentopos = ((valorcarga * valorlongitud * valorlongitud) / 8.00);
            valormomentoneg = 0;
            valorcortante = ((valorcarga * valorlongitud) / 2.00);
            editarm.setText("" + Math.round(valormomentopos * 1000.00) / 1000.00);
            editarm2.setText("" + Math.round(valormomentoneg * 1000.00) / 1000.00);
        }

        // Case 3, cantilever. The whole moment is negative, 360/2 = 180, and the shear is the full
        // load times the span, 60.
        if (caso == 3) {

            valormomentopos = 0;
            valormomentoneg = ((valorcarga * valorlongitud * valorlongitud) / 2.00);
            valorcortante = ((valorcarga * 1 * valorlongitud));
            editarm.setText("" + Math.round(valormomentopos * 1000.00) / 1000.00);
            editarm2.setText("" + Math.round(valormomentoneg * 1000.00) / 1000.00);
        }

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen asks for a fresh ad. Until a callback
        // fires, mRewardedAd keeps its previous value.
        setRewarded();
    }

    @Override
    protected void onDestroy() {
        // The pending wait goes with the screen, so nothing opens from a screen that is gone.
        if (handler2 != null) {handler2.removeCallbacksAndMessages(null);}
        // Dismissing here keeps the dialog window from outliving the activity.
        dialog.dismiss();
        super.onDestroy();
    }


    //-------------------Método para abrir la publicidad en la tienda---------------------------//

    public void irPublicidad2(View view) {
        url2 = "https://play.google.com/store/apps/details?id=com.example.beamdesignaci318_19";
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url2)));
    }

    /**
     * Starts an asynchronous load of the ad unit named by the adsUnitvideo string resource. The
     * result arrives later in one of the two callbacks, which only assign mRewardedAd and log.
     */
    public void setRewarded() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, getString(R.string.adsUnitvideo),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("TAG", loadAdError.getMessage());
                        mRewardedAd = null;
                    }
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        Log.d("TAG", "Ad was loaded.");
                    }

                });
    }


    //-------------------OnClick para continuar con la actividad de Resultados2----------------//
    @Override
    public void onClick(View v) {
        // Only the continue button is handled. The steps run in order: presence check, numeric
        // parse, cover check, then the ad path or the timed path.
        if (v.getId() == R.id.bcontinuar2) {

            // Warns when any of the eleven fields is empty. The next check is its exact
            // complement, so a click either warns or goes on, never both.
            if (editarm.getText().toString().isEmpty() || editarm2.getText().toString().isEmpty() || editarb.getText().toString().isEmpty() || editara.getText().toString().isEmpty() ||
                    editarfc.getText().toString().isEmpty() || editarfy.getText().toString().isEmpty() || editarrec.getText().toString().isEmpty() ||
                    editares.getText().toString().isEmpty() || editarvs.getText().toString().isEmpty() || editarvi.getText().toString().isEmpty() || editarvex.getText().toString().isEmpty()) {

                Toast.makeText(getApplicationContext(), "¡¡ Llenar todos los campos !!", Toast.LENGTH_SHORT).show();
            }

            // The non-short-circuit & evaluates every operand, but the result is the same as with
            // &&. The code continues only when all eleven fields are non-empty. Text that is not a
            // number, such as "-" or ".", gets the same warning as an empty field.
            if (!editarm.getText().toString().isEmpty() & !editarb.getText().toString().isEmpty() & !editara.getText().toString().isEmpty() &
                    !editarfc.getText().toString().isEmpty() & !editarfy.getText().toString().isEmpty() & !editarrec.getText().toString().isEmpty() &
                    !editares.getText().toString().isEmpty() & !editarvs.getText().toString().isEmpty() & !editarvi.getText().toString().isEmpty() & !editarvex.getText().toString().isEmpty() & !editarm2.getText().toString().isEmpty()) {

                // The reward listener and the delayed Runnable capture this Intent, so it must
                // stay effectively final.
                Intent abrirres= new Intent(this,Resultados2.class);
                Double m, m2, b, a, fc, fy, rec, es, vs, vi, vex;
                // The first text that fails to parse ends the method at the return, so no extras
                // are set and no ad or timer starts.
                try {
                    m=Double.parseDouble(editarm.getText().toString());
                    m2=Double.parseDouble(editarm2.getText().toString());
                    b= Double.parseDouble(editarb.getText().toString());
                    a= Double.parseDouble(editara.getText().toString());
                    fc= Double.parseDouble(editarfc.getText().toString());
                    fy= Double.parseDouble(editarfy.getText().toString());
                    rec= Double.parseDouble(editarrec.getText().toString());
                    es= Double.parseDouble(editares.getText().toString());
                    vs= Double.parseDouble(editarvs.getText().toString());
                    vi= Double.parseDouble(editarvi.getText().toString());
                    vex= Double.parseDouble(editarvex.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(getApplicationContext(), "¡¡ Llenar todos los campos !!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Spinner positions are indices into diametros, 0 to 2, read at click time.
                Integer seleccion1= spinerselec.getSelectedItemPosition();
                Integer seleccion2= spinerselec2.getSelectedItemPosition();
                Integer seleccion3= spinerselec3.getSelectedItemPosition();

                // A receiver finds each value only under the same key string. Span, shear and case
                // come from onCreate, not from the fields, so editing the moment fields changes
                // only pasarm and pasarm2.
                abrirres.putExtra("pasarm",m);
                abrirres.putExtra("pasarm2",m2);
                abrirres.putExtra("pasarb",b);
                abrirres.putExtra("pasara",a);
                abrirres.putExtra("pasarfc",fc);
                abrirres.putExtra("pasarfy",fy);
                abrirres.putExtra("pasarrec",rec);
                abrirres.putExtra("pasares",es);
                abrirres.putExtra("pasarvs",vs);
                abrirres.putExtra("pasarvi",vi);
                abrirres.putExtra("pasarvex",vex);
                abrirres.putExtra("pasarselec",seleccion1);
                abrirres.putExtra("pasarselec2",seleccion2);
                abrirres.putExtra("pasarselec3",seleccion3);
                abrirres.putExtra("pasarlongitud",valorlongitud);
                abrirres.putExtra("pasarcortante",valorcortante);
                abrirres.putExtra("pasarcaso",caso);

                // Twice the cover is subtracted from each side of the section. A height of 40 with
                // cover 5 leaves 40 − 10 = 30, so the flow goes on. A height of 10 with cover 5
                // leaves 0, and only this warning shows.
                if (a - (rec * 2) <= 0 || b - (rec * 2) <= 0){
                    Toast.makeText(getApplicationContext(), "El recubrimiento total del acero excede las dimensiones de la viga, se debe reducir el recubrimiento o aumentar las dimensiones de la columna", Toast.LENGTH_LONG).show();
                }

                // Exact complement of the check above. The & evaluates both sides, with the same
                // outcome as &&.
                if (a - (rec * 2) > 0 & b - (rec * 2) > 0) {
                    if (mRewardedAd != null) {
                        // The listener opens Resultados2 only in onUserEarnedReward. If the ad is
                        // closed without the reward being earned, the user stays on this screen.
                        mRewardedAd.show(this, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                Log.d("TAG", "The user earned the reward.");
                                int rewardAmount = rewardItem.getAmount();
                                String rewardType = rewardItem.getType();
                                mustBeRewarded = true;
                                if (mustBeRewarded) {
                                    mustBeRewarded = false;
                                    startActivity(abrirres);
                                }
                            }
                        });
                    } else {

                        // With no ad loaded, a dialog that cannot be cancelled is shown and
                        // Resultados2 opens after 30000 ms, that is 30 seconds. The posted
                        // Runnable keeps this activity and the intent reachable until it runs,
                        // or until onDestroy removes it.
                        dialog.show();
                        // The handler is bound to the main looper, so the dialog dismiss and
                        // startActivity run on the UI thread.
                        handler2 = new Handler(Looper.getMainLooper());
                        handler2.postDelayed(new Runnable() {
                            public void run() {
                                dialog.dismiss();

                                startActivity(abrirres);
                            }
                        }, 30000);
                        Log.d("TAG", "The rewarded ad wasn't ready yet.");

                    }
                }
            }
        }
    }



        //---------------------Método para los items del spinner------------------------------------//

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {//Método para guardar la selección de los spiners

            // Called for each selection, including the initial one the spinner reports after its
            // adapter is set. The branch is picked by the id of the spinner that fired. Each chain
            // of checks leaves the position as read, so the field ends up equal to the position, 0
            // to 2 for the three diametros entries.
            if (parent.getId() == R.id.seletsion1) {
                seleccionado = spinerselec.getSelectedItemPosition();//Obtener el item del spiner seleccionado
                if (seleccionado == 0) {
                    seleccionado = 0;
                }
                if (seleccionado == 1) {
                    seleccionado = 1;
                }
                if (seleccionado == 2) {
                    seleccionado = 2;
                }
                if (seleccionado == 3) {
                    seleccionado = 3;
                }
                if (seleccionado == 4) {
                    seleccionado = 4;
                }
                if (seleccionado == 5) {
                    seleccionado = 5;
                }
            }

            // The third spinner's position is stored in seleccionado4.
            if (parent.getId() == R.id.seletsion3) {
                seleccionado4 = spinerselec3.getSelectedItemPosition();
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
            }
            if (parent.getId() == R.id.seletsion2) {
                seleccionado2 = spinerselec2.getSelectedItemPosition();//Obtener el item del spiner seleccionado
                if (seleccionado2 == 0) {
                    seleccionado2 = 0;
                }
                if (seleccionado2 == 1) {
                    seleccionado2 = 1;
                }
                if (seleccionado2 == 2) {
                    seleccionado2 = 2;
                }
                if (seleccionado2 == 3) {
                    seleccionado2 = 3;
                }
                if (seleccionado2 == 4) {
                    seleccionado2 = 4;
                }
                if (seleccionado2 == 5) {
                    seleccionado2 = 5;
                }
            }
        }

        /**
         * Required by the listener interface; the stored positions keep their last values.
         */
        @Override
        public void onNothingSelected (AdapterView < ? > parent){

        }

    }
