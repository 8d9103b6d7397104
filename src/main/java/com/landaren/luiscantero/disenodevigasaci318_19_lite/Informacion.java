/*
 * Shows a static information layout: onCreate only inflates it, and the activity holds no other
 * state.
 */
package com.landaren.luiscantero.disenodevigasaci318_19_lite;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvino.luiscantero.disenodevigasaci318_19_lite.R;

public class Informacion extends AppCompatActivity {

    ImageView imagen1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informacion);
    }
}
