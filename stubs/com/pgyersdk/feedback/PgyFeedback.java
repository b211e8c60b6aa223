package com.pgyersdk.feedback;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import com.pgyersdk.activity.FeedbackActivity;
import com.pgyersdk.views.PgyerDialog;

/**
 * Replacement of the distribution SDK's feedback entry: a dialog with a text box, or the activity.
 */
public class PgyFeedback {
    private static final PgyFeedback INSTANCE = new PgyFeedback();

    public static PgyFeedback getInstance() {
        return INSTANCE;
    }

    public AlertDialog showDialog(Context ctx) {
        TextView title = new TextView(ctx);
        title.setText("Feedback");
        title.setPadding(32, 24, 32, 24);
        title.setBackgroundColor(Color.parseColor(PgyerDialog.getDialogTitleBackgroundColor()));
        title.setTextColor(Color.parseColor(PgyerDialog.getDialogTitleTextColor()));
        EditText text = new EditText(ctx);
        text.setHint("Your feedback");
        // Both buttons have null listeners, so each only dismisses the dialog and the feedback is
        // dropped, unlike the SDK's dialog, which sends it.
        return new AlertDialog.Builder(ctx)
                .setCustomTitle(title)
                .setView(text)
                .setNegativeButton("Cancel", null)
                .setPositiveButton("Send", null)
                .show();
    }

    public void showActivity(Context ctx) {
        Intent intent = new Intent(ctx, FeedbackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }
}
