/*
 * Shows the activity_varillas layout and holds no logic or state; seleccionar opens it from the
 * bvarillas button after the ad gate.
 */
package com.landaren.luiscantero.disenodevigasaci318_19_lite;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galvino.luiscantero.disenodevigasaci318_19_lite.R;

public class varillas extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_varillas);
    }
}
