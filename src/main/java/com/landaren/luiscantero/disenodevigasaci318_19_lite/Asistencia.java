/*
 * Shows the help layout and nothing more: it reads no extras, keeps no state and offers no action
 * of its own.
 */
package com.landaren.luiscantero.disenodevigasaci318_19_lite;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galvino.luiscantero.disenodevigasaci318_19_lite.R;

/**
 * Help screen that only shows its layout. It is opened from the binformacion2 button in
 * seleccionar.
 */
public class Asistencia extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asistencia);
    }
}
