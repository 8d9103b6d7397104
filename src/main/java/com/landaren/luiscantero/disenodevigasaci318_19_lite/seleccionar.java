/*
 * Acts as a menu of five buttons: three open Disenar2, Asistencia or Analizar at once, while
 * binformacion and bvarillas open Informacion or varillas only after a rewarded ad is watched or,
 * when none is loaded, after a 30-second waiting dialog. onCreate wires the buttons and starts the
 * Mobile Ads SDK, onStart requests a rewarded ad into mRewardedAd, and onClick reads that field to
 * pick the path. Both gated buttons share one dialog and one handler field, and onDestroy removes
 * pending runnables from that handler and closes the dialog. The item-selection callbacks do
 * nothing.
 */
package com.landaren.luiscantero.disenodevigasaci318_19_lite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.galvino.luiscantero.disenodevigasaci318_19_lite.R;

public class seleccionar extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

   Button analizar,asistencia,binformacion,bdiseno, bvarillas;

   Dialog dialog;
    Handler handler;
    private RewardedAd mRewardedAd;
    CountDownTimer countDownTimer;
    private boolean mustBeRewarded = false;
    private String url, url2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seleccionar);


        // A single non-cancelable dialog serves both the binformacion and bvarillas waits; it
        // fills the width and wraps its content's height.
        dialog=new Dialog(this);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        binformacion=(Button)findViewById(R.id.binformacion);
        binformacion.setOnClickListener(this);

        bdiseno=(Button)findViewById(R.id.bdisenar);
        bdiseno.setOnClickListener(this);

        asistencia=(Button)findViewById(R.id.binformacion2);
        asistencia.setOnClickListener(this);

        analizar=(Button)findViewById(R.id.banalizar);
        analizar.setOnClickListener(this);

        bvarillas=(Button)findViewById(R.id.bvarillas);
        bvarillas.setOnClickListener(this);


        // The SDK is initialized with an empty completion listener, so nothing waits on it;
        // setRewarded in onStart, which runs after onCreate, issues the first ad request.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called on every start, so a new ad is requested whenever this menu comes back to the
        // foreground, for example after Informacion closes.
        setRewarded();
    }

    @Override
    protected void onDestroy() {
        // The pending wait goes with the screen, so nothing opens from a screen that is gone.
        if (handler != null) {handler.removeCallbacksAndMessages(null);}
        // Closing the shared dialog here keeps its window from outliving the activity if the menu
        // is destroyed during a wait.
        dialog.dismiss();
        super.onDestroy();
    }

    /**
     * Has the View-argument form required of an android:onClick handler; it opens the store
     * listing with an ACTION_VIEW intent.
     */
    public void irPublicidad2(View view){
        url2 = "https://play.google.com/store/apps/details?id=com.example.beamdesignaci318_19";
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url2)));
    }

    @Override
    public void onClick(View v) {
        // The two braced cases declare their own intent and listener locals, so each gated path
        // captures its own target screen in its callbacks.
        switch (v.getId()) {
            case R.id.binformacion: {
                final Intent abririnfo = new Intent(this, Informacion.class);
                if (mRewardedAd != null) {
                    Activity activityContext = this;
                    // Informacion opens only from the reward callback; closing the ad before the
                    // reward is earned leaves the user on this menu.
                    mRewardedAd.show(activityContext, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            Log.d("TAG", "The user earned the reward.");
                            int rewardAmount = rewardItem.getAmount();
                            String rewardType = rewardItem.getType();
                            mustBeRewarded = true;
                            if (mustBeRewarded == true) {
                                mustBeRewarded = false;
                                startActivity(abririnfo);
                            }
                        }
                    });

                } else {
                    // No ad ready: show the waiting dialog and open the screen after 30 seconds
                    dialog.show();
                    // Main-looper handler: after 30000 ms it dismisses the dialog and opens
                    // Informacion on the UI thread. This activity stays referenced until then, or
                    // until onDestroy removes it.
                    handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // dismiss() keeps the single shared dialog usable for the bvarillas path
                            // and for later clicks.
                            dialog.dismiss();
                            startActivity(abririnfo);
                        }
                    }, 30000);
                    Log.d("TAG", "The rewarded ad wasn't ready yet.");
                }
                break;
            }
            // These three buttons skip the ad gate; Disenar2 opened here gets no extras, unlike
            // from Vigasimplemente and Vigavoladizo, which add pasarlongitud, pasarcarga and
            // pasarcaso.
            case R.id.bdisenar:
                startActivity(new Intent(this, Disenar2.class));
                break;
            case R.id.binformacion2:
                startActivity(new Intent(this, Asistencia.class));
                break;
            case R.id.banalizar:
                startActivity(new Intent(this, Analizar.class));
                break;
            // Same gate as binformacion with varillas as the target: the ad path opens it from
            // onUserEarnedReward, the fallback after 30000 ms on the main looper.
            case R.id.bvarillas: {
                final Intent abririnfo6 = new Intent(this, varillas.class);
                if (mRewardedAd != null) {
                    Activity activityContext = this;
                    mRewardedAd.show(activityContext, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            Log.d("TAG", "The user earned the reward.");
                            int rewardAmount = rewardItem.getAmount();
                            String rewardType = rewardItem.getType();
                            mustBeRewarded = true;
                            if (mustBeRewarded == true) {
                                mustBeRewarded = false;
                                startActivity(abririnfo6);
                            }
                        }
                    });

                } else {
                    // No ad ready: show the waiting dialog and open the screen after 30 seconds
                    dialog.show();
                    // After 30000 ms on the main looper it dismisses the shared dialog and opens
                    // varillas.
                    handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            startActivity(abririnfo6);
                        }
                    }, 30000);
                    Log.d("TAG", "The rewarded ad wasn't ready yet.");
                }
                break; }
        }



    }

    public void setRewarded(){
        AdRequest adRequest = new AdRequest.Builder().build();
        // Reads the unit id from adsUnitvideo; success stores the ad, and failure resets
        // mRewardedAd to null so both gated buttons fall back to the timed wait.
        RewardedAd.load(this,getString(R.string.adsUnitvideo), adRequest, new RewardedAdLoadCallback(){
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError){
                Log.d("TAG", loadAdError.getMessage());
                mRewardedAd = null;
            }
            @Override
            public void onAdLoaded(RewardedAd rewardedAd){
                mRewardedAd = rewardedAd;
                Log.d("TAG", "Ad was loaded.");
            }
        });
    }

    /**
     * The body is empty, so an item selection changes nothing on this screen.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }



}
