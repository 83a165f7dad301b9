package com.elsatix.carunion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Starts the app as the README says: the backend stand-in on 127.0.0.1, the manifest's launcher
 * activity under Robolectric, and prints what the screen shows, each visible text with its view id.
 * The system property "steps" may hold a user's steps, separated by ";", each followed by the
 * screen: "type:HINT=TEXT" types into the field with that hint, "click:TEXT" clicks the view that
 * shows that text (or has that id), "back" presses back. "{sms:PHONE}" in a text stands for the
 * code the stand-in sent to that phone.
 */
public class StartApp extends AppTest {

    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private int toastsShown;

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + System.getProperty("carunion.api"));
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        open(launch);
        print("start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            run(step);
            print(step);
        }
    }

    private void open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activity =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        screens.push(Robolectric.buildActivity(activity, intent).setup());
    }

    private void run(String step) throws Exception {
        Activity activity = screens.peek().get();
        if (step.equals("back")) {
            activity.onBackPressed();
        } else if (step.startsWith("type:")) {
            String[] field = step.substring(5).split("=", 2);
            EditText editText = (EditText) find(field[0], true);
            editText.setText(withSmsCodes(field[1]));
        } else if (step.startsWith("click:")) {
            // A tap lands on the clickable view that holds the text, as on a tab.
            View view = find(step.substring(6), false);
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
        } else {
            throw new IllegalArgumentException("unknown step: " + step);
        }
        settle();
    }

    private String withSmsCodes(String text) {
        int start = text.indexOf("{sms:");
        if (start < 0) {
            return text;
        }
        int end = text.indexOf('}', start);
        return text.substring(0, start) + backend().smsCode(text.substring(start + 5, end))
                + withSmsCodes(text.substring(end + 1));
    }

    /**
     * Lets the app and the network answer, then follows the screens it opened or closed.
     */
    private void settle() throws Exception {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                open(next);
            }
        }
        while (screens.size() > 1 && screens.peek().get().isFinishing()) {
            screens.pop().pause().stop().destroy();
            screens.peek().resume();
        }
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return screens.peek().get().getWindow().getDecorView();
    }

    private boolean dialogShown() {
        return root() != screens.peek().get().getWindow().getDecorView();
    }

    private View find(String label, boolean byHint) {
        for (View view : views(root())) {
            if (view.isShown() && view instanceof TextView) {
                TextView textView = (TextView) view;
                CharSequence shown = byHint ? textView.getHint() : textView.getText();
                if (shown != null && label.equals(shown.toString()) || label.equals(idOf(view))) {
                    return view;
                }
            }
        }
        throw new IllegalArgumentException("nothing on the screen shows " + label);
    }

    private void print(String after) {
        Activity activity = screens.peek().get();
        System.out.println();
        System.out.println("== after " + after + ": " + activity.getClass().getSimpleName());
        if (ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        print(activity.getWindow().getDecorView());
        if (dialogShown()) {
            System.out.println("-- dialog:");
            print(root());
        }
    }

    private static void print(View root) {
        for (View view : views(root)) {
            if (view.isShown() && view instanceof TextView) {
                TextView textView = (TextView) view;
                StringBuilder line = new StringBuilder(idOf(view)).append(": ").append(textView.getText());
                if (view instanceof EditText && textView.getHint() != null) {
                    line.append("  [hint: ").append(textView.getHint()).append(']');
                }
                if (view instanceof CompoundButton) {
                    line.append(((CompoundButton) view).isChecked() ? "  [checked]" : "  [unchecked]");
                }
                if (textView.length() > 0 || textView.getHint() != null || view instanceof CompoundButton) {
                    System.out.println(line);
                }
            }
        }
    }

    private static String idOf(View view) {
        if (view.getId() == View.NO_ID) {
            return "-";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return "-";
        }
    }
}
