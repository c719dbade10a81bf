/*
 * Fills a text box with 100 random 144-character strings of ones and zeros on a button press. Each
 * string is followed by n, and HH ends the text. get_level builds each string by laying out the
 * wanted count of ones and reading them through a random permutation from Random_Array.
 */
package com.gallerel.activitys.activitys4.nonogram;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.gallerel.R;

import java.util.ArrayList;
import java.util.List;

public class gen extends AppCompatActivity {
    EditText textggg;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.gen);

        textggg = findViewById(R.id.textggg);


        findViewById(R.id.gggg).setOnClickListener(v -> {
            // Ones per string for each block of ten rows: i/10 picks the entry, so rows 0-9 get
            // 115 ones and rows 90-99 get 60.
            int[] r={115,110,105,100,92,82,75,70,65,60};

            String te="";
            for (int i = 0; i < 100; i++) {
                te += get_level(144,r[i/10])+"n";
            }
            textggg.setText(te + "HH");

        });


    }


    String get_level(int mlen, int KOs){
        String[] te = new String[mlen];
        for (int i=0;i<mlen;i++){
            if (i<KOs){
                te[i]="1";
            }
            else{
                te[i]="0";
            }
        }
        int[] random = Random_Array(mlen);
        String ret="";
        for (int i=0;i<mlen;i++){
            ret+=te[random[i]];
        }
        return ret;
    }

    int[] Random_Array(int Max) {
        int[] UC = new int[Max];
        List<Integer> Rez = new ArrayList<Integer>();
        for (int i = 0; i < Max; i++)
            Rez.add(i);
        for (int i = 0; i < Max; i++) {
            // Math.random() is below 1, so r falls in 0..size-1; removing the picked index puts
            // each value 0..Max-1 into UC exactly once.
            int r = (int) (Rez.size() * Math.random());
            int r1 = Rez.get(r);
            Rez.remove(r);
            UC[i] = r1;
        }

        return UC;
    }



}
