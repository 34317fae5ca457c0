/*
 * Plays a bouncing animation on one button: the constructor stores the context and the button, and
 * each BounceMethod call loads the bounce animation resource, gives it a custom interpolator and
 * starts it.
 */
package com.ellabex.beans;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.ellabex.MyBounceInterpolator;
import com.ellabex.R;

public class Bounce_Button_Class {

    Context context;
    Button btn;
   public Bounce_Button_Class(Context con,Button button)
    {
        context = con;
        btn= button;
    }

    public void BounceMethod()
    {
        // AnimationUtils builds a new Animation object on each call, so repeated bounces do not
        // share state.
        final Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
        // 0.1 is the bounce's amplitude and 20 its frequency.
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 20);
        // The interpolator must be set before startAnimation so the bounce easing applies from the
        // first frame.
        myAnim.setInterpolator(interpolator);
        btn.startAnimation(myAnim);
    }
}
