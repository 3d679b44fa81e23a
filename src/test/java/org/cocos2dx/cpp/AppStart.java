/*
 * A runnable demo rather than a check. It starts the main activity under Robolectric with the logs
 * streamed to standard output. Then it prints the window's view tree, one line per view with its
 * id, text and hidden mark, indented by depth, and finally the latest dialog's message if there is
 * one.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Starts the launcher activity under Robolectric and prints what it logs and shows (see README). */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        AppActivity activity = AppActivityTest.start();
        System.out.println("--- " + activity.getTitle() + " shows:");
        print(activity.getWindow().getDecorView(), "");
        if (ShadowAlertDialog.getLatestAlertDialog() != null) {
            System.out.println("--- dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        }
    }

    private static void print(View view, String indent) {
        // Views without an id print no id part; the others show their resource entry name.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Anything not VISIBLE, whether INVISIBLE or GONE, is marked hidden.
        String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + shown);
        // Recurses into the children with two more spaces of indent, so nesting depth shows as
        // indentation.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
