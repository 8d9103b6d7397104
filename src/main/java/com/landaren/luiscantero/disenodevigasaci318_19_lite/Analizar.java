/*
 * Menu screen that offers three beam support cases. Each of its three buttons opens a different
 * activity through an explicit Intent. onCreate binds the buttons and registers the activity
 * itself as their one shared click listener, and onClick tells the buttons apart by view id.
 */
package com.landaren.luiscantero.disenodevigasaci318_19_lite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.galvino.luiscantero.disenodevigasaci318_19_lite.R;

public class Analizar extends AppCompatActivity implements View.OnClickListener {



    Button bvigaempotrada;
    Button bvigasimplemente;
    Button bvigavoladizo;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analizar);

        bvigaempotrada=(Button)findViewById(R.id.bvigaempotrada);
        bvigaempotrada.setOnClickListener(this);

        bvigasimplemente=(Button)findViewById(R.id.bvigasimplemente);
        bvigasimplemente.setOnClickListener(this);

        bvigavoladizo=(Button)findViewById(R.id.bvigavoladizo);
        bvigavoladizo.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {

        // Only the three bound ids are handled, so a click from any other view falls through the
        // switch and does nothing. The Intent variable is declared in the first case and reused by
        // the later ones, because every case of a switch shares one scope.
        switch (v.getId()){
            case R.id.bvigaempotrada:
                Intent abrirvent=new Intent(this,Vigaempotrada.class);
                startActivity(abrirvent);
                break;
            case R.id.bvigasimplemente:
                abrirvent=new Intent(this,Vigasimplemente.class);
                startActivity(abrirvent);
                break;
            case R.id.bvigavoladizo:
                abrirvent=new Intent(this,Vigavoladizo.class);
                startActivity(abrirvent);
                break;

        }
    }
}
