/*
 * Reads a length and a load as decimal numbers and hands them, tagged with case 3, to Disenar2
 * through Intent extras. The hand-off waits on an ad: setRewarded, called from onStart, fills
 * mRewardedAd asynchronously. onClick then either shows that ad and starts Disenar2 from the
 * reward callback, or, if no ad has loaded, shows a waiting dialog and starts Disenar2 from a
 * runnable posted 30000 ms ahead on handler. onDestroy removes pending runnables on handler and
 * closes the dialog, so nothing opens after the screen is gone.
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

public class Vigavoladizo extends AppCompatActivity implements View.OnClickListener {

    private String url, url2;

    EditText editarlongitu3,editarcarga3;
    private int ap;
    Button analizar3;
    Dialog dialog;
    Handler handler;

    private RewardedAd mRewardedAd;
    CountDownTimer countDownTimer;
    private boolean mustBeRewarded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vigavoladizo);
        // The dialog is created once in onCreate, sized to full width and its content's height,
        // and reused for each wait; because it is not cancelable, back presses do not close it
        // mid-wait.
        dialog=new Dialog(this);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);

        editarlongitu3 =findViewById(R.id.editalongitu3);
        editarcarga3 =findViewById(R.id.editacarga3);

        analizar3 = (Button) findViewById(R.id.banalizarvigavol);
        analizar3.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new load starts each time the activity becomes visible again, for instance after
        // Disenar2 returns here.
        setRewarded();
    }

    @Override
    protected void onDestroy() {
        // The pending wait goes with the screen, so nothing opens from a screen that is gone.
        if (handler != null) {handler.removeCallbacksAndMessages(null);}
        // Dismissing the dialog before super.onDestroy keeps its window from outliving the
        // activity if the screen closes during the wait.
        dialog.dismiss();
        super.onDestroy();
    }
    /**
     * The View parameter gives the signature Android expects for a layout onClick handler; it
     * launches the store page through an ACTION_VIEW intent.
     */
    public void irPublicidad2(View view){
        url2 = "https://play.google.com/store/apps/details?id=com.example.beamdesignaci318_19";
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url2)));
    }

    public void setRewarded(){
        AdRequest adRequest = new AdRequest.Builder().build();
        // Only these callbacks write mRewardedAd: a loaded ad replaces the previous value, and a
        // failure sets it to null so the next click takes the timed path.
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
                case R.id.banalizarvigavol:
                    // This toast and the block below test the same condition in opposite senses,
                    // so a click either warns or goes on to parse, never both.
                    if (editarlongitu3.getText().toString().isEmpty() || editarcarga3.getText().toString().isEmpty()){
                        Toast.makeText(getApplicationContext(),"¡¡ Llenar todos los campos !!",Toast.LENGTH_SHORT).show();
                    }
                    if (!(editarlongitu3.getText().toString().isEmpty() || editarcarga3.getText().toString().isEmpty())) {
                        final Intent abrirres = new Intent(this, Disenar2.class);
                        // Text that parseDouble rejects, such as "-" or ".", gets the same warning
                        // as an empty field.
                        Double var_longitud3, var_carga3;
                        try {
                            // If the first field parses but the second does not, for example "4"
                            // and "abc", the catch still returns before any extra is added, and
                            // nothing opens.
                            var_longitud3 = Double.parseDouble(editarlongitu3.getText().toString());
                            var_carga3 = Double.parseDouble(editarcarga3.getText().toString());
                        } catch (NumberFormatException e) {
                            Toast.makeText(getApplicationContext(),"¡¡ Llenar todos los campos !!",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        abrirres.putExtra("pasarlongitud", var_longitud3);
                        abrirres.putExtra("pasarcarga", var_carga3);
                        // Case 3 is what tells Disenar2 this input came from this screen; the
                        // length and load keys match those used by Vigasimplemente.
                        abrirres.putExtra("pasarcaso", 3);

                        if (mRewardedAd != null) {
                            Activity activityContext = this;
                            // startActivity is called only inside onUserEarnedReward; closing the
                            // ad without earning the reward leaves the user on this screen with
                            // the intent unused.
                            mRewardedAd.show(activityContext, new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                    Log.d("TAG", "The user earned the reward.");
                                    int rewardAmount = rewardItem.getAmount();
                                    String rewardType = rewardItem.getType();
                                    mustBeRewarded = true;
                                    if (mustBeRewarded == true) {
                                        mustBeRewarded = false;
                                        startActivity(abrirres);
                                    }
                                }
                            });

                        } else {
                            // No ad ready: show the waiting dialog and open the result after 30 seconds
                            dialog.show();
                            // Main-looper handler, so the dialog and startActivity run on the UI
                            // thread after 30000 ms. It keeps this activity and the intent alive
                            // until then, or until onDestroy removes it.
                            handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // dismiss() leaves the Dialog reusable, so it can be shown again
                                    // on the next click.
                                    dialog.dismiss();
                                    startActivity(abrirres);
                                }
                            }, 30000);
                            Log.d("TAG", "The rewarded ad wasn't ready yet.");
                        }
                    }
                    break;
            }

    }
}
