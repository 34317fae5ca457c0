// Starts the app here: the service stand-in, then the launcher activity in Robolectric, its host.
// After each step it prints what the screen shows and saves a screenshot under target/. Steps are
// read from standard input, one a line:
//   type <id> <text>   set the text of the view with that id (e.g. type txtmdusername 9000000001)
//   click <id|text>    click the view with that id, or the shown view with that text
//   touch <id>         touch the right-hand icon of a field (the password eye)
//   back               the device's Back button
//   wait <seconds>     let that much time pass on the device's clock
package server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    int screenshots;

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        ServiceStandIn service = ServiceStandIn.start(Integer.getInteger("http.proxyPort"));
        try {
            String packageName = RuntimeEnvironment.getApplication().getPackageName();
            open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName));
            show();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; !stack.isEmpty() && (line = in.readLine()) != null; ) {
                if (line.isBlank()) {
                    continue;
                }
                try {
                    step(line.trim());
                } catch (IllegalArgumentException e) {
                    System.out.println(e.getMessage());
                }
                if (!stack.isEmpty()) {
                    show();
                }
            }
        } finally {
            service.stop();
        }
    }

    void step(String line) throws Exception {
        String[] words = line.split("\\s+", 3);
        Activity activity = top();
        switch (words[0]) {
            case "type":
                ((TextView) find(words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "click":
                View view = find(line.substring(6).trim());
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                break;
            case "touch":
                View field = find(words[1]);
                for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    field.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, field.getRight() - 1, field.getHeight() / 2f, 0));
                }
                break;
            case "back":
                activity.onBackPressed();
                break;
            case "wait":
                for (long ms = (long) (Double.parseDouble(words[1]) * 1000); ms > 0; ms -= 100) {
                    settle(100);
                }
                break;
            default:
                System.out.println("? type <id> <text> | click <id|text> | touch <id> | back | wait <seconds>");
        }
        settle(1500);
    }

    // Lets the device run for the given time while answers arrive, then follows started and
    // finished activities.
    void settle(long millis) throws Exception {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (intent.hasCategory(Intent.CATEGORY_HOME)) {
                System.out.println("The app was left for the device's home screen.");
                stack.clear();
                return;
            }
            open(intent);
        }
        stack.removeIf(controller -> controller.get().isFinishing());
        if (stack.isEmpty()) {
            System.out.println("The app has no screen left open.");
        }
    }

    void open(Intent intent) throws Exception {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            stack.clear();
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.add(Robolectric.buildActivity(type, intent).setup());
        settle(500);
    }

    Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        // Only a dialog of the screen on top is shown.
        Context context = dialog.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == top() ? dialog : null;
    }

    View find(String idOrText) {
        Dialog dialog = dialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
        int id = top().getResources().getIdentifier(idOrText, "id", top().getPackageName());
        if (id == 0) {
            id = top().getResources().getIdentifier(idOrText, "id", "android");
        }
        View view = id != 0 ? root.findViewById(id) : null;
        // A view that can be clicked goes before a title with the same text.
        if (view == null) {
            view = findText(root, idOrText, true);
        }
        if (view == null) {
            view = findText(root, idOrText, false);
        }
        if (view == null) {
            throw new IllegalArgumentException("Nothing shown with the id or text: " + idOrText);
        }
        return view;
    }

    View findText(View view, String text, boolean clickable) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && (view.isClickable() || !clickable)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text, clickable);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    void show() throws Exception {
        Activity activity = top();
        System.out.println("=== " + activity.getClass().getSimpleName()
                + (activity.getActionBar() != null ? " [" + activity.getActionBar().getTitle() + "]" : ""));
        print(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("  --- dialog");
            print(dialog.getWindow().getDecorView(), "    ");
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View dialogView = dialog.getWindow().getDecorView();
            canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f, (decor.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        String file = "target/screen-" + (++screenshots) + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (screenshot: " + file + ")");
        System.out.flush();
    }

    void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = (view.getId() >>> 24) == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) + ": " : "";
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            System.out.println(indent + "[" + id + edit.getText() + "] " + (edit.getText().length() == 0 ? "(" + edit.getHint() + ")" : "")
                    + (edit.getError() != null ? " error: " + edit.getError() : ""));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + (view.isClickable() ? "<" + id + ((TextView) view).getText() + ">" : id + ((TextView) view).getText()));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
