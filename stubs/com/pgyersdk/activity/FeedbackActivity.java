package com.pgyersdk.activity;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Replacement of the distribution SDK's feedback screen: a bar in the set colours, a text box and a
 * colour strip; immersive hides the system bars.
 */
public class FeedbackActivity extends Activity {
    private static boolean barImmersive;
    private static String barBackgroundColor = "#2E2D2D";
    private static String barButtonPressedColor = "#383737";
    private static String colorPickerBackgroundColor = "#272828";

    public static void setBarImmersive(boolean immersive) {
        barImmersive = immersive;
    }

    public static void setBarBackgroundColor(String color) {
        barBackgroundColor = color;
    }

    public static void setBarButtonPressedColor(String color) {
        barButtonPressedColor = color;
    }

    public static void setColorPickerBackgroundColor(String color) {
        colorPickerBackgroundColor = color;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (barImmersive) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.parseColor(barBackgroundColor));
        TextView title = new TextView(this);
        title.setText("Feedback");
        title.setTextColor(Color.WHITE);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("Send");
        send.setTextColor(ColorStateList.valueOf(Color.WHITE));
        StateListDrawable pressed = new StateListDrawable();
        pressed.addState(new int[]{android.R.attr.state_pressed},
                new ColorDrawable(Color.parseColor(barButtonPressedColor)));
        pressed.addState(new int[0], new ColorDrawable(Color.parseColor(barBackgroundColor)));
        send.setBackground(pressed);
        // Send only closes the screen, so the typed text is neither kept nor sent, whereas the
        // SDK's own feedback screen submits it to the distribution service.
        send.setOnClickListener(v -> finish());
        bar.addView(send);
        root.addView(bar);

        EditText text = new EditText(this);
        text.setHint("Your feedback");
        root.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        View colorPicker = new View(this);
        colorPicker.setBackgroundColor(Color.parseColor(colorPickerBackgroundColor));
        root.addView(colorPicker, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 48));
        setContentView(root);
    }
}
