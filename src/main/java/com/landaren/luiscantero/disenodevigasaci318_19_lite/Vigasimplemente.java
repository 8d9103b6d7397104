/*
 * Collects a length and a load from two text fields, checks that both parse as numbers, and packs
 * them with case number 2 into an Intent for Disenar2. Opening that screen is gated. onStart
 * begins loading a rewarded ad into mRewardedAd. A click then either shows that ad and opens the
 * result only when the reward callback fires, or, with no ad loaded, shows a non-cancelable
 * waiting dialog and opens the result 30 seconds later through handler. onDestroy clears the
 * pending wait and closes the dialog.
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
import android.widget.Button;
import android.widget.EditText;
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

public class Vigasimplemente extends AppCompatActivity implements View.OnClickListener {
    private String url2;
    EditText editarlongitu2,editarcarga2;
    private int ap;
    Button analizar2;
    Dialog dialog;
    Handler handler;


    private RewardedAd mRewardedAd;
    CountDownTimer countDownTimer;
    private boolean mustBeRewarded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vigasimplemente);
        // One dialog is built per activity and reused for every wait; setCancelable(false) means
        // the back key does not close it, so only the delayed runnable or onDestroy dismisses it.
        dialog=new Dialog(this);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);

        editarlongitu2 =findViewById(R.id.editalongitu2);
        editarcarga2 =findViewById(R.id.editacarga2);

        analizar2 = (Button) findViewById(R.id.banalizarvigaemp2);
        analizar2.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen comes back to the foreground, for example after Disenar2
        // returns, so a fresh ad request is made each time; the load is asynchronous, so a click
        // before onAdLoaded takes the timed-wait path.
        setRewarded();
    }

    @Override
    protected void onDestroy() {
        // The pending wait goes with the screen, so nothing opens from a screen that is gone.
        if (handler != null) {handler.removeCallbacksAndMessages(null);}
        // Closing the dialog here keeps its window from outliving the activity when the screen is
        // left during a wait.
        dialog.dismiss();
        super.onDestroy();
    }

    /**
     * Takes a View so it has the form Android needs for an android:onClick handler; it opens the
     * store listing with an ACTION_VIEW intent.
     */
    public void irPublicidad2(View view){
        url2 = "https://play.google.com/store/apps/details?id=com.example.beamdesignaci318_19";
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url2)));
    }

    public void setRewarded(){
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from the adsUnitvideo string resource; on failure mRewardedAd goes
        // back to null, so onClick falls back to the timed wait instead of showing an ad.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.banalizarvigaemp2:
            // With either field empty only the toast runs; the next check is the exact negation,
            // so exactly one of the two branches runs per click.
            if (editarlongitu2.getText().toString().isEmpty() || editarcarga2.getText().toString().isEmpty()){
                Toast.makeText(getApplicationContext(),"¡¡ Llenar todos los campos !!",Toast.LENGTH_SHORT).show();
            }
                if (!(editarlongitu2.getText().toString().isEmpty() || editarcarga2.getText().toString().isEmpty())){
                final Intent abrirres = new Intent(this, Disenar2.class);
                // Non-empty text that is not a number, such as "-" or ".", gets the same warning
                // as an empty field.
                Double var_longitud2, var_carga2;
                try {
                    // For example "6.5" and "20" give 6.5 and 20.0; a field holding only spaces
                    // passes the isEmpty check above but fails here.
                    var_longitud2=Double.parseDouble(editarlongitu2.getText().toString());
                    var_carga2=Double.parseDouble(editarcarga2.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(getApplicationContext(),"¡¡ Llenar todos los campos !!",Toast.LENGTH_SHORT).show();
                    return;
                }
                abrirres.putExtra("pasarlongitud",var_longitud2);
                abrirres.putExtra("pasarcarga",var_carga2);
                // Disenar2 receives the same three keys from Vigavoladizo; only pasarcaso differs,
                // 2 here and 3 there.
                abrirres.putExtra("pasarcaso",2);


                if (mRewardedAd != null) {
                    Activity activityContext = this;
                    // The result opens only from onUserEarnedReward, so if the ad is closed before
                    // the reward is earned the click ends without leaving this screen.
                    mRewardedAd.show(activityContext, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            Log.d("TAG", "The user earned the reward.");
                            int rewardAmount = rewardItem.getAmount();
                            String rewardType = rewardItem.getType();
                            mustBeRewarded = true;
                            if(mustBeRewarded== true) {
                                mustBeRewarded = false;
                                startActivity(abrirres);
                            }
                        }
                    });

                } else {
                    // No ad ready: show the waiting dialog and open the result after 30 seconds
                    dialog.show();
                    // Runs on the main looper so the dialog and startActivity are touched on the
                    // UI thread. The runnable holds this activity and the intent until it fires,
                    // 30000 ms later, or until onDestroy removes it.
                    handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // dismiss() keeps the Dialog instance usable, so the same dialog can be
                            // shown again on a later click.
                            dialog.dismiss();
                            startActivity(abrirres);
                        }
                    },30000);
                    Log.d("TAG", "The rewarded ad wasn't ready yet.");
                }
            }
        }
    }
}
