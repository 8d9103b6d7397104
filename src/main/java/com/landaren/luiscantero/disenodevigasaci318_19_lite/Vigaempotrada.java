/*
 * Reads a span and a load from two fields, checks them, and opens Disenar2 with both values and
 * case 1, gating that launch behind a rewarded ad. onStart begins loading an ad each time the
 * screen starts, and the load callback stores it in mRewardedAd or clears that field on failure.
 * When the button is pressed, a loaded ad is shown and the results open from its reward callback.
 * Otherwise a non-cancelable dialog stays up for 30 seconds before the results open. onDestroy
 * removes what the current handler still has queued and dismisses the dialog.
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

public class Vigaempotrada extends AppCompatActivity implements View.OnClickListener{
    private String url2;
    EditText editarcarga,editarlongitu;
    Button analizar;
    CountDownTimer countDownTimer;
    private RewardedAd mRewardedAd;
    /**
     * Set and cleared inside the reward callback.
     */
    private boolean mustBeRewarded;
    Dialog dialog;
    Handler handler;
    private int ap=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vigaempotrada);
        // Built once here and reused by every tap; its window spans the full width and wraps its
        // content in height.
        dialog= new Dialog(Vigaempotrada.this);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not cancelable, so the dialog stays up until the delayed runnable dismisses it.
        dialog.setCancelable(false);

        editarlongitu=findViewById(R.id.editalongitu);

        editarcarga=findViewById(R.id.editacarga);

        analizar=findViewById(R.id.banalizarvigaemp);

        analizar.setOnClickListener(this);

    }



    @Override
    protected void onStart() {
        super.onStart();
        // Loading is asynchronous and repeats on every start, so mRewardedAd may still be null
        // when the button is pressed, or may be replaced by a newer ad.
        setRewarded();
    }

    @Override
    protected void onDestroy() {
        // The pending wait goes with the screen, so nothing opens from a screen that is gone.
        if (handler != null) {handler.removeCallbacksAndMessages(null);}
        // dialog is created in onCreate, so it is not null here.
        dialog.dismiss();
        super.onDestroy();
    }

    /**
     * Opens url2 with ACTION_VIEW, leaving the system to choose the app that handles it.
     */
    public void irPublicidad2(View view){
        url2 = "https://play.google.com/store/apps/details?id=com.example.beamdesignaci318_19";
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url2)));
    }



    public void setRewarded(){
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from the adsUnitvideo string resource; one of the two callbacks
        // runs later.
        RewardedAd.load(this, getString(R.string.adsUnitvideo),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("TAG", loadAdError.getMessage());
                        mRewardedAd = null;
                    }
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        Log.d("TAG", "Ad was loaded.");
                    }
                });
    }


    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.banalizarvigaemp)
        {
            // The two checks are separate ifs, but their conditions are complementary, so only one
            // of them runs.
            if(editarlongitu.getText().toString().isEmpty()||editarcarga.getText().toString().isEmpty())
            {
                Toast.makeText(getApplicationContext(), "¡¡ Llenar todos los campos !!",Toast.LENGTH_SHORT).show();
            }

            // Both fields must be non-empty. Text that Double.parseDouble cannot read, such as "-"
            // or ".", gets the same warning as an empty field.
            if((!(editarlongitu.getText().toString().isEmpty()))&&(!(editarcarga.getText().toString().isEmpty())))
            {
                Intent abrirres = new Intent(this, Disenar2.class);

                Double longit, carga;
                try {
                    longit=Double.parseDouble(editarlongitu.getText().toString());
                    carga=Double.parseDouble(editarcarga.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(getApplicationContext(), "¡¡ Llenar todos los campos !!",Toast.LENGTH_SHORT).show();
                    return;
                }

                // longit and carga are Double objects, so Java picks the putExtra overload that
                // takes a Serializable rather than the one that takes a double.
                abrirres.putExtra("pasarlongitud", longit);
                abrirres.putExtra("pasarcarga", carga);
                abrirres.putExtra("pasarcaso",1);
                // A loaded ad is shown first, and the results open once the user has earned its
                // reward.
                if (mRewardedAd != null) {
                    Activity activityContext = this;
                    mRewardedAd.show(activityContext, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            Log.d("TAG", "The user earned the reward.");
                            int rewardAmount = rewardItem.getAmount();
                            // The flag is set and cleared in the same step, so each reward
                            // callback starts the results screen once.
                            String rewardType = rewardItem.getType(); mustBeRewarded=true;
                            if (mustBeRewarded){mustBeRewarded=false;
                                startActivity(abrirres);}
                        }
                    });
                } else {
                    dialog.show();
                    // A new handler is made on each tap and stored in the field, and that field is
                    // the one onDestroy clears.
                    handler= new Handler(Looper.getMainLooper());
                    final Runnable runnable=new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            startActivity(abrirres);
                        }
                    };
                    // 30000 ms is 30 seconds; the runnable then dismisses the dialog and opens the
                    // results.
                    handler.postDelayed(runnable,30000);
                    Log.d("TAG", "The rewarded ad wasn't ready yet.");
                }
            }
        }
    }



}
