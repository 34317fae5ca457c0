/*
 * Shows the activity_swipe_verical screen and closes it when its Next button is pressed, returning
 * to the activity underneath on the back stack.
 */
package com.ellabex;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SwipeVericalActivity extends AppCompatActivity {
    Button btnNext;
    TextView txtSwipe;
    ImageView imgSwipe;
    RelativeLayout RLForSwipe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_verical);

        btnNext = (Button) findViewById(R.id.btnNext);
        txtSwipe = (TextView) findViewById(R.id.txtSwipe);
        imgSwipe = (ImageView) findViewById(R.id.imgSwipe);
        RLForSwipe = (RelativeLayout) findViewById(R.id.RLForSwipe);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish ends only this activity and sends no result back to the caller.
                finish();
            }
        });

    }
}
